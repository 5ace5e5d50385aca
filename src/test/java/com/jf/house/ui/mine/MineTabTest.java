/*
 * Opens the mine tab inside the main activity and checks where its buttons lead. openTab selects
 * the tab page and waits for the fragment. It then waits until the invite code with this user's
 * uid is shown, and clears the record of started activities. click(id) taps a view, lets the
 * looper run, and returns the class of the next started activity or null. Together they let each
 * assertion see only the activity its own tap started.
 */
package com.jf.house.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jf.gxb.R;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.activity.mine.AHBindPhoneActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.jf.house.ui.activity.mine.AHDrawRecoedActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.activity.setting.AHSettingActivity;
import com.jf.house.ui.activity.step.AHBodyDataActivity;
import com.jf.house.ui.fragment.AHNewMineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The "我的" tab: the user's account, check-in, the timed gold, the withdraw sheet, the task rows. */
public class MineTabTest extends MineCase {

    /**
     * Filled by openTab; every test calls openTab before touching these two fields.
     */
    AHNewMineFragment tab;
    View root;

    /**
     * Page index 4 is the mine tab's position in the main activity. The fragment is looked up by
     * type because it is added asynchronously.
     */
    void openTab() {
        AHMainActivity main = open(AHMainActivity.class, null);
        main.setPage(4);
        until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AHNewMineFragment), "mine tab");
        tab = (AHNewMineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AHNewMineFragment).findFirst().get();
        root = tab.getView();
        // Waiting for "邀请码:" plus the uid proves the tab has loaded this user's data, not a
        // placeholder.
        shows(root, "邀请码:" + uid);
        // Activities started while the tab loaded are dropped, so click() sees only what the
        // tapped view starts.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Returns null when the tap started nothing, for example when it only opened a dialog.
     */
    Class<?> click(int id) throws Exception {
        root.findViewById(id).performClick();
        // The always-true condition just lets queued main-looper work run before the started
        // intent is read.
        until(() -> true, "");
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void showsTheAccountAndOpensItsScreens() throws Exception {
        // A balance of 2.5 is shown with two decimals as "2.50".
        backend.user(uid).balance = 2.5;
        openTab();
        assertTrue(texts(root).contains("用户" + uid));
        assertEquals("2.50", tab.mineSum.getText().toString());
        assertEquals(AHBalanceDetailActivity.class, click(R.id.mine_sum));
        assertEquals(AHDrawRecoedActivity.class, click(R.id.mine_new_drawmoney_btn));
        assertEquals(AHSettingActivity.class, click(R.id.mine_new_setting_btn));

        // The deposit button opens the tips dialog instead of an activity. The withdraw screen
        // starts only from the dialog's submit button, with the balance passed as a double extra.
        click(R.id.mine_btn_deposit);
        tab.tipsDialog.findViewById(R.id.jf_ac_select_submit).performClick();
        Intent withdraw = shadowOf(app).getNextStartedActivity();
        assertEquals(AHDrawMoneyActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(2.5, withdraw.getDoubleExtra("account_balance", 0), 1e-9);
    }

    @Test
    public void checkInIsBookedAndItsTaskRewardClaimedAfterTheVideo() {
        openTab();
        root.findViewById(R.id.task_center_checkin_btn).performClick();
        until(() -> tab.taskCenterCheckinLay2.getVisibility() == View.VISIBLE, "checked in");
        // "1/7" is the first day of a seven-day streak for a user who has never checked in.
        assertEquals("1/7", tab.taskCenterCheckinDays.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        long coins = backend.user(uid).coins;
        assertTrue(coins > 0);

        shows(root, "领取");
        inRow(tab.taskCenterRecyclerDay, "每日签到", R.id.mine_recycle_item_btn).performClick();
        // An empty text matches whichever dialog is showing last, here the task reward dialog.
        dialog("").findViewById(R.id.main_task_reward_get_btn).performClick();
        // The claim is asynchronous, so the test polls until the coins rise above the amount
        // credited by the check-in.
        until(() -> backend.user(uid).coins > coins, "task reward");
        shows(root, "已领取");
    }

    @Test
    public void timedGoldIsCreditedThenCountsDown() throws Exception {
        openTab();
        long coins = backend.user(uid).coins;
        root.findViewById(R.id.mine_user_get_gold).performClick();
        until(() -> backend.user(uid).coins > coins, "gold credited");
        // The gold button is disabled while the count-down runs. The label uses a two-digit
        // minutes:seconds format such as 04:59.
        until(() -> !tab.mineUserGetGold.isEnabled(), "count-down");
        Intent gold = shadowOf(app).getNextStartedActivity();
        assertEquals(NewGoldDialogActivity.class.getName(), gold.getComponent().getClassName());
        assertTrue(tab.mineUserDownTime.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void noviceRowsLeadToTheirScreens() throws Exception {
        openTab();
        // Clearing the phone and reloading the user info makes the bind-phone task appear among
        // the novice rows.
        backend.user(uid).phone = "";
        tab.presenter.getMyInfo();
        shows(root, "绑定手机号");
        inRow(tab.taskCenterRecyclerNew, "绑定手机号", R.id.mine_recycle_item_btn).performClick();
        assertEquals(AHBindPhoneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(700); // the rows ignore taps closer than 600 ms
        inRow(tab.taskCenterRecyclerNew, "填写身体数据", R.id.mine_recycle_item_btn).performClick();
        assertEquals(AHBodyDataActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
