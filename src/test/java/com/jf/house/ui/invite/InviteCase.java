package com.jf.house.ui.invite;

import android.app.Activity;

import com.jf.house.AppHost;
import com.jf.house.mvp.presenter.BackendCase;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import app.core.feature.util.SpUtils;

/** Invite screens against the backend: a phone-like host, logins, and friends registered with the master's uid. */
public abstract class InviteCase extends BackendCase {

    @Before
    public void phone() throws Exception {
        AppHost.presentPhone();
        // FileProvider keeps the storage roots of the first test's (temporary) storage; a phone has one storage
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // TasksManager fixed its download folder on the storage of the test that first loaded it: keep that storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                java.nio.file.Files.createDirectories(java.nio.file.Paths.get(com.jf.house.dao.TasksManager.PATH).getParent()));
    }

    /** Registers each friend with the master's invitation uid (as the invite link does), then logs the master in again. */
    protected long master(String phone, String... friends) {
        long master = login(phone);
        SpUtils.put(app, "invitation_uid", master + "");
        for (String f : friends) {
            login(f);
        }
        SpUtils.remove(app, "invitation_uid");
        login(phone);
        return master;
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The user's pull on a SwipeRefreshLayout: it shows the spinner and tells its listener. */
    protected static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout l) throws Exception {
        java.lang.reflect.Field f = l.getClass().getDeclaredField("mListener");
        f.setAccessible(true);
        l.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(l)).onRefresh();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
