package com.jf.house.ui.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.jf.house.AppHost;
import com.jf.house.mvp.presenter.BackendCase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Screens of "mine" under Robolectric: a logged-in user on the backend stand-in, the screens started as the app starts them. */
public abstract class MineCase extends BackendCase {

    protected long uid;
    protected String phone;

    @Before
    public void loginUser() {
        AppHost.presentPhone();
        // ButterKnife's click debounce is static: a test that ended right after a click leaves it shut.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The screens run endless view animations; frames then come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        phone = "1390000" + (1000 + (int) (Math.random() * 8999));
        uid = login(phone);
    }

    /** A frame of time at a time: the backend answers in real time, so the clock runs near it. */
    @Override
    protected void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Runs the main looper until the view shows that text (failing after 10 s); the texts shown. */
    protected String shows(View root, String text) {
        until(() -> texts(root).contains(text), "\"" + text + "\" in " + texts(root));
        return texts(root);
    }

    protected String shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The dialog shown last, once it shows that text. */
    protected Dialog dialog(String text) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text), "dialog with " + text);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the shown view whose text is exactly that. */
    protected void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        v.performClick();
        until(() -> true, "");
    }

    /** Taps the list row that shows that text. */
    protected void tapRow(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        until(() -> true, "");
    }

    /** The view of that id in the list row that shows that text. */
    protected View inRow(View root, String text, int id) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }
}
