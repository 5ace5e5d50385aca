/*
 * Wins a reward card through MainPresenter instead of the screen. It loads the scratch home,
 * rewards the second listed card (index 1) by its scid and awaits the callback. It then opens
 * AHMainRewardCardActivity and waits until the usable list shows the 2.0元 card with its 立即使用
 * button.
 */
package com.jf.house.ui.tabs;

import static org.junit.Assert.assertTrue;

import com.jf.house.mvp.model.entity.main.HomeListEntity;
import com.jf.house.mvp.model.entity.responseEntity.GxbHomeResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.activity.main.AHMainRewardCardActivity;

import org.junit.Test;

/** Reward cards won on scratch cards are listed for use. */
public class RewardCardTest extends TabsCase {

    @Test
    public void aCardWonIsListedAsUsable() {
        MainPresenter scratch = new MainPresenter(app);
        scratch.setScratchHomeCallback(view(MainPresenter.ScratchHomeCallback.class));
        scratch.setScratchCardCallback(view(MainPresenter.ScratchCardCallback.class));
        scratch.loadScratchCardHome();
        HomeListEntity card = this.<GxbHomeResponseEntity>reply("onScratchHomeLoaded").sc_list.get(1);
        scratch.rewardScratchCard(card.scid);
        await("onScratchCardRewarded");

        AHMainRewardCardActivity cards = open(AHMainRewardCardActivity.class, null);
        until(() -> texts(cards.slvCanUseCard).contains("2.0元奖励卡"), "the card won");
        assertTrue(texts(cards.slvCanUseCard).contains("立即使用"));
    }
}
