/*
 * Drives the widget dialogs the way the screens build them, each on an activity started by the
 * shared host, and checks their texts, visibilities and what the backend recorded. The check-in
 * test moves a fixed backend clock through three consecutive days. The first claim's reply fills a
 * dialog with the week's calendar, and the third reaches the lucky-bag day, whose button opens the
 * bag once and is refused after that. The other tests check that dialogs dismissed twice stay
 * closed, that the refresh-time dialog marks exactly one rule, and that the reward tip calls its
 * listener when confirmed. Several steps wait a fixed time before clicking, because the dialogs
 * reveal some controls only after a delay.
 */
package com.jf.house.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jf.house.mvp.model.entity.main.HomeRefreshRuleEntity;
import com.jf.house.mvp.model.entity.mine.MineCheckInRewardEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.invite.AHInviteMethodHomeActivity;
import com.jf.house.ui.widgets.CardRefreshTimeDialog;
import com.jf.house.ui.widgets.CheckInSuccessDialog;
import com.jf.house.ui.widgets.GetItNowDialog;
import com.jf.house.ui.widgets.MainTaskRewardDialog;
import com.jf.house.ui.widgets.RewardTipDialog;
import com.jf.house.ui.widgets.VideoTipDialog;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/** The widgets' dialogs as their screens build them: check-in success (calendar day, lucky-bag day), refresh times, reward tips. */
public class DialogsTest extends InviteCase {

    /** The dialog as the mine and task screens build it from a check-in reply. */
    static CheckInSuccessDialog checkInDialog(Activity a, MineCheckInRewardEntity r) {
        // The reply's fields are copied in the same order the screens use, and show() is called
        // only after every field is set.
        CheckInSuccessDialog d = new CheckInSuccessDialog(a, r.weal_reward);
        d.setRewardAmount(r.gold);
        d.setCheckInIndex(r.continual);
        d.setTipsForDay(r.weal_day);
        d.addDayEntities(r.calendar);
        d.show();
        return d;
    }

    @Test
    public void checkInDialogShowsTheCalendarAndOnTheThirdDayOpensTheLuckyBag() {
        Instant day1 = Instant.parse("2024-05-01T09:00:00Z");
        // Pins the backend clock so each claim lands on a known day; the loop below moves it
        // forward one day at a time to build a consecutive streak.
        backend.setClock(Clock.fixed(day1, ZoneOffset.UTC));
        long uid = login("13800000500");
        MinePresenter mine = new MinePresenter(app);
        mine.setCheckInView(view(MinePresenter.CheckInView.class));
        // The claim goes through the presenter, and reply("showCheckInReward") then reads back
        // what it delivered to that view method.
        mine.claimSignReward();
        Activity host = this.host.start(AHInviteMethodHomeActivity.class, null);
        // On day one the bag button stays hidden; the bag comes on the third consecutive day,
        // which the loop below reaches.
        CheckInSuccessDialog first = checkInDialog(host, reply("showCheckInReward"));
        assertEquals("签到成功，获得10", first.dialogCheckinTitle.getText().toString());
        assertEquals("再签2天开福袋", first.dialogCheckinTips.getText().toString());
        com.jf.house.AppHost.waitMs(600);
        assertEquals(View.VISIBLE, first.dialogCheckinDayRecycle.getVisibility());
        // Seven adapter items, one for each day of the week the calendar shows.
        assertEquals(7, first.dialogCheckinDayRecycle.getAdapter().getItemCount());
        assertEquals(View.GONE, first.dialogCheckinFuGetBtn.getVisibility());
        com.jf.house.AppHost.waitMs(3500); // the close button counts down first
        click(first.dialogCheckinCloseBtn);
        assertTrue(!first.isShowing());

        MineCheckInRewardEntity third = null;
        // d = 1 and d = 2 move the clock to the second and third day, so after the loop third
        // holds the third claim's reply; the second reply is overwritten.
        for (int d = 1; d < 3; d++) {
            backend.setClock(Clock.fixed(day1.plus(d, ChronoUnit.DAYS), ZoneOffset.UTC));
            mine.claimSignReward();
            third = reply("showCheckInReward");
        }
        // The balance is read before the bag is opened, so its reward can be checked as a
        // difference no matter what the check-ins have already paid.
        long coins = backend.user(uid).coins;
        CheckInSuccessDialog bag = checkInDialog(host, third);
        assertEquals("获得1次拆福袋机会", bag.dialogCheckinTips.getText().toString());
        com.jf.house.AppHost.waitMs(600);
        click(bag.dialogCheckinFuGetBtn);
        // Opening the bag goes to the server, so the test waits until the amount is revealed
        // before reading it.
        until(() -> bag.dialogCheckinFuGold.getVisibility() == View.VISIBLE, "bag opened");
        assertEquals("+30", bag.dialogCheckinFuGold.getText().toString());
        assertEquals(coins + 30, backend.user(uid).coins);

        // the same bag again: the server refuses, the dialog says so and closes
        CheckInSuccessDialog again = checkInDialog(host, third);
        com.jf.house.AppHost.waitMs(600);
        click(again.dialogCheckinFuGetBtn);
        // A refused second opening closes the dialog instead of leaving it open.
        until(() -> !again.isShowing(), "closed on refusal");
        assertEquals("网络好像不给力啊!", toast());

        // closed before the refusal comes: the late answer finds it closed (what fails in its callback would end the app)
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that no subscriber handles are routed into the list, so a failure in the
        // late callback shows up in the assertion instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            CheckInSuccessDialog late = checkInDialog(host, third);
            com.jf.house.AppHost.waitMs(600);
            // The click starts the request and the dismiss follows at once, so the answer arrives
            // after the dialog has closed.
            late.dialogCheckinFuGetBtn.performClick();
            late.dismiss();
            // The condition never holds; this only gives the late answer time to arrive and run
            // its callback.
            this.host.await(() -> false, 1500);
        } finally {
            // Reset in finally, so later tests get RxJava's default error handling back even if
            // this block throws.
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list prints as [], so any captured error makes this fail and shows its message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void rewardDialogsDismissedTwiceStayClosed() {
        Activity host = this.host.start(AHInviteMethodHomeActivity.class, null);
        // Each dialog is shown and then dismissed twice in a row.
        for (Dialog d : new Dialog[]{new GetItNowDialog(host), new MainTaskRewardDialog(host), new VideoTipDialog(host)}) {
            d.show();
            d.dismiss();
            d.dismiss(); // a second tap on close, or the screen dismissing it again
            assertTrue(!d.isShowing());
        }
    }

    @Test
    public void refreshTimesListTheRulesWithOneMarkedAndTheTipConfirms() {
        Activity host = this.host.start(AHInviteMethodHomeActivity.class, null);
        List<HomeRefreshRuleEntity> rules = new ArrayList<>();
        // Five rules, all with the same description, differing only in their time.
        for (String t : new String[]{"00:00", "01:00", "08:00", "12:00", "17:00"}) {
            HomeRefreshRuleEntity r = new HomeRefreshRuleEntity();
            r.Time = t;
            r.Describe = "刷新5张";
            rules.add(r);
        }
        CardRefreshTimeDialog times = new CardRefreshTimeDialog(host);
        times.setRules(rules);
        times.show();
        RecyclerView list = times.dialogCardTimeRecycle;
        int marked = 0;
        // Each row must show its rule's time, and the rows with a visible marker image are
        // counted; exactly one may be marked.
        for (int i = 0; i < rules.size(); i++) {
            // The helper lays the list out first, so that a holder exists for every position.
            View row = MyApprenTest.row(list, i);
            assertEquals(rules.get(i).Time, ((TextView) row.findViewById(com.jf.gxb.R.id.recycle_item_card_refresh_time)).getText().toString());
            marked += row.findViewById(com.jf.gxb.R.id.recycle_item_card_refresh_image).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, marked);
        click(times.dialogCardTimeOkBtn);
        assertTrue(!times.isShowing());

        boolean[] confirmed = {false};
        RewardTipDialog tip = new RewardTipDialog(host, "1元", 1);
        tip.setListener(() -> confirmed[0] = true);
        tip.show();
        assertEquals("1元", tip.dialogFloatViewCommonGold.getText().toString());
        assertEquals("开始刮奖", tip.dialogFloatViewCommonOkBtn.getText().toString());
        click(tip.dialogFloatViewCommonOkBtn);
        // One tap must both run the listener and close the tip.
        assertTrue(confirmed[0] && !tip.isShowing());
    }
}
