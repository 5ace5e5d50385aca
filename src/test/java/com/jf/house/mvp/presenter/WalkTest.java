package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.model.entity.makemoney.BodyDataEntity;
import com.jf.house.mvp.model.entity.mine.MineMoneyGetRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.WalkMoneyResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import org.junit.Test;

import server.Backend;

/** Walking: steps to gold, step bubbles; body data saved and read back. */
public class WalkTest extends BackendCase {

    @Test
    public void stepsOpenBubblesAndConvertToGoldUpToWhatWasWalked() {
        login("13800000051");
        MakeMoneyPresenter money = new MakeMoneyPresenter(app);
        money.setWalkView(view(MakeMoneyPresenter.WalkView.class));
        MinePresenter mine = new MinePresenter(app);
        mine.setBubbleView(view(MinePresenter.BubbleView.class));
        money.loadWalkConfig(3500);
        WalkMoneyResponseEntity walk = reply("showWalkMoney");
        assertEquals(350, walk.walk_gold);
        assertEquals(1, walk.walk_bubble.get(1).state); // 3000 steps reached
        assertEquals(0, walk.walk_bubble.get(2).state); // 5000 not yet

        mine.claimBubbleReward(2, 0, 3500, 1);
        assertEquals(40, this.<MineMoneyGetRequestEntity>reply("showBubbleReward").gold);
        mine.claimBubbleReward(3, 0, 3500, 1);
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
        mine.claimBubbleReward(0, 1000, 3500, 2);
        assertEquals(350, this.<MineMoneyGetRequestEntity>reply("showBubbleReward").gold);
        money.loadWalkConfig(3500);
        assertEquals(0, this.<WalkMoneyResponseEntity>reply("showWalkMoney").walk_gold);
    }

    @Test
    public void bodyDataIsSavedAndReadBack() {
        login("13800000052");
        MakeMoneyPresenter money = new MakeMoneyPresenter(app);
        money.setBodyDataView(view(MakeMoneyPresenter.BodyDataView.class));
        BodyDataEntity body = new BodyDataEntity();
        body.height = 172;
        body.weight = 65;
        body.age = 30;
        money.uploadBodyData(body);
        await("onSaveSuccess");
        money.loadBodyData();
        BodyDataEntity back = reply("showBodyData");
        assertEquals(172, back.height);
        assertEquals(65, back.weight);
    }
}
