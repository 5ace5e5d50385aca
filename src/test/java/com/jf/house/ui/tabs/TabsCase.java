package com.jf.house.ui.tabs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jf.house.AppHost;
import com.jf.house.mvp.presenter.BackendCase;
import com.jf.house.ui.activity.main.AHMainActivity;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The main screen's tabs under Robolectric: a logged-in user on the backend stand-in, AHMainActivity started as
 * the app starts it. Frames wait for the clock (some rows pulse for ever), and waiting lets the clock run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class TabsCase extends BackendCase {

    protected long uid;
    protected AHMainActivity main;

    @Before
    public void loginUser() {
        AppHost.presentPhone();
        ShadowChoreographer.setPaused(true);
        uid = login("1370000" + (1000 + (int) (Math.random() * 8999)));
    }

    /** Starts the main screen and shows that tab, as a tap on it does. */
    protected <T extends Fragment> T tab(int page, Class<T> type) {
        main = host.start(AHMainActivity.class, null);
        settle(1000);
        main.jf_ac_main_tablayout.getTabAt(page).select();
        scroll(main.jf_ac_main_viewpager);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the main screen");
    }

    /** Lets that much time pass on the main looper: frame by frame for the first second (scrolls, animations). */
    protected static void settle(long ms) {
        for (long t = 0; t < Math.min(ms, 1000); t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        if (ms > 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - 1000));
        }
    }

    /** Lets a pager's smooth scroll run to its end: it moves as the pager is drawn, and Robolectric draws no frame. */
    protected static void scroll(View pager) {
        for (int frame = 0; frame < 60; frame++) {
            settle(16);
            pager.computeScroll();
        }
    }

    /** Lets time run while {@link #until} waits. */
    @Override
    protected void step() {
        settle(20);
    }
}
