/*
 * Builds a master and an apprentice from two SMS logins, then checks with InvitePresenter what the
 * master sees: the apprentice list, a reward paid once, the invite counters, messages and income.
 */
package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.model.entity.invite.InviteNewMainEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMsgResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyApprenticeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyMasterResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteProfitDetailResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteRewardResponseEntity;
import com.jf.house.mvp.presenter.inivte.InvitePresenter;

import org.junit.Test;

import app.core.feature.util.SpUtils;
import server.Backend;

/** Invite: an apprentice registered with the master's uid, the master's rewards for it, messages, income. */
public class InviteTest extends BackendCase {

    @Test
    public void anInvitedFriendBecomesAnApprenticeWhoseRewardIsPaidOnce() {
        long master = login("13800000081");
        // While invitation_uid is set, the next login registers the new user under the master's
        // uid.
        SpUtils.put(app, "invitation_uid", master + "");
        long apprentice = login("13800000082");
        // The key is cleared and the master logged in again, so the presenter's requests carry the
        // master's token.
        SpUtils.remove(app, "invitation_uid");
        login("13800000081");

        InvitePresenter invite = new InvitePresenter(app);
        invite.setApprenticeView(view(InvitePresenter.ApprenticeView.class));
        invite.setRewardView(view(InvitePresenter.RewardView.class));
        invite.setNewRewardView(view(InvitePresenter.NewRewardView.class));
        invite.setNewMainView(view(InvitePresenter.NewMainView.class));
        invite.setMsgView(view(InvitePresenter.MsgView.class));
        invite.setProfitDetailView(view(InvitePresenter.ProfitDetailView.class));
        // The apprentice is the first entry, and its first task row is complete.
        invite.loadApprentice(1, 10);
        InviteMyApprenticeResponseEntity mine = reply("showApprentice");
        assertEquals(apprentice, mine.list.get(0).uid);
        assertEquals(1, mine.list.get(0).row.get(0).complete_state);

        // The first reward pays 0.5; repeating it is refused, and so is a reward for a uid that is
        // not an apprentice.
        invite.rewardApprentice(1, 1, apprentice, 0, 0, 0);
        assertEquals("0.5", this.<InviteRewardResponseEntity>reply("showReward").apprentice_moeny);
        invite.rewardApprentice(1, 1, apprentice, 0, 0, 0);
        assertEquals(Backend.ALREADY, failCode("showError"));
        invite.rewardApprentice(1, 1, master, 0, 0, 0); // the caller is no apprentice of their own
        // Index 2 is the message, after the path and the code.
        assertEquals("该用户不是你的徒弟", await("showError")[2]);
        invite.loadMaster();
        // receive_num counts the one reward paid above.
        assertEquals(1, this.<InviteMyMasterResponseEntity>reply("showMaster").receive_num);
        invite.loadGroupReward();
        assertEquals(Backend.NOT_READY, failCode("showError"));
        invite.loadNewMain();
        assertEquals(4, this.<InviteNewMainEntity>reply("showNewMain").residue);
        invite.loadApprenticeMessages();
        assertEquals(1, this.<InviteMsgResponseEntity>reply("showMsg").list.size());
        invite.loadProfitDetails();
        // The income total equals the single 0.5 reward, so nothing else was credited.
        assertEquals("0.5", this.<InviteProfitDetailResponseEntity>reply("showProfitDetail").money_total);
    }
}
