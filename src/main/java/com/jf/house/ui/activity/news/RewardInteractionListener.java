/*
 * Follows the playback of one rewarded video and, when it closes, asks the presenter for the
 * reward once, and only if the ad SDK confirmed the reward.
 */
package com.jf.house.ui.activity.news;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import logging.core.Logger;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoLoadListener listener;
    /**
     * Holds the last value passed to onRewardVerify; it stays false if that callback never runs.
     */
    private boolean rewardVerified = false;

    public RewardInteractionListener(RewardVideoLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        Logger.debug("ad  onAdShow");
    }
    @Override
    public void onAdVideoBarClick() {
        Logger.debug("ad  onAdVideoBarClick");
    }
    @Override
    public void onAdClose() {
        // Both checks must pass: for example, a verified video on a type 1 dialog sends the
        // request with the task id, the whole-number amount, the title and the bubble id. Any
        // later close is ignored because rewardGranted is set.
        if (!listener.activity.rewardGranted && rewardVerified) {
            if (listener.activity.rewardType == 1) {
                listener.activity.presenter.requestTtVideoReward(listener.taskId, (int) listener.activity.rewardGoldAmount, listener.activity.newsTitle, listener.activity.bubbleId);
                listener.activity.rewardGranted = true;
            }
        }
    }
    @Override
    public void onVideoComplete() {
        Logger.debug("ad  onVideoComplete");
    }
    @Override
    public void onVideoError() {
        Logger.debug("ad  onVideoError");
    }
    /**
     * 视频播放完成回调 rewardVerify表示是否已经下发奖励
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        Logger.debug("ad  onRewardVerify   rewardVerify =  " + rewardVerify + ",  rewardAmount = " + rewardAmount + ",  rewardName = " + rewardName);
        rewardVerified = rewardVerify;
    }
    @Override
    public void onSkippedVideo() {
        Logger.debug("ad  onSkippedVideo");
    }


}
