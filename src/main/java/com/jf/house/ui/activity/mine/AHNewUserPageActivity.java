/*
 * Shows a new-user task page with three rows: a scratch task, a watch-video task and a
 * claim-reward button. On start it asks WXPresenter for task progress, and onSuccess fills in the
 * counts and button backgrounds. It also preloads a reward video ad. When a video finishes,
 * MinePresenter.startTtVideoTask is called, and its showAdsReward callback raises the local video
 * count without fetching again. Claiming needs every count met and a stored WeChat bind flag of 1,
 * then branches on taskNewState. Without the flag a login dialog opens; the WeChat code that comes
 * back on the event bus tag "wx_code" goes to bindWx, and a successful bind opens the bind success
 * page.
 */
package com.jf.house.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.WeChatUtil;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineWXResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXTaskResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.mvp.presenter.mine.WXPresenter;

import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the view for both presenters: WXPresenter reports task progress through onSuccess and
 * onFailure, while MinePresenter reports video rewards through showAdsReward and binding through
 * showWxBound.
 */
public class AHNewUserPageActivity extends BaseActivity implements WXPresenter.TaskCallback ,MinePresenter.AdsView,MinePresenter.WxView{

    /**
     * 新手红包状态：2 = 可领取红包，3 = 红包已领取
     */
    public int taskNewState = 1;

    @BindView(R.id.user_task_image_back_btn)
    public ImageView userTaskImageBackBtn;
    @BindView(R.id.user_task_swipe)
    public SwipeRefreshLayout userTaskSwipe;
    //任务1
    @BindView(R.id.user_task_1_index)
    public TextView userTask1Index;
    @BindView(R.id.user_task_1_title)
    public TextView userTask1Title;
    @BindView(R.id.user_task_1_count)
    public TextView userTask1Count;
    @BindView(R.id.user_task_1_linearlay)
    public LinearLayout userTask1Linearlay;
    @BindView(R.id.user_task_1_btn)
    public TextView userTask1Btn;
    //任务2
    @BindView(R.id.user_task_2_index)
    public TextView userTask2Index;
    @BindView(R.id.user_task_2_title)
    public TextView userTask2Title;
    @BindView(R.id.user_task_2_count)
    public TextView userTask2Count;
    @BindView(R.id.user_task_2_linearlay)
    public LinearLayout userTask2Linearlay;
    @BindView(R.id.user_task_2_btn)
    public ImageView userTask2Btn;
    //任务3
    @BindView(R.id.user_task_3_index)
    public TextView userTask3Index;
    @BindView(R.id.user_task_3_title)
    public TextView userTask3Title;
    @BindView(R.id.user_task_3_linearlay)
    public LinearLayout userTask3Linearlay;
    @BindView(R.id.user_task_3_btn)
    public TextView userTask3Btn;

    /**
     * Progress counters filled from the server in onSuccess. videoDoneCount is also raised locally
     * by showAdsReward, which caps it at videoTotalCount.
     */
    public int scratchDoneCount,scratchTotalCount,videoDoneCount,videoTotalCount;
    /**
     * True only when both done counts have reached their totals. onSuccess and showAdsReward
     * recompute it, and the claim button checks it before anything else.
     */
    public boolean allTasksDone = false;

    /**
     * Holds a loaded ad ready to show, or null while none is loaded. It is cleared when an ad
     * closes so the next tap does not reuse a spent ad.
     */
    public TTRewardVideoAd rewardVideoAd;
    public TipsDialog tipsDialog;

    public WXPresenter wxPresenter;
    public MinePresenter minePresenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_new_user_page_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        // The presenters are built and wired to this activity before the first request so their
        // callbacks have a target.
        wxPresenter = new WXPresenter(this);
        minePresenter = new MinePresenter(this);
        wxPresenter.setTaskCallback(this);
        minePresenter.setAdsView(this);
        minePresenter.setWxView(this);
        wxPresenter.requestTask();
        loadRewardVideo();
        //刷新
        userTaskSwipe.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorRed));
        // Pulling to refresh repeats only the task request; the ad is not reloaded here.
        userTaskSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                wxPresenter.requestTask();
            }
        });
    }

    @Override
    public void showWxBound(MineWXResponseEntity values) {
        //绑定微信回调
        ArmsUtils.startActivity(AHWeChatSuccessActivity.class);
        // Closes this page after opening the success page, so the task page does not stay
        // underneath it.
        finish();
    }

    @Override
    public void onSuccess(WXTaskResponseEntity values) {
        // Stops the pull-to-refresh spinner; the initial request from initData also ends here.
        if (userTaskSwipe != null) {
            userTaskSwipe.setRefreshing(false);
        }

        // Example: scratch_done 3 with scratch_total 3 shows "3/3个" and greys out and disables
        // task 1's button, while 1 of 3 keeps it yellow and enabled. A total of 0 also counts as
        // done.
        scratchDoneCount = values.scratch_done;
        scratchTotalCount = values.scratch_total;
        userTask1Count.setText(scratchDoneCount + "/" + scratchTotalCount + "个");
        if (scratchDoneCount >= scratchTotalCount) {
            userTask1Btn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_gray_btn));
            userTask1Btn.setEnabled(false);
        } else {
            userTask1Btn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_yellow_btn));
            userTask1Btn.setEnabled(true);
        }

        videoDoneCount = values.video_done;
        videoTotalCount = values.video_total;
        // The video button is not disabled here; its click handler compares the counts instead.
        userTask2Count.setText(videoDoneCount + "/" + videoTotalCount + "个");

        // Server value. In onViewClicked, 2 and 3 select their own claim branches and any other
        // value opens the bind success page.
        taskNewState = values.is_task_new;

        // Task 3's button turns yellow only when both tasks are complete; the same rule is
        // repeated in showAdsReward.
        if (scratchDoneCount >= scratchTotalCount && videoDoneCount >= videoTotalCount) {
            allTasksDone = true;
            userTask3Btn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_yellow_btn));
        } else {
            allTasksDone = false;
            userTask3Btn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_gray_btn));
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showAdsReward(String s, TTAdsResponseEntity values) {
        // Skips the update when the bound views are null, for example if the reward arrives after
        // unbind.
        if (userTask2Count != null && userTask3Btn != null) {
            // Example: with 4 of 5 watched, a reward gives 5/5, and a further reward still shows
            // 5/5 because of the cap.
            videoDoneCount += 1;
            if (videoDoneCount >= videoTotalCount) {
                videoDoneCount = videoTotalCount;
            }
            userTask2Count.setText(videoDoneCount + "/" + videoTotalCount + "个");

            // Recomputed here because a video reward can complete the last task without a refresh.
            if (scratchDoneCount >= scratchTotalCount && videoDoneCount >= videoTotalCount) {
                allTasksDone = true;
                userTask3Btn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_yellow_btn));
            } else {
                allTasksDone = false;
                userTask3Btn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_gray_btn));
            }
        }
    }

    @Override
    public void onFailure(String unique, String code, String message) {
        // Stops the pull-to-refresh spinner. Only a failed bind shows a toast.
        if (userTaskSwipe != null) {
            userTaskSwipe.setRefreshing(false);
        }
        // unique holds the request path. A failed task load only stops the spinner.
        if (unique.equals("/v2/users/bind_wx")) {
            ToastUtil.makeText(this, "微信绑定失败，请重新绑定!", "");
        }
    }

    /**
     * Receives the code posted under tag "wx_code" after WeChat login and sends it off to bind the
     * account. Success comes back in showWxBound and failure in onFailure.
     */
    @Subscriber(tag = "wx_code")
    public void getWeChatCode(final String code) {
        minePresenter.bindWx(code);
    }

    @OnClick({R.id.user_task_image_back_btn, R.id.user_task_1_btn, R.id.user_task_2_btn, R.id.user_task_3_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_task_image_back_btn:
                finish();
                break;
            case R.id.user_task_1_btn://参与赚钱
                // Posts a tag-only event asking another screen to show the main page, then closes
                // this one.
                EventBus.getDefault().post("go_to_main_page" , "go_to_main_page");
                finish();
                break;
            case R.id.user_task_2_btn://看视频
                // Uses the local counts, so once the video task is finished a tap shows a toast
                // instead of an ad.
                if (videoDoneCount >= videoTotalCount) {
                    ToastUtil.makeText(this, "视频任务已完成", "");
                } else {
                    if (rewardVideoAd != null) {
                        //展示广告
                        rewardVideoAd.showRewardVideoAd(AHNewUserPageActivity.this);
                    } else {
                        // No ad is held, because loading failed, is still running or the last ad
                        // was closed. A new load starts and the user can tap again later.
                        loadRewardVideo();
                        ToastUtil.makeText(this, "视频请求失败，正在重新加载...", "");
                    }
                }
                break;
            case R.id.user_task_3_btn://领取奖励
                if (!allTasksDone) {
                    ToastUtil.makeText(this, "请完成全部任务再来领取奖励!", "");
                } else {
                    // Claiming needs the stored bind flag to equal 1; otherwise the login dialog
                    // starts the WeChat bind flow.
                    if (SpUtils.getInt(this, "mine_bine_wx_success") != 1) {
                        showLoginDialog();
                    } else {
                        // State 2 hands the claim to another screen through the wx_red_page_get
                        // event. State 3 only reports that the reward was already claimed and
                        // keeps the page open. Any other value opens the bind success page.
                        if (taskNewState == 2) {
                            ToastUtil.makeText(this, "任务已完成，可以领取红包啦!", "");
                            EventBus.getDefault().post("wx_red_page_get" , "wx_red_page_get");
                            finish();
                        } else if (taskNewState == 3) {
                            ToastUtil.makeText(this, "红包已经领取过了，试试玩其他任务吧!", "");
                            return;
                        } else {
                            ArmsUtils.startActivity(AHWeChatSuccessActivity.class);
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new single-button dialog on every call, dropping the reference to any earlier one.
     * Its positive button starts WeChat login, and the resulting code comes back through
     * getWeChatCode.
     */
    public final void showLoginDialog() {
        if (tipsDialog != null) {
            tipsDialog = null;
        }
        tipsDialog = new TipsDialog(this);
        tipsDialog.setMessage("微信登录后才能领取新手大礼包哦!")
                .setSingle(true)
                .setImageResId(R.mipmap.jufeng_weixin)
                .setPositive("立即登录")
                .setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                    @Override
                    public void onPositiveClick() {
                        WeChatUtil.sendLogin(AHNewUserPageActivity.this);
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                })
                .show();
    }

    /**
     * Requests a reward video ad asynchronously. On load the ad is stored in rewardVideoAd, and
     * its listener chains the reward request and the next load. Load errors are only logged, so
     * rewardVideoAd stays null and a tap on the video button triggers another load.
     */
    public final void loadRewardVideo() {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(this , "YOUR_REWARD_AD_SLOT_ID" , 1L);
        //请求广告，调用激励视频广告异步请求接口
        AdManager.getAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("激励视频加载失败 code = "+code + ",  mess = " + message);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Logger.log("激励视频缓存成功");
            }

            //广告素材加载完毕的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.log("激励视频加载成功");
                rewardVideoAd = ad;
                //设置激励视频广告回调
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    //广告展示
                    @Override
                    public void onAdShow() {
                        Logger.log("ad  onAdShow");
                    }

                    //广告关闭
                    @Override
                    public void onAdClose() {
                        // Clearing before reloading prevents the ad just shown from being shown
                        // again while the next one loads.
                        rewardVideoAd = null;
                        loadRewardVideo();
                    }

                    //广告视频条点击
                    @Override
                    public void onAdVideoBarClick() {
                        Logger.log("ad  onAdVideoBarClick");
                    }

                    //广告已经看完视频
                    @Override
                    public void onVideoComplete() {
                        Logger.log("ad  onVideoComplete");
                        // The server is told about the finished view here, on completion rather
                        // than in onRewardVerify; its response reaches showAdsReward.
                        minePresenter.startTtVideoTask("10", "YOUR_AD_CODE_ID");
                    }

                    @Override
                    public void onVideoError() {
                        Logger.log("ad  onVideoError");
                    }

                    //奖励校验回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.log("ad  onRewardVerify   rewardVerify =  " + rewardVerify
                                + ",  rewardAmount = " + rewardAmount
                                + ",  rewardName = " + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.log("ad  onSkippedVideo");
                    }

                });
            }
        });
    }
}
