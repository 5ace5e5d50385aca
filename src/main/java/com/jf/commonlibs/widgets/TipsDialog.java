/*
 * A configurable tips dialog: callers set text, an icon and flags through chained setters that
 * each return the same instance, then call show. The fields reach the views only through
 * refreshView, which runs in onCreate and again after every show, so values changed while the
 * dialog is showing appear only on the next show. Button clicks dismiss the dialog and forward to
 * the registered listeners. The window is centered, full width and content high, with no decor
 * padding.
 */
package com.jf.commonlibs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jf.commonlibs.R;

public class TipsDialog extends Dialog {

    public String title;
    public String message;
    public String positive;
    public String negtive;
    /**
     * -1 means no icon was set; refreshView then leaves the icon view with whatever image the
     * layout gives it.
     */
    public int imageResId = -1;
    /**
     * When true the cancel button is hidden, leaving only the positive button.
     */
    public boolean isSingle = false;
    public boolean isHideClose = false;
    public boolean isRmindAgain = true;
    public int permissionType;//权限类型

    /**
     * These view references stay null until initView runs inside onCreate, so refreshView and the
     * listeners depend on that step.
     */
    public TextView dialogContent;
    public TextView dialogOk;
    public TextView dialogCancel;
    public ImageView dialogClose;
    public ImageView dialogIcon;
    public TextView dialogTitle;
    public Context mContext;

    public OnClickButtonListener onClickBottomListener;

    public OnClickCloseListener onClickCloseListener;

    public TipsDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_show);
        // Touches outside the dialog do not close it; the back key still can unless
        // setCancelDialog(false) is called.
        setCanceledOnTouchOutside(false);
        initView();
        // This must follow initView, because refreshView dereferences the views found there.
        refreshView();
        initEvent();
    }

    private void initEvent() {
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no button listener set, tapping OK or cancel does nothing, not even
                // dismiss.
                if (onClickBottomListener != null) {
                    // The dialog is dismissed before the callback runs, so the dialog is already
                    // closing when the caller reacts.
                    dismiss();
                    onClickBottomListener.onPositiveClick();
                }
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    dismiss();
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two buttons, close always dismisses, whether or not a close listener
                // is set.
                dismiss();
                if (onClickCloseListener != null) {
                    onClickCloseListener.onCloseClick();
                }
            }
        });
    }

    private void initView() {
        dialogIcon = (ImageView) findViewById(R.id.jf_dialog_icon);
        dialogClose = (ImageView) findViewById(R.id.jf_dialog_close);
        dialogContent = (TextView) findViewById(R.id.jf_dialog_tv_content);
        dialogCancel = (TextView) findViewById(R.id.jf_dialog__btn_cancel);
        dialogOk = (TextView) findViewById(R.id.jf_dialog_btn_start);
        dialogTitle = (TextView) findViewById(R.id.jf_dialog_tv_title);
    }

    public TipsDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    private void refreshView() {
        // The title view is only ever made visible here, never hidden, so clearing the title
        // between shows leaves the old text showing.
        if (!TextUtils.isEmpty(title)){
            dialogTitle.setText(title);
            dialogTitle.setVisibility(View.VISIBLE);
        }
        // An empty or null message leaves the content view's existing text in place.
        if (!TextUtils.isEmpty(message))
            dialogContent.setText(message);
        // A null or empty label falls back to the default OK and cancel text.
        dialogOk.setText(!TextUtils.isEmpty(positive) ? positive : "确定");
        dialogCancel.setText(!TextUtils.isEmpty(negtive) ? negtive : "取消");
        if (imageResId != -1)
            dialogIcon.setImageResource(imageResId);
        // Visibility is set in both branches so toggling single mode between shows takes effect.
        if (isSingle)
            dialogCancel.setVisibility(View.GONE);
        else
            dialogCancel.setVisibility(View.VISIBLE);
        if (isHideClose)
            dialogClose.setVisibility(View.GONE);
        else
            dialogClose.setVisibility(View.VISIBLE);

    }

    public String getTitle() {
        return title;
    }

    public TipsDialog setTipsTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public TipsDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public TipsDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public TipsDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public TipsDialog setHideClose(boolean isHideClose) {
        this.isHideClose = isHideClose;
        return this;
    }

    public int getPermissionType() {
        return permissionType;
    }

    public TipsDialog setPermissionType(int permissionType) {
        this.permissionType = permissionType;
        return this;
    }

    public TipsDialog setRmindAgain(boolean isRmindAgain){
        this.isRmindAgain = isRmindAgain;
        return this;
    }

    public boolean isRmindAgain(){
        return isRmindAgain;
    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate, which already refreshes; this call picks up
        // setter changes made before later shows.
        super.show();
        refreshView();
        // The layout is applied after show, once the window exists. Removing the decor padding
        // lets MATCH_PARENT reach the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * Both callbacks run after the dialog has been dismissed, and only from the two bottom
     * buttons.
     */
    public interface OnClickButtonListener {
        void onNegtiveClick();

        void onPositiveClick();
    }

    public interface OnClickCloseListener {
        void onCloseClick();
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public TipsDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    /**
     * Wraps setCancelable; passing false also stops the back key from closing the dialog.
     */
    public TipsDialog setCancelDialog(boolean isCanel){
        setCancelable(isCanel);
        return this;
    }

    /**
     * The listener is read at click time, so it can be set either before or after show.
     */
    public TipsDialog setOnClickButtonListener(OnClickButtonListener onClickButtonListener) {
        onClickBottomListener = onClickButtonListener;
        return this;
    }

    public TipsDialog setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
        this.onClickCloseListener = onClickCloseListener;
        return this;
    }
}
