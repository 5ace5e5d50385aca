/*
 * Walks the app from its launcher screen toward the main screen in one run. Each turn of the start
 * loop calls act, which does on the current screen what a user or the passing time would. It then
 * calls AppHost.follow, which opens whatever screen that produced, and show, which records the
 * screen reached. The loop ends at AHMainActivity, after twelve turns, or when an action opens
 * nothing, and the host is closed on every way out.
 */
package com.jf.house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.jf.gxb.R;
import com.jf.house.ui.activity.gua.AHGuideGuaJiangActivity;
import com.jf.house.ui.activity.login.AHLoginActivity;
import com.jf.house.ui.activity.login.AHLoginPhoneActivity;
import com.jf.house.ui.activity.login.AHVerificationActivity;
import com.jf.house.ui.activity.main.AHAdVideoActivity;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.house.ui.activity.main.AHSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README "Start"): mvn -q test -Dtest=Launch. Starts the backend, starts the app from its
 * launcher activity on a phone-like host, answers its permission requests with "allow", follows the screens it
 * opens, logs in by phone with the code the backend sent, and for each screen prints its class and visible texts
 * and saves target/screens/n-Class.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launch {

    /**
     * Typed into the phone field and also used to look up the code the backend sent, so both uses
     * stay in step.
     */
    static final String PHONE = "13800138000";
    final AppHost host = new AppHost();
    /**
     * Numbers the printed lines and prefixes the PNG names, so the files sort in the order the
     * screens were reached.
     */
    int shot;

    @Test
    public void start() throws Exception {
        AppHost.presentPhone();
        host.startBackend();
        try {
            // If the package declares no launcher this is null, and host.start then builds a plain
            // intent for the splash class.
            Intent launcher = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
            Activity a = host.start(AHSplashActivity.class, launcher);
            show(a);
            // At most twelve turns, so screens that keep opening one another cannot hold the run
            // forever.
            for (int step = 0; step < 12 && !(a instanceof AHMainActivity); step++) {
                // Each call removes one recorded intent, so the loop stops once the list is empty.
                while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
                    // the screens already followed; only what the next action opens counts
                }
                act(a);
                Activity next = host.follow();
                // A screen that opened nothing ends the run; the latest toast is printed because
                // it may say why.
                if (next == null) {
                    System.out.println("stopped at " + a.getClass().getName() + ": it opened no further screen (last toast: "
                            + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
                    return;
                }
                a = next;
                // The condition never holds, so this just turns the main looper for real time: 3 s
                // on the main screen, 600 ms elsewhere.
                host.await(() -> false, a instanceof AHMainActivity ? 3000 : 600);
                show(a);
            }
        } finally {
            // Also runs on the early return and on any exception, so the port is freed and no
            // started screen outlives the run.
            host.close();
        }
    }

    /** What the user (or the time that passes) does on each screen until it opens the next. */
    void act(Activity a) throws Exception {
        if (a instanceof AHSplashActivity) {
            AppHost.waitMs(700);
            // Up to eight rounds, since one answer can lead to another request; pendingPermissions
            // turns null once the latest request is the one already answered.
            for (int i = 0; i < 8 && host.pendingPermissions(a) != null; i++) {
                System.out.println("  allow " + String.join(", ", host.pendingPermissions(a)));
                host.answerPermissions(a, true);
            }
        } else if (a instanceof AHAdVideoActivity) {
            // First 1.5 s of real time with the looper turning, then 3.5 s on the looper clock, so
            // both network replies and delayed posts get their turn.
            host.await(() -> false, 1500);
            AppHost.waitMs(3500);
        } else if (a instanceof AHGuideGuaJiangActivity) {
            Dialog tip = ShadowDialog.getLatestDialog();
            if (tip != null && tip.isShowing()) {
                tip.dismiss();
            }
            AppHost.scratch(a.findViewById(R.id.scratch_view));
            AppHost.waitMs(300);
            // The latest dialog after the scratch and 300 ms is taken as the one the scratch
            // opened; the screen is shown before the tap so its texts are captured.
            Dialog got = ShadowDialog.getLatestDialog();
            show(a);
            clickAnyText(got.getWindow().getDecorView());
        } else if (a instanceof AHLoginActivity) {
            a.findViewById(R.id.jf_login_phone_btn).performClick();
        } else if (a instanceof AHLoginPhoneActivity) {
            ((EditText) a.findViewById(R.id.jf_login_phone_input)).setText(PHONE);
            a.findViewById(R.id.jf_login_phone_next_btn).performClick();
            // Waits up to 10 s for the backend to record a code for PHONE, then 300 ms more for
            // the next screen to be posted.
            host.await(() -> host.backend.lastSmsCode(PHONE) != null, 10000);
            host.await(() -> false, 300);
        } else if (a instanceof AHVerificationActivity) {
            String code = host.backend.lastSmsCode(PHONE);
            System.out.println("  SMS code sent to " + PHONE + ": " + code);
            ((com.jf.commonlibs.widgets.VerificationCodeInputView) a.findViewById(R.id.jf_login_veri_code_view)).editText.setText(code);
            // Entering the code should log in by itself; peek leaves the intent in place for
            // follow, with up to 60 s allowed.
            host.await(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null, 60000);
        } else {
            host.await(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null, 5000);
        }
    }

    /** Taps the dialog's button (the last clickable view that shows a text). */
    static void clickAnyText(View root) {
        // Breadth-first walk in which each clickable shown view overwrites target, so the last one
        // reached wins; with a clickable root and one clickable button, the button is chosen.
        View target = null;
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.isClickable() && v.isShown()) {
                target = v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        if (target != null) {
            target.performClick();
        }
    }

    void show(Activity a) throws Exception {
        shot++;
        String name = a.getClass().getSimpleName();
        View root = a.getWindow().getDecorView();
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        for (String t : AppHost.texts(root)) {
            texts.append(" | ").append(t);
        }
        if (d != null && d.isShowing()) {
            texts.append(" || dialog:");
            for (String t : AppHost.texts(d.getWindow().getDecorView())) {
                texts.append(" | ").append(t);
            }
        }
        System.out.println("[" + shot + "] " + a.getClass().getName() + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A window not yet laid out has zero size, so it is printed but not saved; a third screen
        // AHLoginActivity becomes target/screens/3-AHLoginActivity.png.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(new File(dir, shot + "-" + name + ".png"))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
