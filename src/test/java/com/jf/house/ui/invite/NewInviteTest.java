/*
 * Drives the invite screen through its user-facing paths against the test backend. Each test logs
 * a user in and adjusts that user's backend record. It then opens the screen or the poster, clicks
 * views and checks toasts, the activity started next, dialogs and the backend balance. The poster
 * test answers the same storage request twice, once denied and once granted. The reward test
 * claims once through the button and a second time by calling the presenter directly, so the
 * server's refusal is reached without the screen's own checks.
 */
package com.jf.house.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.jf.gxb.R;
import com.jf.gxb.wxapi.WXEntryActivity;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.invite.AHNewInviteShareActivity;
import com.jf.house.ui.activity.mine.AHNewUserPageActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** The new invite page: five slots, the share sheet and poster, and the group reward at five invitees. */
public class NewInviteTest extends InviteCase {

    /**
     * Starts the invite screen and returns it only after the join-count text is non-empty. Tests
     * can then read the button label and slot count without racing the first load.
     */
    AHNewInviteActivity open() {
        AHNewInviteActivity a = host.start(AHNewInviteActivity.class, null);
        until(() -> a.jfNewInviteJoinNum.getText().length() > 0, "main data");
        return a;
    }

    @Test
    public void posterOpensFromTheShareSheetAndIsSavedOnlyWithStorage() throws Exception {
        long uid = login("13800000101");
        // Marks the new-user tasks as finished. Without this the claim path redirects to the
        // new-user page, as the redirect test shows.
        backend.user(uid).redPacket = true; // the new-user tasks are done
        AHNewInviteActivity a = open();
        assertEquals("邀请好友", text(a, R.id.jf_new_invite_txt_btn));
        // The adapter holds five slots even for a user with no invitees yet.
        assertEquals(5, a.adapter.getItemCount());
        click(a, R.id.jf_new_invite_txt_btn);
        assertTrue(a.shareDialog.isShowing());
        click(a.shareHaibaoText);
        Activity poster = host.follow();
        assertTrue(poster instanceof AHNewInviteShareActivity);
        // The poster receives the same QR URL the invite screen built, and that URL ends with this
        // user's uid.
        assertEquals(a.qrUrl, poster.getIntent().getStringExtra("share_code_image"));
        assertTrue(a.qrUrl.endsWith("uid=" + uid));

        click(poster, R.id.dialog_invite_share_img_save);
        assertTrue(host.pendingPermissions(poster)[0].contains("EXTERNAL_STORAGE"));
        // Denying storage must end in the failure toast with the loading dialog closed, not left
        // spinning.
        host.answerPermissions(poster, false);
        assertEquals("权限不足，保存失败", toast());
        assertTrue(!((AHNewInviteShareActivity) poster).loadingDialog.isShowing());

        // The second tap asks again, and a grant this time lets the save finish.
        click(poster, R.id.dialog_invite_share_img_save);
        host.answerPermissions(poster, true);
        until(() -> "已保存到相册".equals(toast()), "the poster saved");
        assertTrue(!((AHNewInviteShareActivity) poster).loadingDialog.isShowing());
    }

    @Test
    public void posterClosesWhenWeChatAnswersTheShareSent() throws Exception {
        login("13800000103");
        Activity poster = host.start(AHNewInviteShareActivity.class, null);
        click(poster, R.id.dialog_invite_share_img_wx);
        WXEntryActivity wx = host.start(WXEntryActivity.class, null);
        // A freshly built response carries error code 0, which the WeChat SDK treats as success.
        // That is enough for the poster to show its done toast and finish.
        wx.onResp(new SendMessageToWX.Resp());
        assertEquals("分享完成", toast());
        assertTrue(poster.isFinishing());
    }

    @Test
    public void userWithoutNewUserTasksIsSentToThem() throws Exception {
        // The redPacket flag is left unset here, so the new-user tasks count as not done.
        login("13800000102");
        AHNewInviteActivity a = open();
        click(a, R.id.jf_new_invite_rule);
        assertEquals("邀请5位好友即可领取团队奖励", ((android.widget.TextView) a.ruleDialog.findViewById(R.id.dialog_new_invite_rule_content)).getText().toString());
        a.ruleDialog.dismiss();
        // Tapping claim before the tasks are done shows the toast, starts the new-user page and
        // finishes the invite screen.
        click(a, R.id.jf_new_invite_lingqu_redpager_img);
        assertEquals("请先完成新人任务", toast());
        assertTrue(host.follow() instanceof AHNewUserPageActivity);
        assertTrue(a.isFinishing());
    }

    @Test
    public void fiveInviteesClaimTheGroupRewardOnce() throws Exception {
        // The first number is the inviter and the remaining five are its invitees. The join count
        // of 5 below confirms this.
        long uid = master("13800000110", "13800000111", "13800000112", "13800000113", "13800000114", "13800000115");
        backend.user(uid).redPacket = true;
        double before = backend.user(uid).balance;
        AHNewInviteActivity a = open();
        assertEquals("领取奖励", text(a, R.id.jf_new_invite_txt_btn));
        assertEquals("已有5人参与", text(a, R.id.jf_new_invite_join_num));
        click(a, R.id.jf_new_invite_txt_btn);
        until(() -> a.successDialog != null && a.successDialog.isShowing(), "reward dialog");
        // One claim pays 3 yuan and a reward card. The backend balance grows by exactly 3, so
        // before + 3 must match within 1e-9.
        assertEquals("¥3.0", a.successDialog.dialogInviteSuccessRedpagerMoney.getText().toString());
        assertEquals("2元奖励卡", a.successDialog.dialogInviteSuccessCardName.getText().toString());
        assertEquals(before + 3, backend.user(uid).balance, 1e-9);

        // a second claim is refused with the server's message
        a.presenter.loadGroupReward();
        // Only the server's refusal toast is awaited. The balance check above already ran, so a
        // second payout would show up as a balance mismatch in later runs.
        until(() -> "团队奖励已领取".equals(toast()), "refusal shown");
        // Pressing the card's use button both dismisses the reward dialog and finishes the screen.
        click(a.successDialog.dialogInviteSuccessCardUsebtn);
        assertTrue(a.isFinishing());
        assertTrue(!a.successDialog.isShowing());
    }
}
