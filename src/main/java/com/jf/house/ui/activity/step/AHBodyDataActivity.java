/*
 * Lets the user edit body data (sex, age, height, weight, steps) through one shared
 * ActionSheetDialog, and opens AHBMIActivity with the BMI. initData loads the option arrays,
 * creates the dialog and presenter, and starts the load. showBodyData then fills the fields and
 * labels. Each row click sets pickerType before showing the dialog. onSelect uses pickerType to
 * turn the chosen index into a value, update the entity and label, and recompute BMI when height
 * and weight are both known. It then uploads the whole entity, and the presenter reports back
 * through the save and error callbacks.
 */
package com.jf.house.ui.activity.step;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.ui.base.BaseActivity;
import app.task.dialog.ActionSheetDialog;
import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.BodyDataEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.zhy.autolayout.AutoRelativeLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class AHBodyDataActivity extends BaseActivity implements ActionSheetDialog.OnSelectListener,MakeMoneyPresenter.BodyDataView {

    @BindView(R.id.all_sex)
    public AutoRelativeLayout allSex;
    @BindView(R.id.all_age)
    public AutoRelativeLayout allAge;
    @BindView(R.id.all_height)
    public AutoRelativeLayout allHeight;
    @BindView(R.id.all_weight)
    public AutoRelativeLayout allWeight;
    @BindView(R.id.all_step)
    public AutoRelativeLayout allStep;
    @BindView(R.id.bmi)
    public AutoRelativeLayout bmiLayout;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.tv_step)
    public TextView tvStep;
    @BindView(R.id.tv_bmi)
    public TextView tvBmi;

    /**
     * onSelect derives values from the index, not the label text, so each array's order must
     * follow the offsets used there.
     */
    public String[] sexOptions;
    public String[] ageOptions;
    public String[] heightOptions;
    public String[] weightOptions;
    public String[] stepOptions;

    public ActionSheetDialog optionsPicker;
    /**
     * Set by onClick just before the dialog opens; for any other value, including the initial 0,
     * onSelect returns without uploading.
     */
    public int pickerType;//1-性别,2-年龄,3-身高,4-体重,5-步数

    public MakeMoneyPresenter presenter;
    /**
     * Null until showBodyData receives a non-null entity or onSelect creates an empty one; that
     * same instance is uploaded after every change.
     */
    public BodyDataEntity bodyData;
    public int gender;
    public int age;
    /**
     * 0 means unknown; BMI is only computed when both height and weight are above zero.
     */
    public int height = 0;
    public int weight = 0;
    /**
     * Stays 0 until height and weight are both known; this is the value handed to AHBMIActivity,
     * which treats 0 as no data.
     */
    public float bmi = 0;
    public int stepCount;
    /**
     * Makes the "get_user_info" event go out only after the first successful save in this activity
     * instance.
     */
    public boolean userInfoSent = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_body_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void showBodyData(BodyDataEntity bodyData) {
        // A null result changes nothing, so fields keep their defaults.
        if (NotNull.isNotNull(bodyData)) {
            this.bodyData = bodyData;
            gender = this.bodyData.gender;
            // Any gender other than 1 or 2 is stored but leaves the label as it was.
            if (gender == 1) {//男
                tvSex.setText("男");
            } else if (gender == 2) {//女
                tvSex.setText("女");
            }
            stepCount = this.bodyData.walk_num;
            // A zero value is still copied into the field, but its label keeps the layout's text.
            if (this.bodyData.walk_num != 0) {
                tvStep.setText(this.bodyData.walk_num + "");
            }
            weight = this.bodyData.weight;
            if (this.bodyData.weight != 0) {
                tvWeight.setText(this.bodyData.weight + "公斤");
            }
            height = this.bodyData.height;
            if (this.bodyData.height != 0) {
                tvHeight.setText(this.bodyData.height + "厘米");
            }
            age = this.bodyData.age;
            if (this.bodyData.age != 0) {
                tvAge.setText(this.bodyData.age+"");
            }
            if (this.bodyData.weight != 0 && this.bodyData.height != 0) {
                bmi = calculateBmi(this.bodyData.height, this.bodyData.weight);
                updateBmiText(bmi);
            }
        }
    }

    @Override
    public void showBodyDataError() {
        ArmsUtils.makeText(this,"数据获取失败");
    }

    @Override
    public void showSaveError() {
        ArmsUtils.makeText(this,"保存数据失败");
    }

    @Override
    public void onSaveSuccess() {
        ArmsUtils.makeText(this,"保存数据成功");
        if(!userInfoSent){
            // Posted with the tag "get_user_info", so only subscribers registered on that tag
            // receive it.
            EventBus.getDefault().post("get_user_info","get_user_info");
            userInfoSent = true;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onSelect(int index) {
        // An edit made before any data loaded starts from an empty entity; fields not yet chosen
        // are uploaded with the entity's defaults.
        if (!NotNull.isNotNull(bodyData)) {
            bodyData = new BodyDataEntity();
        }
        switch (pickerType) {
            case 1:
                // Index 0 gives 1 and index 1 gives 2; the label shows 男 only for 1.
                gender = index + 1;
                bodyData.gender = gender;
                tvSex.setText(bodyData.gender == 1 ? "男" : "女");
                break;

            case 2:
                // For example, index 15 gives age 25.
                age = index + 10;
                bodyData.age = age;
                tvAge.setText(age + "");
                break;

            case 3:
                // For example, index 70 gives 170 cm; with a weight of 65 the BMI becomes 22.5.
                height = index + 100;
                bodyData.height = height;
                tvHeight.setText(height + "厘米");
                if (weight > 0) {
                    bmi = calculateBmi(height, weight);
                    updateBmiText(bmi);
                }
                break;

            case 4:
                weight = index + 20;
                bodyData.weight = weight;
                tvWeight.setText(weight + "公斤");
                if (height > 0) {
                    bmi = calculateBmi(height, weight);
                    updateBmiText(bmi);
                }
                break;

            case 5:
                // For example, index 3 gives 3 × 1000 + 2000 = 5000 steps.
                stepCount = index * 1000 + 2000;
                bodyData.walk_num = stepCount;
                tvStep.setText(stepCount+"" );
                break;

            default:
                return;
        }
        // Sends the whole entity on every selection, not just the changed field.
        presenter.uploadBodyData(bodyData);
    }

    @OnClick({R.id.all_sex, R.id.all_age, R.id.all_height, R.id.all_weight, R.id.all_step, R.id.bmi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_sex:
                // pickerType must be set before show so that the later onSelect maps the index
                // with this row's rule.
                pickerType = 1;
                optionsPicker.setItems(java.util.Arrays.asList(sexOptions),0);
                optionsPicker.show();
                break;
            case R.id.all_age:
                pickerType = 2;
                optionsPicker.setItems(java.util.Arrays.asList(ageOptions),0);
                optionsPicker.show();
                break;
            case R.id.all_height:
                pickerType = 3;
                optionsPicker.setItems(java.util.Arrays.asList(heightOptions),0);
                optionsPicker.show();
                break;
            case R.id.all_weight:
                pickerType = 4;
                optionsPicker.setItems(java.util.Arrays.asList(weightOptions),0);
                optionsPicker.show();
                break;
            case R.id.all_step:
                pickerType = 5;
                optionsPicker.setItems(java.util.Arrays.asList(stepOptions),0);
                optionsPicker.show();
                break;
            case R.id.bmi:
                // Without both values, bmi keeps its last value, which is 0 if height or weight
                // was never known.
                if(weight>0&&height>0){
                    bmi = calculateBmi(height,weight);
                }
                Intent intent = new Intent(this,AHBMIActivity.class);
                intent.putExtra("bmi_value",bmi);
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    /**
     * Must run before any click, because onClick and onSelect use the dialog and presenter without
     * null checks.
     */
    public final void initData() {
        titleView.setText("身体数据");
        sexOptions = getResources().getStringArray(R.array.bbl_sex);
        ageOptions = getResources().getStringArray(R.array.bbl_age);
        heightOptions = getResources().getStringArray(R.array.bbl_height);
        weightOptions = getResources().getStringArray(R.array.bbl_weight);
        stepOptions = getResources().getStringArray(R.array.bbl_step);
        optionsPicker = new ActionSheetDialog(this);
        optionsPicker.setOnSelectListener(this);
        presenter = new MakeMoneyPresenter(this);
        presenter.setBodyDataView(this);
        presenter.loadBodyData();//获取数据
    }

    //计算bmi
    public final float calculateBmi(int height,int weight){
        // fixed symbols so the formatted value can always be parsed back
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        // Converts centimetres to metres, divides, then rounds to one decimal by formatting and
        // parsing back. For example, 65 / (1.7 × 1.7) = 22.49… formats as "22.5" and returns
        // 22.5f. Callers only pass a height above zero.
        return Float.valueOf(df.format(weight/((height/100f)*(height/100f))));
    }

    /**
     * The bands match AHBMIActivity. Each band includes its lower bound, so exactly 18.5, 24 or 27
     * falls in the higher band.
     */
    public final void updateBmiText(float value){
        // The label shows the band name, then the value; e.g. 22.5 gives "理想  22.5". Only NaN
        // reaches the final else and leaves the old text.
        if(value<18.5){//偏瘦
            tvBmi.setText("偏瘦  "+value);
        }else if(value>=18.5&&value<24){//理想
            tvBmi.setText("理想  "+value);
        }else if(value>=24&&value<27){//偏胖
            tvBmi.setText("偏胖  "+value);
        }else if(value>=27){//肥胖
            tvBmi.setText("肥胖  "+value);
        }else{
            return;
        }
    }
}
