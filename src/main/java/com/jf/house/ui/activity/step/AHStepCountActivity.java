/*
 * Shows a walking-reward screen: it reads the saved step count, draws it on a step gauge, and
 * turns step, distance, calorie and duration values into reward bubbles and a claim button. Two
 * presenters do the network work and call back into this activity through its view interfaces:
 * MakeMoneyPresenter returns the walk configuration, and MinePresenter returns user info, bubble
 * claims, reward-video tasks and account binding. Every UI change from a timer or ad callback goes
 * through one main-thread Handler, keyed by message codes 1 to 4. A five-minute CountDownTimer
 * reloads the walk configuration on a loop. EventBus subscribers feed in live step counts, login
 * codes and refresh requests. onDestroy cancels the timer and nulls the handler, so later
 * callbacks stop posting.
 */
package com.jf.house.ui.activity.step;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.WeChatUtil;
import com.jf.commonlibs.widgets.StepCountView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.WalkBubbleEntity;
import com.jf.house.mvp.model.entity.mine.MineMoneyGetRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineWXResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WalkMoneyResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import core.step.count.util.StepUtils;
import logging.core.Logger;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * describe 自定义步数
 */

public class AHStepCountActivity extends BaseActivity implements MakeMoneyPresenter.WalkView, MinePresenter.InfoView, MinePresenter.AdsView, MinePresenter.BubbleView,  MinePresenter.SignHintView, MinePresenter.WxView {

    @BindView(R.id.jf_public_toolbar)
    Toolbar jfPublicToolbar;
    @BindView(R.id.jf_toolbar_title)
    TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_step2_money)
    TextView jfAcStep2Money;
    @BindView(R.id.jf_ac_step2_money_image)
    ImageView jfAcStep2MoneyImage;
    @BindView(R.id.tv_miles2)
    TextView tvMiles2;
    @BindView(R.id.tv_calorie2)
    TextView tvCalorie2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.step2_view)
    StepCountView step2View;
    @BindView(R.id.step2_btn)
    ImageView step2Btn;
    @BindView(R.id.jf_step2_small_people)
    ImageView jfStep2SmallPeople;
    @BindView(R.id.tv_left_top2)
    TextView tvLeftTop2;
    @BindView(R.id.tv_right_top2)
    TextView tvRightTop2;
    @BindView(R.id.tv_left_bottom2)
    TextView tvLeftBottom2;
    @BindView(R.id.tv_right_bottom2)
    TextView tvRightBottom2;
    @BindView(R.id.jf_step_one_getmoney_icon)
    ImageView jfStepOneGetmoneyIcon;
    @BindView(R.id.jf_step_one_getmoney_title)
    TextView jfStepOneGetmoneyTitle;
    @BindView(R.id.jf_step_one_getmoney_lay2)
    RelativeLayout jfStepOneGetmoneyLay2;
    @BindView(R.id.jf_step_invite_friend_icon)
    ImageView jfStepInviteFriendIcon;
    @BindView(R.id.jf_step_invite_friend_item_title)
    TextView jfStepInviteFriendItemTitle;
    @BindView(R.id.all_invite_friend2)
    RelativeLayout allInviteFriend2;
    @BindView(R.id.mine_task_recycler_new_title)
    TextView mineTaskRecyclerNewTitle;
    @BindView(R.id.mine_task_recycler_new)
    RecyclerView mineTaskRecyclerNew;
    @BindView(R.id.mine_task_recycler_new_lay)
    RelativeLayout mineTaskRecyclerNewLay;
    @BindView(R.id.mine_task_recycler_day_title)
    TextView mineTaskRecyclerDayTitle;
    @BindView(R.id.mine_task_recycler_day)
    RecyclerView mineTaskRecyclerDay;
    @BindView(R.id.banner_container2)
    RelativeLayout bannerContainer2;
    @BindView(R.id.jf_ac_scrollview)
    ScrollView jfAcScrollview;
    @BindView(R.id.main_bbl_swipelay2)
    SwipeRefreshLayout mainBblSwipelay2;
    @BindView(R.id.all_step2_view)
    AutoRelativeLayout allStep2View;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.jf_ac_step2_qindao_day)
    TextView jfAcStep2QindaoDay;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Set up in initPresenters, so it must not be touched before initData runs; it serves user
     * info, bubble claims, reward-video tasks and account binding.
     */
    private MinePresenter minePresenter;
    /**
     * Server task id for the current reward video; 0 means no task has been started yet, which
     * showInfo takes as the cue to start one.
     */
    private long taskId;
    private int steps = 0;//步数
    private int rewardNum = 0;//可领取步数任务
    private int walkGold = 0;//走路金币
    private int walkRewardGold = 0;//已领取金币
    /**
     * Time of the last click that isFastClick accepted; 0 until the first call.
     */
    private long lastClickTime;
    private int pendingWalkGold;//待领取金币

    /**
     * Set in onDestroy and checked in onResume to restart the bubble and button animations.
     */
    private boolean destroyed = false;

    //气泡
    private int bubbleOneGold;
    /**
     * The bubble id sent back to the server when this bubble is claimed; the Gold field is only
     * what the bubble shows.
     */
    private int bubbleOneValue;
    private int bubbleOneState;//气泡状态，1为待领取
    private int bubbleTwoGold;
    private int bubbleTwoValue;
    private int bubbleTwoState;
    private int bubbleThreeValue;
    private int bubbleThreeState;

    private MakeMoneyPresenter moneyPresenter;

    /**
     * Lowest step count at which the main button may claim; updated only when the walk rule offers
     * gold above 0, so it stays 0 until such a rule arrives.
     */
    private int rewardStepThreshold = 0;

    /**
     * Filled in by loadRewardVideo and cleared in onDestroy.
     */
    private TTRewardVideoAd rewardVideoAd;

    //带弹窗动画效果的 handler
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Message codes: 1 starts the walking GIF and the animations and wires pull-to-refresh, 2
        // is the periodic refresh, 3 retries the banner, 4 puts a rendered banner view on screen.
        // Posting to the main looper keeps view work off the ad SDK's callback threads.
        @Override
        public void handleMessage(Message msg) {
            // Sent once from initStepView; it runs after initData returns, because the message
            // waits its turn in the queue.
            if (msg.what == 1) {
                //开启走路和呼吸
                Glide.with(AHStepCountActivity.this).load(R.mipmap.jf_zoulu).into(jfStep2SmallPeople);
                //开启步数领取按钮的动画效果
                startStepButtonAnimation();
                //开启气泡动画效果
                clearBubbleViews();
                //刷新体验
                configureSwipeRefresh();
            } else if (msg.what == 2) {
                // Timer expiry: reload the walk configuration for the current steps, then start a
                // fresh five-minute timer, so the refresh repeats until onDestroy cancels it.
                if (minePresenter != null) {
                    //第一步重新获取步数任务配置
                    moneyPresenter.loadWalkConfig(steps);
                }
                if (countDownTimer != null) {
                    //第二步重置定时器
                    restartCountdownTimer();
                }
            } else if (msg.what == 3) {
                //加载banner重试
                if (bannerRetryCount <= 5) {
                    // bannerRetryCount was already raised by the request that failed, so this
                    // check and the one in the error callback limit loading to six attempts in
                    // all.
                    requestBannerAd();
                }
            }  else if (msg.what == 4) {
                //展示banner广告
                bannerContainer2.removeAllViews();
                // Clearing first keeps only one banner in the container when a later render
                // succeeds again.
                bannerContainer2.addView((View) msg.obj);
            }
        }
    };
    /**
     * Built and restarted only through restartCountdownTimer, so at most one timer runs at a time.
     */
    CountDownTimer countDownTimer;

    /**
     * Id of the last bubble tapped, passed to the gold dialog when the claim comes back with
     * e_type 1.
     */
    private int clickedBubbleValue = 0;
    /**
     * Set by the SDK's verify callback and cleared each time an ad shows, so a reward is requested
     * only for a play the SDK verified.
     */
    private boolean rewardVerified = false;

    /**
     * Callbacks for the reward video; only onAdShow, onRewardVerify and onAdClose change state,
     * the rest only log.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
            Logger.debug("ad  onAdShow");
            rewardVerified = false;
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.debug("ad  onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            //调用刷新接口
            if (rewardVerified) {
                // Asking the server for the reward here, after the ad has closed, leads to
                // showAdsReward with the /v2/pangolin/reward path.
                minePresenter.requestTtVideoReward(taskId, 0, "", 0);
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

        @Override
        public void onRewardVerify(boolean b, int i, String s) {
            rewardVerified = b;
        }

        @Override
        public void onSkippedVideo() {
            Logger.debug("ad  onSkippedVideo");
        }
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_step_view_layout2;
    }

    /**
     * Order matters: presenters must exist before initStepView, because restoreStepState calls
     * moneyPresenter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        jfToolbarTitle.setText("走路赚钱");
        initPresenters();
        initStepView();
        // Starts the five-minute refresh cycle that handler message 2 then keeps going.
        restartCountdownTimer();

        //加载广告
        requestBannerAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after onDestroy has set the flag; the restart clears it so the animations are set
        // up once.
        if (destroyed) {
            //开启步数领取按钮的动画效果
            startStepButtonAnimation();
            //开启气泡动画效果
            clearBubbleViews();
            destroyed = false;
        }
    }

    /**
     * Cancels any running timer before making a new one, so restarts never stack; onTick is empty,
     * only the 300000 ms finish counts.
     */
    private void restartCountdownTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // handler is null after onDestroy, so a late finish posts nothing.
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Makes the view bob 15 px down and back every 500 ms without end; used on each of the four
     * bubbles.
     */
    private void startBlinkAnimation(View view) {
        // 定义一个动画集合AnimationSet
        android.view.animation.AnimationSet animationSet = new android.view.animation.AnimationSet(true);
        // 定义一个TranslateAnimation，参数分别是：
        /**
         public TranslateAnimation(int fromXType, float fromXValue, int toXType, float toXValue,
         int fromYType, float fromYValue, int toYType, float toYValue) {...}
         在这个方法里面可以看到每个位置具体的参数含义
         */
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 15);
        // 设置动画时长
        translateAnimation.setDuration(500);
        // 设置无限重复
        translateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        // 设置重复模式 先下后上再下再上：recerve，  永远往下：restart
        translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        // 添加动画到动画集合
        animationSet.addAnimation(translateAnimation);
        // 设置View开始动画
        view.setAnimation(animationSet);
        // 开始动画
        animationSet.start();
    }

    /**
     * Hides a bubble by clearing both its text and its yellow background.
     */
    private void clearBubbleText(TextView textView) {
        textView.setText("");
        textView.setBackground(null);
    }

    /**
     * Shows a number on the yellow bubble background, for example 45 becomes "45".
     */
    private void showBubbleValue(TextView textView, int value) {
        textView.setText("" + value);
        textView.setBackgroundResource(R.mipmap.jf_huangqipao);
    }

    /**
     * Called with user info; it also stops the pull-to-refresh spinner and, while no reward task
     * exists, starts one.
     */
    @Override
    public void showInfo(MineInfoResponseEntity responseEntity) {
        // 关闭刷新控件
        if (mainBblSwipelay2 != null) {
            mainBblSwipelay2.setRefreshing(false);
        }
        // 更新用户信息
        updateUserInfo(responseEntity);

           // taskId is 0 at launch and after a failed task start, so each info load in that state
           // asks for a new task.
           if (taskId == 0) {
               //startTtVideoTask开始ad任务
               minePresenter.startTtVideoTask("1", "YOUR_REWARD_SLOT_ID");
           }
    }

    /**
     * Any sign hint just triggers a fresh user-info load.
     */
    @Override
    public void showSignHint(String s) {
        minePresenter.getMyInfo();
    }

    /**
     * After binding, the local flag is set to 1 straight away, so the step button can claim before
     * the user info is reloaded.
     */
    @Override
    public void showWxBound(MineWXResponseEntity responseEntity) {
        SpUtils.putInt(this, "mine_bine_wx_success", 1);
        //微信绑定以后刷新用户信息和任务列表
       moneyPresenter.loadWalkConfig(steps);
        EventBus.getDefault().post("refresh_user_info", "refresh_user_info");
    }

    /**
     * Applies the walk configuration: gauge value, claim counters, button image, tip text and the
     * three bubbles; the walk-gold bubble is worked out last from the local step count.
     */
    @Override
    public void showWalkMoney(WalkMoneyResponseEntity responseEntity) {
        int stepNum = responseEntity.step_num;
        if (NotNull.isNotNull(step2View)) {
            step2View.setStepViewParams(stepNum);
            //步数任务领取个数
            rewardNum = responseEntity.reward_num;
            //获得走路金币信息
            walkGold = responseEntity.walk_gold;
            //已领取金币
            walkRewardGold = responseEntity.walk_reward_gold;

            // This early pass uses pendingWalkGold from the previous update; the end of this
            // method then sets it again from the new walkRewardGold.
            if (walkGold > 0) {
                showBubbleValue(tvRightBottom2, pendingWalkGold);
            } else {
                clearBubbleText(tvRightBottom2);
            }
            //是否绑定微信
            int isBindWx = SpUtils.getInt(this, "mine_bine_wx_success");
            // Flag values: 1 bound, -1 not bound, anything else (such as never stored) is treated
            // as not bound.
            if (isBindWx == 1) {//已登录
                // Button images: claim when the steps reach the rule's step_num, keep walking
                // while below it, come back tomorrow when the rule gives no gold.
                if (NotNull.isNotNull(responseEntity.walk_reward_rule) && responseEntity.walk_reward_rule.gold > 0) {
                    if (steps >= responseEntity.walk_reward_rule.step_num) {
                        step2Btn.setImageResource(R.mipmap.jf_lingquanniu);
                    } else {
                        step2Btn.setImageResource(R.mipmap.jf_jixunuli);
                    }
                } else {
                    step2Btn.setImageResource(R.mipmap.jf_mingrijixu);
                }
            } else {//未登录
                step2Btn.setImageResource(R.mipmap.jf_weixindenglu_s);
            }
            // With no rule, the tip text and threshold keep their old values.
            if (NotNull.isNotNull(responseEntity.walk_reward_rule)) {
                int rewardGold = responseEntity.walk_reward_rule.gold;
                //走路目标
                int stepTarget = responseEntity.walk_reward_rule.step_num;
                String stepTip = "";
                // Example: a rule of 3000 steps and 20 gold gives the tip "满3000步领取20金币" and a
                // threshold of 3000; with gold 0 the tip is empty and the threshold is not
                // changed.
                if (rewardGold > 0) {
                    stepTip = "满" + stepTarget + "步领取" + rewardGold + "金币";
                    rewardStepThreshold = stepTarget;
                } else {
                    if (isBindWx == 1) {//已登录
                        step2Btn.setImageResource(R.mipmap.jf_mingrijixu);
                    } else {
                        step2Btn.setImageResource(R.mipmap.jf_weixindenglu_s);
                    }
                }
                if (NotNull.isNotNull(step2View)) {
                    step2View.setStepTips(stepTip);
                }
            }
            //气泡显示
            for (WalkBubbleEntity bubble : responseEntity.walk_bubble) {
                switch (bubble.position) {
                    case 1:
                        bubbleOneGold = bubble.gold;
                        bubbleOneValue = bubble.bubble;
                        bubbleOneState = bubble.state;
                        if (bubbleOneState == 1) {
                            showBubbleValue(tvLeftTop2, bubbleOneGold);
                        } else {
                            clearBubbleText(tvLeftTop2);
                        }
                        break;
                    case 2:
                        bubbleTwoGold = bubble.gold;
                        bubbleTwoValue = bubble.bubble;
                        bubbleTwoState = bubble.state;
                        if (bubbleTwoState == 1) {
                            showBubbleValue(tvRightTop2, bubbleTwoGold);
                        } else {
                            clearBubbleText(tvRightTop2);
                        }
                        break;
                    case 3:
                        int bubbleThreeGold = bubble.gold;
                        bubbleThreeValue = bubble.bubble;
                        bubbleThreeState = bubble.state;
                        // The third bubble hides its amount and shows a question mark instead of
                        // the gold value.
                        if (bubbleThreeState == 1) {
                            tvLeftBottom2.setText(" ？");
                            tvLeftBottom2.setBackgroundResource(R.mipmap.jf_huangqipao);
                        } else {
                            clearBubbleText(tvLeftBottom2);
                        }
                        break;
                }
            }

            // One gold per 10 steps, less what has already been claimed; for example 3456 steps
            // with 300 claimed gives 345 - 300 = 45.
            pendingWalkGold = (steps / 10 - walkRewardGold);

            // Shown only while the result is above 0 and claimed walk gold is under 2000; the tap
            // handler uses the same test.
            if (pendingWalkGold > 0 && (walkRewardGold < 2000)) {//已领取金币小于2000
                showBubbleValue(tvRightBottom2, pendingWalkGold);
            } else {
                clearBubbleText(tvRightBottom2);
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Called after a successful claim; it reloads the walk config so the bubbles match the server,
     * then opens the gold dialog for the claim type.
     */
    @Override
    public void showBubbleReward(String partUrl, MineMoneyGetRequestEntity responseEntity) {
         moneyPresenter.loadWalkConfig(steps);

        // e_type 1 is a top or third bubble, using the remembered bubble id; e_type 2 is walk
        // gold, shown as steps, for example 45 pending gold gives 450; any other type is a general
        // reward.
        if (responseEntity.e_type == 1) {
            NewGoldDialogActivity.startForBubble(this, responseEntity.gold, clickedBubbleValue);
        } else if (responseEntity.e_type == 2) {
            NewGoldDialogActivity.startForSteps(this, responseEntity.gold, pendingWalkGold * 10);
        } else {
            NewGoldDialogActivity.start(this, responseEntity.gold, 2);
        }
    }

    /**
     * Shared failure callback for both presenters; it always stops the refresh spinner.
     */
    @Override
    public void onFailure(String partUrl, String errCode, String errorMsg) {
        // 关闭刷新控件
        if (mainBblSwipelay2 != null) {
            mainBblSwipelay2.setRefreshing(false);
        }
        // If starting the reward task fails, the video still loads, with task id 0; other failures
        // only show a toast.
        if ("/v2/pangolin/task_start".equals(partUrl)) {
            taskId = 0;
            loadRewardVideo(taskId);
        } else {
            ToastUtil.makeText(this, errCode, errorMsg);
        }
    }



    /**
     * Loads a reward video for the given task and, once it loads, keeps it and attaches
     * rewardAdListener.
     */
    private void loadRewardVideo(long taskId) {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(this, "YOUR_REWARD_SLOT_ID", taskId);
        AdManager.getAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.info("激励视频加载失败 code = " + i + ",  mess = " + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Logger.info("激励视频加载成功");
                // Only the newest loaded ad is kept; the one before it is dropped.
                rewardVideoAd = ttRewardVideoAd;
                rewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
            }

            @Override
            public void onRewardVideoCached() {
                Logger.info("激励视频缓存成功");
            }
        });
    }


    /**
     * The two paths make a loop: a started task loads a video, and a granted reward starts the
     * next task before showing the gold dialog.
     */
    @Override
    public void showAdsReward(String partUrl, TTAdsResponseEntity responseEntity) {
        if ("/v2/pangolin/task_start".equals(partUrl)) {
            taskId = responseEntity.task_id;
            loadRewardVideo(taskId);
        } else if ("/v2/pangolin/reward".equals(partUrl)) {
            //startTtVideoTask开始ad任务
            minePresenter.startTtVideoTask("1", "YOUR_REWARD_SLOT_ID");
            NewGoldDialogActivity.start(this, responseEntity.gold, 2);
        }
    }

    /**
     * Any post with this tag reloads the walk config for the current steps; the message text is
     * not used.
     */
    @Subscriber(tag = "walk_step_update_data")
    public void onGetGoldDone(String msg) {
       moneyPresenter.loadWalkConfig(steps);
    }

    /**
     * Fills in the sign-in label and balance, and saves the binding flag and walk target; any
     * exception, such as a missing base object, is logged and the rest is skipped.
     */
    private void updateUserInfo(MineInfoResponseEntity mineInfoResponseEntity) {
        try {
            //今日已经签到
            if (!mineInfoResponseEntity.today_signin || mineInfoResponseEntity.signin_num <= 0) {
                jfAcStep2QindaoDay.setText("签到有礼");
            } else {
                jfAcStep2QindaoDay.setText("已签到" + mineInfoResponseEntity.signin_num + "天");
            }
            jfAcStep2Money.setText(StringUtils.getDoubleText(mineInfoResponseEntity.base.total_balance));
            //保存是否绑定微信
            if (mineInfoResponseEntity.base.is_weixin) {
                SpUtils.putInt(this, "mine_bine_wx_success", 1);
            } else {
                SpUtils.putInt(this, "mine_bine_wx_success", -1);
            }
            //保存走路目标
            SpUtils.putInt(this, "mine_step_count", mineInfoResponseEntity.walk_target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新步数
     *
     * @param stepCount
     */
    private void updateSteps(int stepCount) {
        // A count of 0 or less changes nothing, so a missing saved value keeps the screen at its
        // defaults.
        if (stepCount > 0) {
            steps = stepCount;
            step2View.setRealTimeValue(steps);
            updateStepTexts();
            // Same formula and 2000 limit as in showWalkMoney.
            pendingWalkGold = steps / 10 - walkRewardGold;
            if (pendingWalkGold > 0 && (walkRewardGold < 2000)) {
                showBubbleValue(tvRightBottom2, pendingWalkGold);
            } else {
                clearBubbleText(tvRightBottom2);
            }
        }
    }

    /**
     * Pull-to-refresh reloads both the walk config, using the gauge's current value, and the user
     * info; showInfo and onFailure stop the spinner.
     */
    private void configureSwipeRefresh() {
        // 设置颜色
        mainBblSwipelay2.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorRed));
        mainBblSwipelay2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //获取用户信息
                moneyPresenter.loadWalkConfig((int) step2View.getRealTimeValue());
                minePresenter.getMyInfo();
            }
        });
    }

    /**
     * 更新步数文本
     */
    private void updateStepTexts() {
        // Per the code, mileStr holds calories and kmStr holds distance from StepUtils.
        String mileStr = StepUtils.getCalories(steps);
        String kmStr = StepUtils.getDistance(steps);//KM

        String distanceStr = kmStr + "公里";
        String calorieStr = mileStr + "千卡";
        String timeStr = StepUtils.getDuration(steps);
        Spannable distanceSpan = new SpannableString(distanceStr);
        Spannable calorieSpan = new SpannableString(calorieStr);
        Spannable timeSpan = new SpannableString(timeStr);

        // The unit suffixes 公里 and 千卡 are two characters each, so length - 2 makes only the number
        // 22 dp.
        distanceSpan.setSpan(new AbsoluteSizeSpan(22, true), 0, distanceStr.length() - 2, spansFlag);
        calorieSpan.setSpan(new AbsoluteSizeSpan(22, true), 0, calorieStr.length() - 2, spansFlag);
        // getDuration's text must contain 时; the hours number and the minutes number before the
        // last character are drawn at 22 dp, and the units keep their normal size.
        timeSpan.setSpan(new AbsoluteSizeSpan(22, true), 0, timeStr.indexOf("时"), spansFlag);
        timeSpan.setSpan(new AbsoluteSizeSpan(22, true), timeStr.indexOf("时") + 1, timeStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMiles2.setText(distanceSpan);
        tvCalorie2.setText(calorieSpan);
        tvTime2.setText(timeSpan);
    }

    /**
     * Inclusive start means text typed at the start of a span would take the larger size.
     */
    private static final int spansFlag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

    /**
     * Sets up the coin GIF and the zero-step texts, then restores the saved steps, then posts
     * message 1 for the animations.
     */
    public void initStepView() {
        //初始化左上角
        Glide.with(this).load(R.mipmap.jf_jinbi_step_gif).into(jfAcStep2MoneyImage);
        updateStepTexts();
        // 恢复读取缓存
        restoreStepState();
        // 开启人和呼吸动画
        if (handler != null) {
            // The message is handled only after the current main-thread work ends, so the
            // animations start once initData has finished.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 恢复步数状态
     */
    private void restoreStepState() {
        // Restores the last saved count under "ah_step"; the config request uses this same value
        // even when it is 0 or less and updateSteps ignores it.
        int stepCount = SpUtils.getInt(this, "ah_step");
        updateSteps(stepCount);
        moneyPresenter.loadWalkConfig(stepCount);
        step2View.startRotateAnim();
    }

    /**
     * One handler for all tappable views; claim types passed to claimBubbleReward are 1 for a
     * bubble, 2 for walk gold, 3 for the step target.
     */
    @OnClick({R.id.all_invite_friend2, R.id.jf_ac_step2_qindao_day, R.id.tv_left_top2, R.id.tv_right_top2,
            R.id.tv_left_bottom2, R.id.tv_right_bottom2, R.id.jf_step_one_getmoney_lay2, R.id.jf_ac_step2_money, R.id.step2_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jf_ac_step2_money:
                ArmsUtils.startActivity(AHBalanceDetailActivity.class);
                break;
            case R.id.all_invite_friend2:
                ArmsUtils.startActivity(AHNewInviteActivity.class);
                break;
            case R.id.jf_step_one_getmoney_lay2:
                ArmsUtils.startActivity(AHNewRewardYiYuanActivity.class);
                break;
            case R.id.jf_ac_step2_qindao_day:
                EventBus.getDefault().post("go_to_mine", "go_to_mine");
                finish();
                break;
            case R.id.tv_left_top2:
                // Only a claimable bubble sends a claim; its id is kept for the reward dialog.
                if (bubbleOneState == 1) {
                    minePresenter.claimBubbleReward(bubbleOneValue, 0, 0, 1);
                    clickedBubbleValue = bubbleOneValue;
                }
                break;
            case R.id.tv_right_top2:
                if (bubbleTwoState == 1) {
                    minePresenter.claimBubbleReward(bubbleTwoValue, 0, 0, 1);
                    clickedBubbleValue = bubbleTwoValue;
                }
                break;
            case R.id.tv_left_bottom2:
                if (bubbleThreeState == 1) {
                    minePresenter.claimBubbleReward(bubbleThreeValue, 0, 0, 1);
                    clickedBubbleValue = bubbleThreeValue;
                }
                break;
            case R.id.tv_right_bottom2:
                // Same rule as the bubble display, so a hidden walk-gold bubble cannot be claimed.
                if (pendingWalkGold > 0 && (walkRewardGold < 2000)) {
                    minePresenter.claimBubbleReward(0, pendingWalkGold, 0, 2);
                }
                break;
            case R.id.step2_btn:
                // An unbound user is sent to the external login; the code it returns comes back
                // through the wx_code subscriber.
                int wxBind = SpUtils.getInt(this, "mine_bine_wx_success");
                if (wxBind == 1) {
                    // rewardNum counts claimable step tasks; with the threshold still 0, any step
                    // count passes the step test.
                    if (rewardNum > 0 && steps >= rewardStepThreshold) {
                        minePresenter.claimBubbleReward(0, 0, steps, 3);
                    }
                } else {
                    WeChatUtil.sendLogin(this);
                }
                break;
        }
    }

    @Override
    public void showWalkError(String errorMsg) {
        ArmsUtils.makeText(this,errorMsg);
    }

    /**
     * Both presenters take this activity as every view they report to; getMyInfo goes out before
     * the account-binding view is set.
     */
    private void initPresenters() {

            moneyPresenter = new MakeMoneyPresenter(this);
            moneyPresenter.setWalkView(this);

              minePresenter = new MinePresenter(this);
        minePresenter.setInfoView(this);
        minePresenter.setAdsView(this);
        minePresenter.setBubbleView(this);
            minePresenter.getMyInfo();
              minePresenter.setWxView(this);

    }

    /**
     * 更新步数
     */
    @Subscriber(tag = "ah_step")
    public void updateStepCount(String bb) {
        // Integer.parseInt throws on text that is not a number, so posters must send digits only.
        steps = Integer.parseInt(bb);
        if (steps > 0 && NotNull.isNotNull(step2View) && NotNull.isNotNull(steps)) {
            // Below the threshold only the local display changes; reaching it also asks the server
            // for a fresh config, for example at 3000 with a threshold of 3000.
            if (steps >= rewardStepThreshold) {
            moneyPresenter.loadWalkConfig(steps);
            }

            updateSteps(steps);
        }
    }

    /**
     * Starts the bobbing animation on all four bubbles; their text is left as it is.
     */
    private void clearBubbleViews() {
        startBlinkAnimation(tvLeftTop2);
        startBlinkAnimation(tvRightTop2);
        startBlinkAnimation(tvLeftBottom2);
        startBlinkAnimation(tvRightBottom2);
    }

    /**
     * Pulses the step button between 80% and 100% scale around its centre, 500 ms each way,
     * without end.
     */
    private void startStepButtonAnimation() {
        // 定义一个动画集合AnimationSet
        android.view.animation.AnimationSet animationSet = new android.view.animation.AnimationSet(true);
        // 这个方法也是一样
        /**
         public ScaleAnimation(float fromX, float toX, float fromY, float toY,
         int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {...}
         在这个方法里面可以看到每个位置具体的参数含义
         */
        android.view.animation.ScaleAnimation scaleAnimation = new android.view.animation.ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画时长
        scaleAnimation.setDuration(500);
        // 设置无限重复
        scaleAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        // 设置重复模式
        scaleAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        // 添加动画到动画集合
        animationSet.addAnimation(scaleAnimation);
        // 设置View开始动画
        step2Btn.setAnimation(animationSet);
        // 开始动画
        animationSet.start();
    }


    /**
     * 微信回调
     */
    @Subscriber(tag = "wx_code")
    public void getWeChatCode(String code) {
        // Hands the login code to the presenter; success comes back through showWxBound.
        minePresenter.bindWx(code);
    }

    @Subscriber(tag = "get_user_info")
    public void getUserInfo(String code) {
        // Any exception thrown while calling the presenter is logged rather than passed to the
        // EventBus.
        try {
            minePresenter.getMyInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - lastClickTime;
        // 600 ms window. A zero or negative difference, for example after the clock moves back,
        // counts as not fast. Fast clicks do not update lastClickTime, so the window is measured
        // from the last accepted click.
        if (0L < time && time < 600L) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    //banner广告
    private TTNativeExpressAd bannerAd;
    /**
     * Counts every banner request and is never reset, so the retry limit covers the whole life of
     * the activity.
     */
    private int bannerRetryCount = 0;

    private void requestBannerAd() {
        // Raised before loading, so the first request makes the count 1.
        bannerRetryCount++;
        // Banner width is the screen width in dp less 32.
        AdSlot adSlot = AdManager.buildBannerSlot("YOUR_BANNER_SLOT_ID", ScreenUtils.pixelsToDip(this, ScreenUtils.getScreenWidth(this)) - 32);
        AdManager.getAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.info("Banner 广告加载失败 code = " + code + ",  mess = " + message);
                if (handler != null) {
                    // Asks the handler to retry while the count is at most 5, from here or when
                    // rendering fails.
                    if (bannerRetryCount<=5){
                        handler.sendEmptyMessage(3);
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result is only logged and does not retry.
                if (list == null || list.size() == 0) {
                    Logger.info("Banner 广告加载成功，但是内容为空");
                    return;
                }

                // Only the first ad is used; it is rendered, and the view comes back through
                // onRenderSuccess.
                bannerAd = list.get(0);
                bindExpressListener(bannerAd);
                bannerAd.render();
            }
        });
    }

    /**
     * Sends ad rendering results to the handler: success passes the view as message 4, failure
     * asks for a retry as message 3.
     */
    private void bindExpressListener(TTNativeExpressAd bannerAd) {
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
            }

            @Override
            public void onAdShow(View view, int i) {
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                // handler is null after onDestroy, so render results that arrive late are dropped.
                if (handler != null) {
                    if (bannerRetryCount<=5){
                        handler.sendEmptyMessage(3);
                    }
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = view;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Releases the reward ad, stops the refresh timer and empties the handler, so no queued
     * message or callback posts after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            // 移除所有消息以及回调
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // Set before super.onDestroy; onResume reads it to restart the animations.
        destroyed = true;
        super.onDestroy();
    }


}
