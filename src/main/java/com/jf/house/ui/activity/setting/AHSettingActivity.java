/*
 * Runs the settings screen: an about link, an update check that only shows a message, clearing of
 * downloaded packages, a calendar-based sign-in reminder switch, and logout. The reminder switch
 * state lives in signOn together with the switch image, and three paths change it: a direct tap,
 * the permission request callback, and the close-confirmation dialog. Turning the reminder on asks
 * MinePresenter for a sign hint, and the presenter's answer arrives in showSignHint, which
 * broadcasts a user-info refresh. initData has to run before any click, because it creates the
 * presenter and fetches the AppComponent that the permission request needs.
 */
package com.jf.house.ui.activity.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jf.commonlibs.utils.FileUtils;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.utils.calendarprovider.calendar.CalendarProviderManager;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.gxb.R;
import com.jf.house.dao.TasksManager;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.login.AHLoginActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoRelativeLayout;

import core.app.ui.base.BaseActivity;
import app.core.feature.util.SpUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AHSettingActivity extends BaseActivity implements MinePresenter.SignHintView {

    @BindView(R.id.all_about)
    public AutoRelativeLayout allAbout;
    @BindView(R.id.tv_alarm_label)
    public TextView tvAlarmLabel;
    @BindView(R.id.iv_sign_switch)
    public ImageView ivSignSwitch;
    @BindView(R.id.all_check_update)
    public AutoRelativeLayout allCheckUpdate;
    @BindView(R.id.all_clear_file)
    public AutoRelativeLayout allClearFile;
    @BindView(R.id.tv_app_code)
    public TextView tvAppCode;

    @BindView(R.id.jf_ac_settings_login_out)
    public TextView jfAcLoginOut;

    /**
     * Mirrors the switch image: each path that sets this flag also sets jf_kai for true or jf_guan
     * for false.
     */
    public boolean signOn;
    /**
     * Created in initData; a result from getSignHint returns to this activity through
     * showSignHint.
     */
    public MinePresenter minePresenter;
    /**
     * Supplies the rxErrorHandler for requestCalendarPermission, so a permission request before
     * initData would fail on null.
     */
    public AppComponent appComponent;
    /**
     * Built on the first logout tap and reused afterwards, so the dialog and its listener are set
     * up only once.
     */
    public TipsDialog logoutDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_setting_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering here lets AppManager.killAll during logout finish this screen along with the
        // rest.
        AppManager.getAppManager().addActivity(this);
        minePresenter = new MinePresenter(this);
        // Registers this activity as the receiver of sign hints before any tap can request one.
        minePresenter.setSignHintView(this);
        appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        titleView.setText("设置");
        tvAppCode.setText("v3.0.9");
        // The switch is on only when calendar access is granted and the reminder task exists
        boolean signsOn = hasCalendarPermission();
        if (signsOn) {
            signsOn = CalendarProviderManager.searchTask(getApplicationContext());
        }
        if (signsOn) {
            signOn = true;
            ivSignSwitch.setImageResource(R.mipmap.jf_kai);
        } else {
            signOn = false;
            ivSignSwitch.setImageResource(R.mipmap.jf_guan);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onFailure(String url, String errorCode, String errorMsg) {

    }

    @OnClick({R.id.all_about, R.id.jf_ac_settings_login_out, R.id.iv_sign_switch, R.id.all_check_update, R.id.all_clear_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_about:
                YMEvent.onEvent(this, "settings_about_us", "设置_关于我们");
                ArmsUtils.startActivity(AHAboutActivity.class);
                break;
            case R.id.all_check_update:
                YMEvent.onEvent(this, "settings_check_update", "设置_检测更新");
                ArmsUtils.makeText(this, "当前已是最新版本！");
                break;
            case R.id.all_clear_file:
                YMEvent.onEvent(this, "settings_clean_app_package", "设置_清理安装包");
                // The success message is shown before the work runs; an exception from clearing
                // the downloader task data or deleting TasksManager.PATH is printed and swallowed,
                // so the message stays.
                try {
                    ArmsUtils.makeText(this, "清理成功");
                    FileDownloader.getImpl().clearAllTaskData();
                    FileUtils.deleteFileSaveDirectory(TasksManager.PATH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_sign_switch:
                YMEvent.onEvent(this, "settings_sign_switch", "设置_签到开关");
                // Permission is checked on every tap instead of being cached, so a permission
                // revoked in system settings is picked up here.
                boolean hasPermission = hasCalendarPermission();
                if (hasPermission) {
                    // Turning off goes through a confirmation dialog; turning on happens at once
                    // and adds the calendar task only when searchTask finds none, so repeated
                    // on-taps do not add duplicate tasks.
                    if (signOn) {
                        showCloseCalendarDialog();
                    } else {
                        signOn = true;
                        ivSignSwitch.setImageResource(R.mipmap.jf_kai);
                        boolean hasTask = CalendarProviderManager.searchTask(getApplicationContext());
                        if (!hasTask) {
                            CalendarProviderManager.addTask(getApplicationContext());
                        }
                        minePresenter.getSignHint();
                    }
                } else {
                    // The success callback of this request toggles the switch the same way a
                    // granted tap would.
                    requestCalendarPermission();
                }
                break;
            case R.id.jf_ac_settings_login_out:
                YMEvent.onEvent(this, "settings_loginout", "设置_退出登录");
                if (logoutDialog == null) {
                    logoutDialog = new TipsDialog(this);
                    logoutDialog.setMessage("确定要退出此账号吗?")
                            .setHideClose(true)
                            .setPositive("确定")
                            .setNegtive("取消")
                            .setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                                @Override
                                public void onPositiveClick() {
                                    YMEvent.onEvent(AHSettingActivity.this, "settings_loginout_success", "设置_退出登录_确认");
                                    // Logging out stores an empty token; the login screen is
                                    // started before killAll finishes the tracked activities.
                                    SpUtils.putString(AHSettingActivity.this, "token", "");
                                    ArmsUtils.startActivity(AHLoginActivity.class);
                                    AppManager.getAppManager().killAll();

                                }

                                @Override
                                public void onNegtiveClick() {

                                }
                            });
                }
                logoutDialog.show();
                break;

        }
    }

    /**
     * The hint text is not used; the post only tells subscribers of the "refresh_user_info" tag to
     * reload user data.
     */
    @Override
    public void showSignHint(String text) {
        EventBus.getDefault().post("refresh_user_info", "refresh_user_info");
    }

    /**
     * Only WRITE_CALENDAR is checked here, while requestCalendarPermission asks for both write and
     * read.
     */
    public final boolean hasCalendarPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestCalendarPermission() {

        // Once granted, the sign-in reminder switch is toggled
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The switch flips from its current state: for example, when signOn is false the
                // reminder is switched on, a task is added if missing, and a hint is requested.
                if (signOn) {
                    signOn = false;
                    ivSignSwitch.setImageResource(R.mipmap.jf_guan);
                    CalendarProviderManager.deleteTask(getApplicationContext());
                } else {
                    signOn = true;
                    ivSignSwitch.setImageResource(R.mipmap.jf_kai);
                    boolean hasTask = CalendarProviderManager.searchTask(getApplicationContext());
                    if (!hasTask) {
                        CalendarProviderManager.addTask(getApplicationContext());
                    }
                    minePresenter.getSignHint();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                ArmsUtils.makeText(AHSettingActivity.this, "需要允许权限才能使用该功能");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {
                ArmsUtils.makeText(AHSettingActivity.this, "需要允许权限才能使用该功能");
            }
        }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);

    }

    public final void showCloseCalendarDialog() {
        // The dialog is shown first and gets its content last; cancel just dismisses it, leaving
        // the reminder on.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.jf_dlg_close_calender_layout, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(p0 -> dialog.dismiss());
        // Confirming mirrors the off branch: the dialog closes, the flag and image switch off, and
        // the calendar task is deleted.
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            signOn = false;
            ivSignSwitch.setImageResource(R.mipmap.jf_guan);
            CalendarProviderManager.deleteTask(getApplicationContext());

        });
        // The content is sized to the full display width and height in pixels, so the layout
        // covers the whole screen.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        int height = defaultDisplay.getHeight();
        int width = defaultDisplay.getWidth();

        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
    }
}
