/*
 * Exercises the H5 task pages against the backend: the game page and the DuoYou page, each loaded
 * with a game taken from the backend's game list, and the app task page. Each test gets the page's
 * JavaScript bridge through the shadow WebView and calls its methods as the page's script would.
 * It then checks the answers sent back to the page, the toasts, the activities started and the
 * stored preferences. Download tests first run the download library's service in this process and
 * bind it. Starting a game records it, so the partake list shows it afterwards.
 */
package com.jf.house.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.GameListResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.main.AHH5WebAppInfoActivity;
import com.jf.house.ui.activity.main.AHPartakeListActivity;
import com.jf.house.ui.fragment.AHPartakeGameFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.feature.util.SpUtils;

/** The H5 game and app pages: what their pages' scripts call, and the games taken part in. */
public class H5Test extends InviteCase {

    /**
     * Loads the first page of the game list and returns the first game on the matching side of
     * source 0: game(0) picks a source-0 game, and game(1) picks a game of any nonzero source. If
     * there is none, the test fails with an AssertionError.
     */
    GameInfoEntity game(int source) {
        MakeMoneyPresenter p = new MakeMoneyPresenter(app);
        p.setGameListView(view(MakeMoneyPresenter.GameListView.class));
        p.loadGameList("0");
        for (GameInfoEntity g : this.<GameListResponseEntity>reply("showGameList").list) {
            // Compares the two zero-tests rather than the values: for source 1 and a game of
            // source 2, both sides are false and the game matches.
            if ((g.getSource() == 0) == (source == 0)) {
                return g;
            }
        }
        throw new AssertionError("no game of source " + source);
    }

    static Intent page(Class<?> cls, GameInfoEntity g) {
        // Builds the intent both game pages read, with the game's link under url and its ad id
        // under adid.
        return new Intent(com.jf.house.AppHost.app(), cls).putExtra("url", g.getAdlink()).putExtra("adid", g.getAdid());
    }

    @Test
    public void checkInstallStartsTheGameWhichThenListsAmongTheGamesTakenPart() throws Exception {
        login("13800000400");
        GameInfoEntity g = game(0);
        AHH5WebInfoActivity h5 = host.start(AHH5WebInfoActivity.class, page(AHH5WebInfoActivity.class, g));
        // The page opens the game's link as soon as it starts.
        assertEquals(g.getAdlink(), shadowOf(h5.webView).getLastLoadedUrl());
        AHH5WebInfoActivity.JsInterface js = (AHH5WebInfoActivity.JsInterface) shadowOf(h5.webView).getJavascriptInterface("android");
        // Nothing has installed this package, so the page is expected to be answered with 0.
        js.CheckInstall("com.not.installed");
        // The answer goes to the page as a javascript: URL, so the last loaded URL is what the
        // page's script would receive.
        until(() -> "javascript:CheckInstall_Return(0)".equals(shadowOf(h5.webView).getLastLoadedUrl()), "answer to the page");

        AHPartakeListActivity list = host.start(AHPartakeListActivity.class, null);
        AHPartakeGameFragment f = (AHPartakeGameFragment) list.fragments.get(0);
        until(() -> f.lvList.getAdapter() != null, "games taken part in");
        // Only the game this test started is listed.
        assertEquals(1, f.lvList.getAdapter().getCount());
        // Clicks the row through the ListView with a freshly built row view, as a user's tap
        // would.
        f.lvList.performItemClick(f.lvList.getAdapter().getView(0, null, f.lvList), 0, 0);
        // The row reopens the game page with the same ad id.
        Activity next = host.follow();
        assertTrue(next instanceof AHH5WebInfoActivity);
        assertEquals(g.getAdid(), next.getIntent().getStringExtra("adid"));
    }

    /** The phone runs the download library's service (its AAR declares it) and binds it for the app. */
    static void runDownloadService() {
        Class<com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService> cls =
                com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        Intent bind = new Intent(com.jf.house.AppHost.app(), cls);
        // Creates the service under Robolectric and takes its binder, which the shadow application
        // then returns for any bind to that component. The library's client can therefore connect
        // without a separate process.
        android.os.IBinder binder = org.robolectric.Robolectric.buildService(cls, bind).create().get().onBind(bind);
        shadowOf(com.jf.house.AppHost.app()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(com.jf.house.AppHost.app(), cls), binder);
        // the service took the one flow of download news this JVM shares; the app's process has its own gate
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
    }

    @Test
    public void installAppDownloadsTheApkAndAsksToInstallIt() throws Exception {
        login("13800000404");
        runDownloadService();
        GameInfoEntity g = game(0);
        AHH5WebInfoActivity h5 = host.start(AHH5WebInfoActivity.class, page(AHH5WebInfoActivity.class, g));
        AHH5WebInfoActivity.JsInterface js = (AHH5WebInfoActivity.JsInterface) shadowOf(h5.webView).getJavascriptInterface("android");
        js.InstallAPP(g.getAdlink().replace("/h5/game/", "/h5/download/")); // the backend serves the game's APK
        // The toast is shown at once, before the download itself starts.
        assertEquals("正在下载应用，请稍后...", toast());
        // One-element array, so the lambda can hand back the intent it found.
        Intent[] install = {null};
        until(() -> {
            com.jf.house.AppHost.waitMs(50); // the page's download starts after a short delay
            // getNextStartedActivity removes the intent it returns, so it is kept here for the
            // checks below.
            return (install[0] = shadowOf(app).getNextStartedActivity()) != null;
        }, "install asked");
        // The intent carries the APK MIME type, which is how an install prompt is requested.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The flow stores the package name and ad id so that the install report can name this
        // task.
        assertEquals("com.game.g0", SpUtils.getString(app, "ah_page_name"));
        assertEquals(g.getAdid(), SpUtils.getString(app, "ah_adid"));
    }

    @Test
    public void duoYouInstallOfAnApkAlreadyDownloadedIsReportedForItsTask() throws Exception {
        login("13800000405");
        runDownloadService();
        GameInfoEntity g = game(1);
        AHH5DuoYouWebInfoActivity h5 = host.start(AHH5DuoYouWebInfoActivity.class, page(AHH5DuoYouWebInfoActivity.class, g));
        AHH5DuoYouWebInfoActivity.JsInterface js = (AHH5DuoYouWebInfoActivity.JsInterface) shadowOf(h5.webView).getJavascriptInterface("dysdk");
        String apk = g.getAdlink().replace("/h5/game/", "/h5/download/");
        // Two rounds: the second downloadAndInstall finds the APK already downloaded by the first,
        // and must still ask to install and store the task's keys.
        for (int round = 0; round < 2; round++) {
            // the install report clears both keys once it has been sent
            SpUtils.remove(app, "ah_adid");
            SpUtils.remove(app, "ah_page_name");
            js.downloadAndInstall(apk, "");
            until(() -> {
                com.jf.house.AppHost.waitMs(50);
                return shadowOf(app).getNextStartedActivity() != null;
            }, "install asked");
        }
        // After the second round the ad id is stored again.
        assertEquals(g.getAdid(), SpUtils.getString(app, "ah_adid"));
    }

    @Test
    public void partakeListIsEmptyBeforeAnyGame() {
        login("13800000401");
        AHPartakeListActivity list = host.start(AHPartakeListActivity.class, null);
        AHPartakeGameFragment f = (AHPartakeGameFragment) list.fragments.get(0);
        // Waits both for the empty tip and for the spinner to stop, so the check cannot pass on a
        // state from before the load finished.
        until(() -> f.allEmptyTip.getVisibility() == android.view.View.VISIBLE && !f.svLayout.isRefreshing(), "empty tip");
    }

    @Test
    public void duoYouPageAsksWhetherTheAppIsInstalledAndStartsTheGame() throws Exception {
        login("13800000402");
        GameInfoEntity g = game(1);
        AHH5DuoYouWebInfoActivity h5 = host.start(AHH5DuoYouWebInfoActivity.class, page(AHH5DuoYouWebInfoActivity.class, g));
        AHH5DuoYouWebInfoActivity.JsInterface js = (AHH5DuoYouWebInfoActivity.JsInterface) shadowOf(h5.webView).getJavascriptInterface("dysdk");
        // The bridge answers directly with 0 for a package that is not installed; after this call
        // the partake list holds one game.
        assertEquals(0, js.checkAppInstalled("com.not.installed"));
        AHPartakeListActivity list = host.start(AHPartakeListActivity.class, null);
        AHPartakeGameFragment f = (AHPartakeGameFragment) list.fragments.get(0);
        until(() -> f.lvList.getAdapter() != null && f.lvList.getAdapter().getCount() == 1, "game started");
    }

    @Test
    public void appTaskPageShowsTheRewardItsFormReports() throws Exception {
        login("13800000403");
        // No task has app_id 0, which the comment below relies on.
        Intent i = new Intent(app, AHH5WebAppInfoActivity.class).putExtra("url", "http://127.0.0.1/h5/app").putExtra("app_id", 0L)
                .putExtra("package_name", "com.not.installed");
        AHH5WebAppInfoActivity a = host.start(AHH5WebAppInfoActivity.class, i);
        AHH5WebAppInfoActivity.JsInterface js = (AHH5WebAppInfoActivity.JsInterface) shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getJavascriptInterface("android");
        // no task 0: a tap on the download button finds no detail and does nothing
        a.findViewById(R.id.jf_ac_content_app_down).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The bridge's message shows as a toast.
        js.showMsg("已提交");
        assertEquals("已提交", toast());
        Thread bridge = new Thread(() -> js.formSubmit("1.5")); // the page's script calls on the WebView's bridge thread
        bridge.start();
        // Joined before the dialog is looked up, so formSubmit has finished; the short wait then
        // gives the dialog time to appear.
        bridge.join();
        com.jf.house.AppHost.waitMs(10);
        Dialog d = ShadowDialog.getLatestDialog();
        // formSubmit("1.5") shows the submitted amount after a plus sign and before the currency
        // unit.
        assertEquals("+1.5元", ((TextView) d.findViewById(R.id.tv_money)).getText().toString());
        click(d.findViewById(R.id.tv_close));
        // Closing the reward dialog also finishes the page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void appTaskCountdownKeepsTheTimeThatPassedWhileThePageWasAway() {
        login("13800000406");
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = "com.task.app0"; // the task's app is installed, so the page downloads nothing
        // The shadow package manager now reports the task's package as installed.
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Task 501's package matches the one installed above.
        Intent i = new Intent(app, AHH5WebAppInfoActivity.class).putExtra("url", "http://127.0.0.1/h5/app").putExtra("app_id", 501L)
                .putExtra("package_name", "com.task.app0");
        AHH5WebAppInfoActivity a = host.start(AHH5WebAppInfoActivity.class, i);
        // The countdown starts at 30 minutes, so the first display falls in the 29th minute.
        until(() -> text(a, R.id.tv_time).startsWith("剩余时间：29分"), "the task's 30 minutes counting down");
        // The most recent controller is the page that was just started.
        ActivityController<?> page = host.controllers.get(host.controllers.size() - 1);
        page.pause();
        // Ten minutes pass while the page is paused. Starting from the 29th minute, the display
        // must show the 19th minute after resume, so the countdown follows elapsed time and not
        // only the ticks it got while visible.
        com.jf.house.AppHost.waitMs(10 * 60 * 1000);
        page.resume();
        com.jf.house.AppHost.waitMs(1000);
        // The message is the displayed text, so a failure shows what was actually counted.
        assertTrue(text(a, R.id.tv_time), text(a, R.id.tv_time).startsWith("剩余时间：19分"));
    }

    @Test
    public void taskPagesOpenOtherSitesAndUnknownLinksOutsideTheirBridge() {
        login("13800000407");
        // With checkActivities on, starting an intent that no activity resolves throws, as on a
        // phone.
        shadowOf(app).checkActivities(true); // a phone finds no app for a scheme nothing handles
        // xw comes from source 0 and dy from a nonzero source, one for each page type.
        GameInfoEntity xw = game(0), dy = game(1);
        AHH5WebInfoActivity h5 = host.start(AHH5WebInfoActivity.class, page(AHH5WebInfoActivity.class, xw));
        AHH5DuoYouWebInfoActivity duo = host.start(AHH5DuoYouWebInfoActivity.class, page(AHH5DuoYouWebInfoActivity.class, dy));
        for (android.webkit.WebView web : new android.webkit.WebView[]{h5.webView, duo.webView}) {
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            assertFalse(client.shouldOverrideUrlLoading(web, xw.getAdlink() + "?next=1")); // the task site's own pages stay in the page
            // true means the client took the URL away from the WebView.
            assertTrue(client.shouldOverrideUrlLoading(web, "http://other.example/page"));
        }
        ((AHH5WebInfoActivity.JsInterface) shadowOf(h5.webView).getJavascriptInterface("android")).Browser("nothing://x");
        ((AHH5DuoYouWebInfoActivity.JsInterface) shadowOf(duo.webView).getJavascriptInterface("dysdk")).openBrowser("nothing://x");
        // Neither bridge starts anything for a scheme with no handler, so no activity start is
        // recorded.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
