package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.model.entity.responseEntity.MineBalanceResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineMoneyGetResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineRecordResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineWeekResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import org.junit.Test;

import server.Backend;

/** Wallet: timed gold, balance detail, withdrawal and its record, the weekly ranking. */
public class WalletTest extends BackendCase {

    @Test
    public void timedGoldIsCreditedOncePerCooldownAndBooked() {
        login("13800000011");
        MinePresenter mine = new MinePresenter(app);
        mine.setMoneyGetView(view(MinePresenter.MoneyGetView.class));
        mine.setBalanceView(view(MinePresenter.BalanceView.class));
        mine.getMoney(38);
        MineMoneyGetResponseEntity got = reply("showMoneyGet");
        assertEquals(38, got.award_sum, 0);
        assertEquals(0.0038, got.total_balance, 1e-9);
        mine.getMoney(38);
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
        mine.getBalanceDetail(1, 10);
        MineBalanceResponseEntity detail = reply("showBalance");
        assertEquals("定时金币", detail.list.get(0).row.get(0).source);
    }

    @Test
    public void withdrawalNeedsWeChatAndBalanceAndLandsInTheRecord() {
        long uid = login("13800000012");
        MinePresenter mine = new MinePresenter(app);
        mine.setWithdrawView(view(MinePresenter.WithdrawView.class));
        mine.setWxView(view(MinePresenter.WxView.class));
        mine.setRecordView(view(MinePresenter.RecordView.class));
        mine.setWeekView(view(MinePresenter.WeekView.class));
        mine.withdraw(1, 1);
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
        mine.bindWx("wx-12");
        await("showWxBound");
        mine.withdraw(1, 1);
        assertEquals(Backend.LOW_BALANCE, failCode("onFailure"));

        backend.user(uid).balance = 5;
        mine.withdraw(1, 1);
        assertEquals("4.0", await("showWithdrawSuccess")[1]);
        mine.getWithdrawRecord(1, 10);
        MineRecordResponseEntity record = reply("showRecords");
        assertEquals(1, record.list.get(0).amount, 0);
        mine.getWeekRank();
        assertEquals("1", this.<MineWeekResponseEntity>reply("showWeekRank").user.rank);
    }
}
