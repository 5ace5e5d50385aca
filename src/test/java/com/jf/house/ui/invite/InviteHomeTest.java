/*
 * Covers the invite home and the screens it opens, with invited friends registered through
 * master(). The home test waits for the stats to load, then opens the apprentice, income and
 * message screens, checks the rule and share dialogs, and finally checks the copied link that the
 * home stored in preferences. The guide test seeds those preferences itself, showing that the
 * guide shares whatever is stored. The income test pays one apprentice reward through the
 * presenter, then checks the income and message lists, and their empty tips for a user who invited
 * nobody.
 */
package com.jf.house.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.jf.gxb.R;
import com.jf.house.mvp.presenter.inivte.InvitePresenter;
import com.jf.house.ui.activity.invite.AHApprenticeMsgActivity;
import com.jf.house.ui.activity.invite.AHInviteFriendActivity;
import com.jf.house.ui.activity.invite.AHInviteMethodHomeActivity;
import com.jf.house.ui.activity.invite.AHInviteProfitActivity;
import com.jf.house.ui.activity.invite.AHInviteWechatMethodActivity;
import com.jf.house.ui.activity.invite.AHMyApprenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.core.feature.util.SpUtils;

/** The invite home with its stats and links, the invite-method guides, income details and apprentice messages. */
public class InviteHomeTest extends InviteCase {

    /**
     * Text of the first clip item; it throws if nothing was ever copied, since there is then no
     * primary clip.
     */
    String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void homeShowsTheStatsAndOpensItsScreensAndCopiesTheLink() throws Exception {
        // One friend, so both counts below read 1.
        long uid = master("13800000300", "13800000301");
        AHInviteFriendActivity a = host.start(AHInviteFriendActivity.class, null);
        until(() -> "1".equals(text(a, R.id.jf_ac_invite_num_1)), "stats");
        assertEquals("1", text(a, R.id.jf_ac_invite_num_2));
        assertEquals(View.VISIBLE, a.jfAcInviteImg1.getVisibility()); // an apprentice reward waits
        assertEquals(View.VISIBLE, a.jfAcInviteMessageDot.getVisibility());
        // The home keeps three rule entries for its rule list.
        assertEquals(3, a.ruleInviteList.size());

        click(a, R.id.jf_ac_invite_grid_layout2);
        Activity next = host.follow();
        assertTrue(next instanceof AHMyApprenActivity);
        // This grid entry opens the apprentices screen on tab index 1.
        assertEquals(1, next.getIntent().getIntExtra("invite_viewpager_index", 0));
        click(a, R.id.jf_ac_invite_grid_layout4);
        assertTrue(host.follow() instanceof AHInviteProfitActivity);
        click(a, R.id.jf_ac_invite_message);
        assertTrue(host.follow() instanceof AHApprenticeMsgActivity);
        // Opening the messages hides the dot on the home.
        assertEquals(View.GONE, a.jfAcInviteMessageDot.getVisibility());

        click(a, R.id.jf_ac_invite_rule_label);
        assertEquals("好友通过你的邀请注册即成为你的徒弟", ((android.widget.TextView) a.ruleDialog.findViewById(R.id.dialog_invite_rule_1)).getText().toString());
        // Tapping the second rule view closes the rule dialog.
        click(a.ruleDialog.findViewById(R.id.dialog_invite_rule_2));
        assertTrue(!a.ruleDialog.isShowing());
        click(a, R.id.jf_ac_invite_btn);
        assertTrue(a.shareDialog.isShowing());
        click(a.shareDialog.findViewById(R.id.dialog_invite_wx_copy_btn));
        // The home stored the share link, which must end with the master's uid.
        String link = SpUtils.getString(app, "invite_share_url");
        assertTrue(link.endsWith("uid=" + uid));
        // The clipboard holds the tips followed directly by the link, with no separator.
        assertEquals(SpUtils.getString(app, "invite_share_tips") + link, clip());
    }

    @Test
    public void methodGuideSharesTheLinkTheHomeStored() throws Exception {
        // Seeded before anything opens, so the guide can only be sharing these stored values.
        SpUtils.put(app, "invite_share_tips", "来赚钱");
        SpUtils.put(app, "invite_share_url", "http://x/i?uid=7");
        login("13800000310");
        AHInviteMethodHomeActivity home = host.start(AHInviteMethodHomeActivity.class, null);
        click(home, R.id.al_invite_wechat);
        Activity guide = host.follow();
        assertTrue(guide instanceof AHInviteWechatMethodActivity);
        click(guide, R.id.tv_invite);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_invite_wx_copy_btn));
        // The tips and link are copied exactly as they were stored.
        assertEquals("来赚钱http://x/i?uid=7", clip());
    }

    @Test
    public void incomeAndMessagesListWhatTheApprenticesBrought() throws Exception {
        master("13800000320", "13800000321");
        // The friend's uid identifies which apprentice the reward is paid for.
        long friend = backend.userByPhone("13800000321").uid;
        InvitePresenter p = new InvitePresenter(app);
        p.setRewardView(view(InvitePresenter.RewardView.class));
        // await then blocks until showReward is called, so the income exists before the screens
        // load it.
        p.rewardApprentice(1, 1, friend, 0, 0, 1);
        await("showReward");

        AHInviteProfitActivity profit = host.start(AHInviteProfitActivity.class, null);
        // The total shows the one reward that was paid.
        until(() -> "0.5".equals(text(profit, R.id.tv_total)), "income total");
        assertEquals(1, profit.lvContent.getAdapter().getCount());
        assertEquals(View.GONE, profit.allEmptyTip.getVisibility());
        AHApprenticeMsgActivity msg = host.start(AHApprenticeMsgActivity.class, null);
        until(() -> msg.lvContent.getAdapter() != null, "messages");
        assertEquals(1, msg.lvContent.getAdapter().getCount());
        click(msg, R.id.tv_btn);
        // The message screen's button finishes it.
        assertTrue(msg.isFinishing());

        login("13800000322"); // nobody invited: empty tips
        AHInviteProfitActivity none = host.start(AHInviteProfitActivity.class, null);
        until(() -> none.allEmptyTip.getVisibility() == View.VISIBLE && none.lvContent.getVisibility() == View.GONE, "empty income");
        // The line tip is hidden as well when there is no income.
        assertEquals(View.GONE, none.tvLineTip.getVisibility());
        AHApprenticeMsgActivity noMsg = host.start(AHApprenticeMsgActivity.class, null);
        until(() -> noMsg.allEmptyTip.getVisibility() == View.VISIBLE && noMsg.lvContent.getVisibility() == View.GONE, "no messages");
    }
}
