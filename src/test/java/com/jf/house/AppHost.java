package com.jf.house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * The host's part for the tests and the launcher: presents a phone (Bluetooth name, light sensor, a
 * phone's build fingerprint), answers permission requests as a user does, starts the activities the
 * app asks for and waits for the backend's answers while the main looper runs.
 */
public class AppHost {

    public final List<ActivityController<?>> controllers = new ArrayList<>();
    public Backend backend;
    private ShadowActivity.PermissionsRequest lastAnswered;

    /** A phone as the emulator check expects one: a named Bluetooth adapter, a light sensor, a release build. */
    public static void presentPhone() {
        BluetoothAdapter.getDefaultAdapter().setName("Pixel 7");
        SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        ShadowBuild.setFingerprint("google/panther/panther:14/UQ1A.240205.004/11269751:user/release-keys");
        ShadowBuild.setModel("Pixel 7");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("panther");
        ShadowBuild.setProduct("panther");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public AppHost startBackend() throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                backend = new Backend().start(Backend.manifestPort());
                return this;
            } catch (java.net.BindException busy) {
                if (tries > 300) {
                    throw busy;
                }
                Thread.sleep(500); // another run holds the port; wait for it
            }
        }
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(app(), cls) : intent);
        controllers.add(c);
        return c.setup().get();
    }

    /** Starts the activity the app asked for last, or returns null when it asked for none. */
    public Activity follow() throws ClassNotFoundException {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Runs the main looper (and the clock by step ms) until the condition holds or timeoutMs passes. */
    public boolean await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Lets time run on the main looper, as the user waits. */
    public static void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** The permissions the activity asks for now (not yet answered), or null. */
    public String[] pendingPermissions(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        return r == null || r == lastAnswered ? null : r.requestedPermissions;
    }

    /** Answers the pending request as a user taps "allow" (grant) or "deny". */
    public void answerPermissions(Activity a, boolean grant) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        lastAnswered = r;
        int[] results = new int[r.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app()).grantPermissions(r.requestedPermissions);
        }
        // As the system does before it hands the answer on: the request is no longer in progress.
        org.robolectric.util.ReflectionHelpers.setField(Activity.class, a, "mHasCurrentPermissionsRequest", false);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rubs the view row by row, as a finger does. */
    public static void scratch(View v) {
        int w = Math.max(v.getWidth(), 1), h = Math.max(v.getHeight(), 1);
        long t = android.os.SystemClock.uptimeMillis();
        for (int y = 0; y <= h; y += 40) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, y, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, w, y, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, w, y, 0));
        }
    }

    /** The texts of the views that are shown, scrolled into sight or not, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Logs in with WeChat (login type 2) through the app's presenter, as after a WeChat authorisation; true when a token is stored. */
    public boolean loginByWeChat(String wxCode) {
        final boolean[] done = {false};
        com.jf.house.mvp.presenter.main.MainPresenter p = new com.jf.house.mvp.presenter.main.MainPresenter(app());
        p.setLoginCallback(new com.jf.house.mvp.presenter.main.MainPresenter.LoginCallback() {
            @Override
            public void onLoginSuccess(com.jf.house.mvp.model.entity.responseEntity.LoginResponseEntity e) {
                done[0] = true;
            }

            @Override
            public void onLoginFailed(String url, String code, String msg) {
            }

            @Override
            public void onLoginError() {
            }
        });
        p.login(2, "", "", wxCode);
        return await(() -> done[0], 60000);
    }

    /** Destroys what was started and stops the backend, so no screen of this test hears the next one's events. */
    public void close() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app
            }
        }
        if (backend != null) {
            backend.stop();
        }
    }
}
