/*
 * Runs a step-reward home screen that shows a step ring, four gold bubbles, two task lists, a
 * local banner and a rewarded video. onCreateView inflates and binds the layout once. It then
 * calls initPresenters, which registers this fragment as the callback for every presenter, then
 * initData, then startRefreshTimer. Presenter results arrive in the show* callbacks, and EventBus
 * subscribers bring in step counts and refresh requests. Those callbacks update shared fields such
 * as stepCount, walkRewardGold, rewardStepTarget and the bubble fields. The click handlers read
 * those fields back to decide which reward to claim. The stored value "mine_bine_wx_success" picks
 * whether the step button claims a reward or starts a WeChat login.
 */
package com.jf.house.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.RomUtil;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.WeChatUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.utils.calendarprovider.calendar.CalendarProviderManager;
import com.jf.commonlibs.widgets.LocalImageHolderView;
import com.jf.commonlibs.widgets.StepCountView;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.commonres.source.CommonArr;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.makemoney.WalkBubbleEntity;
import com.jf.house.mvp.model.entity.makemoney.WalkRewardRuleEntity;
import com.jf.house.mvp.model.entity.mine.MineMoneyGetRequestEntity;
import com.jf.house.mvp.model.entity.mine.MineTaskEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineMoneyGetResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineWXResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WalkMoneyResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.main.AHH5WebAppInfoActivity;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.mine.AHBindPhoneActivity;
import com.jf.house.ui.activity.mine.AHBountyWeekActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.activity.punch.AHPunchActivity;
import com.jf.house.ui.activity.step.AHBodyDataActivity;
import com.jf.house.ui.adapter.mine.MainBBlNewTaskAdapter;
import com.jf.house.ui.adapter.mine.MainBBlTaskAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoRelativeLayout;

import app.base.BaseFragment;
import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import app.task.dialog.DividerItemDecoration;
import core.step.count.util.StepUtils;
import logging.core.Logger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import androidx.core.content.ContextCompat;
import com.jess.arms.utils.PermissionUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * One instance serves as the view for every presenter interface listed here, so each presenter's
 * success and failure results land in this class.
 */
public class AHMainBBLFragment extends BaseFragment implements MakeMoneyPresenter.WalkView, MinePresenter.InfoView, MinePresenter.AdsView, MainPresenter.BannerCallback, MinePresenter.MoneyGetView, MinePresenter.BubbleView, MinePresenter.WxView, MinePresenter.TaskRewardView, MinePresenter.SignHintView {


    @BindView(R.id.convenientBanner)
    public ConvenientBanner convenientBanner;

    @BindView(R.id.jf_ac_step_money_image)
    public ImageView jfAcStepMoneyImage;
    @BindView(R.id.jf_ac_step_qindao_day)
    public TextView jf_ac_step_qindao_day;
    @BindView(R.id.jf_ac_step_money)
    public TextView jf_ac_step_money;
    @BindView(R.id.jf_step_one_getmoney_lay)
    public RelativeLayout jf_step_one_getmoney_lay;

    @BindView(R.id.all_invite_friend)
    public RelativeLayout allInviteFriend;
    @BindView(R.id.all_step_view)
    public AutoRelativeLayout allStepView;

    @BindView(R.id.jf_ac_scrollview)
    public ScrollView jf_ac_scrollview;

    @BindView(R.id.tv_miles)
    public TextView tvMiles;
    @BindView(R.id.tv_calorie)
    public TextView tvCalorie;
    @BindView(R.id.tv_time)
    public TextView tvTime;


    @BindView(R.id.jf_step_small_people)
    public ImageView jfStepSmallPeople;

    @BindView(R.id.mine_task_recycler_day_title)
    public TextView mineTaskRecyclerDayTitle;

    @BindView(R.id.mine_task_recycler_new_lay)
    public RelativeLayout mineTaskRecyclerNewLay;
    @BindView(R.id.mine_task_recycler_new_title)
    public TextView mineTaskRecyclerNewTitle;

    @BindView(R.id.mine_task_recycler_day)
    public RecyclerView mineTaskRecyclerDay;
    @BindView(R.id.mine_task_recycler_new)
    public RecyclerView mineTaskRecyclerNew;
    @BindView(R.id.main_bbl__swipelay)
    public SwipeRefreshLayout mineSwipeContainer;


    /**
     * Gets the server's step count through setStepViewParams and the local count through
     * setRealTimeValue; pull-to-refresh reads getRealTimeValue back.
     */
    @BindView(R.id.step_view)
    public StepCountView stepView;
    @BindView(R.id.step_btn)
    public ImageView stepBtn;

    /**
     * Bubble entries with positions 1, 2 and 3 from the walk config drive the first three views;
     * the right-bottom bubble is computed locally from the step count.
     */
    @BindView(R.id.tv_left_top)
    public TextView tvLeftTop;
    @BindView(R.id.tv_right_top)
    public TextView tvRightTop;
    @BindView(R.id.tv_left_bottom)
    public TextView tvLeftBottom;
    @BindView(R.id.tv_right_bottom)
    public TextView tvRightBottom;

    /**
     * Keeps the inflated view so that a later onCreateView returns it instead of inflating and
     * initializing again.
     */
    public View rootView;
    public RxPermissions rxPermissions;
    /**
     * The latest known step count. applyStepCount stores only positive values, while
     * updateStepCount stores whatever value it parses.
     */
    public int stepCount = 0;

    public AppComponent appComponent;

    public MinePresenter minePresenter;
    public MakeMoneyPresenter makeMoneyPresenter;
    public MainPresenter mainPresenter;


    public TipsDialog tipsDialog;

    public List<MineTaskEntity> taskList;
    public List<MineInfoResponseEntity.NewTaskEntity> newTaskList;
    public MainBBlTaskAdapter taskAdapter;
    public MainBBlNewTaskAdapter newTaskAdapter;

    /**
     * Sent with each banner click and replaced by the recommend_id of every loaded banner task, so
     * the next click asks for the following recommendation.
     */
    public String recommendId = "1";
    /**
     * Reward count from the walk config; the step button claims a reward only while this is above
     * zero.
     */
    public int rewardNum = 0;
    public int walkGold = 0;//金币
    /**
     * Gold already claimed for steps; it is subtracted from stepCount / 10 to get the right-bottom
     * bubble amount.
     */
    public int walkRewardGold = 0;//领取的金币
    /**
     * Taken from the reward rule's step_num only when that rule pays more than zero gold;
     * otherwise the previous target stays, which starts at 0.
     */
    public int rewardStepTarget = 0;
    //bubble state 1: 气泡亮起
    public int leftTopGold, leftTopBubble, leftTopState, rightTopGold, rightTopBubble, rightTopState;
    /**
     * leftBottom has no gold field because its bubble shows a question mark instead of an amount.
     * rightBottomReward is the claimable step gold.
     */
    public int leftBottomBubble, leftBottomState, rightBottomReward;

    /**
     * Its onFinish posts message 2, which reloads the walk config and starts a new timer, so the
     * reload repeats while this field is non-null.
     */
    public CountDownTimer refreshTimer;//定时刷新走路配置的倒计时

    /**
     * onDestroyView sets this flag so that onResume restarts the looping animations on the reused
     * view.
     */
    public boolean viewDestroyed = false;//视图是否已被销毁


    /**
     * Main-looper handler with two message codes: 1 (posted by initData) finishes view setup, and
     * 2 (posted by the refresh timer) reloads the config. onDestroy sets it to null, which is why
     * senders check for null.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Runs after initData returns, so every bound view and adapter already exists when
                // the animations and the refresh listener are attached.
                Glide.with(getContext()).load(R.mipmap.jf_zoulu).into(jfStepSmallPeople);
                startStepBtnAnimation();
                clearBubbleViews();
                initSwipeRefresh();
            } else if (msg.what == 2) {
                if (minePresenter != null) {
                    // Reloads the walk config with the current step count.
                    makeMoneyPresenter.loadWalkConfig(stepCount);
                }

                // Restarts the timer only while it still exists; onDestroy sets refreshTimer to
                // null, which ends the cycle.
                if (refreshTimer != null) {
                    startRefreshTimer();
                }
            }

        }
    };
    /**
     * Pulses the step button between 80% and 100% scale around its center, 500 ms each way,
     * repeating forever in reverse.
     */
    public final void startStepBtnAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        animationSet.addAnimation(scaleAnimation);
        stepBtn.setAnimation(animationSet);
        animationSet.start();
    }
    /**
     * Shows two local images with a centered page indicator and turns the page every 3000 ms. A
     * click asks mainPresenter for a banner task, and onBannerTaskLoaded opens the matching page.
     */
    public final void initBanner() {
        //本地图片例子
        List<Integer> localImages = Arrays.asList(R.mipmap.jf_home_mid_banner, R.mipmap.jf_shouye_banner);
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages)
                .setPageIndicator(new int[]{R.mipmap.jf_dian_nomal, R.mipmap.jf_dian_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        convenientBanner.setOnItemClickListener(position -> {
            mainPresenter.loadBannerTask(recommendId);
        });
        convenientBanner.startTurning(3000L);
    }

    /**
     * Task id from a "/v2/pangolin/task_start" result. A value of 0 means no task is held, and in
     * that case showInfo requests a new one.
     */
    public long adTaskId;
    /**
     * Cancels any running timer and starts a single 300000 ms (5 × 60 × 1000) countdown. The 1000
     * ms ticks do nothing; only onFinish acts.
     */
    public final void startRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new CountDownTimer(5 * 60 * 1000L, 1000) {//倒计时 5分钟
            @Override
            public void onFinish() {
                if (handler!=null){
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onTick(long l) {
            }

        };
        refreshTimer.start();
    }

    /**
     * Null until the first onRewardVideoAdLoad. Each successful load replaces it, and the
     * watch-video task shows the ad only when this is non-null.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Cleared when an ad is shown and set by onRewardVerify, so a reward is requested only for a
     * play that the SDK verified.
     */
    private boolean rewardVerified = false;

    //激励广告监听
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
            Logger.log("ad  onAdShow");
            rewardVerified = false;
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.log("ad  onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            // Sends adTaskId with the reward request; showAdsReward then starts the next task.
            if (rewardVerified) minePresenter.requestTtVideoReward(adTaskId, 0, "", 0);

            //看完激励视频 加10秒
            rewardCooldownCount = rewardCooldownCount + 1;
            // Each close adds one step of cooldown, up to 10. For example, after the third close
            // the countdown is 3 × 10 s = 30 s, and the longest is 100 s.
            if (rewardCooldownCount > 10) rewardCooldownCount = 10;

            startRewardCountDown();
        }

        @Override
        public void onVideoComplete() {
            Logger.log("ad  onVideoComplete");
        }


        @Override
        public void onVideoError() {
            Logger.log("ad  onVideoError");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            rewardVerified = rewardVerify;
        }

        @Override
        public void onSkippedVideo() {
            Logger.log("ad  onSkippedVideo");
        }

    };

    /**
     * Holds the bubble id of the last tapped bubble, not its gold. showBubbleReward passes it to
     * the bubble reward dialog.
     */
    public int lastBubbleGold = 0;

    /**
     * Only one cooldown countdown runs at a time; startRewardCountDown and onDestroy cancel the
     * previous one.
     */
    public CountDownTimer rewardCountDownTimer;

    public int rewardCooldownCount = 0; //激励视频冷却次数，倒计时为次数 * 10 秒

    // 开始倒计时
    public void startRewardCountDown() {
        try{
            if (rewardCountDownTimer != null) {
                rewardCountDownTimer.cancel();
                rewardCountDownTimer = null;
            }

            final long time = rewardCooldownCount * 10 * 1000L;

            rewardCountDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long l) {

                    // Splits the remaining milliseconds into days, hours, minutes and seconds, but
                    // shows only minutes and seconds. For example, l = 25000 gives m = 0 and s =
                    // 25, so the text is "(00:25)".
                    long y = l / 86400000;
                    long h = (l - y * 86400000);
                    long z = h / 3600000;
                    h = (h - z * 3600000);
                    long m = h / 60000;
                    h = (h - m * 60000);
                    long s = h / 1000;

                    DecimalFormat df = new DecimalFormat("00");
                    String text = "(" + df.format(m) + ":" + df.format(s) + ")";

                    taskAdapter.setSuffix(text);
                    // Only the row saved in watchVideoPosition is refreshed, with payload 10,
                    // instead of rebinding the whole list.
                    taskAdapter.notifyItemChanged(watchVideoPosition, 10);

                    // Set on every tick, so watching stays blocked until onFinish runs.
                    canWatchVideo = false;
                }

                @Override
                public void onFinish() {
                    taskAdapter.setSuffix("");
                    taskAdapter.notifyItemChanged(watchVideoPosition, 10);

                    canWatchVideo = true;
                }
            };
            rewardCountDownTimer.start();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Adapter position of the last tapped type-10 task. It stays 0 until such a task is tapped.
     */
    public int watchVideoPosition;
    /**
     * Watching is allowed while this is true; the cooldown countdown turns it off and back on.
     */
    public boolean canWatchVideo = true;


    /**
     * Moves the view 15 px down and back over 500 ms, forever. clearBubbleViews applies this to
     * all four bubbles.
     */
    public final void startViewShakeAnimation(View view) {
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 15);
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        animationSet.addAnimation(translateAnimation);
        view.setAnimation(animationSet);
        animationSet.start();
    }

    /**
     * Removing the text and the background makes the bubble invisible, while the view keeps its
     * place and its click binding.
     */
    public final void clearBubble(TextView textView) {
        textView.setText("");
        textView.setBackground(null);
    }
    /**
     * Draws the amount on the yellow bubble background.
     */
    public final void showBubble(TextView textView, int gold) {
        textView.setText(gold + "");
        textView.setBackgroundResource(R.mipmap.jf_huangqipao);
    }

    @Override
    public void showInfo(MineInfoResponseEntity info) {
        if (mineSwipeContainer != null) {
            mineSwipeContainer.setRefreshing(false);
        }

        updateMineInfoViews(info);

        if (adTaskId == 0) {
            minePresenter.startTtVideoTask("1", "YOUR_REWARD_AD_SLOT_ID");
        }
    }

    /**
     * An award_type of 1 opens the gold dialog in mode 2, and any other value opens it in mode 3;
     * showTaskReward uses the same mapping.
     */
    @Override
    public void showMoneyGet(String type, MineMoneyGetResponseEntity entity) {
        if (entity.award_type == 1) {
            NewGoldDialogActivity.start(getContext(),entity.award_sum, 2);
        }else{
            NewGoldDialogActivity.start(getContext(), entity.award_sum, 3);
        }
    }

    @Override
    public void showAdsReward(String type, TTAdsResponseEntity entity) {

        if ("/v2/pangolin/task_start".equals(type)) {
            adTaskId = entity.task_id;

            loadRewardVideo(adTaskId);

        } else if ("/v2/pangolin/reward".equals(type)) {

            //看完激励视频 再开始创建
            minePresenter.startTtVideoTask("1", "YOUR_REWARD_AD_SLOT_ID");

            NewGoldDialogActivity.start(getContext(), entity.gold, 2);
        }

    }


    @Override
    public void showWxBound(MineWXResponseEntity entity) {
        SpUtils.put(getContext(), "mine_bine_wx_success", 1);
        makeMoneyPresenter.loadWalkConfig(stepCount);
        EventBus.getDefault().post("refresh_user_info", "refresh_user_info");
    }


    @Override
    public void showWalkMoney(WalkMoneyResponseEntity info) {
        int step = info.step_num;
        if (NotNull.isNotNull(stepView)) {
            stepView.setStepViewParams(step);

            rewardNum = info.reward_num;
            walkGold = info.walk_gold;
            walkRewardGold = info.walk_reward_gold;

            /********************** btn *************************/


            //右下角的气泡
            if (walkGold > 0) {
                // rightBottomReward still holds the value from the previous calculation here; the
                // end of this method recomputes it and redraws the bubble.
                showBubble(tvRightBottom, rightBottomReward);
            } else {
                clearBubble(tvRightBottom);
            }

            // The value is 1 once WeChat is bound and -1 otherwise; updateMineInfoViews and
            // showWxBound store it.
            int wxBindState = SpUtils.getInt(getContext(), "mine_bine_wx_success");
            if (wxBindState == 1) {

                WalkRewardRuleEntity rule = info.walk_reward_rule;


                // Picks the button image. For example, with a rule of 3000 steps and 20 gold,
                // stepCount 3200 shows the claim image and 2500 shows the keep-going image.
                if (rule == null || rule.gold <= 0 ){
//                    1.绑定微信后，如果配置表配置的规则默认为0金币，则显示明日继续，绑定微信并且配置表有配置金币则走现在的这2个逻辑点：
                    stepBtn.setImageResource(R.mipmap.jf_mingrijixu);

                } else {
                    // Compares the local stepCount, not info.step_num, with the rule.
                    if (stepCount >= rule.step_num) {
//                    2.步数>=奖励条件（满足第X步），显示领取
                        stepBtn.setImageResource(R.mipmap.jf_lingquanniu);
                    } else {
//                    3.步数<奖励条件（满足第X步），显示继续努力
                        stepBtn.setImageResource(R.mipmap.jf_jixunuli);
                    }
                }


            } else {
//                4.未绑定微信显示绑定微信
                stepBtn.setImageResource(R.mipmap.jf_weixindenglu_s);
            }

            //设置tips规则
            String tips = "";
            // Sets rewardStepTarget and the tip only when the rule pays gold. For example,
            // step_num 5000 and gold 20 give "满5000步领取20金币". A zero-gold rule sets an empty tip,
            // which clears the ring's tip text.
            if (NotNull.isNotNull(info.walk_reward_rule)) {
                WalkRewardRuleEntity rule2 = info.walk_reward_rule;
                if (rule2.gold > 0) {
                    rewardStepTarget = rule2.step_num;
                    tips = "满" + rule2.step_num + "步领取" + rule2.gold + "金币";
                } else {
                    if (wxBindState == 1) {
                        stepBtn.setImageResource(R.mipmap.jf_mingrijixu);
                    } else {
                        stepBtn.setImageResource(R.mipmap.jf_weixindenglu_s);
                    }
                }
                if (NotNull.isNotNull(stepView)) {
                    stepView.setStepTips(tips);
                }

            }

            /**********************气泡设置*************************/


            for (WalkBubbleEntity walkBubble : info.walk_bubble) {
                switch (walkBubble.position) {
                    case 1: {
                        leftTopGold = walkBubble.gold;
                        leftTopBubble = walkBubble.bubble;
                        leftTopState = walkBubble.state;
                        if (leftTopState == 1) showBubble(tvLeftTop, leftTopGold);
                        else clearBubble(tvLeftTop);
                        break;
                    }
                    case 2: {
                        rightTopGold = walkBubble.gold;
                        rightTopBubble = walkBubble.bubble;
                        rightTopState = walkBubble.state;
                        if (rightTopState == 1) showBubble(tvRightTop, rightTopGold);
                        else clearBubble(tvRightTop);
                        break;
                    }
                    case 3: {
                        int gold = walkBubble.gold;
                        leftBottomBubble = walkBubble.bubble;
                        leftBottomState = walkBubble.state;
                        if (leftBottomState == 1) {
                            // The left-bottom bubble hides its amount and shows a question mark
                            // instead.
                            tvLeftBottom.setText(" ？");
                            tvLeftBottom.setBackgroundResource(R.mipmap.jf_huangqipao);
                        } else {
                            clearBubble(tvLeftBottom);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }


            // One gold per ten steps, minus the gold already claimed, using integer division. For
            // example, 3456 steps with 300 claimed gives 345 − 300 = 45. Nothing is shown once
            // 2000 gold has been claimed.
            rightBottomReward = (stepCount / 10) - walkRewardGold;
            if (walkRewardGold < 2000 && rightBottomReward > 0) {
                showBubble(tvRightBottom, rightBottomReward);
            } else {
                clearBubble(tvRightBottom);
            }
        }


    }

    @Override
    public void showBubbleReward(String type, MineMoneyGetRequestEntity requestEntity) {

        makeMoneyPresenter.loadWalkConfig(stepCount);

        if (requestEntity.e_type == 1) {//气泡
            NewGoldDialogActivity.startForBubble(getContext(),requestEntity.gold,lastBubbleGold);
        }else if (requestEntity.e_type==2){//步数
            NewGoldDialogActivity.startForSteps(getContext(),requestEntity.gold,rightBottomReward*10);
        }else{
            NewGoldDialogActivity.start(getContext(),requestEntity.gold,2);
        }

    }


    @Override
    public void onFailure(String type, String msg, String title) {
        if (mineSwipeContainer != null) {
            mineSwipeContainer.setRefreshing(false);
        }

        if ("/v2/pangolin/task_start".equals(type)) {
            adTaskId = 0;

            loadRewardVideo(0);

        } else {
            ToastUtil.makeText(getContext(), msg, title);
        }
    }

    @Override
    public void onBannerTaskFailed(String error) {

    }

    @Override
    public void showWalkError(String msg) {
        ArmsUtils.makeText(getContext(), msg);
    }


    /**
     * Must run before initData, because restoreStepCount calls makeMoneyPresenter. It also creates
     * rxPermissions and appComponent, which requestCalendarPermissions needs, and requests the
     * first user info.
     */
    public final void initPresenters() {
        // 获取走走赚钱数
        makeMoneyPresenter = new MakeMoneyPresenter(getContext());
        makeMoneyPresenter.setWalkView(this);

        // 个人信息
        minePresenter = new MinePresenter(getContext());
        minePresenter.setInfoView(this);
        minePresenter.setAdsView(this);
        minePresenter.setMoneyGetView(this);
        minePresenter.setBubbleView(this);
        minePresenter.setTaskRewardView(this);
        minePresenter.setSignHintView(this);
        minePresenter.setWxView(this);
        minePresenter.getMyInfo();

        mainPresenter = new MainPresenter(getContext());
        mainPresenter.setBannerCallback(this);

        rxPermissions = new RxPermissions(this);
        appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
    }

    /**
     * Loads a rewarded video for the given task id. A successful load replaces rewardVideoAd and
     * attaches the shared listener; an error is only logged, so any earlier ad stays in place.
     */
    public final void loadRewardVideo(long taskId) {

        final AdSlot adSlot = AdManager.buildRewardVideoSlot(getContext(), "YOUR_REWARD_AD_SLOT_ID", taskId);

        AdManager.getAdNative(getContext()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("激励视频加载失败 code = " + code + ",  mess = " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.log("激励视频加载成功");

                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);

            }

            @Override
            public void onRewardVideoCached() {
                Logger.log("激励视频缓存成功");
            }
        });
    }


    /**
     * Maps a daily-task type to an action after throttling the tap. Types that switch tabs or play
     * video return early. Types that open an activity set target and fall through to the end.
     * Unknown types do nothing because target stays null.
     */
    public final void dispatchTaskAction(int type, int position) {

        if (isClickThrottled()) return;

        Class target = null;
        switch (type) {
            case 1:
                YMEvent.onEvent(getContext(), "mine_task_checkin_everyday", "我的_任务_每日签到");
                EventBus.getDefault().post("go_to_mine", "go_to_mine");
                return;
            case 2:
                YMEvent.onEvent(getContext(), "mine_banner_of_invite", "我的_banner去邀请");
                target = AHNewInviteActivity.class;
                break;
            case 3:
                YMEvent.onEvent(getContext(), "mine_task_play_game", "我的_任务_高额游戏");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_MONEY);
                return;
            case 4:
                target = AHNewRewardYiYuanActivity.class;
                break;
            case 5:
                target = AHBodyDataActivity.class;
                break;
            case 6:
                target = AHPunchActivity.class;
                break;
            case 7:
                target = AHBountyWeekActivity.class;
                break;
            case 8:
                YMEvent.onEvent(getContext(), "mine_task_play_small_game", "我的_任务_小游戏");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_SMALL_GAME);
                return;
            case 9:
                YMEvent.onEvent(getContext(), "mine_task_read_news", "我的_任务_看头条");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_NEWS);
                return;
            case 10:

                // The position is saved before the checks, so the cooldown countdown updates the
                // row that was tapped.
                watchVideoPosition = position;

                if (canWatchVideo) {
                    YMEvent.onEvent(getContext(), "mine_task_watch_video", "我的_任务_看视频赚钱");

                    // "mine_video_num" holds the remaining plays for the day; a value of zero or
                    // less blocks playback with a toast.
                    if (SpUtils.getInt(getContext(), "mine_video_num") <= 0) {
                        ArmsUtils.makeText(getContext(), "今日次数已用完，请明天再来吧!");
                    } else {
                        // If no ad has loaded yet, the tap does nothing more.
                        if (rewardVideoAd != null) rewardVideoAd.showRewardVideoAd(getActivity());
                    }
                } else {
                    ArmsUtils.makeText(getContext(), "请稍后再来观看!");
                }

                return;
        }

        if (target != null)
            ArmsUtils.startActivity(target);
    }

    /**
     * Maps a novice-task type to an action after throttling. Type 1 starts a WeChat login, whose
     * code comes back through the "wx_code" event. Type 4 opens the withdraw screen with the
     * stored balances. Type 5 shows a calendar-reminder dialog.
     */
    public final void handleNewTaskAction(int type) {
        if (isClickThrottled()) return;
        Class target = null;
        switch (type) {
            case 1:
                WeChatUtil.sendLogin(getContext());
                return;
            case 2:
                target = AHBindPhoneActivity.class;
                break;
            case 3:
                target = AHBodyDataActivity.class;
                break;
            case 4:
                Intent intent = new Intent(getContext(),AHDrawMoneyActivity.class);
                // Reads the stored login info and casts it, then passes its balance and income as
                // extras.
                LoginInfoEntity user_info = (LoginInfoEntity) SpUtils.getObject(getContext(), "login_user_info");
                double accountBalance = user_info.total_balance;
                double accountIncome = user_info.total_income;
                intent.putExtra("account_balance", accountBalance);
                intent.putExtra("account_income", accountIncome);
                ArmsUtils.startActivity(intent);
                return;
            case 5:
                // The dialog is built once and reused on later taps.
                if (tipsDialog == null) {
                    tipsDialog = new TipsDialog(getContext());
                    tipsDialog.setTipsTitle(getResources().getString(R.string.jf_task_qiandao)).setMessage(getResources().getString(R.string.jf_task_qiandao_tips)).setSingle(true).setPositive(getResources().getString(R.string.jf_task_qiandao_btn)).setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                        @Override
                        public void onPositiveClick() {
                            // Permissions are requested here only when both are missing. Otherwise
                            // addCalendarTask runs, and if it returns -1 it requests them from
                            // there.
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                                requestCalendarPermissions();
                            } else {
                                addCalendarTask();
                            }
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
                }
                tipsDialog.show();
                return;
        }

        if (target != null)
            ArmsUtils.startActivity(target);
    }


    /**
     * Sets up the daily and novice lists. Each adapter keeps the list instance created here, so
     * updateMineInfoViews changes these same lists and then notifies the adapter.
     */
    public final void initTaskRecyclers(){

        taskList = new ArrayList<>();
        // Vertical scrolling is turned off so that the outer ScrollView does the scrolling while
        // the list lays out all of its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mineTaskRecyclerDay.setLayoutManager(layoutManager);
        mineTaskRecyclerDay.addItemDecoration(new DividerItemDecoration());

        taskAdapter = new MainBBlTaskAdapter(R.layout.recycle_bbl_main_task_item, taskList);
        mineTaskRecyclerDay.setAdapter(taskAdapter);

        taskAdapter.setOnItemClickListener(taskClickListener);
        taskAdapter.setOnItemChildClickListener(taskChildClickListener);


        newTaskList = new ArrayList<>();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mineTaskRecyclerNew.setLayoutManager(layoutManager2);
        mineTaskRecyclerNew.addItemDecoration(new DividerItemDecoration());

        newTaskAdapter = new MainBBlNewTaskAdapter(R.layout.recycle_bbl_main_task_item, newTaskList);
        mineTaskRecyclerNew.setAdapter(newTaskAdapter);

        newTaskAdapter.setOnItemClickListener(newTaskClickListener);
        newTaskAdapter.setOnItemChildClickListener(newTaskChildClickListener);

    }

    /**
     * A row tap acts on the task type whatever the row's state.
     */
    public BaseQuickAdapter.OnItemClickListener taskClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MineTaskEntity info = taskList.get(position);
            dispatchTaskAction(info.getTask_type(), position);
        }

    };

    /**
     * A child-view tap acts when the state is 0 and claims the reward when it is 1; any other
     * state is ignored.
     */
    public BaseQuickAdapter.OnItemChildClickListener taskChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MineTaskEntity info = taskList.get(position);
            if (info.getState() == 0) {
                dispatchTaskAction(info.getTask_type(), position);
            } else if (info.getState() == 1) {
                //领取奖励
                minePresenter.claimDayReward(info.getTask_type());
            }
        }
    };

    /**
     * A novice row tap acts only on tasks whose state is 0.
     */
    public BaseQuickAdapter.OnItemClickListener newTaskClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MineInfoResponseEntity.NewTaskEntity info = newTaskList.get(position);

            if (info.state == 0) {
                handleNewTaskAction(info.task_type);
            }

        }
    };

    /**
     * Same state rule as the daily list, except that claiming uses the novice endpoint.
     */
    public BaseQuickAdapter.OnItemChildClickListener newTaskChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MineInfoResponseEntity.NewTaskEntity info = newTaskList.get(position);
            if (info.state == 0) {
                handleNewTaskAction(info.task_type);
            } else if (info.state == 1) {
                minePresenter.claimNoviceReward(info.task_type);
            }
        }
    };



    /**
     * Asks for both calendar permissions through RxPermissions. On success it adds the reminder.
     * After "never ask again" it opens the system permission settings. A plain denial does
     * nothing, and exceptions are only printed.
     */
    public final void requestCalendarPermissions() {
        try {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    addCalendarTask();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                    RomUtil.toPermissionSetting(getContext());
                }

                @Override
                public void onRequestPermissionFailure(List<String> list) {
                }
            }, rxPermissions, appComponent.rxErrorHandler(), Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Result 0 asks for the sign hint, and its callback showSignHint reloads user info. Result -1
     * requests the permissions again. Any other result shows a failure toast.
     */
    public final void addCalendarTask() {
        switch (CalendarProviderManager.addTask(getContext())) {
            case 0:
                minePresenter.getSignHint();
                break;
            case -1:
                requestCalendarPermissions();
                break;
            default:
                ArmsUtils.makeText(getContext(), "打开日历消息失败");
                break;
        }
    }

    @Override
    public void showSignHint(String data) {
        minePresenter.getMyInfo();
    }

    @Subscriber(tag = "wx_code")
    public void getWeChatCode(String code) {
        //获取微信code
        minePresenter.bindWx(code);
    }


    /**
     * Fills the sign-in label and the balance, saves walk_target, the WeChat bind state and the
     * phone, and replaces both task lists. Any exception, such as a missing base or task_list, is
     * printed and leaves the rest of the update undone.
     */
    public final void updateMineInfoViews(MineInfoResponseEntity responseEntity) {
        try{
            // Shows the count only when the user signed in today and the count is positive. For
            // example, true and 5 give "已签到5天".
            if(responseEntity.today_signin && responseEntity.signin_num>0){
                jf_ac_step_qindao_day.setText("已签到" + responseEntity.signin_num + "天");
            }else{
                this.jf_ac_step_qindao_day.setText("签到有礼");
            }


            this.jf_ac_step_money.setText(StringUtils.getDoubleText(responseEntity.base.total_balance));

            SpUtils.put(getContext(), "mine_step_count", responseEntity.walk_target);
            if (responseEntity.base.is_weixin) {
                SpUtils.put(getContext(), "mine_bine_wx_success", 1);
            } else {
                //绑定微信接口成功后也需要设置为 1
                SpUtils.put(getContext(), "mine_bine_wx_success", -1);
            }
            SpUtils.put(getContext(), "mine_bine_phone_success", responseEntity.base.phone);


            // Clearing and refilling keeps the list instance that taskAdapter holds.
            this.taskList.clear();
            this.taskList.addAll(responseEntity.task_list);
            this.taskAdapter.notifyDataSetChanged();


            // The novice section is hidden when its list is null or empty, and then newTaskList
            // keeps its old rows.
            if (responseEntity.task_list_novice != null && responseEntity.task_list_novice.size() > 0) {

                this.newTaskList.clear();
                this.newTaskList.addAll(responseEntity.task_list_novice);
                this.newTaskAdapter.notifyDataSetChanged();

                this.mineTaskRecyclerNewLay.setVisibility(View.VISIBLE);
            } else {
                this.mineTaskRecyclerNewLay.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Time of the last accepted click, shared by every throttled handler.
     */
    public long lastClickTime = 0;
    /**
     * Rejects a call that comes 1–599 ms after the last accepted one, and does not move the
     * timestamp when rejecting. For example, with an accepted click at 1000, a call at 1400 is
     * rejected and a call at 1700 is accepted. A gap of 0 or less is accepted.
     */
    public boolean isClickThrottled() {
        long curTime = System.currentTimeMillis();
        long time = curTime - lastClickTime;
        if (0 < time && time < 600) {
            return true;
        } else {
            lastClickTime = curTime;
            return false;
        }
    }

    /**
     * Ignores counts of zero or less. Otherwise it stores the count, updates the ring and the
     * distance, calorie and time texts, rebinds the daily tasks and redraws the right-bottom
     * bubble.
     */
    public final void applyStepCount(int currentSteps) {
        if (currentSteps > 0) {
            stepCount = currentSteps;

            stepView.setRealTimeValue(stepCount);
            updateStepDisplay();
            if (taskAdapter != null) {
                taskAdapter.notifyDataSetChanged();
            }

            // Same ten-steps-per-coin formula and 2000 limit as showWalkMoney.
            rightBottomReward = (stepCount / 10) - walkRewardGold;
            if (walkRewardGold < 2000 && rightBottomReward > 0) {
                showBubble(tvRightBottom, rightBottomReward);
            } else {
                clearBubble(tvRightBottom);
            }
        }
    }

    /**
     * Enlarges the number in each figure to 22 dip and leaves the unit at its normal size. The
     * distance and calorie texts end in two-character units, so their spans end two characters
     * early.
     */
    public final void updateStepDisplay() {
        String calories = StepUtils.getCalories(stepCount);
        String miles = StepUtils.getDistance(stepCount) + "公里";
        String dikals = calories + "千卡";
        String duration = StepUtils.getDuration(stepCount);

        Spannable milesSpan = new SpannableString(miles);
        Spannable dikalsSpan = new SpannableString(dikals);
        Spannable durationSpan = new SpannableString(duration);

        milesSpan.setSpan(new AbsoluteSizeSpan(22, true), 0, miles.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dikalsSpan.setSpan(new AbsoluteSizeSpan(22, true), 0, dikals.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Duration must contain "时" and end with a one-character unit. For example, "2时30分"
        // enlarges "2" and "30". If "时" were missing, indexOf would return -1 and setSpan would
        // throw.
        durationSpan.setSpan(new AbsoluteSizeSpan(22, true), 0, duration.indexOf("时"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        durationSpan.setSpan(new AbsoluteSizeSpan(22, true), duration.indexOf("时") + 1, duration.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMiles.setText(milesSpan);
        tvCalorie.setText(dikalsSpan);
        tvTime.setText(durationSpan);
    }


    /**
     * A pull reloads the walk config using the ring's real-time value and reloads user info.
     * showInfo or onFailure stops the spinner.
     */
    public final void initSwipeRefresh() {

        mineSwipeContainer.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorRed));

        mineSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                makeMoneyPresenter.loadWalkConfig((int) stepView.getRealTimeValue());
                minePresenter.getMyInfo();
            }
        });
    }




    @Override
    public void showTaskReward(String type, MineMoneyGetResponseEntity entity) {
        int rewardType = 2;
        if (entity.award_type != 1) {
            rewardType = 3;
        }
        NewGoldDialogActivity.start(getContext(),entity.award_sum,rewardType);
    }


    /**
     * Starts the shake animation on all four bubble views.
     */
    public final void clearBubbleViews() {
        startViewShakeAnimation(tvLeftTop);
        startViewShakeAnimation(tvRightTop);
        startViewShakeAnimation(tvLeftBottom);
        startViewShakeAnimation(tvRightBottom);
    }

    /**
     * Restores the step count saved under "ah_step". applyStepCount ignores it when it is zero or
     * less, but the walk config is requested with that value either way. It needs
     * makeMoneyPresenter, so it must follow initPresenters.
     */
    public final void restoreStepCount() {
        int step = SpUtils.getInt(getContext(), "ah_step");
        applyStepCount(step);
        makeMoneyPresenter.loadWalkConfig(step);

        stepView.startRotateAnim();

    }
    /**
     * The order matters: the step restore may call taskAdapter only after a null check, and the
     * recyclers and banner must exist before message 1 runs.
     */
    public void initData() {

        Glide.with(getContext()).load(R.mipmap.jf_jinbi_step_gif).into(jfAcStepMoneyImage);

        restoreStepCount();

        initTaskRecyclers();

        initBanner();

        if (handler!=null){
            // The message runs after this call stack returns, on the main looper.
            handler.sendEmptyMessage(1);
        }


    }
    /**
     * Cases that open an activity set target and break to the single startActivity at the end;
     * every other case returns inside the switch.
     */
    @OnClick({R.id.all_invite_friend, R.id.jf_ac_step_qindao_day,R.id.jf_step_one_getmoney_lay,
            R.id.step_btn, R.id.jf_ac_step_money, R.id.tv_left_top, R.id.tv_right_top, R.id.tv_left_bottom, R.id.tv_right_bottom})
    public void onClick(View view) {

        if (isClickThrottled()) return;

        Class<?> target;
        switch (view.getId()) {
            case R.id.all_invite_friend:
                target = AHNewInviteActivity.class;
                break;
            case R.id.jf_ac_step_qindao_day:
                // The sign-in label only posts an event and does not navigate from here.
                EventBus.getDefault().post("mine_refresh_task","mine_refresh_task");
                return;
            case R.id.jf_ac_step_money:
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_SMALL_GAME);
                return;
            case R.id.jf_step_one_getmoney_lay:
                target = AHNewRewardYiYuanActivity.class;
                break;
            case R.id.step_btn:

                // Once WeChat is bound, it claims the step reward (type 3) only when rewards
                // remain and the target is reached; otherwise it starts a WeChat login.
                if (SpUtils.getInt(getContext(), "mine_bine_wx_success") == 1) {
                    if (rewardNum > 0 && stepCount >= rewardStepTarget) {
                        //领取奖励
                        minePresenter.claimBubbleReward(0, 0, stepCount, 3);
                    }
                } else {
                    WeChatUtil.sendLogin(getContext());
                }

                return;

            case R.id.tv_left_top:
                // Claims with the bubble id (type 1) and records that id for the reward dialog
                // opened by showBubbleReward.
                if (leftTopState == 1) {
                    //领取奖励
                    minePresenter.claimBubbleReward(leftTopBubble, 0, 0,1);
                    lastBubbleGold = leftTopBubble;
                }
                return;

            case R.id.tv_right_top:
                if (rightTopState == 1) {
                    //领取奖励
                    minePresenter.claimBubbleReward(rightTopBubble, 0, 0,1);
                    lastBubbleGold = rightTopBubble;

                }
                return;
            case R.id.tv_left_bottom:
                if (leftBottomState == 1) {
                    //领取奖励
                    minePresenter.claimBubbleReward(leftBottomBubble, 0, 0,1);
                    lastBubbleGold = leftBottomBubble;
                }
                return;
            case R.id.tv_right_bottom:
                // Uses the same condition as the drawn bubble, so tapping a hidden bubble does
                // nothing. It claims the amount as type 2.
                if (walkRewardGold < 2000 && rightBottomReward > 0) {
                    minePresenter.claimBubbleReward(0, rightBottomReward, 0,2);
                }
                return;
            default:
                return;
        }

        ArmsUtils.startActivity(target);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_ac_step_view_layout, container, false);
            ButterKnife.bind(this, rootView);

            initPresenters();
            initData();
            startRefreshTimer();

        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (handler!=null){
            //清空handler未发消息
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (rewardCountDownTimer != null) {
            rewardCountDownTimer.cancel();
            rewardCountDownTimer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }




    //==============================================Subscriber=======================================================

    @Subscriber(tag = "walk_step_update_data")
    public void onGetGoldDone(String data) {
        makeMoneyPresenter.loadWalkConfig(stepCount);
    }
    @Override
    public void onResume() {
        super.onResume();

        if (viewDestroyed) {
            startStepBtnAnimation();
            clearBubbleViews();
            viewDestroyed = false;
        }
    }
    @Subscriber(tag = "refresh_user_info")
    public void refreshUserInfo(String tag){
        try{
            minePresenter.getMyInfo();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Subscriber(tag = "get_user_info")
    public void getUserInfo(String tag){
        try{
            minePresenter.getMyInfo();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "ah_step")
    public void updateStepCount(String data) {
        stepCount = Integer.parseInt(data + "");
        if (stepCount > 0) {
            if (NotNull.isNotNull(stepView)) {

                if (NotNull.isNotNull(stepCount) && stepCount >= rewardStepTarget) {
                    //刷新一次配置接口
                    makeMoneyPresenter.loadWalkConfig(stepCount);
                }

                applyStepCount(stepCount);
            }
        }
    }


    @Override
    public void onBannerTaskLoaded(XWTaskResponseEntity entity) {

        recommendId = entity.recommend_id + "";

        Intent intent;
        if (entity.ad_info.adtype == -911) {
            intent = new Intent(getContext(), AHH5WebAppInfoActivity.class);
            intent.putExtra("url", entity.ad_info.adlink);
            intent.putExtra("package_name", entity.ad_info.pagename);
            intent.putExtra("app_id", Long.valueOf(entity.ad_info.adid));
        } else {
            if (entity.ad_info.source == 0) {
                intent = new Intent(getContext(), AHH5WebInfoActivity.class);
            } else {
                intent = new Intent(getContext(), AHH5DuoYouWebInfoActivity.class);
            }
            intent.putExtra("url", entity.ad_info.adlink);
            intent.putExtra("adid", entity.ad_info.adid);
        }

        getContext().startActivity(intent);

    }
}
