/*
 * Covers joining the 打卡挑战 from the challenge page and the refusals of that join, all paid from the
 * user's balance. Each test sets the balance on the backend, selects a stake row, presses the join
 * button and checks the balance the backend keeps. The first test follows the success button back
 * to a reopened challenge page and its record screen. The second tries a stake above the balance
 * and then a second entry into the same round.
 */
package com.jf.house.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jf.gxb.R;
import com.jf.house.ui.activity.punch.AHMyRecordActivity;
import com.jf.house.ui.activity.punch.AHPartChallengeActivity;
import com.jf.house.ui.activity.punch.AHPunchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 打卡挑战: joining the next round from the challenge page, paid from the balance. */
public class PunchTest extends MineCase {

    /**
     * The balance of 6 covers a 5-yuan entry, leaving 6 - 5 = 1.
     */
    @Test
    public void joiningTheChallengeIsPaidFromTheBalance() throws Exception {
        backend.user(uid).balance = 6;
        AHPunchActivity punch = open(AHPunchActivity.class, null);
        shows(punch, "立即参加挑战");
        punch.findViewById(R.id.jf_ac_punch_start_btn).performClick();
        Activity join = host.follow();
        assertTrue(join instanceof AHPartChallengeActivity);
        // The join page shows the backend balance with two decimals before any stake is chosen.
        shows(join, "6.00");
        tapRow(join.getWindow().getDecorView(), "5元");
        join.findViewById(R.id.jf_ac_punch_part_start_btn).performClick();
        until(() -> join.findViewById(R.id.jf_ac_punch_part_success_lay).getVisibility() == View.VISIBLE, "joined");
        assertEquals(1, backend.user(uid).balance, 1e-9);

        join.findViewById(R.id.jf_ac_punch_part_success).performClick();
        // The success button closes both the join page and the challenge page that started it.
        assertTrue(join.isFinishing() && punch.isFinishing());
        AHPunchActivity again = open(AHPunchActivity.class, null);
        // A fresh challenge page shows one participant, this user.
        shows(again, "已有1人参与");
        again.findViewById(R.id.jf_ac_punch_my_record).performClick();
        Activity record = host.follow();
        assertTrue(record instanceof AHMyRecordActivity);
        // The record lists the 5-yuan stake.
        shows(record, "5.00");
    }

    @Test
    public void aLowBalanceOrASecondEntryIsRefused() {
        backend.user(uid).balance = 6;
        AHPartChallengeActivity join = open(AHPartChallengeActivity.class, null);
        shows(join, "6.00");
        // A 10-yuan stake exceeds the balance of 6, so joining brings up the low-balance dialog.
        // Cancelling it leaves the balance untouched.
        tapRow(join.getWindow().getDecorView(), "10元");
        join.findViewById(R.id.jf_ac_punch_part_start_btn).performClick();
        tap(dialog("余额不足").getWindow().getDecorView(), "取消");
        assertEquals(6, backend.user(uid).balance, 1e-9);

        // A 1-yuan stake fits, which leaves 6 - 1 = 5. The second join page below shows that 5.00.
        tapRow(join.getWindow().getDecorView(), "1元");
        join.findViewById(R.id.jf_ac_punch_part_start_btn).performClick();
        until(() -> backend.user(uid).balance < 6, "joined");
        AHPartChallengeActivity second = open(AHPartChallengeActivity.class, null);
        shows(second, "5.00");
        second.findViewById(R.id.jf_ac_punch_part_start_btn).performClick();
        // A second entry into the same round is refused by the server, and the balance stays at 5.
        until(() -> "已报名下一期挑战".equals(ShadowToast.getTextOfLatestToast()), "refusal shown");
        assertEquals(5, backend.user(uid).balance, 1e-9);
    }
}
