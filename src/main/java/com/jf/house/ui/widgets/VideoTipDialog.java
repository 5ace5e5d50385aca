/*
 * Shows a prompt before an ad video. It reuses the common float-view layout with a red title, a
 * tip line, a visible cancel button and a checkbox row. onCreate inflates and binds the layout,
 * wires the clicks and fills the views. The checkbox state is kept in SpUtils under
 * "gua_video_again_show": "true" while it is checked and "show" while it is not. OK and cancel
 * both dismiss the dialog, then call onConfirm or onCancel. The back key and outside touches do
 * not close it.
 */
package com.jf.house.ui.widgets;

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
import butterknife.Unbinder;

import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.gxb.R;

import app.core.feature.util.SpUtils;

/**
 * description 查看视频提示弹窗
 */
public class VideoTipDialog extends Dialog {

    public Context context;
    public VideoTipListener listener;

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

    /**
     * Kept from ButterKnife.bind so that dismiss can release the bindings.
     */
    public Unbinder unbinder;

    public VideoTipDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public VideoTipDialog setListener(VideoTipListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Unbinds once and nulls the field, so a repeated dismiss skips this step instead of
        // hitting the binding's IllegalStateException.
        if (null != unbinder && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_main_float_view_common);
        // Binding has to come before bindClicks and initViews, which set listeners and content on
        // the bound views.
        unbinder = ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);

        //绑定点击
        bindClicks();

        //初始化view
        initViews();
    }

    public final void initViews() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogFloatViewCommonLay.getLayoutParams();
        // Adds a 25 dp margin on each side, converted to pixels.
        layoutParams.setMargins(ScreenUtils.dipToPixels(context, 25), 0, ScreenUtils.dipToPixels(context, 25), 0);
        dialogFloatViewCommonLay.setLayoutParams(layoutParams);
        dialogFloatViewCommonTitle.setText("精彩内容不容错过");
        dialogFloatViewCommonTitle.setTextColor(context.getResources().getColor(R.color.colorRed2));
        dialogFloatViewCommonTip1.setText("看完整个广告，才可以玩刮刮卡");
        dialogFloatViewCommonOkBtn.setText("");
        dialogFloatViewCommonCancel.setVisibility(View.VISIBLE);
        //显示checkbox
        dialogFloatViewCommonChecktv.setVisibility(View.VISIBLE);
        // Each time the dialog is created, the row starts with the selected icon, and "true" is
        // written so the stored value matches the icon whatever an earlier dialog left behind.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_main_float_selected);
        //默认为勾选状态
        SpUtils.putString(context, "gua_video_again_show", "true");
        // Bounds are needed because setCompoundDrawables draws with them; unset bounds give an
        // icon of zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        dialogFloatViewCommonChecktv.setCompoundDrawables(drawable, null, null, null);
    }

    public final void bindClicks() {
        //切换勾选状态
        dialogFloatViewCommonChecktv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable;
                // A stored "show" is switched to "true" with the selected icon. Any other value,
                // including "true" or nothing stored yet, is switched to "show" with the
                // unselected icon. Example: the first tap after opening turns "true" into "show",
                // and a second tap restores "true".
                String status = SpUtils.getString(context, "gua_video_again_show");
                if ("show".equals(status)) {
                    SpUtils.putString(context, "gua_video_again_show", "true");
                    drawable = context.getResources().getDrawable(R.mipmap.ic_main_float_selected);
                } else {
                    SpUtils.putString(context, "gua_video_again_show", "show");
                    drawable = context.getResources().getDrawable(R.mipmap.ic_main_float_unselected);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                dialogFloatViewCommonChecktv.setCompoundDrawables(drawable, null, null, null);
            }
        });

        //去观看
        dialogFloatViewCommonOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first and unbinds the views, so onConfirm must not rely on this
                // dialog's view fields.
                dismiss();
                if(null != listener){
                    listener.onConfirm();
                }
            }
        });

        dialogFloatViewCommonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as OK: dismiss, then onCancel.
                dismiss();
                if(null != listener){
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Left empty so that the back key cannot close the dialog without a choice.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Implemented by the caller; exactly one of the two methods runs per dialog, after it has been
     * dismissed.
     */
    public interface VideoTipListener {
        void onConfirm();

        void onCancel();
    }
}
