/*
 * Drives the scratch-card home of tab 0 end to end against the test backend. A card row is
 * clicked, the started AHGuaJiangActivity is opened and scratched with AppHost.scratch, and the
 * AHRewardDialogActivity it starts is opened in turn. Each activity result is handed on by hand
 * with receiveResult: from the reward screen to the game screen, and from there to the main screen
 * in claimed. claimed then checks that the tab's list equals the backend's unused cards of its
 * first day. readField reaches private fields such as the reward screen's video ad, and tapLocked
 * clicks the first locked card of a given classify.
 */
package com.jf.house.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jf.gxb.R;
import com.jf.gxb.wxapi.WXEntryActivity;
import com.jf.house.AppHost;
import com.jf.house.mvp.model.entity.main.HomeListEntity;
import com.jf.house.ui.activity.gua.AHRewardDialogActivity;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.house.ui.activity.main.AHGuaJiangActivity;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.activity.punch.AHPunchActivity;
import com.jf.house.ui.activity.step.AHStepCountActivity;
import com.jf.house.ui.fragment.AHMainGXBFragment;
import com.jf.house.ui.widgets.CardRefreshTimeDialog;
import com.jf.house.ui.widgets.MainFloatGuideDialog;
import com.jf.house.ui.widgets.VideoTipDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

/** Tab 0 "刮大奖": the day's scratch cards, and playing one. */
public class ScratchHomeTest extends TabsCase {

    @Test
    public void scratchingACardPaysItsPrizeAndTakesItOffTheList() {
        AHMainGXBFragment home = tab(0, AHMainGXBFragment.class);
        until(() -> texts(home.lvList).contains("最高1000金币"), "the day's cards");
        // A new user starts with 0.00元 shown.
        assertEquals("0.00元", home.tvMoney.getText().toString());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue("a new user is shown the guide, not " + guide, guide instanceof MainFloatGuideDialog && guide.isShowing());
        guide.dismiss();

        // Picks the first card that is neither an ad nor locked; get() fails the test if there is
        // none.
        int row = home.homeList.indexOf(home.homeList.stream().filter(c -> !c.isAd && !c.is_lock).findFirst().get());
        HomeListEntity card = home.homeList.get(row);
        // The clicked view is the row's child, offset by the first visible position, because a
        // ListView keeps only its visible rows as children.
        home.lvList.performItemClick(home.lvList.getChildAt(row - home.lvList.getFirstVisiblePosition()), row, row);
        Intent playIntent = started();
        AHGuaJiangActivity play = open(AHGuaJiangActivity.class, playIntent);
        Dialog tip = ShadowDialog.getLatestDialog();
        // Any tip that the game screen opened with is closed before scratching.
        if (tip != null && tip.isShowing()) {
            tip.dismiss();
        }
        AppHost.scratch(play.scratchView);
        Intent rewardIntent = started();
        AHRewardDialogActivity reward = open(AHRewardDialogActivity.class, rewardIntent);
        assertEquals(1, card.award_type);
        // The prize is paid as balance before any doubling. Since the user began at 0, won is the
        // whole prize.
        double won = backend.user(uid).balance;
        assertTrue("prize paid", won > 0);
        assertEquals("the first gold card offers a video for double on the button", "看视频刮宝币X2", texts(reward.findViewById(R.id.jf_ac_reward_ok_btn_lay)));
        until(() -> readField(reward, "rewardVideoAd") != null, "the video loaded");
        // a video skipped before its reward is verified doubles nothing
        TTRewardVideoAd.RewardAdInteractionListener video = (TTRewardVideoAd.RewardAdInteractionListener) readField(readField(reward, "rewardVideoAd"), "listener");
        video.onAdShow();
        // The video is shown, skipped and closed without its reward being verified, so the balance
        // and the button must stay as they were.
        video.onSkippedVideo();
        video.onAdClose();
        settle(500);
        assertEquals(won, backend.user(uid).balance, 1e-9);
        assertEquals("看视频刮宝币X2", texts(reward.findViewById(R.id.jf_ac_reward_ok_btn_lay)));
        // This press plays the video through to its reward, which turns the button into 确定 and the
        // balance into twice won.
        click(reward.findViewById(R.id.jf_ac_reward_ok_btn_lay));
        until(() -> "确定".equals(text(reward, R.id.jf_ac_reward_ok_btn)), "the doubled prize");
        assertEquals(2 * won, backend.user(uid).balance, 1e-9);
        click(reward.findViewById(R.id.jf_ac_reward_ok_btn_lay));
        assertTrue(reward.isFinishing());

        // The reward screen's result goes to the game screen, which then finishes.
        shadowOf(play).receiveResult(rewardIntent, shadowOf(reward).getResultCode(), shadowOf(reward).getResultIntent());
        assertTrue(play.isFinishing());
        claimed(home, playIntent, play, card);
        // The header shows the backend balance to two decimals; for example, 0.5 appears as 0.50元.
        assertEquals(String.format("%.2f元", backend.user(uid).balance), home.tvMoney.getText().toString());
        assertFalse("the guide shows once", ShadowDialog.getLatestDialog().isShowing());

        // two more cards in a row: the third opens with the video tip, and the user watches
        assertEquals("", playNext(home));
        assertTrue(playNext(home).contains("看完整个广告，才可以玩刮刮卡"));
    }

    @Test
    public void aDayWithEveryCardScratchedListsNoCard() {
        AHMainGXBFragment home = tab(0, AHMainGXBFragment.class);
        until(() -> home.homeList.size() >= 8, "the day's cards");
        // Every card of every day is marked used on the backend.
        backend.user(uid).cards.values().forEach(day -> day.forEach(c -> c.put("used", true)));
        // Waits for AHMainActivity.homeRefreshed to clear after the opening reload before the test
        // asks for another reload.
        until(() -> !AHMainActivity.homeRefreshed, "the opening reload's ads");
        main.jf_ac_main_tablayout.getTabAt(0).select(); // a tap on the tab shown reloads it
        until(() -> home.homeList.stream().noneMatch(c -> !c.isAd), "no card left");
        settle(1000); // the reload's ads arrive
        // After the ads arrive the list is still empty, so no ads are listed without cards either.
        assertTrue(home.homeList.isEmpty());
    }

    /** Plays the first open card: scratches it and closes its prize. The texts of the video tip its screen opened with, watched. */
    private String playNext(AHMainGXBFragment home) {
        int row = home.homeList.indexOf(home.homeList.stream().filter(c -> !c.isAd && !c.is_lock).findFirst().get());
        HomeListEntity card = home.homeList.get(row);
        home.lvList.performItemClick(home.lvList.getChildAt(row - home.lvList.getFirstVisiblePosition()), row, row);
        Intent playIntent = started();
        // The latest dialog before opening, so that a tip from the game screen can be told apart
        // from a dialog that was already there.
        Dialog before = ShadowDialog.getLatestDialog();
        AHGuaJiangActivity play = open(AHGuaJiangActivity.class, playIntent);
        Dialog tip = ShadowDialog.getLatestDialog();
        // Only a new dialog counts as a tip; otherwise the result is an empty string.
        String tipTexts = tip == before ? "" : texts(tip.getWindow().getDecorView());
        if (tip instanceof VideoTipDialog) {
            // Pressing the tip's OK button watches the video before the card is scratched.
            click(((VideoTipDialog) tip).dialogFloatViewCommonOkBtn);
        }
        AppHost.scratch(play.scratchView);
        Intent rewardIntent = started();
        AHRewardDialogActivity reward = open(AHRewardDialogActivity.class, rewardIntent);
        // The close button ends the prize screen without doubling.
        click(reward.findViewById(R.id.jf_ac_reward_dialog_close_btn));
        shadowOf(play).receiveResult(rewardIntent, shadowOf(reward).getResultCode(), shadowOf(reward).getResultIntent());
        claimed(home, playIntent, play, card);
        return tipTexts;
    }

    /** Hands the card screen's result to the main screen; once the reload and the row's collapse are done, tab 0 lists the backend's unscratched cards. */
    private void claimed(AHMainGXBFragment home, Intent playIntent, AHGuaJiangActivity play, HomeListEntity card) {
        // The game screen's result is what makes tab 0 drop the card and reload.
        shadowOf(main).receiveResult(playIntent, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
        // the reload's reply may come before the collapse ends
        host.await(() -> home.homeList.stream().noneMatch(c -> card.scid.equals(c.scid)), 10000);
        // A further second lets both the reload and the row's collapse finish, whichever ends
        // last.
        settle(1000);
        // Compares the scid lists in order: the backend's unused cards of the first day in its map
        // against the tab's non-ad rows.
        assertEquals(backend.user(uid).cards.values().iterator().next().stream().filter(c -> !Boolean.TRUE.equals(c.get("used")))
                .map(c -> c.get("scid")).collect(Collectors.toList()),
                home.homeList.stream().filter(c -> !c.isAd).map(c -> c.scid).collect(Collectors.toList()));
    }

    @Test
    public void lockedCardsOpenTheTaskThatUnlocksThem() {
        AHMainGXBFragment home = tab(0, AHMainGXBFragment.class);
        until(() -> home.homeList.size() >= 8, "the day's cards");
        // As checked here, classify 7 opens the step screen, 8 the punch screen, 5 the WeChat
        // share and 9 switches to the mini games tab.
        tapLocked(home, 7);
        assertEquals(AHStepCountActivity.class.getName(), started().getComponent().getClassName());
        tapLocked(home, 8);
        assertEquals(AHPunchActivity.class.getName(), started().getComponent().getClassName());
        tapLocked(home, 5);
        // The share is completed by opening WXEntryActivity and giving it a send response.
        WXEntryActivity wx = host.start(WXEntryActivity.class, null);
        wx.onResp(new SendMessageToWX.Resp()); // WeChat answers "sent"
        main.jf_ac_main_tablayout.getTabAt(0).select(); // a tap on the tab shown reloads it
        // After the reload, the share card (classify 5) is unlocked.
        until(() -> home.homeList.stream().anyMatch(c -> c.classify == 5 && !c.is_lock), "the share card open");
        tapLocked(home, 9);
        assertEquals("mini games", 1, main.jf_ac_main_viewpager.getCurrentItem());
    }

    @Test
    public void headerButtonsOpenTheirScreensAndTheRefreshRules() {
        AHMainGXBFragment home = tab(0, AHMainGXBFragment.class);
        // The header buttons are used only once the refresh rules have loaded.
        until(() -> home.refreshRules != null && home.refreshRules.size() > 0, "the home");
        click(home.allMoney);
        assertEquals(AHBalanceDetailActivity.class.getName(), started().getComponent().getClassName());
        click(home.allGetCash);
        assertEquals(AHNewRewardYiYuanActivity.class.getName(), started().getComponent().getClassName());
        click(home.allInvite);
        assertEquals(AHNewInviteActivity.class.getName(), started().getComponent().getClassName());
        click(home.tvTime);
        // The time label opens CardRefreshTimeDialog with the text of the refresh rules.
        until(() -> ShadowDialog.getLatestDialog() instanceof CardRefreshTimeDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("所有刮卡每天零点更新"), "the refresh rules");
        ShadowDialog.getLatestDialog().dismiss();
        click(home.allGame);
        // allGame switches the pager to item 2, the make-money tab.
        assertEquals("make money", 2, main.jf_ac_main_viewpager.getCurrentItem());
    }

    private static Object readField(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class and not at its superclasses,
            // so the field must be declared there.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure fails the test.
            throw new AssertionError(e);
        }
    }

    private void tapLocked(AHMainGXBFragment home, int classify) {
        // Clicks the first non-ad locked card of that classify, then waits 300 ms for the screen
        // it starts or the tab it switches to.
        for (int row = 0; row < home.homeList.size(); row++) {
            HomeListEntity c = home.homeList.get(row);
            if (!c.isAd && c.is_lock && c.classify == classify) {
                home.lvList.performItemClick(null, row, row);
                settle(300);
                return;
            }
        }
        // Fails when the list has no locked card of that classify.
        throw new AssertionError("no locked card of classify " + classify);
    }
}
