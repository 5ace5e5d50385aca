package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.presenter.mine.MinePresenter;

import org.junit.Test;

import server.Backend;

/** Daily check-in and the lucky bags: the refusals the screens don't reach (they pay through DialogsTest and RecordsTest). */
public class CheckInTest extends BackendCase {

    @Test
    public void aSecondCheckInTheSameDayAndABagBeforeItsStreakAreRefused() {
        login("13800000021");
        MinePresenter mine = new MinePresenter(app);
        mine.setCheckInView(view(MinePresenter.CheckInView.class));
        mine.claimLuckyBag(3);
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
        mine.claimSignReward();
        await("showCheckInReward");
        mine.claimSignReward();
        assertEquals(Backend.ALREADY, failCode("onFailure"));
    }
}
