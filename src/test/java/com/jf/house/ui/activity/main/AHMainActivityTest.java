/*
 * Exercises the main screen after a WeChat login made in setUp. It covers tab switches and the
 * news refresh event, the update dialog, the recommended-task dialog, the push alias log, the
 * newcomer red packet and the back-button exit. Each test starts the screen through the app host
 * and checks views, dialogs, toasts, logs or backend records, polling where the result comes
 * later.
 */
package com.jf.house.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jf.gxb.R;
import com.jf.house.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import app.core.feature.util.SpUtils;

/** The main screen: tabs, update prompt, newcomer red packet, exit. */
@RunWith(RobolectricTestRunner.class)
public class AHMainActivityTest {

    final AppHost host = new AppHost();

    /**
     * Collects the strings posted on the EventBus with the news_read_refresh tag, so a test can
     * count the refreshes.
     */
    public static class Heard {
        public final List<String> tags = new ArrayList<>();

        @Subscriber(tag = "news_read_refresh")
        public void news(String s) {
            tags.add(s);
        }
    }

    @Before
    public void setUp() throws Exception {
        host.startBackend();
        assertTrue(host.loginByWeChat("wx-main"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void tabsSwitchPagesAndTheNewsTabRefreshesNews() {
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        AHMainActivity main = host.start(AHMainActivity.class, null);
        main.jf_ac_main_tablayout.getTabAt(3).select();
        assertEquals(3, main.jf_ac_main_viewpager.getCurrentItem());
        // Selecting tab 3 posts exactly one news refresh; tab 1 is then selected to see the pager
        // follow another tab.
        assertEquals(1, heard.tags.size());
        main.jf_ac_main_tablayout.getTabAt(1).select();
        assertEquals(1, main.jf_ac_main_viewpager.getCurrentItem());
        EventBus.getDefault().unregister(heard);
    }

    @Test
    public void newerVersionIsOffered() {
        // Version 310 is set on the backend before logging in again, and the update dialog must
        // name it.
        host.backend.version = 310;
        assertTrue(host.loginByWeChat("wx-main"));
        AHMainActivity main = host.start(AHMainActivity.class, null);
        assertTrue(main.updateDialog.isShowing());
        assertTrue(AppHost.texts(main.updateDialog.getWindow().getDecorView()).contains("发现新版本310"));
    }

    @Test
    public void changingTheRecommendedTaskShowsTheNextOne() {
        SpUtils.put(AppHost.app(), "wx_red_page_is_receive", 3); // the red packet taken, the main screen offers a task
        AHMainActivity main = host.start(AHMainActivity.class, null);
        assertTrue(host.await(() -> main.taskDialog.isShowing() && "试玩开心消消乐领取2元".equals(main.taskDialog.tipsText.getText().toString()), 10000));
        main.taskDialog.changeButton.performClick();
        // Start is pressed straight after change, and the tip must still end at the next task's
        // text within 10 seconds.
        main.taskDialog.startButton.performClick(); // before the next task has come
        assertTrue(host.await(() -> "试玩捕鱼达人领取3元".equals(main.taskDialog.tipsText.getText().toString()), 10000));
    }

    @Test
    public void pushAliasIsTheUidAndItsResultReachesTheDispatcher() {
        AHMainActivity main = host.start(AHMainActivity.class, null);
        String uid = SpUtils.getString(main, "user_id");
        AppHost.waitMs(1000); // the main screen binds push a second after it starts
        // The log line must carry the stored user_id as the alias, with push sequence 1.
        assertTrue(host.await(() -> ShadowLog.getLogsForTag("push").stream()
                .anyMatch(l -> l.msg.equals("alias result for " + uid + ": JPushMessage{sequence=1, alias=" + uid + "}")), 10000));
    }

    @Test
    public void newcomerOpensTheRedPacket() {
        AHMainActivity main = host.start(AHMainActivity.class, null);
        assertEquals(View.VISIBLE, main.redpacketButton.getVisibility());
        EventBus.getDefault().post("", "wx_red_page_get");
        // the scratch home's guide dialog may come from the backend after it, so the red packet is looked for by its button
        View[] open = new View[1];
        assertTrue(host.await(() -> {
            for (Object d : ShadowDialog.getShownDialogs()) {
                // Keeps the first open button found in any shown dialog, so a later dialog does
                // not replace it.
                open[0] = open[0] != null ? open[0] : ((android.app.Dialog) d).findViewById(R.id.user_red_page_open_btn);
            }
            return open[0] != null;
        }, 10000));
        open[0].performClick();
        assertTrue(host.await(() -> main.redpacketButton.getVisibility() == View.GONE, 60000));
        assertEquals("恭喜您，红包已到账!", ShadowToast.getTextOfLatestToast());
        // Opening the packet hides the button, shows the success toast and sets the user's
        // redPacket flag in the backend.
        assertTrue(host.backend.user(Long.parseLong(SpUtils.getString(main, "user_id"))).redPacket);
    }

    @Test
    public void backReturnsHomeThenTwoPressesExit() {
        AHMainActivity main = host.start(AHMainActivity.class, null);
        main.setPage(2);
        // From page 2 the first back press returns to page 0; the second only shows the exit
        // toast, and the third finishes the screen.
        main.onBackPressed();
        assertEquals(0, main.jf_ac_main_viewpager.getCurrentItem());
        main.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
