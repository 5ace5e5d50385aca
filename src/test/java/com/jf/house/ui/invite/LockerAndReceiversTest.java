/*
 * Drives the lock screen, the notification receivers and the app-update download through
 * Robolectric. Battery state reaches the lock screen as a sticky ACTION_BATTERY_CHANGED together
 * with power connected or disconnected broadcasts. Synthetic touch sequences show that a swipe of
 * an eighth of the screen height does not unlock, while one just over a quarter does. The receiver
 * test sets what the activity manager reports about the app's process. The update test reads the
 * offer saved at login, shows the progress dialog, runs the download service by hand with the
 * intent it asked for, and checks the install intent.
 */
package com.jf.house.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.beldezo.activity.LockerActivity;
import com.jf.commonlibs.http.UpdateInfoEntity;
import com.jf.commonlibs.widgets.AppUpdateDialog;
import com.jf.house.AppHost;
import com.jf.house.receiver.MyReceiver;
import com.jf.house.service.DownloadService;
import com.jf.house.service.download.DownloadInfo;
import com.jf.house.ui.activity.invite.AHInviteMethodHomeActivity;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.yyb.push.JFPushReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.core.feature.util.SpUtils;
import app.download.task.AppUpdateManager;
import cn.jpush.android.api.NotificationMessage;

/** The lock screen, the step-notification and push receivers, and the app update download. */
public class LockerAndReceiversTest extends InviteCase {

    /**
     * The scale is 100, so the level is also the percentage shown: level 45 reads 45%.
     */
    static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    /**
     * A down, a move and an up at x = 100 within 100 ms, travelling from y = 1000 upward by the
     * given distance.
     */
    static void swipeUp(View v, float by) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 1000 - by, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 1000 - by, 0));
    }

    @Test
    public void lockScreenShowsBatteryAndChargingAndUnlocksOnAFullSwipe() {
        LockerActivity a = host.start(LockerActivity.class, LockerActivity.createIntent(app));
        // Sticky, so a receiver that registers after the send still gets the current battery
        // state.
        app.sendStickyBroadcast(battery(45, BatteryManager.BATTERY_STATUS_CHARGING));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The wait gives the screen time to apply both broadcasts.
        AppHost.waitMs(100);
        assertEquals("45%", a.percentText.getText().toString());
        assertEquals(View.VISIBLE, a.chargeContainer.getVisibility());
        assertTrue(a.dateText.getText().length() > 0);

        app.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        AppHost.waitMs(100);
        assertEquals("80%", a.percentText.getText().toString());
        assertEquals(View.GONE, a.chargeContainer.getVisibility());

        // A quarter of the display height, the distance the swipes below are measured against.
        float quarter = app.getResources().getDisplayMetrics().heightPixels / 4f;
        // Half a quarter leaves the screen open, and its content at full opacity.
        swipeUp(a.touchUnlockView, quarter / 2);
        assertTrue(!a.isFinishing());
        assertEquals(1f, a.contentContainer.getAlpha(), 0);
        // Ten pixels past a quarter unlocks and finishes the screen.
        swipeUp(a.touchUnlockView, quarter + 10);
        assertTrue(a.isFinishing());
    }

    @Test
    public void stepNotificationTapOpensTheMainScreenOnlyWhenTheAppIsInTheBackground() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        app.getApplicationInfo().processName = app.getPackageName(); // as on a phone
        // The app's own process is listed as running; its importance is changed on this same
        // object below rather than set again.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(p));
        // While the process is in the foreground, the tap starts nothing.
        new MyReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A cached process counts as being in the background.
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        new MyReceiver().onReceive(app, new Intent());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(AHMainActivity.class.getName(), main.getComponent().getClassName());
        // A receiver starts an activity from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // An opened push notification starts the splash screen as a launcher entry.
        new JFPushReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals("com.jf.house.ui.activity.main.AHSplashActivity", splash.getComponent().getClassName());
        assertTrue(splash.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void updateIsDownloadedByTheServiceAndThenInstalled() throws Exception {
        // The backend offers version 310, and login stores the offer under update_info.
        backend.version = 310;
        login("13800000500");
        UpdateInfoEntity update = (UpdateInfoEntity) SpUtils.getObject(app, "update_info"); // as login stored the offer
        AppUpdateManager manager = AppUpdateManager.getInstance();
        DownloadInfo info = manager.buildDownloadInfo(update);
        // The APK's file name carries the offered version.
        assertTrue(info.path.endsWith("gxb-310.apk"));
        AHInviteMethodHomeActivity a = host.start(AHInviteMethodHomeActivity.class, null);
        manager.showUpdateDialog(info, a);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        until(() -> AppHost.texts(progress.getWindow().getDecorView()).containsAll(Arrays.asList("APP更新中", "0%", "安装", "暂不安装")),
                "the title, progress and buttons shown");
        // The dialog asks for the download service with this action; the start is only recorded
        // here.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.jf.gxb.APP_DOWNLOAD_ACTION", start.getAction());

        // Robolectric records service starts without running them, so the service is created and
        // given the recorded intent by hand.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        until(() -> !progress.isShowing(), "downloaded");
        assertEquals("100%", ((AppUpdateDialog) progress).tvProgress.getText().toString());
        // The downloaded archive's versionCode matches the offered version.
        assertEquals(310, app.getPackageManager().getPackageArchiveInfo(info.path, 0).versionCode);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer through the app's FileProvider authority.
        assertEquals("com.jf.gxb.fileprovider", install.getData().getAuthority());
    }
}
