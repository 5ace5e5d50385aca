/*
 * Tests the start-up path in Robolectric. It covers the splash screen's emulator gate and its
 * chain of permission requests, and where the ad screen sends the user by device and stored token.
 * It also covers a stored token's login failing after the main page has opened, and the one-time
 * launch of a channel app named in the APK's signing block. Started activities are read from
 * Robolectric's queue of started intents.
 */
package com.jf.house.ui.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.jf.house.AppHost;
import com.jf.house.ui.activity.gua.AHGuideGuaJiangActivity;
import com.jf.house.ui.activity.login.AHLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import app.core.feature.util.SpUtils;

/** Launcher gate, permission chain and the routing of the splash screens. */
@RunWith(RobolectricTestRunner.class)
public class AHStartTest {

    final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Drains the whole queue of started activities and returns the first one, or null if none was
     * started.
     */
    Intent nextStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) {
            last = last == null ? i : last;
        }
        return last;
    }

    /** Starts the ad screen and lets its video play out. */
    void playAd() {
        host.start(AHAdVideoActivity.class, null);
        // The condition never holds, so this waits the full 1.5 seconds before the 3.5 seconds of
        // play.
        host.await(() -> false, 1500);
        AppHost.waitMs(3500);
    }

    @Test
    public void emulatorLikeDeviceStaysOnTheGate() {
        // Robolectric's default device has no light sensor and no Bluetooth name: an emulator to the app.
        AHSplashActivity a = host.start(AHSplashActivity.class, null);
        AppHost.waitMs(2000);
        // On the gate no permission is asked and no screen is started; only a dialog is shown.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void permissionChainThenAdScreen() {
        AppHost.presentPhone();
        AHSplashActivity a = host.start(AHSplashActivity.class, null);
        AppHost.waitMs(700);
        String[][] asked = {{Manifest.permission.READ_PHONE_STATE},
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR},
                {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}};
        // Each group must be the pending request when its turn comes. For example,
        // READ_PHONE_STATE contains PHONE and is granted, while WRITE_CALENDAR is refused.
        for (String[] perms : asked) {
            assertArrayEquals(perms, host.pendingPermissions(a));
            // a refused calendar or location permission does not hold the start up
            host.answerPermissions(a, perms[0].contains("PHONE") || perms[0].contains("STORAGE"));
        }
        assertEquals(AHAdVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusedPhonePermissionIsAskedAgainFromTheTip() {
        AppHost.presentPhone();
        AHSplashActivity a = host.start(AHSplashActivity.class, null);
        AppHost.waitMs(700);
        // Marking the phone permission as one to explain makes its refusal open the tip dialog
        // instead of a new request.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        host.answerPermissions(a, false);
        assertTrue(a.tipsDialog.isShowing());
        assertNull(host.pendingPermissions(a));
        a.tipsDialog.dialogOk.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, host.pendingPermissions(a));
    }

    @Test
    public void routesByDeviceAndStoredToken() throws Exception {
        host.startBackend();
        // a new device sees the scratch-card guide first, a known one without a token the login
        playAd();
        assertEquals(AHGuideGuaJiangActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The second run sees the same device, now known, so the guide is not shown again.
        playAd();
        assertEquals(AHLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a stored token logs in by itself and opens the main screen
        assertTrue(host.loginByWeChat("wx-route"));
        playAd();
        assertEquals(AHMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a token the server no longer knows is dropped and the login opens
        SpUtils.put(AppHost.app(), "token", "stale");
        host.start(AHAdVideoActivity.class, null);
        // The stale token is cleared to an empty string before the login opens with the
        // expired-login toast.
        assertTrue(host.await(() -> "".equals(SpUtils.getString(AppHost.app(), "token")), 60000));
        Intent[] next = {null};
        assertTrue(host.await(() -> (next[0] = nextStarted()) != null, 10000));
        assertEquals(AHLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginErrorAfterTheAdLeavesOnlyTheLoginPage() throws Exception {
        // no backend: the stored token's login fails only after the ad has opened the main page
        SpUtils.put(AppHost.app(), "token", "t1");
        SpUtils.put(AppHost.app(), "user_id", "1");
        playAd();
        Activity main = host.follow();
        assertTrue(main instanceof AHMainActivity);
        // With no backend the login fails, clears the token, opens the login and finishes the main
        // page that the ad had already opened.
        assertTrue(host.await(() -> "".equals(SpUtils.getString(AppHost.app(), "token")), 60000));
        Intent[] next = {null};
        assertTrue(host.await(() -> (next[0] = nextStarted()) != null, 10000));
        assertEquals(AHLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theChannelAppOfThePackageIsOpenedOnTheFirstLaunchOnly() throws Exception {
        // the package carries its channel in the APK signing block; the channel's app is installed
        byte[] channel = "{\"app_id\":\"9\",\"package\":\"com.channel.app\",\"name\":\"渠道应用\",\"size\":\"1\"}".getBytes("UTF-8");
        // The block size counts the pair's 8-byte length and 4-byte ID (12), the channel bytes,
        // and the trailing 8-byte size with the 16-byte magic (24): N + 36 for a channel of N
        // bytes.
        long blockSize = 12 + channel.length + 24;
        // The buffer adds the leading 8-byte size, which the block size does not count, and a
        // 22-byte ZIP end-of-central-directory record: N + 66 bytes in all.
        ByteBuffer apk = ByteBuffer.allocate((int) blockSize + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(blockSize).putLong(4 + channel.length).putInt(0x71777777).put(channel).putLong(blockSize).put("APK Sig Block 42".getBytes("US-ASCII"));
        int centralDir = apk.position();
        // The end record holds the 4-byte signature, 8 zero bytes of disk and entry counts, a zero
        // directory size, the directory offset and a zero comment length. The offset points just
        // past the magic, where the signing block ends.
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(centralDir).putShort((short) 0);
        File file = File.createTempFile("gxb", ".apk");
        Files.write(file.toPath(), apk.array());
        // Pointing the app's source path at the built file makes it the APK the app reads.
        AppHost.app().getApplicationInfo().sourceDir = file.getPath();
        ComponentName main = new ComponentName("com.channel.app", "com.channel.app.Main");
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The channel app is installed with a launcher entry, so it can be opened by its main
        // activity.
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(main, launcher);

        host.start(AHAdVideoActivity.class, null);
        assertEquals(main, nextStarted().getComponent());
        host.start(AHAdVideoActivity.class, null);
        for (Intent i; (i = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) {
            // The second start must open no activity of the channel app.
            assertTrue(!main.equals(i.getComponent()));
        }
    }
}
