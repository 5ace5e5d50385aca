/*
 * Drives the task-center screen: one info reply from MinePresenter fills the balance, the
 * seven-day check-in strip, the novice task list and the daily task list. Taps on tasks turn into
 * navigation, check-in or reward claims, and most presenter replies end by calling getMyInfo
 * again, so the screen reloads as a whole. Two rewarded-video ads are kept. One is tied to a
 * server video task id, serves the daily video task and is followed by a cooldown timer. The other
 * is preloaded for the reward dialog, and closing it claims a finished task's reward. The
 * rewardVerified flag is shared by both ad listeners and is cleared whenever either ad shows.
 */
package com.jf.house.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iBookStar.views.YmConfig;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.PermissionUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.RomUtil;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.WeChatUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.utils.calendarprovider.calendar.CalendarProviderManager;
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
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.activity.mine.AHBindPhoneActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.jf.house.ui.activity.mine.AHSignDetailActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.activity.punch.AHPunchActivity;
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
import app.task.dialog.DividerItemDecoration;
import logging.core.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * desc : 新的任务中心
 */

public class AHNewTaskCenterFragment extends BaseFragment implements MinePresenter.InfoView, MinePresenter.AdsView,
        MinePresenter.TaskRewardView, MinePresenter.SignHintView, MinePresenter.CheckInView {
    /**
     * Views bound by ButterKnife in onCreateView; unbinding in onDestroy sets them back to null,
     * which is why several callbacks check them before use.
     */
    @BindView(R.id.task_center_my_money)
    TextView taskCenterMyMoney;
    @BindView(R.id.task_center_my_money_title)
    TextView taskCenterMyMoneyTitle;
    @BindView(R.id.task_center_draw_money_btn)
    TextView taskCenterDrawMoneyBtn;
    @BindView(R.id.task_center_checkin_days)
    TextView taskCenterCheckinDays;
    @BindView(R.id.task_center_checkin_btn)
    TextView taskCenterCheckinBtn;
    @BindView(R.id.task_center_checkin_recycle)
    RecyclerView taskCenterCheckinRecycle;
    @BindView(R.id.task_center_checkin_lay1)
    LinearLayout taskCenterCheckinLay1;
    @BindView(R.id.task_center_checkin_lay2)
    LinearLayout taskCenterCheckinLay2;
    @BindView(R.id.task_center_checkin_more)
    TextView taskCenterCheckinMore;
    @BindView(R.id.task_center_yaoqing_imgbtn)
    ImageView taskCenterYaoqingImgbtn;
    @BindView(R.id.task_center_recycler_new_title)
    TextView taskCenterRecyclerNewTitle;
    @BindView(R.id.task_center_recycler_new)
    RecyclerView taskCenterRecyclerNew;
    @BindView(R.id.task_center_recycler_new_lay)
    RelativeLayout taskCenterRecyclerNewLay;
    @BindView(R.id.task_center_recycler_day_title)
    TextView taskCenterRecyclerDayTitle;
    @BindView(R.id.task_center_recycler_day)
    RecyclerView taskCenterRecyclerDay;
    @BindView(R.id.task_center_swipe)
    SwipeRefreshLayout taskCenterSwipe;
    @BindView(R.id.task_center_scrollview)
    ScrollView taskCenterScrollview;
    /**
     * Inflated once and kept, so a later onCreateView returns the same view without rebinding or
     * creating a new presenter.
     */
    private View rootView;
    private Unbinder unbinder4;
    private MinePresenter presenter;

    /**
     * Filled by bindTaskCenterData and handed to the reader in daily task type 11; it is null
     * until the first info reply.
     */
    private String userId;
    /**
     * Cached by bindTaskCenterData for the withdraw button; both stay 0.0 until the first info
     * reply arrives.
     */
    private double totalIncome;
    private double totalBalance;
    private MainBBlNewTaskAdapter newTaskAdapter;
    private List<MineInfoResponseEntity.NewTaskEntity> newTaskList;
    private MainBBlTaskAdapter taskAdapter;
    private List<MineTaskEntity> taskList;
    private List<MineCheckInEntity> checkInList;
    private CheckInDayAdapter checkInAdapter;
    private TTRewardVideoAd rewardVideoAd;//任务中心内的奖励视频
    private TTRewardVideoAd taskRewardVideoAd;//奖励弹窗内的奖励视频
    private int pendingRewardType;//0 无 1 新手任务 2 每日任务
    /**
     * Together with pendingRewardType, this records which task's reward the dialog video pays out.
     * A row-button tap sets both just before showRewardDialog, and rewardDialogAdListener reads
     * them when that video closes.
     */
    private int pendingTaskType;
    private MainTaskRewardDialog rewardDialog;
    /**
     * Row of the video task in the daily list, recorded on each video-task tap so the countdown
     * label is drawn on that row.
     */
    private int clickedPosition;
    /**
     * Server video task id. 0 means none is held: showInfo then requests one, and the value is
     * also reset to 0 when that request fails.
     */
    private long taskId;
    /**
     * Cleared on every countdown tick and set again when the countdown finishes; the video task
     * refuses to play while it is false.
     */
    private boolean videoAvailable = true;
    private CountDownTimer countDownTimer;
    private AppComponent appComponent;
    private RxPermissions rxPermissions;
    private TipsDialog tipsDialog;
    private LoadingDialog loadingDialog;


    /**
     * Novice row tap: only a task in state 0 reacts, by running the action for its type; a tap in
     * any other state is ignored.
     */
    private BaseQuickAdapter.OnItemClickListener newTaskClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MineInfoResponseEntity.NewTaskEntity entity = newTaskList.get(position);
            if (entity.state == 0) {
                handleTaskType(entity.task_type);
            }
        }
    };

    /**
     * Daily row tap: unlike the novice list, the task state is not checked, so every row tap runs
     * its action. The position is passed so the video task can mark its row.
     */
    private BaseQuickAdapter.OnItemClickListener taskClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MineTaskEntity entity = taskList.get(position);
            handleTaskAction(entity.getTask_type(), position);
        }
    };

    /**
     * Button inside a novice row: state 0 runs the task action, state 1 records reward type 1 with
     * the task type and opens the reward dialog, and any other state does nothing.
     */
    private BaseQuickAdapter.OnItemChildClickListener newTaskChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MineInfoResponseEntity.NewTaskEntity entity = newTaskList.get(position);
            if (entity.state == 0) {
                handleTaskType(entity.task_type);
            } else if (entity.state == 1) {
                pendingRewardType = 1;
                pendingTaskType = entity.task_type;
                showRewardDialog();
            }
        }
    };

    /**
     * Button inside a daily row: same rule as the novice list, but state 1 records reward type 2
     * so the daily claim is made after the dialog video.
     */
    private BaseQuickAdapter.OnItemChildClickListener taskChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MineTaskEntity entity = taskList.get(position);
            if (entity.getState() == 0) {
                handleTaskAction(entity.getTask_type(), position);
            } else if (entity.getState() == 1) {
                pendingRewardType = 2;
                pendingTaskType = entity.getTask_type();
                showRewardDialog();
            }
        }
    };

    /**
     * Time of the last accepted tap, shared by isClickTooFast across both task lists and their row
     * buttons.
     */
    private long lastClickTime = 0;
    /**
     * Shared by both video listeners. Each onAdShow clears it and each onRewardVerify overwrites
     * it with the ad's verdict, so it reflects whichever video was shown last.
     */
    private boolean rewardVerified = false;

    /**
     * Listener for the daily video task's ad, attached in loadRewardVideo.
     */
    private TTRewardVideoAd.RewardAdInteractionListener videoAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {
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
            // The reward is requested when the ad is closed, only if onRewardVerify passed. The
            // cooldown starts on every close.
            if (rewardVerified) {
                // The reward request names the current taskId. A successful reply comes back to
                // showAdsReward under the reward tag, which asks for a new task and shows the gold
                // dialog.
                presenter.requestTtVideoReward(taskId, 0, "", 0);
            }
            startVideoCountdown();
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

    /**
     * Listener for the video played from the reward dialog, attached in preloadRewardVideo. When
     * the ad starts it dismisses the dialog and drops the reference.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardDialogAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            Logger.debug("ad  onAdShow");
            rewardVerified = false;
            if (rewardDialog != null) {
                rewardDialog.dismiss();
                rewardDialog = null;
            }
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.debug("ad  onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            // Without a verified reward nothing is claimed, and a fresh dialog video is loaded at
            // once. On the verified path, showTaskReward does the preload after the claim reply.
            if (!rewardVerified) {
                preloadRewardVideo();
                return;
            }
            // pendingRewardType selects the claim call: 1 claims a novice reward, 2 a daily one,
            // and 0 or any other value claims nothing.
            if (pendingRewardType == 1) {
                presenter.claimNoviceReward(pendingTaskType);
            } else if (pendingRewardType == 2) {
                presenter.claimDayReward(pendingTaskType);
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

    /**
     * 视频冷却倒计时
     */
    public void startVideoCountdown() {
        try {
            // Any running cooldown is cancelled first, so only one timer writes the row label at a
            // time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // The cooldown length comes from the stored mine_video_num count. At 40 or more it is
            // (51 - count) × 10 s: 45 gives 6 × 10 000 = 60 000 ms and 50 gives 10 000 ms. Below
            // 40 it is a fixed 100 000 ms. At 51 and above the total is zero or negative, and
            // CountDownTimer then calls onFinish at once.
            int videoNum = DataHelper.getIntergerSF(getContext(), "mine_video_num");
            long total;
            if (videoNum >= 40) {
                int time = (51 - videoNum) * 10 * 1000;
                total = time;
            } else {
                total = 100000;
            }
            countDownTimer = new CountDownTimer(total, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into days, hours, minutes and seconds, but only
                    // minutes and seconds are shown. For example, 65 000 ms gives 0 days, 0 hours,
                    // 1 minute and 5 seconds, so the label is (01:05). The longest total above is
                    // 110 000 ms at a count of 40, so dropping hours loses nothing here.
                    final long currentDay = millisUntilFinished / (1000 * 60 * 60 * 24);
                    final long currentHour = (millisUntilFinished - currentDay * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    final long currentMin = (millisUntilFinished - currentDay * (1000 * 60 * 60 * 24) - currentHour * (1000 * 60 * 60)) / (1000 * 60);
                    final long currentSecond = (millisUntilFinished - currentDay * (1000 * 60 * 60 * 24) - currentHour * (1000 * 60 * 60) - currentMin * (1000 * 60)) / (1000);
                    DecimalFormat formatter = new DecimalFormat("00");
                    String m = formatter.format(currentMin);
                    String s = formatter.format(currentSecond);
                    taskAdapter.setSuffix("(" + m + ":" + s + ")");
                    // Only the recorded row is rebound. Payload 10 is passed through to the
                    // adapter's partial-bind path rather than forcing a full rebind.
                    taskAdapter.notifyItemChanged(clickedPosition, 10);
                    // The flag is cleared on each tick rather than before start, so the video task
                    // is blocked from the first tick until onFinish.
                    videoAvailable = false;
                }

                @Override
                public void onFinish() {
                    taskAdapter.setSuffix("");
                    taskAdapter.notifyItemChanged(clickedPosition, 10);
                    videoAvailable = true;
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers this fragment as all five presenter views, builds the three lists and preloads the
     * dialog video. It runs once, from the first onCreateView. The lists must exist before any
     * info reply, because bindTaskCenterData writes into them.
     */
    private void initPresenterAndViews() {
        presenter = new MinePresenter(getContext());
        presenter.setInfoView(this);
        presenter.setAdsView(this);
        presenter.setTaskRewardView(this);
        presenter.setSignHintView(this);
        presenter.setCheckInView(this);

        // RxPermissions and the app component's error handler are kept for
        // requestCalendarPermission.
        rxPermissions = new RxPermissions(this);
        appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());

        //加载中弹窗
        loadingDialog = new LoadingDialog(getContext());

        initRecyclerViews();
        initSwipeRefresh();
        preloadRewardVideo();
    }

    /**
     * Pulling down re-requests the info; the spinner is stopped in showInfo or onFailure.
     */
    private void initSwipeRefresh() {
        taskCenterSwipe.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorRed));
        taskCenterSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMyInfo();
            }
        });
    }

    /**
     * Both task lists use the same item layout and turn off their own vertical scrolling, leaving
     * scrolling to the surrounding ScrollView.
     */
    private void initRecyclerViews() {
        //新手任务
        newTaskList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        taskCenterRecyclerNew.setLayoutManager(linearLayoutManager);
        taskCenterRecyclerNew.addItemDecoration(new DividerItemDecoration());
        newTaskAdapter = new MainBBlNewTaskAdapter(R.layout.recycle_bbl_main_task_item, newTaskList);
        taskCenterRecyclerNew.setAdapter(newTaskAdapter);
        newTaskAdapter.setOnItemClickListener(newTaskClickListener);
        newTaskAdapter.setOnItemChildClickListener(newTaskChildClickListener);

        //每日任务
        taskList = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        taskCenterRecyclerDay.setLayoutManager(lm);
        taskCenterRecyclerDay.addItemDecoration(new DividerItemDecoration());
        taskAdapter = new MainBBlTaskAdapter(R.layout.recycle_bbl_main_task_item, taskList);
        taskCenterRecyclerDay.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(taskClickListener);
        taskAdapter.setOnItemChildClickListener(taskChildClickListener);

        //签到七天
        checkInList = new ArrayList<>();
        // Seven fixed columns, one per check-in day, with horizontal scrolling turned off.
        GridLayoutManager gm = new GridLayoutManager(getContext(), 7) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        taskCenterCheckinRecycle.setLayoutManager(gm);
        checkInAdapter = new CheckInDayAdapter(R.layout.recycle_checkin_item, checkInList);
        taskCenterCheckinRecycle.setAdapter(checkInAdapter);
    }

    /**
     * Switches the check-in header between its unsigned layout and its signed layout showing
     * done/7 (done 3 shows 3/7), then replaces the day list. It returns early once the views have
     * been unbound.
     */
    private void updateCheckInCalendar(MineInfoResponseEntity.SigninCalendar signinCalendar) {
        if (taskCenterCheckinLay1 == null) {
            return;
        }
        if (signinCalendar.is_signin) {
            taskCenterCheckinLay1.setVisibility(View.GONE);
            taskCenterCheckinLay2.setVisibility(View.VISIBLE);
            taskCenterCheckinDays.setText(signinCalendar.done + "/7");
        } else {
            taskCenterCheckinLay1.setVisibility(View.VISIBLE);
            taskCenterCheckinLay2.setVisibility(View.GONE);
        }
        // The list is cleared and refilled in place, because the adapter was built on this same
        // list object; assigning a new list would leave the adapter showing the old one.
        checkInList.clear();
        checkInList.addAll(signinCalendar.calendar);
        checkInAdapter.notifyDataSetChanged();
    }

    /**
     * Info reply: closes the loading dialog and the refresh spinner, binds the data, and starts
     * the video task chain when no task id is held yet.
     */
    @Override
    public void showInfo(MineInfoResponseEntity entity) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (taskCenterSwipe != null) {
            taskCenterSwipe.setRefreshing(false);
        }
        bindTaskCenterData(entity);
        //获取视频任务id
        if (taskId == 0) {
            // The reply lands in showAdsReward under the task_start tag, which stores the id and
            // loads the list video. On failure, onFailure loads the video with id 0 instead.
            presenter.startTtVideoTask("1", "YOUR_REWARD_VIDEO_CODE_ID");
        }

        // The dialog video is reloaded on every info reply; a successful load replaces the
        // previous one.
        preloadRewardVideo();
    }

    /**
     * 绑定任务中心数据
     */
    private void bindTaskCenterData(MineInfoResponseEntity entity) {
        // uid is turned into a string for the reader opened by daily task type 11.
        userId = entity.base.uid + "";
        taskCenterMyMoney.setText(StringUtils.getDoubleText(entity.base.total_balance));
        totalIncome = entity.base.total_income;
        totalBalance = entity.base.total_balance;

        //每日任务
        taskList.clear();
        // Same in-place refill as the check-in list, because taskAdapter holds this list object.
        taskList.addAll(entity.task_list);
        taskAdapter.notifyDataSetChanged();

        //新手任务
        if (entity.task_list_novice != null && entity.task_list_novice.size() > 0) {
            newTaskList.clear();
            newTaskList.addAll(entity.task_list_novice);
            newTaskAdapter.notifyDataSetChanged();
            taskCenterRecyclerNewLay.setVisibility(View.VISIBLE);
        } else {
            // With no novice tasks, only the container is hidden; the previous rows stay in
            // newTaskList.
            taskCenterRecyclerNewLay.setVisibility(View.GONE);
        }

        updateCheckInCalendar(entity.signin_calendar);

        // The scroll view becomes visible after the first bind. refreshTaskCenter uses its GONE
        // state to decide whether to show the loading dialog.
        if (taskCenterScrollview != null) {
            taskCenterScrollview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failure reply for any presenter request, told apart by its request path tag.
     */
    @Override
    public void onFailure(String tag, String mess, String code) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (taskCenterSwipe != null) {
            taskCenterSwipe.setRefreshing(false);
        }
        // A failed video-task start still loads the list video, with task id 0. taskId stays 0, so
        // the next showInfo asks for a task again. Every other failure shows the server message.
        if ("/v2/pangolin/task_start".equals(tag)) {
            taskId = 0;
            loadRewardVideo(taskId);
        } else {
            ToastUtil.makeText(getActivity(), mess, code);
        }
    }

    @Override
    public void showAdsReward(String tag, TTAdsResponseEntity entity) {
        // Task started: its id is kept and the list video is loaded against it, so the later
        // reward request in videoAdListener names this task.
        if ("/v2/pangolin/task_start".equals(tag)) {
            taskId = entity.task_id;
            loadRewardVideo(taskId);
        } else if ("/v2/pangolin/reward".equals(tag)) {
            //重新获取视频任务id
            presenter.startTtVideoTask("1", "YOUR_REWARD_VIDEO_CODE_ID");
            // Opens the gold dialog with the gold earned and type 2. The request just above starts
            // a new task, whose reply reloads rewardVideoAd through the task_start branch.
            NewGoldDialogActivity.start(getContext(), entity.gold, 2);
        }
    }

    /**
     * Claim reply for a novice or daily reward. The dialog is closed if it is still open. The gold
     * dialog gets award_sum with type 2 when award_type is 1 and type 3 otherwise. The lists are
     * reloaded so the claimed task shows its new state, and a new dialog video is preloaded.
     */
    @Override
    public void showTaskReward(String tag, MineMoneyGetResponseEntity entity) {
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
            rewardDialog = null;
        }
        //领取奖励
        NewGoldDialogActivity.start(getContext(), entity.award_type == 1 ? entity.award_sum : entity.award_sum, entity.award_type == 1 ? 2 : 3);

        //刷新任务列表状态
        presenter.getMyInfo();

        preloadRewardVideo();
    }

    /**
     * Reply after the sign-in reminder is registered with the server: a success toast, then a
     * reload so the reminder task shows its new state.
     */
    @Override
    public void showSignHint(String tag) {
        ToastUtil.makeText(getActivity(), "开启成功", "");
        presenter.getMyInfo();
    }

    /**
     * Check-in reply: the header switches to the signed layout at once with the streak count
     * (continual 4 shows 4/7), before the reload catches up. The success dialog is then filled
     * from the same reply.
     */
    @Override
    public void showCheckInReward(MineCheckInRewardEntity entity) {
        if (NotNull.isNotNull(taskCenterCheckinLay1)) {
            taskCenterCheckinLay1.setVisibility(View.GONE);
            taskCenterCheckinLay2.setVisibility(View.VISIBLE);
            taskCenterCheckinDays.setText(entity.continual + "/7");
        }

        //重新获取任务列表
        if (presenter != null) {
            presenter.getMyInfo();
        }

        CheckInSuccessDialog dialog = new CheckInSuccessDialog(getContext(), entity.weal_reward);
        dialog.setRewardAmount(entity.gold);
        dialog.setCheckInIndex(entity.continual);
        dialog.setTipsForDay(entity.weal_day);
        dialog.addDayEntities(entity.calendar);
        dialog.show();
    }

    /**
     * Action for a daily task type, behind the shared 600 ms tap guard. Types 3, 7 and 9 cast the
     * host to AHMainActivity to switch its tab, so this fragment must be hosted there; a type
     * outside 1 to 11 does nothing.
     */
    private void handleTaskAction(int type, int position) {
        if (isClickTooFast())
            return;
        switch (type) {
            case 1://每日签到
                YMEvent.onEvent(getContext(), "task_center_checkin_everyday", "任务中心_今日任务_每日签到");
                // Check-in is done from the header, so this task only scrolls back to the top.
                taskCenterScrollview.smoothScrollTo(0, 0);
                break;
            case 2://邀请好友
                YMEvent.onEvent(getContext(), "task_center_invite_friend", "任务中心_今日任务_邀请好友");
                ArmsUtils.startActivity(AHNewInviteActivity.class);
                break;
            case 3://高额游戏
                YMEvent.onEvent(getContext(), "task_center_high_game", "任务中心_今日任务_高额游戏");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_MONEY);
                break;
            case 4://一元提现
                YMEvent.onEvent(getContext(), "task_center_yiyuan_titian", "任务中心_今日任务_一元提现");
                ArmsUtils.startActivity(AHNewRewardYiYuanActivity.class);
                break;
            case 5://目标步数
                YMEvent.onEvent(getContext(), "task_center_run_step", "任务中心_今日任务_目标步数");
                ArmsUtils.startActivity(AHStepCountActivity.class);
                break;
            case 6://打卡挑战
                YMEvent.onEvent(getContext(), "task_center_punch_card", "任务中心_今日任务_打卡挑战");
                ArmsUtils.startActivity(AHPunchActivity.class);
                break;
            case 7://倒计时红包
                YMEvent.onEvent(getContext(), "task_center_countdown_redpage", "任务中心_今日任务_倒计时红包");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_MINE);
                break;
            case 8://小游戏
                YMEvent.onEvent(getContext(), "task_center_small_game", "任务中心_今日任务_小游戏");
                // Posts go_to_h5_game under the same tag on the default EventBus; nothing else
                // happens in this fragment.
                EventBus.getDefault().post("go_to_h5_game", "go_to_h5_game");
                break;
            case 9://看新闻
                YMEvent.onEvent(getContext(), "task_center_news", "任务中心_今日任务_看新闻");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_NEWS);
                break;
            case 10://视频领钱
                // Recorded before the availability check, so a cooldown started when this video
                // closes updates this row.
                clickedPosition = position;
                if (videoAvailable) {
                    YMEvent.onEvent(getContext(), "task_center_video_money", "任务中心_今日任务_视频领钱");
                    // A stored count of 0 or less shows the used-up message. The same stored value
                    // sets the cooldown length in startVideoCountdown.
                    int videoNum = DataHelper.getIntergerSF(getContext(), "mine_video_num");
                    if (videoNum <= 0) {//今日次数用完
                        ArmsUtils.makeText(getContext(), "今日次数已用完，请明天再来吧!");
                    } else {
                        if (rewardVideoAd != null) {
                            rewardVideoAd.showRewardVideoAd(getActivity());
                        } else {
                            // No loaded ad: a new video task is requested, and its reply loads
                            // one; meanwhile the user is shown a network message.
                            presenter.startTtVideoTask("1", "YOUR_REWARD_VIDEO_CODE_ID");
                            ArmsUtils.makeText(getContext(), "网络好像不给力啊!");
                        }
                    }
                } else {//视频倒计时
                    ArmsUtils.makeText(getContext(), "请稍后再来观看!");
                }
                break;
            case 11://免费小说
                YMEvent.onEvent(getContext(), "task_center_read_fiction", "任务中心_日常福利_免费小说");
                // The reader gets the user id from the last info reply.
                YmConfig.setOutUserId(userId);
                YmConfig.openReader();
                break;
        }
    }

    /**
     * Action for a novice task type, behind the same 600 ms tap guard as the daily list; an
     * unlisted type does nothing.
     */
    private void handleTaskType(int taskType) {
        if (isClickTooFast()) {
            return;
        }
        switch (taskType) {
            case 1://绑定微信登录
                WeChatUtil.sendLogin(getContext());
                break;
            case 2://绑定手机号
                ArmsUtils.startActivity(AHBindPhoneActivity.class);
                break;
            case 3://填写身体数据
                YMEvent.onEvent(getContext(), "task_center_body_data", "任务中心_新手任务_填写身体数据");
                ArmsUtils.startActivity(AHBodyDataActivity.class);
                break;
            case 4://提现
                YMEvent.onEvent(getContext(), "task_center_finish_withdraw", "任务中心_新手任务_提现");
                Intent intent = new Intent(getContext(), AHDrawMoneyActivity.class);
                // Unlike the header withdraw button, this reads balance and income from the stored
                // login info, not from the last info reply. The local variables shadow the fields
                // of the same name.
                LoginInfoEntity entity = DataHelper.getDeviceData(getContext(), "login_user_info");
                double totalBalance = entity.total_balance;
                double totalIncome = entity.total_income;
                intent.putExtra("account_balance", totalBalance);
                intent.putExtra("account_income", totalIncome);
                ArmsUtils.startActivity(intent);
                break;
            case 5://开启签到提醒
                YMEvent.onEvent(getContext(), "task_center_open_checkin", "任务中心_新手任务_开启签到提醒");
                // The tips dialog and its listener are built on the first tap and reused on later
                // taps.
                if (tipsDialog == null) {
                    tipsDialog = new TipsDialog(getContext());
                    tipsDialog.setTipsTitle(getResources().getString(R.string.jf_task_qiandao))
                            .setMessage(getResources().getString(R.string.jf_task_qiandao_tips))
                            .setSingle(true)
                            .setPositive(getResources().getString(R.string.jf_task_qiandao_btn))
                            .setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                                @Override
                                public void onPositiveClick() {
                                    // Permission is requested only when neither calendar
                                    // permission is granted. With either one granted,
                                    // addCalendarTask runs, and it requests permission itself if
                                    // adding returns -1.
                                    if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR) != PermissionChecker.PERMISSION_GRANTED
                                            && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) != PermissionChecker.PERMISSION_GRANTED) {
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
                tipsDialog.show();
                break;
            case 7://试玩游戏
                YMEvent.onEvent(getContext(), "task_center_play_games", "任务中心_专属福利_试玩游戏");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_MONEY);
                break;
        }
    }

    /**
     * Registers the daily reminder in the system calendar, then tells the server. An existing
     * reminder goes straight to the server call. Otherwise addTask returning 0 counts as success,
     * -1 leads to a permission request, and any other value shows a failure toast.
     */
    private void addCalendarTask() {
        if (CalendarProviderManager.searchTask(getContext())) {
            presenter.getSignHint();
        } else {
            int flag = CalendarProviderManager.addTask(getContext());
            if (flag == 0) {
                presenter.getSignHint();
            } else if (flag == -1) {
                requestCalendarPermission();
            } else {
                ArmsUtils.makeText(getContext(), "打开日历消息失败");
            }
        }
    }

    /**
     * Requests both calendar permissions through RxPermissions with the app's error handler. An
     * exception thrown while requesting is printed and ignored.
     */
    private void requestCalendarPermission() {
        try {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Once permission is granted, adding the reminder is tried again. A plain
                    // denial does nothing; on "never ask again" the system settings are opened.
                    addCalendarTask();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    RomUtil.toPermissionSetting(getContext());
                }
            }, rxPermissions, appComponent.rxErrorHandler(), Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 防止快速重复点击
     */
    public boolean isClickTooFast() {
        // A tap within 600 ms of the last accepted one is rejected without moving lastClickTime,
        // so the window counts from the last accepted tap. Taps at 1 000, 1 400 and 1 700 ms give
        // accept, reject, accept. A difference of 0 or less, such as a second tap in the same
        // millisecond or a clock set back, is accepted.
        long currentTime = System.currentTimeMillis();
        if (0 < currentTime - lastClickTime && currentTime - lastClickTime < 600) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Loads the dialog video with task id 0 and attaches rewardDialogAdListener. A successful load
     * replaces taskRewardVideoAd; on error the previous ad, if any, is kept.
     */
    private void preloadRewardVideo() {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(getContext(), "YOUR_REWARD_VIDEO_CODE_ID", 0L);
        AdManager.getAdNative(getContext()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.info("激励视频加载成功");
                taskRewardVideoAd = ad;
                taskRewardVideoAd.setRewardAdInteractionListener(rewardDialogAdListener);
            }

            @Override
            public void onError(int code, String mess) {
                Logger.info("激励视频加载失败" + " code = " + code + ", " + " mess = " + mess);
            }

            @Override
            public void onRewardVideoCached() {
                Logger.info("激励视频缓存成功");
            }
        });
    }

    /**
     * Loads the list video against the given task id and attaches videoAdListener. It is called
     * from showAdsReward and onFailure after a task-start request; a successful load replaces
     * rewardVideoAd.
     */
    private void loadRewardVideo(long taskId) {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(getContext(), "YOUR_REWARD_VIDEO_CODE_ID", taskId);
        AdManager.getAdNative(getContext()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.info("激励视频加载成功");
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(videoAdListener);
            }

            @Override
            public void onError(int code, String mess) {
                Logger.info("激励视频加载失败" + " code = " + code + ", " + " mess = " + mess);
            }

            @Override
            public void onRewardVideoCached() {
                Logger.info("激励视频缓存成功");
            }
        });
    }

    /**
     * 展示奖励弹窗
     */
    private void showRewardDialog() {
        // A new dialog is built on each call. Getting the reward plays the preloaded dialog video,
        // whose close callback makes the claim. With no video loaded, the dialog just closes and
        // nothing is claimed.
        if (rewardDialog != null) {
            rewardDialog = null;
        }
        rewardDialog = new MainTaskRewardDialog(getContext());
        rewardDialog.setListener(new MainTaskRewardDialog.RewardListener() {
            @Override
            public void onGetReward() {
                if (taskRewardVideoAd != null) {
                    taskRewardVideoAd.showRewardVideoAd(getActivity());
                } else {
                    rewardDialog.dismiss();
                }
            }
        });
        rewardDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_ac_new_task_lay, container, false);
            // Binding must come before initPresenterAndViews, which configures the bound views.
            unbinder4 = ButterKnife.bind(this, rootView);
            initPresenterAndViews();
        }
        return rootView;
    }

    /**
     * Drops the list video and cancels the cooldown so its ticks stop touching the adapter, then
     * unbinds the views before the superclass teardown.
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
        if (unbinder4 != null) {
            unbinder4.unbind();
        }
        super.onDestroy();
    }

    /**
     * Header buttons. Withdraw passes the balance and income cached from the last info reply, and
     * the check-in claim comes back in showCheckInReward.
     */
    @OnClick({R.id.task_center_my_money_title, R.id.task_center_my_money, R.id.task_center_draw_money_btn,
            R.id.task_center_checkin_btn, R.id.task_center_checkin_more, R.id.task_center_yaoqing_imgbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_center_my_money:
            case R.id.task_center_my_money_title://明细
                ArmsUtils.startActivity(AHBalanceDetailActivity.class);
                break;
            case R.id.task_center_draw_money_btn://提现
                Intent intent = new Intent(getContext(), AHDrawMoneyActivity.class);
                intent.putExtra("account_balance", totalBalance);
                intent.putExtra("account_income", totalIncome);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.task_center_checkin_more://七日签到
                ArmsUtils.startActivity(AHSignDetailActivity.class);
                break;
            case R.id.task_center_checkin_btn://签到领取
                if (presenter != null) {
                    YMEvent.onEvent(getContext(), "task_center_checkin", "任务中心_签到");
                    presenter.claimSignReward();
                }
                break;
            case R.id.task_center_yaoqing_imgbtn://邀请好友
                ArmsUtils.startActivity(AHNewInviteActivity.class);
                break;
        }
    }

    /**
     * Runs for bus posts tagged mine_refresh_task. The loading dialog is shown only while the
     * scroll view is still GONE, before the first bind; later refreshes reload without it.
     */
    @Subscriber(tag = "mine_refresh_task")
    public void refreshTaskCenter(String data) {
        if (taskCenterScrollview.getVisibility() == View.GONE) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        if (presenter != null) {
            presenter.getMyInfo();
        }
    }
}
