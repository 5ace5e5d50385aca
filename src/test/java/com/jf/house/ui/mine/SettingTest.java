/*
 * Covers three settings actions: logging out, clearing downloaded packages and the check-in
 * reminder switch. Each test opens the settings screen, taps the control and checks the app's
 * stored state or files, plus the backend user where it is involved.
 */
package com.jf.house.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jf.gxb.R;
import com.jf.house.dao.TasksManager;
import com.jf.house.ui.activity.login.AHLoginActivity;
import com.jf.house.ui.activity.setting.AHSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.core.feature.util.SpUtils;

/** 设置: the check-in reminder switch, clearing downloaded packages, logging out. */
public class SettingTest extends MineCase {

    @Test
    public void loggingOutForgetsTheTokenAndOpensLogin() throws Exception {
        AHSettingActivity a = open(AHSettingActivity.class, null);
        a.findViewById(R.id.jf_ac_settings_login_out).performClick();
        tap(dialog("确定要退出此账号吗").getWindow().getDecorView(), "确定");
        // Logging out leaves the stored token as an empty string rather than the logged-in user's
        // token.
        assertEquals("", SpUtils.getString(app, "token"));
        assertEquals(AHLoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void clearingTheCacheDeletesDownloadedPackages() throws Exception {
        // A package file placed in the download directory must be deleted by the clear button.
        File apk = new File(TasksManager.PATH, "game.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        AHSettingActivity a = open(AHSettingActivity.class, null);
        a.findViewById(R.id.all_clear_file).performClick();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
    }

    @Test
    public void theReminderSwitchStaysOffWithoutTheCalendar() {
        AHSettingActivity a = open(AHSettingActivity.class, null);
        a.findViewById(R.id.iv_sign_switch).performClick();
        // The switch asks for permission first. The request is answered only after it has been
        // raised.
        until(() -> host.pendingPermissions(a) != null, "permission asked");
        host.answerPermissions(a, false);
        until(() -> "需要允许权限才能使用该功能".equals(ShadowToast.getTextOfLatestToast()), "denial shown");
        // After the denial the switch stays off both on the screen and in the backend record.
        assertFalse(a.signOn);
        assertFalse(backend.user(uid).signHint);
    }
}
