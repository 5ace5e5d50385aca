/*
 * Opens each record screen of "mine" after setting up its data the way the app would. Presenters
 * are driven directly with recorded callbacks, and the backend clock or user record is set when
 * needed. The tests then check what the screen shows and what the backend holds. Several tests
 * repeat an action, such as a second tap, claim or reopen, to show the server refuses or has
 * already counted it. Each test starts with a fresh user from MineCase, so the balances and coins
 * start from that user's values.
 */
package com.jf.house.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.GxbHomeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.mvp.presenter.mine.WXPresenter;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanDialog;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.activity.mine.AHBountyWeekActivity;
import com.jf.house.ui.activity.mine.AHDownManagerActivity;
import com.jf.house.ui.activity.mine.AHIncomeActivity;
import com.jf.house.ui.activity.mine.AHNewUserPageActivity;
import com.jf.house.ui.activity.mine.AHSignDetailActivity;
import com.jf.house.ui.activity.mine.AHWeChatSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

/** The records of "mine": balance detail, weekly ranking, income, check-in detail, novice pages, downloads. */
public class RecordsTest extends MineCase {

    /** Claims the newcomer red packet (0.30 yuan) for the logged-in user, as the main screen does. */
    void bookRedPacket() {
        // A presenter built outside any screen, with a recorded callback, books the packet on the
        // backend for the logged-in user.
        WXPresenter wx = new WXPresenter(app);
        wx.setRedPacketCallback(view(WXPresenter.RedPacketCallback.class));
        wx.requestRedPacket();
        await("onSuccess");
    }

    @Test
    public void balanceDetailListsABookedRewardUnderItsDay() {
        bookRedPacket();
        AHBalanceDetailActivity a = open(AHBalanceDetailActivity.class, null);
        shows(a, "新人红包");
        assertTrue(texts(a.getWindow().getDecorView()).contains("+0.30元"));
        assertEquals(View.GONE, a.jfAcEmptyView.getVisibility());
    }

    @Test
    public void weekRankingOrdersUsersByThisWeeksIncome() throws Exception {
        bookRedPacket();
        // The first user books 0.30 and is kept as other. A second user then logs in, so the
        // ranking is seen by someone with no income this week.
        long other = uid;
        uid = login("1370000" + (1000 + (int) (Math.random() * 8999)));
        AHBountyWeekActivity a = open(AHBountyWeekActivity.class, null);
        shows(a, "用户" + other);
        // The viewer ranks 2 with 0.00元. The list holds other's 0.30元 next to a 100.00元 entry.
        assertEquals("2", a.jfWeekTvTopNum.getText().toString());
        assertEquals("0.00元", a.jfWeekTvMoneryNum.getText().toString());
        assertTrue(texts(a.itemRecyclerView), texts(a.itemRecyclerView).contains("0.30元") && texts(a.itemRecyclerView).contains("100.00元"));
        shows(a.jfWeekPaimingRecycle, "第1名");

        a.findViewById(R.id.jf_week_yiyuan_tixian).performClick();
        assertEquals(AHNewRewardYiYuanActivity.class.getName(), started().getComponent().getClassName());
        until(() -> true, ""); // ButterKnife lets the next click through once the looper ran
        // The start-top button closes the ranking screen.
        a.findViewById(R.id.jf_week_btn_start_top).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void incomeShowsTheVideoGoldOfToday() {
        MinePresenter mine = new MinePresenter(app);
        mine.setAdsView(view(MinePresenter.AdsView.class));
        // The task id passed to the reward request comes from the entity the task start delivered
        // to showAdsReward. The await that follows then waits for the reward's own showAdsReward.
        mine.startTtVideoTask("1", "code");
        mine.requestTtVideoReward(this.<TTAdsResponseEntity>reply("showAdsReward").task_id, 0, "", 0);
        await("showAdsReward");
        // detail_type 3 selects the video income view, as the toolbar title checked below
        // confirms.
        AHIncomeActivity a = open(AHIncomeActivity.class, new Intent(app, AHIncomeActivity.class).putExtra("detail_type", 3));
        // The 100 gold earned today are shown as "≈(0.01元)". Yesterday's figure stays 0.
        shows(a, "≈(0.01元)");
        assertEquals("视频收益", a.jfToolbarTitle.getText().toString());
        assertEquals("100", a.jfAcIncomeTvGold.getText().toString());
        assertEquals("100", a.jfAcIncomeTvToday.getText().toString());
        assertEquals("0", a.jfAcIncomeTvYsersToday.getText().toString());
    }

    @Test
    public void signDetailShowsTheStreakAndClaimsItsBag() {
        // day1 is 09:00 UTC today. Pinning the backend clock to day1, day1 plus one day and day1
        // plus two days books three check-ins on consecutive days, giving the streak of 3 and
        // "3/7".
        Instant day1 = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(9, ChronoUnit.HOURS);
        MinePresenter mine = new MinePresenter(app);
        mine.setCheckInView(view(MinePresenter.CheckInView.class));
        for (int d = 0; d < 3; d++) {
            backend.setClock(Clock.fixed(day1.plus(d, ChronoUnit.DAYS), ZoneOffset.UTC));
            mine.claimSignReward();
            await("showCheckInReward");
        }
        AHSignDetailActivity a = open(AHSignDetailActivity.class, null);
        shows(a, "连续签到：3天");
        assertEquals("3天", a.tvAllSignDay.getText().toString());
        assertTrue(a.tvSign.getText().toString().contains("3/7"));
        long coins = backend.user(uid).coins;
        shows(a.sgv, "领福袋");
        View bag = (View) find(a.sgv, "领福袋").getParent();
        bag.performClick();
        // Both taps reach the server before the list reloads. Exactly one pays the 30 coins and
        // the other produces the refusal toast.
        bag.performClick(); // a second tap before the list is reloaded: the server refuses it
        until(() -> backend.user(uid).coins == coins + 30, "bag paid");
        until(() -> "福袋已领取".equals(ShadowToast.getTextOfLatestToast()), "the refusal shown");
        shows(a, "已领取");
    }

    @Test
    public void oneYuanPageOpensItsTaskOnce() throws Exception {
        AHNewRewardYiYuanActivity a = open(AHNewRewardYiYuanActivity.class, null);
        until(() -> a.gameTotal > 0, "the game tasks");
        a.findViewById(R.id.yy_new_game_finish_btn).performClick();
        // Cleared after the finish button, so the only start left to record is the one from the
        // dialog's try-now button.
        shadowOf(app).clearNextStartedActivities();
        tap(dialog("立即试玩").getWindow().getDecorView(), "立即试玩");
        assertTrue(started().getComponent().getShortClassName().contains(".AHH5"));
        // The H5 task page is started once; nothing further is queued.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void oneYuanIsClaimedOnceItsTasksAreDone() throws Exception {
        // Marking two games as joined completes the game tasks, so only the two videos remain.
        backend.user(uid).gamesJoined.addAll(java.util.Arrays.asList("7001", "7002")); // two games tried on their task pages
        AHNewRewardYiYuanActivity a = open(AHNewRewardYiYuanActivity.class, null);
        until(() -> a.videoTotal > 0, "the tasks");
        Object[] played = {null};
        for (int v = 1; v <= 2; v++) {
            int watched = v;
            // Each round waits for an ad object different from the one just played, so every click
            // watches a newly loaded video.
            until(() -> a.rewardVideoAd != null && a.rewardVideoAd != played[0], "the next video loaded");
            played[0] = a.rewardVideoAd;
            a.findViewById(R.id.yy_new_game_video_watch_btn).performClick();
            until(() -> a.videoDone == watched, "the video counted");
        }
        until(() -> a.canGetReward, "the tasks done");
        double balance = backend.user(uid).balance;
        a.findViewById(R.id.yy_new_get_reward_btn).performClick();
        assertEquals(AHNewRewardYiYuanDialog.class.getName(), started().getComponent().getClassName());
        // The claim adds exactly 1 yuan. The second claim below is refused and leaves balance + 1
        // unchanged.
        assertEquals(balance + 1, backend.user(uid).balance, 1e-9);
        a.findViewById(R.id.yy_new_get_reward_btn).performClick();
        until(() -> "一元提现奖励已领取".equals(ShadowToast.getTextOfLatestToast()), "a second claim refused");
        assertEquals(balance + 1, backend.user(uid).balance, 1e-9);
    }

    @Test
    public void newUserPageCountsTheWatchedVideo() {
        AHNewUserPageActivity a = open(AHNewUserPageActivity.class, null);
        shows(a.userTask2Count, "0/3个");
        assertEquals("0/3个", a.userTask1Count.getText().toString());
        // Claiming before all tasks are done shows the toast and pays nothing.
        tap(a.userTask3Btn, "领取奖励");
        assertEquals("请完成全部任务再来领取奖励!", ShadowToast.getTextOfLatestToast());
        a.userTask2Btn.performClick();
        shows(a.userTask2Count, "1/3个");
        // A newly opened page also reads 1/3, so the count comes from the server and not the first
        // page's state.
        shows(open(AHNewUserPageActivity.class, null).userTask2Count, "1/3个"); // the server counted it
    }

    @Test
    public void weChatSuccessPaysTheRedPacketAndOffersATask() {
        MainPresenter main = new MainPresenter(app); // the user holds a 2-yuan reward card, scratched from the day's second card
        main.setScratchHomeCallback(view(MainPresenter.ScratchHomeCallback.class));
        main.setScratchCardCallback(view(MainPresenter.ScratchCardCallback.class));
        main.loadScratchCardHome();
        // Index 1 picks the second card of the day's list; rewarding it gives the user the 2-yuan
        // card.
        main.rewardScratchCard(this.<GxbHomeResponseEntity>reply("onScratchHomeLoaded").sc_list.get(1).scid);
        await("onScratchCardRewarded");
        AHWeChatSuccessActivity a = open(AHWeChatSuccessActivity.class, null);
        shows(a, "¥0.3");
        until(() -> backend.user(uid).redPacket, "red packet paid");
        // The new user's balance equals exactly the 0.3 red packet.
        assertEquals(0.3, backend.user(uid).balance, 1e-9);
        assertTrue(texts(a.getWindow().getDecorView()).contains("02. 获得新手礼包奖励【2.0元】"));
        assertEquals("今日可用奖励卡 (1张)", a.jfAcWxCardNum.getText().toString());
        a.jfAcRewardBtn.performClick();
        View d = dialog("试玩开心消消乐领取2元").getWindow().getDecorView();
        // Tapping swap replaces the offered game task with another one and its reward.
        tap(d, "换一个");
        dialog("试玩捕鱼达人领取3元");
    }

    @Test
    public void downloadManagerRecommendsGamesThatOpenTheirPage() throws Exception {
        AHDownManagerActivity a = open(AHDownManagerActivity.class, null);
        shows(a, "全民养鸡场");
        // With no download history the empty-history view stays visible while the recommendations
        // load.
        assertEquals(View.VISIBLE, a.jfAcDownloadNoHistory.getVisibility());
        tapRow(a.jfAcDownloadHistoryFavorite, "全民养鸡场");
        Intent game = shadowOf(app).getNextStartedActivity();
        // The recommended row opens its game page with the game's adid and a non-empty url.
        assertEquals("7006", game.getStringExtra("adid"));
        assertTrue(game.getStringExtra("url").length() > 0);
        a.jfAcDownloadBanners.performClick();
        assertTrue(a.isFinishing());
    }
}
