/*
 * Checks two refusals of scratching a card from the home list: a locked card gives its lock
 * message, and the same card scratched a second time fails with the backend's ALREADY code.
 */
package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.model.entity.main.HomeListEntity;
import com.jf.house.mvp.model.entity.responseEntity.GxbHomeResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;

import org.junit.Test;

import java.util.List;

import server.Backend;

/** Scratch cards: the refusals the home doesn't reach (a card pays and leaves the list in ScratchHomeTest). */
public class ScratchCardTest extends BackendCase {

    @Test
    public void aLockedCardAndACardScratchedTwiceAreRefused() {
        login("13800000061");
        MainPresenter main = new MainPresenter(app);
        main.setScratchHomeCallback(view(MainPresenter.ScratchHomeCallback.class));
        main.setScratchCardCallback(view(MainPresenter.ScratchCardCallback.class));
        main.loadScratchCardHome();
        List<HomeListEntity> cards = this.<GxbHomeResponseEntity>reply("onScratchHomeLoaded").sc_list;
        // The list order is fixed by the backend data: index 0 is an open card and index 7 is the
        // locked one.
        HomeListEntity gold = cards.get(0), game = cards.get(7);

        assertEquals(true, game.is_lock); // opens once a mini game was played today
        main.rewardScratchCard(game.scid);
        // The third value handed to the failure callback is the message shown for a locked card.
        assertEquals("完成任务解锁后才能刮这张卡", await("onScratchCardRewardFailed")[2]);

        main.rewardScratchCard(gold.scid);
        await("onScratchCardRewarded");
        main.rewardScratchCard(gold.scid);
        assertEquals(Backend.ALREADY, failCode("onScratchCardRewardFailed"));
    }
}
