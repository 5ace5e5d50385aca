/*
 * Gates app start. On an emulator, or with no network, it shows a dialog that cannot be dismissed
 * and whose button exits the app. Otherwise it waits 600 ms and walks a permission chain (phone,
 * then storage, calendar and location), then opens AHAdVideoActivity and finishes. Each request
 * method records its step in requestType, so the shared tipsDialog's positive button can retry
 * that step or, after a never-ask-again refusal, open the system permission settings. Phone and
 * storage refusals stop the chain at that dialog, while calendar and location move on whatever the
 * outcome. onRestart re-runs the check after a trip to settings.
 */
package com.jf.house.ui.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.jf.commonlibs.utils.AndroidIDUtil;
import com.jf.commonlibs.utils.DialogBottomUtils;
import com.jf.commonlibs.utils.NetworkUtils;
import com.jf.commonlibs.utils.RomUtil;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.gxb.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import core.app.ui.base.BaseActivity;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;
import androidx.core.content.ContextCompat;

import java.util.List;

public class AHSplashActivity extends BaseActivity {

    /**
     * Created in initTipsDialog and used by scheduleSplashCheck; onDestroy clears its pending
     * callbacks and drops it.
     */
    public Handler handler;
    public TipsDialog tipsDialog;
    /**
     * Read by the dialog's positive button to pick which request to repeat; any value other than
     * 1, 2 or 3 repeats the location request.
     */
    public int requestType; // 当前权限类型： 1 手机权限  2 储存权限 3 日历权限 4 定位权限
    public RxPermissions rxPermissions;
    /**
     * Starts at 1 and becomes 2 on the first navigateToAdVideo call, so every later call does
     * nothing.
     */
    public int adVideoStep = 1; // 广告视频流程
    public AppComponent appComponent;
    /**
     * Set just before opening permission settings; onRestart re-checks permissions only while this
     * is true, then clears it.
     */
    public boolean goToSettings = false;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.jf_ac_splash_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        // Supplies the rxErrorHandler passed to every permission request below.
        appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        rxPermissions = new RxPermissions(this);
        // The emulator check comes first; in that branch the dialog's only action exits the app
        // and nothing else is set up.
        if (AndroidIDUtil.checkIsEmulator(this)) {
            DialogBottomUtils.showDialogNoCabcel(this, "", view ->
                    ArmsUtils.exitApp());
        } else {
            if (NetworkUtils.haveNetworkConnection(getApplicationContext())) {
                // Must run before scheduleSplashCheck, because that method posts to the handler
                // this call creates.
                initTipsDialog();
                scheduleSplashCheck();
            } else {
                DialogBottomUtils.showDialogNoCabcel(this, "", view ->
                        ArmsUtils.exitApp());
            }
        }
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * 定时启动界面
     */
    public final void scheduleSplashCheck() {
        // The 600 ms delayed check is dropped if onDestroy runs first, because onDestroy removes
        // all of the handler's callbacks.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermissions();
            }
        }, 600);
    }

    /**
     * 校验相关权限是否通过
     */
    public final void checkPermissions() {
        // Checks in chain order and starts requesting at the first missing step, so granted steps
        // are skipped. For example, with phone and storage granted but calendar missing, it calls
        // requestCalendarPermissions, which then moves on to location. With everything granted it
        // goes straight to the ad video.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.error("", new Object[0]);
            requestPhonePermissions();
        } else {
            // 接着检测  存储权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Storage counts as missing if either the write or the read permission is not
                // granted.
                requestStoragePermissions();
                Logger.error("", new Object[0]);
            } else {
                // 接着检测  日历权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    requestCalendarPermissions();
                    Logger.error("", new Object[0]);
                } else {
                    // 接着检测  定位权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Location is missing if either coarse or fine location is not granted.
                        requestLocationPermissions();
                        Logger.error("", new Object[0]);
                    } else {
                        Logger.error("", new Object[0]);
                        navigateToAdVideo();
                    }
                }
            }
        }
    }

    /**
     * 请求手机相关权限
     */
    public final void requestPhonePermissions() {
        try {
            // Recorded before the request so a retry from the dialog targets this step.
            requestType = 1;
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Success moves the chain on to storage.
                    requestStoragePermissions();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    // After a never-ask-again refusal, the button is relabeled and the remind flag
                    // is false, so a click sends the user to the settings screen.
                    tipsDialog.setPositive(getResources().getString(R.string.jf_ah_permission_settting_btn)).setMessage(getResources().getString(R.string.jf_ah_permission_settting)).setRmindAgain(false).show();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {//被拒绝,再次提醒
                    // On a plain denial the remind flag is true, so a click asks for the phone
                    // permission again; the button keeps whatever label it had last.
                    tipsDialog.setMessage(getResources().getString(R.string.jf_ah_permission_readphone_content)).setRmindAgain(true).show();
                }
            }, rxPermissions, appComponent.rxErrorHandler(), Manifest.permission.READ_PHONE_STATE);
        } catch (Exception e) {
            // Any exception while starting the request ends the app instead of leaving the splash
            // stuck.
            e.printStackTrace();
            ArmsUtils.exitApp();
        }
    }

    /**
     * 请求存储权限
     */
    public final void requestStoragePermissions() {
        try {
            requestType = 2;
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Success moves the chain on to calendar.
                    requestCalendarPermissions();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    // The same settings prompt as the phone step; onRestart resumes from the first
                    // missing permission.
                    tipsDialog.setPositive(getResources().getString(R.string.jf_ah_permission_settting_btn)).setMessage(getResources().getString(R.string.jf_ah_permission_settting)).setRmindAgain(false).show();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {//被拒绝,再次提醒
                    // A plain denial shows the storage message and retries the storage step on
                    // click.
                    tipsDialog.setMessage(getResources().getString(R.string.jf_ah_permission_storage_content)).setRmindAgain(true).show();
                }
            }, rxPermissions, appComponent.rxErrorHandler(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } catch (Exception e) {
            e.printStackTrace();
            ArmsUtils.exitApp();
        }
    }

    /**
     * 请求日历权限
     */
    public final void requestCalendarPermissions() {
        try {
            requestType = 3;
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Calendar never blocks: all three outcomes continue to location, so no dialog
                    // is shown for this step.
                    requestLocationPermissions();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {//被拒绝
                    requestLocationPermissions();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    requestLocationPermissions();
                }
            }, rxPermissions, appComponent.rxErrorHandler(), Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        } catch (Exception e) {
            e.printStackTrace();
            ArmsUtils.exitApp();
        }
    }

    /**
     * 请求 定位 权限
     */
    public final void requestLocationPermissions() {
        try {
            requestType = 4;
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Location is the last step, and every outcome leads to the ad video.
                    navigateToAdVideo();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    navigateToAdVideo();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    navigateToAdVideo();
                }
            }, rxPermissions, appComponent.rxErrorHandler(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } catch (Exception e) {
            e.printStackTrace();
            ArmsUtils.exitApp();
        }
    }

    /**
     * 跳转到广告视频播放页
     */
    public final void navigateToAdVideo() {
        // 只跳转一次
        if (adVideoStep == 1) {
            // Guarded by the counter because both the location callbacks and checkPermissions can
            // reach this method.
            adVideoStep++;
            startActivity(new Intent(this, AHAdVideoActivity.class));
            finish();
            // Zero resources turn off the transition animation for this switch.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 弹窗提示
     */
    public final void initTipsDialog() {
        handler = new Handler();
        tipsDialog = new TipsDialog(this);
        // One button, not cancelable, no close icon and a fixed title; each failure callback sets
        // the message and sometimes the button label before showing it.
        tipsDialog.setSingle(true).
                setCancelDialog(false).
                setHideClose(true).
                setPositive("").
                setTipsTitle(getResources().getString(R.string.jf_ah_permission_fail_title)).
                setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                    @Override
                    public void onPositiveClick() {
                        // The remind flag set by the failure callback decides between retrying in
                        // place and leaving for settings.
                        if (tipsDialog.isRmindAgain()) {
                            if (requestType == 1) {
                                requestPhonePermissions();
                            } else if (requestType == 2) {
                                requestStoragePermissions();
                            } else if (requestType == 3) {
                                requestCalendarPermissions();
                            } else {
                                // This else branch also covers requestType 4 and any other value.
                                requestLocationPermissions();
                            }
                        } else {
                            // Set before leaving so onRestart knows to dismiss the dialog and
                            // re-check.
                            goToSettings = true;
                            RomUtil.toPermissionSetting(AHSplashActivity.this);
                        }
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        if (tipsDialog != null) {
            if (tipsDialog.isShowing()) {
                // Dismissed before the reference is dropped so the dialog's window is not left
                // attached to a destroyed activity.
                tipsDialog.dismiss();
            }
            tipsDialog = null;
        }
        if (handler != null) {
            // A null token removes every pending callback, including the delayed permission check.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        Logger.error("", new Object[0]);
        super.onDestroy();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Only a return from the settings screen triggers a re-check; other restarts leave the
        // flow as it is.
        if (goToSettings) {
            if (tipsDialog != null) {
                tipsDialog.dismiss();
            }
            // Starts again at the first permission that is still missing, not necessarily the
            // phone step.
            checkPermissions();
            goToSettings = false;
        }
    }

}
