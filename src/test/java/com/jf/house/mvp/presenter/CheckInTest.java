package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jf.house.mvp.model.entity.mine.MineCheckInRewardEntity;
import com.jf.house.mvp.model.entity.responseEntity.SignInDetailResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import org.junit.Test;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

import server.Backend;

/** Daily check-in with its streak, and the lucky bags the streak opens. */
public class CheckInTest extends BackendCase {

    @Test
    public void checkInOncePerDayAndTheThreeDayBagOnce() {
        Instant day1 = Instant.parse("2024-05-01T09:00:00Z");
        backend.setClock(Clock.fixed(day1, ZoneOffset.UTC));
        login("13800000021");
        MinePresenter mine = new MinePresenter(app);
        mine.setCheckInView(view(MinePresenter.CheckInView.class));
        mine.setSignInDetailView(view(MinePresenter.SignInDetailView.class));
        mine.claimLuckyBag(3);
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
        for (int d = 0; d < 3; d++) {
            backend.setClock(Clock.fixed(day1.plus(d, ChronoUnit.DAYS), ZoneOffset.UTC));
            mine.claimSignReward();
            MineCheckInRewardEntity r = reply("showCheckInReward");
            assertEquals(d + 1, r.continual);
            assertEquals(10 * (d + 1), r.gold);
        }
        mine.claimSignReward();
        assertEquals(Backend.ALREADY, failCode("onFailure"));

        mine.claimLuckyBag(3);
        assertEquals(30, this.<MineCheckInRewardEntity>reply("showCheckInReward").gold);
        mine.claimLuckyBag(3);
        assertEquals(Backend.ALREADY, failCode("onFailure"));
        mine.getSignInDetail();
        SignInDetailResponseEntity detail = reply("showSignInDetail");
        assertEquals(3, detail.total_day);
        assertTrue(detail.welfare_bag.get(0).status);
    }
}
