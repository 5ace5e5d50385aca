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

import app.common.ui.base.BaseActivity;
import d.h.a.f.e_2;

import java.util.List;

public class AHSplashActivity extends BaseActivity {

    public Handler handler;
    public TipsDialog tipsDialog;
    public int requestType; // 当前权限类型： 1 手机权限  2 储存权限 3 日历权限 4 定位权限
    public RxPermissions rxPermissions;
    public int adVideoStep = 1; // 广告视频流程
    public d.h.a.b.a.a_2 apiError;
    public boolean goToSettings = false;


    @Override
    public void a(d.h.a.b.a.a_2 apiError) {
    }

    @Override
    public int b(Bundle bundle) {
        return R.layout.jf_ac_splash_layout;
    }

    @Override
    public void a(Bundle bundle) {
        apiError = d.h.a.f.a_2.b(this);
        rxPermissions = new RxPermissions(this);
        if (AndroidIDUtil.checkIsEmulator(this)) {
            DialogBottomUtils.showDialogNoCabcel(this, "", view ->
                    d.h.a.f.a_2.a());
        } else {
            if (NetworkUtils.haveNetworkConnection(getApplicationContext())) {
                initTipsDialog();
                scheduleSplashCheck();
            } else {
                DialogBottomUtils.showDialogNoCabcel(this, "", view ->
                        d.h.a.f.a_2.a());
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
        if (a.g.b.b_2.a(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            j.a.a_2.a("", new Object[0]);
            requestPhonePermissions();
        } else {
            // 接着检测  存储权限
            if (a.g.b.b_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    a.g.b.b_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermissions();
                j.a.a_2.a("", new Object[0]);
            } else {
                // 接着检测  日历权限
                if (a.g.b.b_2.a(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                        a.g.b.b_2.a(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    requestCalendarPermissions();
                    j.a.a_2.a("", new Object[0]);
                } else {
                    // 接着检测  定位权限
                    if (a.g.b.b_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                            a.g.b.b_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestLocationPermissions();
                        j.a.a_2.a("", new Object[0]);
                    } else {
                        j.a.a_2.a("", new Object[0]);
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
            requestType = 1;
            e_2.a(new e_2.b_2() {
                @Override
                public void a() {
                    requestStoragePermissions();
                }

                @Override
                public void a(List<String> permissions) {
                    tipsDialog.setPositive(getResources().getString(R.string.jf_ah_permission_settting_btn)).setMessage(getResources().getString(R.string.jf_ah_permission_settting)).setRmindAgain(false).show();
                }

                @Override
                public void b(List<String> permissions) {//非正常拒绝,再次提醒
                    tipsDialog.setMessage(getResources().getString(R.string.jf_ah_permission_readphone_content)).setRmindAgain(true).show();
                }
            }, rxPermissions, apiError.c());
        } catch (Exception e) {
            e.printStackTrace();
            d.h.a.f.a_2.a();
        }
    }

    /**
     * 请求存储权限
     */
    public final void requestStoragePermissions() {
        try {
            requestType = 2;
            e_2.a(new e_2.b_2() {
                @Override
                public void a() {
                    requestCalendarPermissions();
                }

                @Override
                public void a(List<String> permissions) {//被拒绝
                    tipsDialog.setPositive(getResources().getString(R.string.jf_ah_permission_settting_btn)).setMessage(getResources().getString(R.string.jf_ah_permission_settting)).setRmindAgain(false).show();
                }

                @Override
                public void b(List<String> permissions) {//非正常拒绝,再次提醒
                    tipsDialog.setMessage(getResources().getString(R.string.jf_ah_permission_storage_content)).setRmindAgain(true).show();
                }
            }, rxPermissions, apiError.c(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } catch (Exception e) {
            e.printStackTrace();
            d.h.a.f.a_2.a();
        }
    }

    /**
     * 请求日历权限
     */
    public final void requestCalendarPermissions() {
        try {
            requestType = 3;
            e_2.a(new e_2.b_2() {
                @Override
                public void a() {
                    requestLocationPermissions();
                }

                @Override
                public void a(List<String> permissions) {//被拒绝
                    requestLocationPermissions();
                }

                @Override
                public void b(List<String> permissions) {
                    requestLocationPermissions();
                }
            }, rxPermissions, apiError.c(), Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        } catch (Exception e) {
            e.printStackTrace();
            d.h.a.f.a_2.a();
        }
    }

    /**
     * 请求 定位 权限
     */
    public final void requestLocationPermissions() {
        try {
            requestType = 4;
            e_2.a(new e_2.b_2() {
                @Override
                public void a() {
                    navigateToAdVideo();
                }

                @Override
                public void a(List<String> permissions) {
                    navigateToAdVideo();
                }

                @Override
                public void b(List<String> permissions) {
                    navigateToAdVideo();
                }
            }, rxPermissions, apiError.c(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } catch (Exception e) {
            e.printStackTrace();
            d.h.a.f.a_2.a();
        }
    }

    /**
     * 跳转到广告视频播放页
     */
    public final void navigateToAdVideo() {
        // 只跳转一次
        if (adVideoStep == 1) {
            adVideoStep++;
            startActivity(new Intent(this, AHAdVideoActivity.class));
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 弹窗提示
     */
    public final void initTipsDialog() {
        handler = new Handler();
        tipsDialog = new TipsDialog(this);
        tipsDialog.setSingle(true).
                setCancelDialog(false).
                setHideClose(true).
                setPositive("").
                setTipsTitle(getResources().getString(R.string.jf_ah_permission_fail_title)).
                setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                    @Override
                    public void onPositiveClick() {
                        if (tipsDialog.isRmindAgain()) {
                            if (requestType == 1) {
                                requestPhonePermissions();
                            } else if (requestType == 2) {
                                requestStoragePermissions();
                            } else if (requestType == 3) {
                                requestCalendarPermissions();
                            } else {
                                requestLocationPermissions();
                            }
                        } else {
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
                tipsDialog.dismiss();
            }
            tipsDialog = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        j.a.a_2.a("", new Object[0]);
        super.onDestroy();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        if (goToSettings) {
            if (tipsDialog != null) {
                tipsDialog.dismiss();
            }
            checkPermissions();
            goToSettings = false;
        }
    }

}
