package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jf.house.AppHost;
import com.jf.house.mvp.model.entity.responseEntity.LoginResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * Presenter tests against the backend stand-in on the manifest's port: fake views record the calls the
 * presenters make, and {@link #reply}/{@link #failCode} run the main looper until the call has come.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendCase {

    protected Backend backend;
    protected Application app;
    /** The screens a test starts; closed before the backend stops. */
    protected final AppHost host = new AppHost();
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = new Backend().start(Backend.manifestPort());
    }

    @After
    public void stopBackend() {
        host.close();
        backend.stop();
    }

    /** A view of that interface whose calls are recorded as {method name, args...}. */
    @SuppressWarnings("unchecked")
    protected <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : type.getName();
            }
            List<Object> call = new ArrayList<>();
            call.add(m.getName());
            call.addAll(args == null ? new ArrayList<>() : Arrays.asList(args));
            synchronized (calls) {
                calls.add(call.toArray());
            }
            return null;
        });
    }

    /** The arguments of the next call of that view method (waiting up to 10 s for it). */
    protected Object[] await(String method) {
        Object[][] found = new Object[1][];
        until(() -> {
            synchronized (calls) {
                for (Object[] c : calls) {
                    if (c[0].equals(method)) {
                        calls.remove(c);
                        found[0] = Arrays.copyOfRange(c, 1, c.length);
                        return true;
                    }
                }
                return false;
            }
        }, method);
        return found[0];
    }

    /** Runs the main looper until the condition holds (failing after 10 s). */
    protected void until(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            step();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                synchronized (calls) {
                    fail("no " + what + "; calls: " + calls.stream().map(Arrays::toString).reduce("", String::concat));
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** One turn of the main looper while {@link #until} waits; screen cases let the clock run with it. */
    protected void step() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last argument (the data) of the next call of that view method. */
    @SuppressWarnings("unchecked")
    protected <T> T reply(String method) {
        Object[] a = await(method);
        return (T) a[a.length - 1];
    }

    /** The code of the next failure callback (path, code, msg) of that name. */
    protected String failCode(String method) {
        return (String) await(method)[1];
    }

    /** The shown view whose text is exactly that, or null. */
    protected static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The texts of the shown views in sight under root, in layout order, joined by "|". */
    protected static String texts(View root) {
        return String.join("|", AppHost.texts(root));
    }

    /** Starts that screen with the intent the app made (its own when null) and lets it lay out. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = host.start(type, intent);
        AppHost.waitMs(300);
        return a;
    }

    /** Taps the view as a user does and lets time pass. */
    protected void click(View v) {
        assertTrue("clickable " + v, v.performClick());
        AppHost.waitMs(300);
    }

    /** The next screen the app asked for (waiting for it). */
    protected Intent started() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, "screen started");
        assertNotNull(next[0].getComponent());
        return next[0];
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in with that phone and the SMS code the backend sent, as the login screens do; the uid. */
    protected long login(String phone) {
        MinePresenter mine = new MinePresenter(app);
        mine.setPhoneView(view(MinePresenter.PhoneView.class));
        mine.requestSms(phone);
        await("showSmsSent");
        MainPresenter main = new MainPresenter(app);
        main.setLoginCallback(view(MainPresenter.LoginCallback.class));
        main.login(1, phone, backend.lastSmsCode(phone), "");
        return this.<LoginResponseEntity>reply("onLoginSuccess").base.uid;
    }
}
