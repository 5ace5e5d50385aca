/*
 * Shows an invite poster in a full-width window and lets the user share it to WeChat or save it to
 * the gallery. start passes the QR image URL as an extra; initData loads it into the poster and
 * prepares the loading dialog and AppComponent that later clicks use. Both actions capture the
 * poster FrameLayout as a bitmap; saving first asks for storage permissions and writes a rounded
 * copy on an IO thread. The screen closes after a save succeeds or when a "wx_share" event reports
 * the WeChat share done, with a loading dialog shown in between.
 */
package com.jf.house.ui.activity.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jf.commonlibs.utils.ImageUtils;
import com.jf.commonlibs.utils.ShareUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.rxjava.RxjavaUtils;
import com.jf.commonlibs.utils.rxjava.rxjava.CommonRxTask;
import com.jf.commonlibs.widgets.LoadingDialog;
import com.jf.gxb.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;

import java.util.List;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

public class AHNewInviteShareActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and loadQrImage.
     */
    public static String SHARE_IMAGE_EXTRA = "share_code_image";

    @BindView(R.id.dialog_invite_share_image)
    public ImageView dialogInviteShareImage;
    @BindView(R.id.dialog_invite_share_img_lay)
    public FrameLayout dialogInviteShareImgLay;
    @BindView(R.id.dialog_invite_share_img_wx)
    public TextView dialogInviteShareImgWx;
    @BindView(R.id.dialog_invite_share_img_save)
    public TextView dialogInviteShareImgSave;

    public LoadingDialog loadingDialog;
    public String imageUrl;
    public AppComponent appComponent;

    /**
     * img may be null, which loadQrImage turns into the fallback image.
     */
    public static void start(Context context, String img){
        Intent intent = new Intent();
        intent.putExtra(SHARE_IMAGE_EXTRA, img);
        intent.setClass(context, AHNewInviteShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // appComponent is assigned here and must be set before a save click, because
        // requestSavePermission reads its error handler.
        adjustWindowSize();
        loadQrImage();
        appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_new_invite_share_layout;
    }

    /**
     * Shows a toast and finishes the screen when an event tagged "wx_share" arrives; the WeChat
     * click branch itself never closes the screen.
     */
    @Subscriber(tag = "wx_share")
    public void getWeChatShare(String data) {
        ToastUtil.makeText(this, "分享完成", "");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the permission and save callbacks, which check for null, skip the dialog once
        // the screen is destroyed.
        loadingDialog = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the dialog when the screen is no longer visible, for example while WeChat is in
        // front, since the WeChat branch never dismisses it itself.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.dialog_invite_share_img_wx, R.id.dialog_invite_share_img_save})
    public void onViewClicked(View view) {
        // Shown before either action; dismissed later by the save or permission callbacks or by
        // onStop.
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        switch (view.getId()) {
            case R.id.dialog_invite_share_img_wx:
                // The bitmap is the whole poster layout, not just the QR image view.
                ShareUtil.shareToWXWithImage(this, "", ImageUtils.getViewBitmap(dialogInviteShareImgLay));
                break;
            case R.id.dialog_invite_share_img_save:
                requestSavePermission();
                break;
        }
    }

    public final void requestSavePermission() {
        // Both storage permissions are requested. Saving runs only in onRequestPermissionSuccess.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                callSaveImage(AHNewInviteShareActivity.this);
            }

            // Either kind of denial shows a toast and hides the loading dialog but leaves the
            // screen open.
            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                ArmsUtils.makeText(AHNewInviteShareActivity.this, "权限拒绝，保存失败");
                if (getLoadingDialog(AHNewInviteShareActivity.this) != null && getLoadingDialog(AHNewInviteShareActivity.this).isShowing()) {
                    getLoadingDialog(AHNewInviteShareActivity.this).dismiss();
                }
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> noRequestPermissions) {
                ArmsUtils.makeText(AHNewInviteShareActivity.this, "权限不足，保存失败");
                if (getLoadingDialog(AHNewInviteShareActivity.this) != null && getLoadingDialog(AHNewInviteShareActivity.this).isShowing()) {
                    getLoadingDialog(AHNewInviteShareActivity.this).dismiss();
                }
            }
        }, new RxPermissions(this), appComponent.rxErrorHandler(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public final void adjustWindowSize() {
        // 调整窗口大小
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full width and content height, so the window fits the poster.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public final void loadQrImage() {
        imageUrl = getIntent().getStringExtra(SHARE_IMAGE_EXTRA);
        // error covers a failed load and fallback a null URL; both show the same image.
        Glide.with(this).load(imageUrl)
                .error(R.mipmap.jf_erweimashibai)
                .fallback(R.mipmap.jf_erweimashibai)
                .into(dialogInviteShareImage);
    }

    public final void saveBitmapToAlbum() {
        // The view is drawn to a bitmap on the calling UI thread before the task starts, so only
        // the file write runs on the IO thread.
        final Bitmap bitmap = ImageUtils.getViewBitmap(dialogInviteShareImgLay);
        final Bitmap roundBitmap = ImageUtils.getRoundBitmap(bitmap);

        RxjavaUtils.executeRxTask(new CommonRxTask<String>() {
            @Override
            public void doInIOThread() {
                // Every save uses the same file name.
                ImageUtils.saveBitmapToGallery(AHNewInviteShareActivity.this, roundBitmap,
                        "jubaowan_share_image.jpg");
            }

            @Override
            public void doInUIThread() throws JSONException {
                // Runs after the write: toast, hide the loading dialog, close the screen.
                ArmsUtils.makeText(AHNewInviteShareActivity.this, "已保存到相册");
                if (getLoadingDialog(AHNewInviteShareActivity.this) != null && getLoadingDialog(AHNewInviteShareActivity.this).isShowing()) {
                    getLoadingDialog(AHNewInviteShareActivity.this).dismiss();
                }
                finish();
            }
        });
    }

    /**
     * Static helpers let the anonymous callbacks reach this method and the loading dialog through
     * an explicit instance.
     */
    public static void callSaveImage(AHNewInviteShareActivity dialog) {
        dialog.saveBitmapToAlbum();
    }

    public static LoadingDialog getLoadingDialog(AHNewInviteShareActivity dialog) {
        return dialog.loadingDialog;
    }
}
