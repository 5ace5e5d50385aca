/*
 * Checks the make-money presenters against the test backend: the game wall list, search and joined
 * games, an app task's detail before and after its install is reported, a screenshot upload, and
 * an event log. Each test logs in with its own phone number and attaches stub views to the
 * presenter. It then makes a call and reads the value that reached the named view callback, or
 * polls shared preferences or the backend's records where no callback is checked.
 */
package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.makemoney.MakeMoneyAppDetailEntity;
import com.jf.house.mvp.model.entity.responseEntity.GameListResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.SearchResultResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.ui.activity.main.AHMainActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.core.feature.util.SpUtils;
import server.Backend;

/** Game wall and app tasks (make money), and event logs. */
public class MakeMoneyTest extends BackendCase {

    @Test
    public void gameWallListsSearchesAndRemembersStartedGames() {
        long uid = login("13800000091");
        MakeMoneyPresenter money = new MakeMoneyPresenter(app);
        money.setGameListView(view(MakeMoneyPresenter.GameListView.class));
        money.setSearchView(view(MakeMoneyPresenter.SearchView.class));
        // Game type "6" holds exactly one game in the backend data, so the list size and its first
        // name pin the filter.
        money.loadGameList("6");
        List<GameInfoEntity> fishing = this.<GameListResponseEntity>reply("showGameList").list;
        assertEquals(1, fishing.size());
        assertEquals("捕鱼达人", fishing.get(0).adname);
        money.searchGames("斗地主");
        assertEquals("7005", this.<SearchResultResponseEntity>reply("onSearchResult").result.rows.get(0).adid);
        money.beginTask("7005");
        // The start of a task is checked in the backend user's joined games and polled, since it
        // is not read back through a view.
        until(() -> backend.user(uid).gamesJoined.contains("7005"), "task start");
        money.loadPartakeList();
        List<GameInfoEntity> joined = reply("showPartakeList");
        assertEquals("7005", joined.get(0).adid);
    }

    @Test
    public void appTaskDetailInstallAndScreenshotUpload() throws Exception {
        login("13800000092");
        MakeMoneyPresenter money = new MakeMoneyPresenter(app);
        money.setDetailView(view(MakeMoneyPresenter.DetailView.class));
        money.setUploadView(view(MakeMoneyPresenter.UploadView.class));
        // An id the backend does not know reaches only the error callback; the known id 501 then
        // comes back with status 0 and an expiry of 1800.
        money.loadAppDetail(999, false, false);
        await("showDetailError");
        money.loadAppDetail(501, false, false);
        MakeMoneyAppDetailEntity detail = reply("showAppDetail");
        assertEquals(0, detail.status);
        assertEquals(1800, detail.expiry);
        host.start(AHMainActivity.class, null); // the screen that reports an installed task app
        SpUtils.put(app, "zuanqian_package_name", "com.task.app0"); // as the finished download stores them
        SpUtils.put(app, "zuanqian_app_id", 501);
        // The broadcast's package must equal the stored package name for the install to be tied to
        // app 501.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.task.app0")));
        // The stored app id falls to -1 once the install has been reported, and that is the only
        // sign the test waits on.
        until(() -> SpUtils.getInt(app, "zuanqian_app_id") == -1, "install report");
        money.loadAppDetail(501, true, false);
        assertEquals("com.task.app0", this.<MakeMoneyAppDetailEntity>reply("showAppDetail").open_link);

        File shot = File.createTempFile("shot", ".png");
        // Only the four leading bytes of a PNG signature are written; the test checks the returned
        // URL, not the image.
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        money.uploadImage("proof", shot.getPath());
        String url = reply("onUploaded");
        assertTrue(url, url.startsWith("http://127.0.0.1:" + Backend.manifestPort() + "/uploads/"));
    }

    @Test
    public void eventsAreLogged() {
        login("13800000093");
        MainPresenter main = new MainPresenter(app);
        SpUtils.put(app, "app_background_time", 5);
        main.reportEvent("3", 120);
        // The background-time value of 5 is reset to -1 when the event log is answered, and the
        // backend keeps the stay of 120 as JSON.
        until(() -> SpUtils.getInt(app, "app_background_time") == -1, "event log reply");
        assertEquals("{\"stay\":120}", backend.events.get(0).get("event_attr"));
    }
}
