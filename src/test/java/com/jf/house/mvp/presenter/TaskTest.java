package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineMoneyGetResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXRewardResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXTaskResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.mvp.presenter.mine.WXPresenter;

import org.junit.Test;

import app.core.feature.util.SpUtils;
import server.Backend;

/** Daily and novice task rewards, the novice page, the speedy (one-yuan) task and recommended tasks. */
public class TaskTest extends BackendCase {

    @Test
    public void dailyAndNoviceRewardsOnlyForDoneTasksAndOnce() {
        login("13800000031");
        MinePresenter mine = new MinePresenter(app);
        mine.setTaskRewardView(view(MinePresenter.TaskRewardView.class));
        mine.setCheckInView(view(MinePresenter.CheckInView.class));
        mine.claimDayReward(1);
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
        mine.claimSignReward();
        await("showCheckInReward");
        mine.claimDayReward(1);
        assertEquals(100, this.<MineMoneyGetResponseEntity>reply("showTaskReward").award_sum, 0);
        mine.claimDayReward(1);
        assertEquals(Backend.ALREADY, failCode("onFailure"));
        mine.claimNoviceReward(2); // the phone was bound by logging in with it
        assertEquals(200, this.<MineMoneyGetResponseEntity>reply("showTaskReward").award_sum, 0);
        mine.claimNoviceReward(1); // WeChat not bound
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
    }

    @Test
    public void noviceRedPacketOnceAndRecommendedTasksRotate() {
        login("13800000032");
        WXPresenter wx = new WXPresenter(app);
        wx.setTaskCallback(view(WXPresenter.TaskCallback.class));
        wx.setRewardCallback(view(WXPresenter.RewardCallback.class));
        wx.setRedPacketCallback(view(WXPresenter.RedPacketCallback.class));
        wx.setRecommendTaskCallback(view(WXPresenter.RecommendTaskCallback.class));
        wx.requestTask();
        assertEquals(1, this.<WXTaskResponseEntity>reply("onSuccess").is_task_new);
        wx.requestRedPacket();
        assertEquals("/v2/novice/red_packet", reply("onSuccess"));
        wx.requestRedPacket();
        assertEquals(Backend.ALREADY, failCode("onFailure"));
        wx.requestNoviceReward();
        assertEquals(0.3, this.<WXRewardResponseEntity>reply("onSuccess").moeny, 0);

        wx.claimRecommendTask();
        assertEquals(7001, this.<XWTaskResponseEntity>reply("onSuccess2").recommend_id);
        wx.claimRecommendTask();
        assertEquals(7002, this.<XWTaskResponseEntity>reply("onSuccess2").recommend_id);
        assertEquals(7002, SpUtils.getInt(app, "recommend_task_id"));
        MainPresenter main = new MainPresenter(app);
        main.setBannerCallback(view(MainPresenter.BannerCallback.class));
        main.loadBannerTask("7002");
        assertEquals("7003", this.<XWTaskResponseEntity>reply("onBannerTaskLoaded").ad_info.adid);
    }

    @Test
    public void speedyRewardAfterTwoGamesAndTwoVideos() {
        long uid = login("13800000033");
        MainPresenter main = new MainPresenter(app);
        main.setSpeedyCallback(view(MainPresenter.SpeedyCallback.class));
        main.setSpeedyTaskCallback(view(MainPresenter.SpeedyTaskCallback.class));
        main.claimSpeedyReward();
        assertEquals(Backend.NOT_READY, failCode("onSpeedyRewardFailed"));

        MakeMoneyPresenter money = new MakeMoneyPresenter(app);
        money.beginTask("7001");
        money.beginTask("7002");
        until(() -> backend.user(uid).gamesJoined.size() == 2, "task starts");
        MinePresenter mine = new MinePresenter(app);
        mine.setAdsView(view(MinePresenter.AdsView.class));
        for (int i = 0; i < 2; i++) {
            mine.startTtVideoTask("11", "code");
            mine.requestTtVideoReward(this.<TTAdsResponseEntity>reply("showAdsReward").task_id, 0, "", 0);
            await("showAdsReward");
        }
        main.loadSpeedyTask();
        SignDetailEntity task = reply("onSpeedyTaskLoaded");
        assertEquals(2, task.game_done);
        assertEquals(2, task.video_done);
        assertFalse(task.has_first);
        main.claimSpeedyReward();
        await("onSpeedyRewardSuccess");
        main.setMineCallback(view(MainPresenter.MineCallback.class));
        main.claimSpeedyRewardStatus();
        assertEquals(false, reply("onSpeedyRewardResult"));
    }
}
