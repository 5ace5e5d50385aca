/*
 * Shows the scratch-card prompt dialog: a fixed title, then the caller's message beside a reward
 * icon chosen by rewardType, and an OK button. onCreate inflates the layout, binds the views,
 * wires the OK button and fills the views. show then sizes the window to full width and content
 * height. Tapping OK dismisses the dialog first and then calls the listener's onConfirm. The back
 * key and touches outside the dialog do not close it.
 */
package com.jf.house.ui.widgets;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.gxb.R;

/**
 * description 刮刮卡任务提示弹窗
 */
public class RewardTipDialog extends Dialog {

    public Context context;
    public String message;
    public int rewardType;
    public ConfirmListener listener;
    /**
     * Optional replacement text for the OK button; it takes effect only if set before show.
     */
    public String okText;

    @BindView(R.id.dialog_float_view_common_title)
    public TextView dialogFloatViewCommonTitle;
    @BindView(R.id.dialog_float_view_common_gold)
    public TextView dialogFloatViewCommonGold;
    @BindView(R.id.dialog_float_view_common_tip1)
    public TextView dialogFloatViewCommonTip1;
    @BindView(R.id.dialog_float_view_common_checktv)
    public TextView dialogFloatViewCommonChecktv;
    @BindView(R.id.dialog_float_view_common_ok_btn)
    public TextView dialogFloatViewCommonOkBtn;
    @BindView(R.id.dialog_float_view_common_lay)
    public LinearLayout dialogFloatViewCommonLay;
    @BindView(R.id.dialog_float_view_common_cancel)
    public TextView dialogFloatViewCommonCancel;

    public RewardTipDialog(Context context, String message, int rewardType) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.message = message;
        this.rewardType = rewardType;
    }

    public RewardTipDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show, which runs onCreate on first show, where setupViews writes the
        // default button text. Applying it here lets okText override that default.
        if (NotNull.isNotNull(okText)) {
            dialogFloatViewCommonOkBtn.setText(okText);
        }
        android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_main_float_view_common);
        // Must precede bindOkButton and setupViews, which both use the bound fields.
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);

        bindOkButton();

        setupViews();
    }

    public final void bindOkButton() {
        dialogFloatViewCommonOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dialog already closed.
                dismiss();
                if (null != listener) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setOkText(String text) {
        this.okText = text;
    }

    public final void setupViews() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogFloatViewCommonLay.getLayoutParams();
        // Adds a 25 dp margin on each side, converted to pixels for the current screen density.
        layoutParams.setMargins(ScreenUtils.dipToPixels(context, 25), 0, ScreenUtils.dipToPixels(context, 25), 0);
        dialogFloatViewCommonLay.setLayoutParams(layoutParams);
        dialogFloatViewCommonTitle.setText("刮中3个相同图案即可赢得");
        dialogFloatViewCommonTitle.setTextColor(context.getResources().getColor(R.color.colorTextDark));
        dialogFloatViewCommonTip1.setVisibility(View.GONE);
        dialogFloatViewCommonGold.setVisibility(View.VISIBLE);
        // rewardType 1 picks jf_gxb_head_jb, and any other value picks jf_jianglika_icon.
        Drawable drawable = rewardType == 1 ?
                ContextCompat.getDrawable(context, R.mipmap.jf_gxb_head_jb) :
                ContextCompat.getDrawable(context, R.mipmap.jf_jianglika_icon);
        // setCompoundDrawables draws using the drawable's own bounds, so without this the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        dialogFloatViewCommonGold.setCompoundDrawables(drawable, null, null, null);
        dialogFloatViewCommonGold.setText(message);
        dialogFloatViewCommonOkBtn.setText("开始刮奖");
    }

    /**
     * Left empty so that the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Implemented by the caller; onConfirm runs after the OK tap has dismissed the dialog.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
