/*
 * Drives the user's personal and task-center page: balance and income, a timed gold coin that can
 * be claimed with a cooldown countdown, a seven-day check-in strip, novice and daily task lists,
 * and rewarded video ads that pay out task rewards. MinePresenter is the only data source; its
 * replies arrive through the view callbacks implemented here, and most of them end by calling
 * getMyInfo so that showInfo redraws the whole page. Two reward video ads are kept loaded side by
 * side: rewardAd for claiming finished novice or daily tasks, and videoRewardAd for the
 * watch-video daily task, each with its own listener but sharing the rewardVerified flag. Two
 * CountDownTimers run the gold cooldown, through handler, and the watch-video cooldown, and
 * onDestroy cancels both. Views are bound once in onCreateView before initPage builds the
 * presenter, lists and adapters.
 */
package com.jf.house.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iBookStar.views.YmConfig;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.RomUtil;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.WeChatUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.utils.calendarprovider.calendar.CalendarProviderManager;
import com.jf.commonlibs.widgets.BottomDialog;
import com.jf.commonlibs.widgets.CircleImageView;
import com.jf.commonlibs.widgets.LoadingDialog;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.commonres.source.CommonArr;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.mine.MineCheckInEntity;
import com.jf.house.mvp.model.entity.mine.MineCheckInRewardEntity;
import com.jf.house.mvp.model.entity.mine.MineTaskEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineMoneyGetResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.house.ui.activity.main.AHMainRewardCardActivity;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.activity.mine.AHBindPhoneActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.jf.house.ui.activity.mine.AHDrawRecoedActivity;
import com.jf.house.ui.activity.mine.AHSignDetailActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.activity.punch.AHPunchActivity;
import com.jf.house.ui.activity.setting.AHSettingActivity;
import com.jf.house.ui.activity.step.AHBodyDataActivity;
import com.jf.house.ui.activity.step.AHStepCountActivity;
import com.jf.house.ui.adapter.mine.CheckInDayAdapter;
import com.jf.house.ui.adapter.mine.MainBBlNewTaskAdapter;
import com.jf.house.ui.adapter.mine.MainBBlTaskAdapter;
import com.jf.house.ui.widgets.CheckInSuccessDialog;
import com.jf.house.ui.widgets.MainTaskRewardDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.base.BaseFragment;
import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import app.task.dialog.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;
import com.jess.arms.utils.DataHelper;
import androidx.core.content.ContextCompat;
import com.jess.arms.utils.PermissionUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import org.simple.eventbus.Subscriber;

/**
 * Implements six presenter view interfaces so the single presenter created in initPage can call
 * back into this fragment, and View.OnClickListener for the two buttons of the withdrawal bottom
 * sheet built in initBottomDialog.
 */
public class AHNewMineFragment extends BaseFragment implements MinePresenter.InfoView, MinePresenter.MoneyGetView,
        View.OnClickListener, MinePresenter.AdsView, MinePresenter.TaskRewardView, MinePresenter.SignHintView,
        MinePresenter.CheckInView {

    /**
     * Views injected by ButterKnife in onCreateView; they are null before binding and after
     * unbinding in onDestroy, which is why several update methods check one of them and return
     * early.
     */
    @BindView(R.id.mine_user_icon)
    public CircleImageView mineUserIcon;
    @BindView(R.id.mine_user_name)
    public TextView mineUserName;
    @BindView(R.id.mine_user_desc)
    public TextView mineUserDesc;
    @BindView(R.id.mine_amount_label)
    public TextView mineAmountLabel;
    @BindView(R.id.mine_sum)
    public TextView mineSum;
    @BindView(R.id.mine_amount_left_layout)
    public LinearLayout mineAmountLeftLayout;
    @BindView(R.id.mine_btn_deposit)
    public TextView mineBtnDeposit;
    @BindView(R.id.mine_income_label)
    public TextView mineIncomeLabel;
    @BindView(R.id.mine_income_sum)
    public TextView mineIncomeSum;
    @BindView(R.id.mine_income_get_money_btn)
    public TextView mineIncomeGetMoneyBtn;
    @BindView(R.id.mine_income_money_page_btn)
    public TextView mineIncomeMoneyPageBtn;
    @BindView(R.id.mine_amount_right_layout)
    public LinearLayout mineAmountRightLayout;
    @BindView(R.id.mine_user_get_gold)
    public FrameLayout mineUserGetGold;
    @BindView(R.id.mine_user_gold_image)
    public ImageView mineUserGoldImage;
    @BindView(R.id.mine_user_down_time)
    public TextView mineUserDownTime;
    @BindView(R.id.mine_swipe_container)
    public SwipeRefreshLayout mineSwipeContainer;

    //底部弹框
    public BottomDialog tipsDialog;
    //签到提醒弹框
    public TipsDialog calendarTipsDialog;
    /**
     * Kept across onCreateView calls so the layout is inflated, bound and initialised only once
     * per fragment instance.
     */
    public View rootView;
    public TextView selectCloseButton;  //关闭按钮
    public TextView selectSubmitButton; //确认提现按钮
    public MinePresenter presenter;
    /**
     * Set as text from the user data; passed to YmConfig before opening the reader for daily task
     * 11.
     */
    public String uid;
    /**
     * Total income from the last user data, sent as the account_income extra when the withdrawal
     * page is opened.
     */
    public double totalIncome;
    /**
     * Amount of the timed gold currently offered; chosen by resetGoldDisplay, shown as one of
     * three images and sent with getMoney when the gold button is tapped.
     */
    public int goldCount;
    /**
     * Weighted gold options from the server, refilled in place on each showInfo; pickGoldAmount
     * reads the weights as percentages out of 100.
     */
    public List<MineInfoResponseEntity.MoneyWeight> moneyWeights;
    /**
     * True once the timed gold has been claimed for the current period; refreshGoldState then
     * starts the countdown instead of offering an amount.
     */
    public boolean moneyGotToday = false;
    /**
     * Seconds until the timed gold resets, as sent by the server; -1 makes startGoldCountDown
     * count to the next full hour instead, and a failed user-info request sets it back to -1.
     */
    public int resetSeconds = -1;
    @BindView(R.id.mine_new_rewardcard_btn)
    public TextView mineNewRewardcardBtn;
    @BindView(R.id.mine_new_income_btn)
    public TextView mineNewIncomeBtn;
    @BindView(R.id.mine_new_drawmoney_btn)
    public TextView mineNewDrawmoneyBtn;
    @BindView(R.id.mine_new_setting_btn)
    public TextView mineNewSettingBtn;
    /**
     * Used, together with appComponent's rx error handler, only by requestCalendarPermission.
     */
    public RxPermissions rxPermissions;
    public AppComponent appComponent;
    @BindView(R.id.task_center_checkin_btn)
    public TextView taskCenterCheckinBtn;
    @BindView(R.id.task_center_checkin_days)
    public TextView taskCenterCheckinDays;
    @BindView(R.id.task_center_checkin_lay1)
    public LinearLayout taskCenterCheckinLay1;
    @BindView(R.id.task_center_checkin_lay2)
    public LinearLayout taskCenterCheckinLay2;
    @BindView(R.id.task_center_recycler_new)
    public RecyclerView taskCenterRecyclerNew;
    @BindView(R.id.task_center_recycler_day)
    public RecyclerView taskCenterRecyclerDay;
    @BindView(R.id.task_center_recycler_day_title)
    public TextView taskCenterRecyclerDayTitle;
    @BindView(R.id.task_center_recycler_new_title)
    public TextView taskCenterRecyclerNewTitle;
    @BindView(R.id.task_center_checkin_recycle)
    public RecyclerView taskCenterCheckinRecycle;
    @BindView(R.id.task_center_checkin_more)
    public TextView taskCenterCheckinMore;
    @BindView(R.id.task_center_yaoqing_imgbtn)
    public ImageView taskCenterYaoqingImgbtn;
    @BindView(R.id.task_center_recycler_new_lay)
    public RelativeLayout taskCenterRecyclerNewLay;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.index_mine_head)
    public RelativeLayout indexMineHead;
    /**
     * At most one is kept, because startGoldCountDown cancels the old timer before making a new
     * one.
     */
    public CountDownTimer goldCountDownTimer;
    public long countDownMillis;
    public MainBBlNewTaskAdapter newTaskAdapter;
    public List<MineInfoResponseEntity.NewTaskEntity> newTaskList;
    public MainBBlTaskAdapter taskAdapter;
    public List<MineTaskEntity> taskList;
    public List<MineCheckInEntity> checkInList;
    public CheckInDayAdapter checkInAdapter;
    public int rewardType;//1新手任务奖励广告，2每日任务奖励广告
    public MainTaskRewardDialog rewardDialog;
    public TTRewardVideoAd rewardAd;
    public int rewardTaskType;//进行广告播放的任务类型

    //激励视频
    public TTRewardVideoAd videoRewardAd;
    /**
     * Set by the refresh event subscribers and cleared only when showUserInfo completes, so a
     * refresh that fails is tried again on the next onResume.
     */
    public boolean needRefresh = false;
    public Unbinder unbinder3;
    /**
     * Adapter position of the watch-video daily task, used by the video countdown to redraw just
     * that row.
     */
    public int pendingTaskId;
    public CountDownTimer videoCountDownTimer;
    /**
     * False while the video cooldown is ticking; task 10 shows a wait message instead of an ad
     * until onFinish sets it back.
     */
    public boolean videoEnabled = true;
    public LoadingDialog loadingDialog;
    /**
     * A tap on a novice task row starts the task only when state is 0; claiming the reward for
     * state 1 goes through the child-click listener below.
     */
    public BaseQuickAdapter.OnItemClickListener newTaskClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MineInfoResponseEntity.NewTaskEntity entity = newTaskList.get(position);
            if (entity.state == 0) {
                onTaskTypeClick(entity.task_type);
            }
        }
    };
    public BaseQuickAdapter.OnItemClickListener taskClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Unlike the novice list, a row tap passes the task type on whatever its state.
            MineTaskEntity entity = taskList.get(position);
            onTaskItemClick(entity.getTask_type(), position);
        }
    };

    /**
     * Child views of a novice row: state 0 starts the task, state 1 opens the reward dialog, and
     * any other state does nothing.
     */
    public BaseQuickAdapter.OnItemChildClickListener newTaskChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MineInfoResponseEntity.NewTaskEntity entity = newTaskList.get(position);
            switch (entity.state) {
                case 0:
                    onTaskTypeClick(entity.task_type);
                    break;
                case 1:
                    // rewardType and rewardTaskType must be set before showRewardDialog, because
                    // rewardVideoListener.onAdClose reads them to decide which reward to claim.
                    rewardType = 1;
                    rewardTaskType = entity.task_type;
                    showRewardDialog();
                    break;
            }
        }
    };

    /**
     * Daily tasks follow the same two states as novice tasks but claim with rewardType 2.
     */
    public BaseQuickAdapter.OnItemChildClickListener taskChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MineTaskEntity entity = taskList.get(position);
            if (entity.getState() == 0) {
                onTaskItemClick(entity.getTask_type(), position);
            } else if (entity.getState() == 1) {
                rewardType = 2;
                rewardTaskType = entity.getTask_type();
                showRewardDialog();
            }
        }
    };
    /**
     * Task id from the task_start reply; sent back with requestTtVideoReward after a verified
     * view.
     */
    public long adTaskId;
    /**
     * Shared by both ad listeners: each onAdShow clears it and each onRewardVerify sets it, so it
     * reflects only the ad currently playing.
     */
    private boolean rewardVerified = false;
    //默认广告
    public TTRewardVideoAd.RewardAdInteractionListener rewardVideoListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            Logger.error("ad  onAdShow");
            rewardVerified = false;
            // The reward dialog has done its job once the ad is on screen, so it is closed and
            // dropped here.
            if (rewardDialog != null) {
                rewardDialog.dismiss();
                rewardDialog = null;
            }
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.error("ad  onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            // Without verification nothing is claimed and a fresh default ad is loaded so the next
            // claim has one ready; after a verified close the reload happens in showTaskReward
            // instead.
            if (!rewardVerified) {
                loadDefaultRewardAd();
                return;
            }
            // 1 claims a novice reward and 2 a daily reward; any other value claims nothing.
            if (rewardType == 1) {
                presenter.claimNoviceReward(rewardTaskType);
            } else if (rewardType == 2) {
                presenter.claimDayReward(rewardTaskType);
            }
        }

        @Override
        public void onVideoComplete() {
            Logger.error("ad  onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Logger.error("ad  onVideoError");
        }

        @Override
        public void onRewardVerify(boolean b, int i, String s) {
            rewardVerified = b;
        }

        @Override
        public void onSkippedVideo() {
            Logger.error("ad  onSkippedVideo");
        }
    };

    /**
     * Formats remaining milliseconds as minutes and seconds; handler sets it to UTC so the value
     * reads as a duration rather than being shifted by the local time zone, e.g. 2,090,000 ms
     * shows as 34:50.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Receives the gold countdown: what 1 carries the remaining milliseconds as a Long, what 2
     * marks the end of the countdown.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://倒计时中
                    // Ticks can still arrive after the views are unbound, so the message is
                    // dropped rather than touching null views.
                    if (mineUserGetGold == null || mineUserDownTime == null) {
                        return;
                    }
                    long l = (long) msg.obj;
                    // The gold button stays disabled on every tick until the countdown ends.
                    mineUserGetGold.setEnabled(false);
                    timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    mineUserDownTime.setText(timeFormat.format(l));
                    break;
                case 2://倒计时结束
                    if (goldCountDownTimer != null) {
                        goldCountDownTimer.cancel();
                        goldCountDownTimer = null;
                    }
                    //清除保存的金币数量
                    SpUtils.put(getContext(), "mine_money_get_count", 0);
                    // With the stored count now 0, resetGoldDisplay draws a new amount from
                    // moneyWeights and enables the button again.
                    resetGoldDisplay();
                    break;
            }
        }
    };
    /**
     * Time of the last accepted task click, shared by both task lists through isClickTooFrequent.
     */
    public long lastClickTime = 0;
    /**
     * Attached to videoRewardAd for the watch-video daily task; unlike rewardVideoListener it
     * leaves the reward dialog alone.
     */
    public TTRewardVideoAd.RewardAdInteractionListener adTaskListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            Logger.error("ad  onAdShow");
            rewardVerified = false;
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.error("ad  onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            // Only a verified view asks the server for the reward, but the cooldown starts on
            // every close, verified or not.
            if (rewardVerified) {
                presenter.requestTtVideoReward(adTaskId, 0, "", 0);
            }
            startVideoCountDown();
        }

        @Override
        public void onVideoComplete() {
            Logger.error("ad  onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Logger.error("ad  onVideoError");
        }

        @Override
        public void onRewardVerify(boolean b, int i, String s) {
            rewardVerified = b;
        }

        @Override
        public void onSkippedVideo() {
            Logger.error("ad  onSkippedVideo");
        }
    };

    /**
     * Switches the gold image to the waiting picture and runs a one-second CountDownTimer whose
     * ticks and finish go through handler. With resetSeconds at -1 the length is the time left to
     * the next full hour, e.g. at 14:25:10 it is 3600 − 1500 − 10 = 2090 s; otherwise it is
     * resetSeconds seconds. Any earlier timer is cancelled first so only one posts to handler, and
     * exceptions are caught and printed.
     */
    public final void startGoldCountDown() {
        try {
            if (mineUserGoldImage == null) {
                return;
            }
            mineUserGoldImage.setImageResource(R.mipmap.mine_gold_time);
            if (resetSeconds == -1) {
                Calendar calendar = Calendar.getInstance();
                countDownMillis = (3600 - calendar.get(Calendar.MINUTE) * 60 - calendar.get(Calendar.SECOND)) * 1000;
            } else {
                countDownMillis = resetSeconds * 1000;
            }

            if (goldCountDownTimer != null) {
                goldCountDownTimer.cancel();
                goldCountDownTimer = null;
            }

            goldCountDownTimer = new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // handler is set to null in onDestroy, so a late tick posts nothing.
                    if (handler == null) {
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = millisUntilFinished;
                    handler.sendMessage(message);
                }

                @Override
                public void onFinish() {
                    handler.sendEmptyMessage(2);
                }
            };
            goldCountDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告播放次数回来后，启动倒计时
     */
    public void startVideoCountDown() {
        try {
            if (videoCountDownTimer != null) {
                videoCountDownTimer.cancel();
                videoCountDownTimer = null;
            }
            // The default cooldown is 100 s; once the stored mine_video_num reaches 40 it becomes
            // (51 − num) × 10 s, e.g. 45 gives 60 s and 50 gives 10 s.
            long countDown = 100000;
            int num = SpUtils.getInt(getContext(), "mine_video_num");
            if (num >= 40) {
                countDown = (51 - num) * 10 * 1000;
            }

            videoCountDownTimer = new CountDownTimer(countDown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //剩余小时
                    long hour = millisUntilFinished / (60 * 60 * 1000);
                    // Hours are taken off before minutes and seconds, but only minutes and seconds
                    // are shown; e.g. 100,000 ms on the first tick gives the suffix (01:40).
                    millisUntilFinished = millisUntilFinished - hour * (60 * 60 * 1000);
                    //剩余分钟
                    long minute = millisUntilFinished / (60 * 1000);
                    millisUntilFinished = millisUntilFinished - minute * (60 * 1000);
                    //剩余秒
                    long second = millisUntilFinished / 1000;
                    DecimalFormat format = new DecimalFormat("00");
                    taskAdapter.setSuffix("(" + format.format(minute) + ":" + format.format(second) + ")");
                    // Only the row at pendingTaskId is refreshed, with payload 10, so the new
                    // suffix appears without redrawing the whole list.
                    taskAdapter.notifyItemChanged(pendingTaskId, 10);
                    videoEnabled = false;
                }

                @Override
                public void onFinish() {
                    // Clearing the suffix and setting videoEnabled lets task 10 show an ad again.
                    taskAdapter.setSuffix("");
                    taskAdapter.notifyItemChanged(pendingTaskId, 10);
                    videoEnabled = true;
                }
            };
            videoCountDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses between the countdown and a claimable amount from moneyGotToday; called after every
     * user-info reply through applyMoneyGet.
     */
    public final void refreshGoldState() {
        if (moneyGotToday) {
            //启动倒计时
            startGoldCountDown();
        } else {
            resetGoldDisplay();
        }
    }

    /**
     * Runs once from onCreateView after binding. getMyInfo is called before initSwipeAndIncome and
     * initRecyclerViews create moneyWeights and the task lists, so showInfo relies on its callback
     * arriving after this method returns. startTtVideoTask begins the watch-video ad chain that
     * continues in showAdsReward.
     */
    public void initPage() {
        //初始化P层
        presenter = new MinePresenter(getContext());
        presenter.setInfoView(this);//我的信息
        presenter.setMoneyGetView(this);//领取定时金币
        presenter.setAdsView(this);//激励视频
        presenter.setTaskRewardView(this);
        presenter.setSignHintView(this);//提醒
        presenter.setCheckInView(this);//签到
        //初始化数据
        presenter.getMyInfo();
        //初始化广告
        presenter.startTtVideoTask("1", "YOUR_REWARD_VIDEO_CODE_ID");
        initSwipeAndIncome();
        initBottomDialog();
        rxPermissions = new RxPermissions(this);
        appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
        loadingDialog = new LoadingDialog(getContext());
        initRecyclerViews();
        // Preloads rewardAd so the reward dialog has an ad to play.
        loadDefaultRewardAd();
    }

    /**
     * Caches the user data in SpUtils and fills the header; the null check on mineUserDesc covers
     * all header views, since they are bound together. WeChat binding is stored as 1 or -1, and
     * needRefresh is cleared only after every step has run.
     */
    public final void showUserInfo(LoginInfoEntity userData) {
        if (mineUserDesc == null) {
            return;
        }
        SpUtils.put(getContext(), "login_user_info", userData);
        // The avatar is loaded only when present, with jf_touxiang shown if loading fails.
        if (NotNull.isNotNull(userData.avatar)) {
            Glide.with(getContext()).load(userData.avatar).error(R.mipmap.jf_touxiang).into(mineUserIcon);
        }
        mineUserName.setText(userData.nick_name);
        mineUserDesc.setText("邀请码:" + userData.uid);
        uid = userData.uid + "";
        //余额
        mineSum.setText(StringUtils.getDoubleText(userData.total_balance));
        //总收益
        totalIncome = userData.total_income;
        //今日收益
        mineIncomeSum.setText(StringUtils.getDoubleText(userData.today_money));
        // Positive income today shows the income-detail button, and zero or less shows the
        // earn-money link instead.
        if (userData.today_money > 0) {
            //已收益提现按钮显示
            mineIncomeMoneyPageBtn.setVisibility(View.VISIBLE);
            mineIncomeGetMoneyBtn.setVisibility(View.GONE);
        } else {
            //未收益立即赚钱显示
            mineIncomeMoneyPageBtn.setVisibility(View.GONE);
            mineIncomeGetMoneyBtn.setVisibility(View.VISIBLE);
        }
        //是否绑定了微信
        SpUtils.put(getContext(), "mine_bine_wx_success", userData.is_weixin ? 1 : -1);
        //是否绑定了手机号
        SpUtils.put(getContext(), "mine_bine_phone_success", userData.phone);
        needRefresh = false;
    }

    /**
     * 显示签到信息
     */
    @Override
    public void showCheckInReward(MineCheckInRewardEntity response) {
        // Switches the check-in header to the done state with the streak as continual out of 7,
        // e.g. 3/7, before the refreshed user info redraws the calendar.
        if (NotNull.isNotNull(taskCenterCheckinLay1)) {
            taskCenterCheckinLay1.setVisibility(View.GONE);
            taskCenterCheckinLay2.setVisibility(View.VISIBLE);
            taskCenterCheckinDays.setText(response.continual + "/7");
        }
        //刷新数据
        if (presenter != null) {
            presenter.getMyInfo();
        }

        // The success dialog is built from weal_reward and filled with the gold amount, streak
        // index, bonus day and calendar entries.
        CheckInSuccessDialog dialog = new CheckInSuccessDialog(getContext(), response.weal_reward);
        dialog.setRewardAmount(response.gold);
        dialog.setCheckInIndex(response.continual);
        dialog.setTipsForDay(response.weal_day);
        dialog.addDayEntities(response.calendar);
        dialog.show();
    }

    /**
     * Copies the server's gold options and claim state, then lets refreshGoldState choose between
     * countdown and offer. moneyWeights is cleared and refilled in place because resetGoldDisplay
     * passes this same list to pickGoldAmount.
     */
    public final void applyMoneyGet(MineInfoResponseEntity.MoneyGet moneyGet) {
        if (mineUserGoldImage == null) {
            return;
        }
        moneyWeights.clear();
        moneyWeights.addAll(moneyGet.conf);
        moneyGotToday = moneyGet.has_get;
        resetSeconds = moneyGet.reset;
        refreshGoldState();
    }

    /**
     * Shows either the check-in button layout or the done-streak layout, then refills the calendar
     * grid in place so the adapter keeps holding the same list.
     */
    public final void applySigninCalendar(MineInfoResponseEntity.SigninCalendar calendar) {
        if (taskCenterCheckinLay1 == null) {
            return;
        }
        if (calendar.is_signin) {
            taskCenterCheckinLay1.setVisibility(View.GONE);
            taskCenterCheckinLay2.setVisibility(View.VISIBLE);
            taskCenterCheckinDays.setText(calendar.done + "/7");
        } else {
            taskCenterCheckinLay1.setVisibility(View.VISIBLE);
            taskCenterCheckinLay2.setVisibility(View.GONE);
        }
        checkInList.clear();
        checkInList.addAll(calendar.calendar);
        checkInAdapter.notifyDataSetChanged();
    }

    /**
     * Called with the user-info data, the point every refresh path leads to: it stops the loading
     * and pull-to-refresh indicators, redraws header, task lists, check-in calendar and timed
     * gold, then preloads a default reward ad.
     */
    @Override
    public void showInfo(MineInfoResponseEntity entity) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (mineSwipeContainer != null) {
            mineSwipeContainer.setRefreshing(false);
        }
        //显示用户信息
        showUserInfo(entity.base);
        //任务列表
        applyTaskList(entity);
        //领取定时金币
        applyMoneyGet(entity.money_get);
        loadDefaultRewardAd();
    }

    /**
     * Handles the timed gold claim; only the money_get url is acted on. The stored count is
     * cleared so the next reset draws a new amount, and the gold screen shows goldCount, the
     * amount that was sent with the claim.
     */
    @Override
    public void showMoneyGet(String url, MineMoneyGetResponseEntity response) {
        //领取定时金币
        if ("/v2/users/money_get".equals(url)) {
            moneyGotToday = true;
            //移除领取记录
            SpUtils.put(getContext(), "mine_money_get_count", 0);
            //刷新数据
            if (presenter != null) {
                presenter.getMyInfo();
            }
            NewGoldDialogActivity.start(getContext(), goldCount, 2);
        }
    }

    /**
     * Two steps of the watch-video chain: task_start gives a task id and loads videoRewardAd for
     * it; reward means the server paid out, so a new task is started at once to load the next ad
     * and the gold screen shows response.gold.
     */
    @Override
    public void showAdsReward(String url, TTAdsResponseEntity response) {
        if ("/v2/pangolin/task_start".equals(url)) {
            adTaskId = response.task_id;
            loadTaskRewardAd(adTaskId);
        } else if ("/v2/pangolin/reward".equals(url)) {
            presenter.startTtVideoTask("1", "YOUR_REWARD_VIDEO_CODE_ID");
            NewGoldDialogActivity.start(getContext(), response.gold, 2);
        }
    }

    /**
     * Shared failure callback for all requests: stops the pull-to-refresh spinner and shows the
     * error. A failed user-info request resets resetSeconds so a later countdown runs to the next
     * full hour.
     */
    @Override
    public void onFailure(String url, String errorMessage, String errorCode) {
        if (mineSwipeContainer != null) {
            mineSwipeContainer.setRefreshing(false);
        }
        if ("/v2/users/my".equals(url)) {
            resetSeconds = -1;
        }
        ToastUtil.makeText(getContext(), errorMessage, errorCode);
    }

    /**
     * Builds the withdrawal bottom sheet once; its close and submit buttons route to onClick in
     * this fragment.
     */
    public final void initBottomDialog() {
        tipsDialog = new BottomDialog(getContext(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.jf_ac_weixin_withdrawal_select, null);
        //获取自定义Layout中的控件
        selectCloseButton = (TextView) inflate.findViewById(R.id.jf_ac_select_close);
        selectCloseButton.setOnClickListener(this);
        selectSubmitButton = (TextView) inflate.findViewById(R.id.jf_ac_select_submit);
        selectSubmitButton.setOnClickListener(this);
        tipsDialog.setContentView(inflate);
    }

    /**
     * 每日任务点击处理
     */
    public final void onTaskItemClick(int taskType, int position) {
        // Each accepted click maps a daily task type to an analytics event and an action. Types 1
        // and 7 scroll to the top of the page; types 3, 8 and 9 switch tabs through a cast that
        // requires the host activity to be AHMainActivity. Types outside 1 to 11 do nothing.
        if (isClickTooFrequent()) {
            return;
        }
        switch (taskType) {
            case 1:
                YMEvent.onEvent(getContext(), "task_center_checkin_everyday", "任务中心_今日任务_每日签到");
                scrollView.smoothScrollTo(0, 0);
                break;
            case 2:
                YMEvent.onEvent(getContext(), "task_center_invite_friend", "任务中心_今日任务_邀请好友");
                ArmsUtils.startActivity(AHNewInviteActivity.class);
                break;
            case 3:
                YMEvent.onEvent(getContext(), "task_center_high_game", "任务中心_今日任务_高额游戏");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_MONEY);
                break;
            case 4:
                YMEvent.onEvent(getContext(), "task_center_yiyuan_titian", "任务中心_今日任务_一元提现");
                ArmsUtils.startActivity(AHNewRewardYiYuanActivity.class);
                break;
            case 5:
                YMEvent.onEvent(getContext(), "task_center_run_step", "任务中心_今日任务_目标步数");
                ArmsUtils.startActivity(AHStepCountActivity.class);
                break;
            case 6:
                YMEvent.onEvent(getContext(), "task_center_punch_card", "任务中心_今日任务_打卡挑战");
                ArmsUtils.startActivity(AHPunchActivity.class);
                break;
            case 7:
                YMEvent.onEvent(getContext(), "task_center_countdown_redpage", "任务中心_今日任务_倒计时红包");
                scrollView.smoothScrollTo(0, 0);
                break;
            case 8:
                YMEvent.onEvent(getContext(), "task_center_small_game", "任务中心_今日任务_小游戏");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_SMALL_GAME);
                break;
            case 9:
                YMEvent.onEvent(getContext(), "task_center_news", "任务中心_今日任务_看新闻");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_NEWS);
                break;
            case 10:
                // Stored before any check so that a later cooldown redraws this row.
                this.pendingTaskId = position;
                if (videoEnabled) {
                    YMEvent.onEvent(getContext(), "task_center_video_money", "任务中心_今日任务_视频领钱");
                    // Plays remaining are read through DataHelper, and zero or less blocks the
                    // task. With no task ad loaded yet, a new task is requested so an ad can be
                    // ready next time.
                    int videoNum = DataHelper.getIntergerSF(getContext(), "mine_video_num");
                    if (videoNum <= 0) {
                        ArmsUtils.makeText(getContext(), "今日次数已用完，请明天再来吧!");
                    } else if (videoRewardAd != null) {
                        videoRewardAd.showRewardVideoAd(getActivity());
                    } else {
                        presenter.startTtVideoTask("1", "YOUR_REWARD_VIDEO_CODE_ID");
                        ArmsUtils.makeText(getContext(), "网络好像不给力啊!");
                    }
                } else {
                    ArmsUtils.makeText(getContext(), "请稍后再来观看!");
                }
                break;
            case 11:
                YMEvent.onEvent(getContext(), "task_center_read_fiction", "任务中心_日常福利_免费小说");
                YmConfig.setOutUserId(uid);//设置userId
                YmConfig.openReader();
                break;
            default:
                break;
        }
    }

    /**
     * 加载任务激励视频
     */
    public final void loadTaskRewardAd(long adId) {
        // The slot carries the server task id adId. A load error is only logged and leaves
        // videoRewardAd as it was; a successful load replaces it and attaches adTaskListener.
        AdSlot videoAdSlot = AdManager.buildRewardVideoSlot(getContext(), "YOUR_REWARD_VIDEO_CODE_ID", adId);

        TTAdNative mTTAdNative = AdManager.getAdNative(getContext());
        mTTAdNative.loadRewardVideoAd(videoAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.debug("激励视频加载失败 code = " + i + ",  mess = " + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.debug("激励视频加载成功");
                videoRewardAd = ad;
                videoRewardAd.setRewardAdInteractionListener(adTaskListener);
            }

            @Override
            public void onRewardVideoCached() {
                Logger.debug("激励视频缓存成功");
            }
        });
    }

    /**
     * 显示每日任务列表
     */
    public final void applyTaskList(MineInfoResponseEntity entity) {
        // Daily tasks are always replaced. The novice section is refilled only when the server
        // sends novice tasks and is hidden otherwise, leaving its old list behind the hidden
        // layout.
        taskList.clear();
        taskList.addAll(entity.task_list);
        taskAdapter.notifyDataSetChanged();
        if (entity.task_list_novice != null && entity.task_list_novice.size() > 0) {
            newTaskList.clear();
            newTaskList.addAll(entity.task_list_novice);
            newTaskAdapter.notifyDataSetChanged();
            taskCenterRecyclerNewLay.setVisibility(View.VISIBLE);
        } else {
            taskCenterRecyclerNewLay.setVisibility(View.GONE);
        }
        // The check-in calendar comes in the same reply and is drawn here as well.
        applySigninCalendar(entity.signin_calendar);
    }

    /**
     * Called after a novice or daily reward claim: closes any reward dialog still open, opens the
     * gold screen in mode 2 for award_type 1 and mode 3 for any other value, refreshes the page
     * and loads the next default ad.
     */
    @Override
    public void showTaskReward(String url, MineMoneyGetResponseEntity response) {
        //隐藏提示窗
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
            rewardDialog = null;
        }
        //显示金币获取页面
        if (response.award_type == 1) {
            NewGoldDialogActivity.start(getContext(), response.award_sum, 2);
        } else {
            NewGoldDialogActivity.start(getContext(), response.award_sum, 3);
        }
        //刷新数据
        if (presenter != null) {
            presenter.getMyInfo();
        }
        loadDefaultRewardAd();
    }


    /**
     * 重置金币显示
     */
    public final void resetGoldDisplay() {
        // A stored amount is reused, so the same offer shows until the stored value is cleared;
        // only when none is stored (0 or less) is a new amount drawn and saved. 58 and 38 have
        // their own images and every other amount uses the 28 image.
        try {
            if (mineUserGoldImage == null) {
                return;
            }
            //随机生成金币数量
            goldCount = SpUtils.getInt(getContext(), "mine_money_get_count");
            if (goldCount <= 0) {
                goldCount = pickGoldAmount(moneyWeights);
                SpUtils.put(getContext(), "mine_money_get_count", goldCount);
            }
            if (goldCount == 58) {
                Glide.with(getContext()).load(R.mipmap.mine_gold_58).into(mineUserGoldImage);
            } else if (goldCount == 38) {
                Glide.with(getContext()).load(R.mipmap.mine_gold_38).into(mineUserGoldImage);
            } else {
                Glide.with(getContext()).load(R.mipmap.mine_gold_28).into(mineUserGoldImage);
            }
            // The countdown text is cleared and the button enabled, making the gold claimable.
            mineUserDownTime.setText("");
            mineUserGetGold.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a number from 0 to 99 and compares it with the running total of the first two weights;
     * e.g. weights 50, 30 and 20 give index 0 for 0 to 49, 1 for 50 to 79 and 2 for 80 to 99. Only
     * the first three entries can be picked, and null or empty input returns 28.
     */
    public int pickGoldAmount(List<MineInfoResponseEntity.MoneyWeight> weights) {
        if (weights == null || weights.size() <= 0) {
            Logger.error("返回的数组是空的");
            return 28;
        }
        int lucky = new Random().nextInt(100);
        int index = lucky < weights.get(0).weight ? 0 : (lucky < weights.get(0).weight + weights.get(1).weight ? 1 : 2);
        return weights.get(index).gold;
    }

    /**
     * 每日任务中的新手任务列表点击
     */
    public final void onTaskTypeClick(int taskType) {
        // Shares the 600 ms click guard with the daily list. Types 1 to 5 and 7 each start one
        // action; type 6 and any other type do nothing.
        if (isClickTooFrequent()) {
            return;
        }
        switch (taskType) {
            case 1:
                WeChatUtil.sendLogin(getContext());
                break;
            case 2:
                ArmsUtils.startActivity(AHBindPhoneActivity.class);
                break;
            case 3:
                //填写个人信息
                YMEvent.onEvent(getContext(), "task_center_body_data", "任务中心_新手任务_填写身体数据");
                ArmsUtils.startActivity(AHBodyDataActivity.class);
                break;
            case 4:
                //提现
                YMEvent.onEvent(getContext(), "task_center_finish_withdraw", "任务中心_新手任务_提现");
                Intent intent = new Intent(getContext(), AHDrawMoneyActivity.class);
                // The balance is parsed back from the text in mineSum, so that text must stay a
                // plain number as StringUtils.getDoubleText writes it.
                intent.putExtra("account_balance", Double.valueOf(mineSum.getText().toString()));//余额
                intent.putExtra("account_income", totalIncome);//总收益
                ArmsUtils.startActivity(intent);
                break;
            case 5:
                //开启每日签到
                YMEvent.onEvent(getContext(), "task_center_open_checkin", "任务中心_新手任务_开启签到提醒");
                // The reminder dialog is built on first use and reused afterwards.
                if (calendarTipsDialog == null) {
                    calendarTipsDialog = new TipsDialog(getContext());
                    calendarTipsDialog.setTipsTitle(getResources().getString(R.string.jf_task_qiandao))
                            .setMessage(getResources().getString(R.string.jf_task_qiandao_tips))
                            .setSingle(true)
                            .setPositive(getResources().getString(R.string.jf_task_qiandao_btn))
                            .setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                                @Override
                                public void onPositiveClick() {
                                    // Permission is requested when neither read nor write calendar
                                    // permission is granted; otherwise the reminder is added
                                    // directly.
                                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                                            && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {//判断日历权限
                                        requestCalendarPermission();
                                    } else {
                                        addCalendarTask();
                                    }
                                }

                                @Override
                                public void onNegtiveClick() {

                                }
                            });
                }
                calendarTipsDialog.show();
                break;
            case 7:
                //试玩游戏
                YMEvent.onEvent(getContext(), "task_center_play_games", "任务中心_专属福利_试玩游戏");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_MONEY);
                break;
        }
    }

    /**
     * 初始化列表
     */
    public final void initRecyclerViews() {
        // Creates the three lists the adapters keep; later updates clear and refill these same
        // lists rather than replacing them. Both task lists turn off vertical scrolling so they
        // lay out in full inside the outer ScrollView.
        newTaskList = new ArrayList<>();
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        taskCenterRecyclerNew.setLayoutManager(manager1);
        taskCenterRecyclerNew.addItemDecoration(new DividerItemDecoration());
        newTaskAdapter = new MainBBlNewTaskAdapter(R.layout.recycle_bbl_main_task_item, newTaskList);
        taskCenterRecyclerNew.setAdapter(newTaskAdapter);
        newTaskAdapter.setOnItemClickListener(newTaskClickListener);
        newTaskAdapter.setOnItemChildClickListener(newTaskChildClickListener);

        taskList = new ArrayList<>();
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        taskCenterRecyclerDay.setLayoutManager(manager2);
        taskCenterRecyclerDay.addItemDecoration(new DividerItemDecoration());
        taskAdapter = new MainBBlTaskAdapter(R.layout.recycle_bbl_main_task_item, taskList);
        taskCenterRecyclerDay.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(taskClickListener);
        taskAdapter.setOnItemChildClickListener(taskChildClickListener);

        checkInList = new ArrayList<>();
        // Seven columns, one per check-in day, with horizontal scrolling turned off.
        GridLayoutManager manager3 = new GridLayoutManager(getContext(), 7) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        taskCenterCheckinRecycle.setLayoutManager(manager3);
        checkInAdapter = new CheckInDayAdapter(R.layout.recycle_checkin_item, checkInList);
        taskCenterCheckinRecycle.setAdapter(checkInAdapter);
    }

    /**
     * 初始化控件
     */
    public final void initSwipeAndIncome() {
        // moneyWeights is created here, before any user-info reply can fill it in applyMoneyGet.
        moneyWeights = new ArrayList<>();
        //设置下拉进度条颜色
        mineSwipeContainer.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorRed));
        //设置下拉监听
        mineSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新加载我的数据
                presenter.getMyInfo();
            }
        });
        // The span covers characters 6 to 10 of this 11-character text, so only the part after the
        // comma takes the red colour.
        SpannableString spanString = new SpannableString("还没有收益，立即赚钱>");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F85959"));
        spanString.setSpan(span, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mineIncomeGetMoneyBtn.setText(spanString);
    }

    /**
     * 按钮防抖动
     */
    public boolean isClickTooFrequent() {
        // A click within 600 ms of the last accepted one is rejected and does not move
        // lastClickTime, so the window counts from the last accepted click; e.g. clicks at 0, 400
        // and 700 ms: 400 is rejected and 700 accepted. A zero or negative gap, as after the clock
        // moves back, is accepted.
        long now = System.currentTimeMillis();
        long timeD = now - lastClickTime;
        if (0 < timeD && timeD < 600) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 申请权限
     */
    public final void requestCalendarPermission() {
        // Asks for both calendar permissions: a grant goes on to addCalendarTask, a plain denial
        // does nothing, and a permanent denial opens the system permission settings.
        try {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    addCalendarTask();
                }

                @Override
                public void onRequestPermissionFailure(List<String> deniedList) {
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> grantedList) {
                    RomUtil.toPermissionSetting(getContext());
                }
            }, rxPermissions, appComponent.rxErrorHandler(), Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a reward video with task id 0 for the task reward dialog; success replaces rewardAd
     * and attaches rewardVideoListener, while an error is only logged and the previous rewardAd
     * stays. Called from initPage, each showInfo, showTaskReward and after an unverified close.
     */
    public final void loadDefaultRewardAd() {
        //激励视频
        AdSlot videoAdSlot = AdManager.buildRewardVideoSlot(getContext(), "YOUR_REWARD_VIDEO_CODE_ID", 0L);

        TTAdNative mTTAdNative = AdManager.getAdNative(getContext());
        mTTAdNative.loadRewardVideoAd(videoAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.debug("激励视频加载失败 code = " + i + ",  mess = " + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.debug("激励视频加载成功");
                rewardAd = ad;
                rewardAd.setRewardAdInteractionListener(rewardVideoListener);
            }

            @Override
            public void onRewardVideoCached() {
                Logger.debug("激励视频缓存成功");
            }
        });
    }

    @Override
    public void showSignHint(String mess) {
        // The reminder was confirmed, so a fixed success toast is shown and the user info
        // reloaded.
        ToastUtil.makeText(getActivity(), "开启成功", "");
        //刷新用户信息
        if (presenter != null) {
            presenter.getMyInfo();
        }
    }

    /**
     * Always builds a new dialog. Its claim button plays rewardAd, whose listener closes the
     * dialog when the ad shows and claims the reward on a verified close; with no ad loaded the
     * button only closes the dialog.
     */
    public final void showRewardDialog() {
        if (rewardDialog != null) {
            rewardDialog = null;
        }
        rewardDialog = new MainTaskRewardDialog(getContext());
        rewardDialog.setListener(new MainTaskRewardDialog.RewardListener() {
            @Override
            public void onGetReward() {
                if (rewardAd != null) {
                    rewardAd.showRewardVideoAd(getActivity());
                } else {
                    rewardDialog.dismiss();
                }
            }
        });
        rewardDialog.show();
    }

    /**
     * If the reminder already exists the server is told straight away. Otherwise addTask returning
     * -1 asks for permission again, 0 counts as success and is reported, and any other value shows
     * a failure toast.
     */
    public final void addCalendarTask() {
        if (CalendarProviderManager.searchTask(getContext())) {//搜索是否存在日程
            presenter.getSignHint();
            return;
        }
        int result = CalendarProviderManager.addTask(getContext());
        if (result == -1) {
            requestCalendarPermission();
        } else if (result == 0) {
            //开启提醒成功
            presenter.getSignHint();
        } else {
            ArmsUtils.makeText(getContext(), "打开日历消息失败");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //关闭按钮
            case R.id.jf_ac_select_close:
                if (tipsDialog != null) {
                    tipsDialog.dismiss();
                }
                break;
            //确认提现按钮
            case R.id.jf_ac_select_submit:
                if (tipsDialog != null) {
                    tipsDialog.dismiss();
                }
                Intent intent = new Intent(getContext(), AHDrawMoneyActivity.class);
                // Same balance parsing as novice task 4, so mineSum must hold a plain number here
                // too.
                intent.putExtra("account_balance", Double.valueOf(mineSum.getText().toString()));//余额
                intent.putExtra("account_income", totalIncome);//总收益
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    /**
     * The inflated view is cached in rootView, so binding and initPage run only on the first call;
     * later calls return the same view with its state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_fg_new_mine_layout, container, false);
            unbinder3 = ButterKnife.bind(this, rootView);
            initPage();
        }
        return rootView;
    }

    /**
     * Stops both timers and drops pending handler messages before unbinding views, then nulls
     * handler so a late gold tick posts nothing.
     */
    @Override
    public void onDestroy() {
        if (videoCountDownTimer != null) {
            videoCountDownTimer.cancel();
            videoCountDownTimer = null;
        }
        if (goldCountDownTimer != null) {
            goldCountDownTimer.cancel();
            goldCountDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (unbinder3 != null) {
            unbinder3.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when an event asked for a refresh that showUserInfo has not yet
        // completed.
        if (needRefresh && presenter != null) {
            presenter.getMyInfo();
        }
    }

    /**
     * Actions that stay on this page return early; navigation cases break to the shared
     * startActivity at the end, and default returns, so targetActivity is never null when it is
     * started.
     */
    @OnClick({R.id.mine_amount_label, R.id.mine_sum, R.id.mine_btn_deposit, R.id.mine_user_get_gold,
            R.id.mine_new_rewardcard_btn, R.id.mine_income_label, R.id.mine_income_sum, R.id.mine_income_get_money_btn,
            R.id.mine_income_money_page_btn, R.id.mine_new_income_btn, R.id.mine_new_drawmoney_btn, R.id.mine_new_setting_btn, R.id.task_center_checkin_more, R.id.task_center_checkin_btn, R.id.task_center_yaoqing_imgbtn})
    public void onViewClicked(View view) {
        Class<?> targetActivity = null;
        switch (view.getId()) {
            case R.id.mine_btn_deposit:
                if (tipsDialog != null) {
                    tipsDialog.show();
                    YMEvent.onEvent(getContext(), "mine_withdraw_now", "我的_立即提现");
                }
                return;
            case R.id.mine_sum:
            case R.id.mine_amount_label:
            case R.id.mine_income_label:
            case R.id.mine_income_sum:
            case R.id.mine_income_money_page_btn:
                //余额明细
                YMEvent.onEvent(getContext(), "mine_balance_detail", "我的_余额明细");
                targetActivity = AHBalanceDetailActivity.class;
                break;
            case R.id.mine_new_income_btn:
                //余额明细
                targetActivity = AHBalanceDetailActivity.class;
                break;
            case R.id.mine_new_drawmoney_btn:
                targetActivity = AHDrawRecoedActivity.class;
                break;
            case R.id.mine_new_rewardcard_btn:
                targetActivity = AHMainRewardCardActivity.class;
                break;
            case R.id.mine_new_setting_btn:
                targetActivity = AHSettingActivity.class;
                break;
            //打开赚钱任务
            case R.id.mine_income_get_money_btn:
                YMEvent.onEvent(getContext(), "mine_high_games", "我的_高额游戏赚钱");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_MONEY);
                return;
            //领取定时金币
            case R.id.mine_user_get_gold:
                YMEvent.onEvent(getContext(), "mine_get_countdown_gold", "我的_领取定时金币");
                // The amount sent is the one shown on screen; the claim result is handled in
                // showMoneyGet.
                presenter.getMoney(goldCount);
                return;
            case R.id.task_center_checkin_more:
                targetActivity = AHSignDetailActivity.class;
                break;
            case R.id.task_center_checkin_btn:
                if (presenter != null) {
                    YMEvent.onEvent(getContext(), "task_center_checkin", "任务中心_签到");
                    // The check-in result comes back through showCheckInReward.
                    presenter.claimSignReward();
                }
                return;
            case R.id.task_center_yaoqing_imgbtn:
                YMEvent.onEvent(getContext(), "mine_invite_friend", "我的_邀请好友");
                targetActivity = AHNewInviteActivity.class;
                break;
            default:
                return;
        }
        ArmsUtils.startActivity(targetActivity);
    }

    /**
     * 刷新用户信息
     */
    @Subscriber(tag = "refresh_user_info")
    public void refreshUserInfo(String url) {
        try {
            // needRefresh stays true until showUserInfo completes, so if this request fails
            // onResume tries again; an exception, such as a presenter not yet created, is caught
            // and printed.
            needRefresh = true;
            presenter.getMyInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新用户信息
     */
    @Subscriber(tag = "get_user_info")
    public void refreshUserInfo3(String url) {
        try {
            // Same handling as refresh_user_info, under the get_user_info tag.
            needRefresh = true;
            presenter.getMyInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the two handlers above it leaves needRefresh unchanged, so a failed request is not
     * retried on resume.
     */
    @Subscriber(tag = "mine_refresh")
    public void refreshUserInfoBySelect(String url) {
        try {
            if (presenter != null) {
                presenter.getMyInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
