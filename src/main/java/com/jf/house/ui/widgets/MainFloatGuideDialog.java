/*
 * Guide dialog for the scratch cards: onCreate fills the heading from isFirst and the count line
 * from cardNum, and a tap on the outer layout or on the next button dismisses it. setCardNum has
 * to be called before the dialog is first shown, because the texts are set only in onCreate.
 */
package com.jf.house.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jf.gxb.R;

/**
 * description 首页刮刮卡引导弹窗：告诉新用户今天可刮的卡数，点任意处关闭
 */
public class MainFloatGuideDialog extends Dialog {

    //1 表示已进入过首页，0 表示第一次
    public int isFirst;
    public int cardNum;

    @BindView(R.id.dialog_float_view_father_layout)
    public LinearLayout dialogFloatViewFatherLayout;

    public Unbinder unbinder;

    public MainFloatGuideDialog(Context context, int isFirst) {
        super(context, R.style.DialogTheme);
        this.isFirst = isFirst;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_main_float_guide);
        unbinder = ButterKnife.bind(this);
        ((TextView) findViewById(R.id.dialog_float_view_tips1)).setText(isFirst == 1 ? "今日刮刮卡已刷新" : "欢迎来到刮刮卡，新人专享");
        ((TextView) findViewById(R.id.dialog_float_view_gold_tv)).setText("今天可刮" + cardNum + "张刮刮卡");
        dialogFloatViewFatherLayout.setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_float_view_next_btn).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show so they apply to the window that is now
        // showing: full width, content height, centred.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // The unbinder is set to null after use, so a second dismiss does not unbind again.
        if (null != unbinder && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        super.dismiss();
    }
}
