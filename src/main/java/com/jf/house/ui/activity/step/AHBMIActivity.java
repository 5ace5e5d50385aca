/*
 * Shows a BMI value that arrives in the "bmi_value" intent extra. It prints the value, moves the
 * BMIView marker to it and places a band icon under the text. A missing or zero extra shows a
 * blank label with the jf_pianshou icon and sets the view to 1.0 instead.
 */
package com.jf.house.ui.activity.step;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import core.app.ui.base.BaseActivity;
import com.jf.commonlibs.widgets.BMIView;
import com.jf.gxb.R;
import com.jess.arms.di.component.AppComponent;

public class AHBMIActivity extends BaseActivity {

    @BindView(R.id.BMIView)
    public BMIView BMIView;
    @BindView(R.id.tv_value)
    public TextView tvValue;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_bmi_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("BMI");
        // getFloatExtra returns the 0.0f default when the extra is absent, so a missing value and
        // an explicit 0 take the same branch.
        float value = getIntent().getFloatExtra("bmi_value",0.0f);
        if(value==0){
            tvValue.setText("  ");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.jf_pianshou);
            // setCompoundDrawables draws with the drawable's current bounds, so they must be set
            // first or the icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvValue.setCompoundDrawables(null,null,null,drawable);
            BMIView.setCurrVal(1.0f);
        }else{
            // Appending to "" prints the float's default form, e.g. 22.5f becomes "22.5".
            tvValue.setText(value+"");
            BMIView.setCurrVal(value);
            Drawable drawable = null;
            // A value that matches no band returns before any icon is set.
            if(value<18.5){//偏瘦
                drawable = ContextCompat.getDrawable(this, R.mipmap.jf_pianshou);
            }else if(value>=18.5&&value<24){//理想
                drawable = ContextCompat.getDrawable(this, R.mipmap.jf_lixiang);
            }else if(value>=24&&value<27){//偏胖
                drawable = ContextCompat.getDrawable(this, R.mipmap.jf_pianpang);
            }else if(value>=27){//肥胖
                drawable = ContextCompat.getDrawable(this, R.mipmap.jf_feipang);
            }else{
                return;
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvValue.setCompoundDrawables(null,null,null,drawable);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
