/*
 * Checks walking rewards that the step screen leaves out. A bubble claimed before its step count
 * is reached fails with NOT_READY, a reachable bubble pays, and the walk config then shows no step
 * gold for 3500 steps.
 */
package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.model.entity.responseEntity.WalkMoneyResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import org.junit.Test;

import server.Backend;

/** Walking: the rules the step screen doesn't reach (its exchange and bubbles pay through StepTest). */
public class WalkTest extends BackendCase {

    @Test
    public void aBubbleNotWalkedToIsRefusedAndStepsPayOnce() {
        login("13800000051");
        MakeMoneyPresenter money = new MakeMoneyPresenter(app);
        money.setWalkView(view(MakeMoneyPresenter.WalkView.class));
        MinePresenter mine = new MinePresenter(app);
        mine.setBubbleView(view(MinePresenter.BubbleView.class));
        mine.claimBubbleReward(3, 0, 3500, 1); // the 5000-step bubble
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
        // This claim is within reach at the same 3500 steps, so it reaches the reward callback.
        mine.claimBubbleReward(0, 1000, 3500, 2);
        await("showBubbleReward");
        money.loadWalkConfig(3500);
        assertEquals(0, this.<WalkMoneyResponseEntity>reply("showWalkMoney").walk_gold);
    }
}
