package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.model.entity.main.HomeListEntity;
import com.jf.house.mvp.model.entity.main.RewardCardEntity;
import com.jf.house.mvp.model.entity.main.RewardScratchCardEntity;
import com.jf.house.mvp.model.entity.responseEntity.GxbHomeResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;

import org.junit.Test;

import java.util.List;

import server.Backend;

/** Scratch cards: the day's cards, each scratched once; card prizes become reward cards. */
public class ScratchCardTest extends BackendCase {

    @Test
    public void eachCardPaysOnceAndCardPrizesAreListed() {
        login("13800000061");
        MainPresenter main = new MainPresenter(app);
        main.setScratchHomeCallback(view(MainPresenter.ScratchHomeCallback.class));
        main.setScratchCardCallback(view(MainPresenter.ScratchCardCallback.class));
        main.setMineCallback(view(MainPresenter.MineCallback.class));
        main.loadScratchCardHome();
        List<HomeListEntity> cards = this.<GxbHomeResponseEntity>reply("onScratchHomeLoaded").sc_list;
        assertEquals(8, cards.size());
        HomeListEntity gold = cards.get(0), card = cards.get(1), game = cards.get(7);

        assertEquals(true, game.is_lock); // opens once a mini game was played today
        main.rewardScratchCard(game.scid);
        assertEquals("完成任务解锁后才能刮这张卡", await("onScratchCardRewardFailed")[2]);

        main.rewardScratchCard(gold.scid);
        RewardScratchCardEntity won = reply("onScratchCardRewarded");
        assertEquals(1, won.award_type);
        assertEquals(won.award_sum / 10000, won.total_balance, 1e-9);
        main.rewardScratchCard(gold.scid);
        assertEquals(Backend.ALREADY, failCode("onScratchCardRewardFailed"));

        main.rewardScratchCard(card.scid);
        assertEquals(card.award_num, this.<RewardScratchCardEntity>reply("onScratchCardRewarded").award_sum, 0);
        main.loadRewardCard();
        List<RewardCardEntity> rewardCards = reply("onRewardCardsLoaded");
        assertEquals(card.award_num, rewardCards.get(0).amount, 0);
        main.loadScratchCardHome();
        assertEquals(6, this.<GxbHomeResponseEntity>reply("onScratchHomeLoaded").card_num);
    }
}
