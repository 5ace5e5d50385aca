/*
 * Receives the result of a rewarded-video load. On success it stores the ad on the activity for
 * the double button and attaches an interaction listener that carries the task id.
 */
package com.jf.house.ui.activity.news;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import logging.core.Logger;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final NewGoldDialogActivity activity;
    /**
     * Task id from the task_start reply, or 0 after a failed start; it is read back when the
     * reward is requested.
     */
    public final long taskId;

    public RewardVideoLoadListener(NewGoldDialogActivity activity, long taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onError(int code, String message) {
        // On failure rewardVideoAd is left as it was, so the double button does nothing if no
        // video ever loaded.
        Logger.log("激励视频加载失败 code = " + code + ",  mess = " + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.log("激励视频加载成功");
        activity.rewardVideoAd = ad;
        activity.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
    }

    @Override
    public void onRewardVideoCached() {
        Logger.log("激励视频缓存成功");
    }

}
