/*
 * Checks task rewards through MinePresenter, WXPresenter and MainPresenter against the backend,
 * and each test logs in with its own number. A reward is refused with NOT_READY until its task is
 * done and with ALREADY when it is claimed again. The recommended task moves on at each claim and
 * is stored in preferences, and the speedy reward is refused before its tasks.
 */
package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.model.entity.responseEntity.MineMoneyGetResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXTaskResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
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
        // Daily task 1 is not done before the check-in below, so its first claim fails.
        mine.claimDayReward(1);
        assertEquals(Backend.NOT_READY, failCode("onFailure"));
        mine.claimSignReward();
        await("showCheckInReward");
        mine.claimDayReward(1);
        // After the check-in the same daily task pays 100, and the repeat claim that follows is
        // refused.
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
        // The red packet's success callback carries the request path, not an entity.
        assertEquals("/v2/novice/red_packet", reply("onSuccess"));
        wx.requestRedPacket();
        assertEquals(Backend.ALREADY, failCode("onFailure"));

        wx.claimRecommendTask();
        assertEquals(7001, this.<XWTaskResponseEntity>reply("onSuccess2").recommend_id);
        wx.claimRecommendTask();
        // Each claim moves to the next id, 7001 then 7002, and the last one is the value kept
        // under recommend_task_id.
        assertEquals(7002, this.<XWTaskResponseEntity>reply("onSuccess2").recommend_id);
        assertEquals(7002, SpUtils.getInt(app, "recommend_task_id"));
        MainPresenter main = new MainPresenter(app);
        main.setBannerCallback(view(MainPresenter.BannerCallback.class));
        main.loadBannerTask("7002");
        // Asking for a banner task with the current 7002 gives the following task, 7003.
        assertEquals("7003", this.<XWTaskResponseEntity>reply("onBannerTaskLoaded").ad_info.adid);
    }

    @Test
    public void speedyRewardIsRefusedBeforeItsTasks() { // the one-yuan page claims it once they are done (RecordsTest)
        login("13800000033");
        MainPresenter main = new MainPresenter(app);
        main.setSpeedyCallback(view(MainPresenter.SpeedyCallback.class));
        main.claimSpeedyReward();
        assertEquals(Backend.NOT_READY, failCode("onSpeedyRewardFailed"));
    }
}
