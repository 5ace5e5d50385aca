package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTNewsResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import org.junit.Test;

import app.core.feature.util.SpUtils;
import server.Backend;

/** Reward videos (start, reward once per task) and news reading (gold once per article read long enough). */
public class VideoNewsTest extends BackendCase {

    @Test
    public void aVideoTaskPaysOnceAndCountsDown() {
        login("13800000041");
        MinePresenter mine = new MinePresenter(app);
        mine.setAdsView(view(MinePresenter.AdsView.class));
        mine.startTtVideoTask("1", "code");
        TTAdsResponseEntity task = reply("showAdsReward");
        mine.requestTtVideoReward(task.task_id, 5000, "", 0); // the gold the app names is not what pays
        TTAdsResponseEntity paid = reply("showAdsReward");
        assertEquals(100, paid.gold);
        assertEquals(task.video_num - 1, SpUtils.getInt(app, "mine_video_num"));
        mine.requestTtVideoReward(task.task_id, 0, "", 0);
        assertEquals(Backend.NOT_FOUND, failCode("onFailure"));
    }

    @Test
    public void readingPaysAfterTenSecondsOncePerArticle() {
        login("13800000042");
        MinePresenter mine = new MinePresenter(app);
        mine.setNewsReadView(view(MinePresenter.NewsReadView.class));
        mine.startRead("头条一");
        assertEquals(1, this.<TTNewsResponseEntity.UserLevel>reply("showNewsRead").count); // rounds used of the app's two: one left to pay
        mine.endNews("头条一", 5);
        assertEquals(0, this.<TTNewsResponseEntity.UserLevel>reply("showNewsRead").gold);
        mine.startRead("头条一");
        await("showNewsRead");
        mine.endNews("头条一", 10);
        assertEquals(20, this.<TTNewsResponseEntity.UserLevel>reply("showNewsRead").gold);
        mine.startRead("头条一");
        assertEquals(2, this.<TTNewsResponseEntity.UserLevel>reply("showNewsRead").count); // none left: the article is paid
        mine.endNews("头条一", 10);
        assertEquals(0, this.<TTNewsResponseEntity.UserLevel>reply("showNewsRead").gold);
    }
}
