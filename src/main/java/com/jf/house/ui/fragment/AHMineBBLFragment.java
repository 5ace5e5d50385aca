/*
 * Shows the signed-in user's "mine" page: profile and balances, a timed gold bubble, a
 * reward-video button with a cooldown, a task menu list, and a withdrawal sheet. The fragment
 * implements four MinePresenter view interfaces, and responses arrive through showInfo,
 * showConfig, showMoneyGet, showAdsReward and onFailure. Each response updates the bound views and
 * shared fields such as goldCount, hasgot, resetTime and taskId. Two CountDownTimers drive the
 * gold bubble and the video cooldown; the gold timer posts ticks to a main-thread Handler.
 * SharedPreferences (SpUtils) keep the picked gold amount and the video count between loads.
 * initPresenter must run after ButterKnife binding, because initViews and the first requests use
 * the bound views.
 */
package com.jf.house.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.BottomDialog;
import com.jf.commonlibs.widgets.CircleImageView;
import com.jf.commonres.source.CommonArr;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineConfigResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineMoneyGetResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.house.ui.activity.main.AHMainRewardCardActivity;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.jf.house.ui.activity.mine.AHDrawRecoedActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.activity.punch.AHPunchActivity;
import com.jf.house.ui.activity.setting.AHSettingActivity;
import com.jf.house.ui.activity.step.AHBodyDataActivity;
import com.jf.house.ui.adapter.mine.MineBBlTaskAdapter;

import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import app.task.dialog.DividerItemDecoration;
import app.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;
import com.jess.arms.integration.AppManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the info, money-get, config and ads view of one MinePresenter, and as the click listener
 * for the two buttons inside the withdrawal dialog.
 */
public class AHMineBBLFragment extends BaseFragment implements
        MinePresenter.InfoView, MinePresenter.MoneyGetView, MinePresenter.ConfigView, View.OnClickListener, MinePresenter.AdsView {


    /**
     * Inflated once and reused, so a later onCreateView returns the same view tree instead of
     * binding and requesting data again.
     */
    public View rootView;
    /**
     * Kept from ButterKnife.bind in onCreateView and released in onDestroy.
     */
    public Unbinder unbinder2;
    @BindView(R.id.mine_user_icon)
    public CircleImageView mineUserIcon;
    @BindView(R.id.mine_user_name)
    public TextView mineUserName;
    @BindView(R.id.mine_btn_qd)
    public TextView mineBtnQd;
    @BindView(R.id.mine_btn_video)
    public TextView mineBtnVideo;
    @BindView(R.id.mine_btn_bang)
    public TextView mineBtnBang;
    @BindView(R.id.mine_btn_deposit)
    public TextView mineBtnDeposit;
    @BindView(R.id.mine_btn_friends)
    public TextView mineBtnFriends;
    @BindView(R.id.mine_btn_card)
    public TextView mineBtnCard;
    @BindView(R.id.mine_btn_games)
    public TextView mineBtnGames;
    @BindView(R.id.mine_task_recycler)
    public RecyclerView mineTaskRecycler;
    @BindView(R.id.mine_income_get_money_btn)
    public TextView mineIncomeGetMoneyBtn;
    @BindView(R.id.mine_user_desc)
    public TextView mineUserDesc;
    @BindView(R.id.mine_sum)
    public TextView mineSum;
    @BindView(R.id.mine_income_sum)
    public TextView mineIncomeSum;
    @BindView(R.id.mine_income_money_page_btn)
    public TextView mineIncomeMoneyPageBtn;
    /**
     * The adapter is built over taskList itself, so updateTaskList must change that same list in
     * place before calling notifyDataSetChanged.
     */
    public MineBBlTaskAdapter taskAdapter;
    public List<MineConfigResponseEntity> taskList;
    @BindView(R.id.mine_swipe_container)
    public SwipeRefreshLayout mineSwipeContainer;
    /**
     * Built once by initDialog. The deposit button shows it, and onClick dismisses it.
     */
    public BottomDialog withdrawalDialog;
    public TextView closeButton, selectSubmitButton;
    public MinePresenter presenter;
    /**
     * Set by the refresh event subscribers and cleared when showLoginInfo succeeds, so onResume
     * asks for the info again only if no info response has arrived since the event.
     */
    public boolean needRefresh = false;
    @BindView(R.id.mine_user_gold_image)
    public ImageView mineUserGoldImage;
    @BindView(R.id.mine_user_get_gold)
    public FrameLayout mineUserGetGold;
    @BindView(R.id.mine_user_down_time)
    public TextView mineUserDownTime;
    /**
     * Gold bubble countdown. Any running timer is cancelled before a new one starts, and onDestroy
     * cancels it.
     */
    public CountDownTimer timer;
    /**
     * Seconds until the gold bubble can be claimed again, taken from the server's money_get.reset.
     * -1 means "unknown" and makes the countdown run to the next full hour; onFailure restores -1
     * when the info request fails.
     */
    public int resetTime = -1;
    @BindView(R.id.mine_yiyuan_image)
    public ImageView mineYiyuanImage;
    @BindView(R.id.mine_yiyuan_tixian_btn)
    public TextView mineYiyuanTixianBtn;

    /**
     * Swaps the bubble to its waiting image and counts down either to the server reset time or to
     * the top of the hour. Ticks are forwarded to handler as message 1 and the end as message 2,
     * so the views are updated in handleMessage.
     */
    public final void startGoldCountdown() {
        try {
            if (mineUserGoldImage == null) {
                return;
            }
            mineUserGoldImage.setImageResource(R.mipmap.mine_gold_time);
            // Example: at 14:25:30, i = 25*60+30 = 1530 seconds into the hour, so the countdown is
            // (3600-1530)*1000 = 2,070,000 ms, shown as 34:30.
            if (resetTime == -1) {
                // Without a reset time from the server, count down to the next full hour
                Calendar calendar = Calendar.getInstance();
                int minute = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);
                int i = (60 * minute + second);
                countdownMillis = (60 * 60 - i) * 1000;
            } else {
                // resetTime is in seconds; a reset of 90 gives 90,000 ms.
                countdownMillis = resetTime * 1000;
            }
            // Cancelling first keeps only one gold timer ticking when info is refreshed while a
            // countdown is running.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // onDestroy sets handler to null, so a tick that arrives after destruction is
                    // dropped here.
                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = millisUntilFinished;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onFinish() {
                    handler.sendEmptyMessage(2);
                }
            };
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the gold bubble has already been claimed in the current period. When true,
     * refreshGoldState shows the countdown instead of the claimable bubble.
     */
    public boolean hasgot = false;
    /**
     * Runs on the main thread. Message 1 carries the remaining milliseconds as a Long; message 2
     * marks the end of the gold countdown.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The views are null once ButterKnife has unbound them, so late messages are
                    // ignored.
                    if (mineUserGetGold == null || mineUserDownTime == null) {
                        return;
                    }
                    long time = (long) msg.obj;
                    // The bubble stays disabled while the countdown runs, so it cannot be claimed
                    // again until message 2 makes it claimable.
                    mineUserGetGold.setEnabled(false);
                    DecimalFormat twoDigits = new DecimalFormat("00");
                    // Minutes are not wrapped at 60. For 2,070,000 ms: 2,070,000/60,000 = 34 and
                    // (2070 % 60) = 30, giving "34:30".
                    mineUserDownTime.setText(twoDigits.format(time / (60 * 1000)) + ":" + twoDigits.format((time / 1000) % 60));
                    break;
                case 2:
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // Clearing the stored amount makes showGoldImage pick a fresh weighted amount
                    // for the next bubble.
                    SpUtils.put(getContext(), "mine_money_get_count", 0);
                    showGoldImage();
                    break;
            }
        }
    };

    @BindView(R.id.mine_amount_left_layout)
    public LinearLayout mineAmountLeftLayout;
    @BindView(R.id.mine_amount_right_layout)
    public LinearLayout mineAmountRightLayout;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.mine_income_label)
    public TextView mineIncomeLabel;

    /**
     * Called once from onCreateView after binding. It wires this fragment as every presenter view,
     * fires the info and config requests, and starts the first reward-video task.
     */
    public void initPresenter() {
        this.presenter = new MinePresenter(getContext());
        this.presenter.setInfoView(this);
        this.presenter.setMoneyGetView(this);
        this.presenter.setConfigView(this);
        this.presenter.getMyInfo();
        this.presenter.getMyConfig();

        this.presenter.setAdsView(this);
        // The server answers with a task_start response in showAdsReward, which preloads the ad.
        // The video button plays only an ad loaded this way.
        presenter.startTtVideoTask("1", "REWARD_AD_CODE_ID");


        // initViews creates goldWeights and taskList before any response can reach handleMoneyGet
        // or updateTaskList, and the callbacks run later on the main thread.
        initViews();
        initDialog();
    }

    public String userId;
    public double totalIncome;

    /**
     * Fills the profile and balance views from the info response and records some account flags in
     * SpUtils. Returns early if the views are already unbound.
     */
    public final void showLoginInfo(LoginInfoEntity base) {
        if (mineUserDesc == null) return;
        // Stores the whole entity under "login_user_info" for other screens to read.
        SpUtils.put(getContext(), "login_user_info", base);
        if (NotNull.isNotNull(base.avatar)) {
            Glide.with(getContext())
                    .load(base.avatar)
                    .error(R.mipmap.jf_touxiang)
                    .into(mineUserIcon);
        }
        mineUserName.setText(base.nick_name);
        mineUserDesc.setText("\u9080\u8bf7\u7801:" + base.uid);
        // Kept for the reader SDK call in onViewClicked, which passes it as the external user id.
        userId = base.uid + "";

        mineSum.setText(StringUtils.getDoubleText(base.total_balance));
        totalIncome = base.total_income;
        mineIncomeSum.setText(StringUtils.getDoubleText(base.today_money));
        // Exactly one of the two income buttons is shown: the income-detail link when today's
        // income is positive, the earn-money prompt when it is zero or negative.
        if (base.today_money > 0) {
            mineIncomeMoneyPageBtn.setVisibility(View.VISIBLE);
            mineIncomeGetMoneyBtn.setVisibility(View.GONE);
        } else {
            mineIncomeMoneyPageBtn.setVisibility(View.GONE);
            mineIncomeGetMoneyBtn.setVisibility(View.VISIBLE);
        }
        // Stored as 1 or -1, not as a boolean.
        SpUtils.put(getContext(), "mine_bine_wx_success", base.is_weixin ? 1 : -1);
        SpUtils.put(getContext(), "mine_bine_phone_success", base.phone);
        needRefresh = false;
    }

    /**
     * Gold amount currently offered by the bubble. It is sent to getMoney when claimed and shown
     * in the reward dialog afterwards.
     */
    public int goldCount;
    /**
     * Weighted options for the bubble amount, replaced on every info response and read by
     * pickGoldCount.
     */
    public List<MineInfoResponseEntity.MoneyWeight> goldWeights;

    /**
     * Copies the server's weights, claim flag and reset seconds into fields, then lets
     * refreshGoldState choose between countdown and claimable bubble.
     */
    public final void handleMoneyGet(MineInfoResponseEntity.MoneyGet money_get) {
        if (mineUserGoldImage == null) return;
        // The list is cleared and refilled, not replaced, so it keeps the instance created in
        // initViews.
        goldWeights.clear();
        goldWeights.addAll(money_get.conf);
        hasgot = money_get.has_get;
        resetTime = money_get.reset;
        refreshGoldState();
    }

    public final void refreshGoldState() {
        if (hasgot) {
            startGoldCountdown();
        } else {
            showGoldImage();
        }
    }

    @Override
    public void showInfo(MineInfoResponseEntity data) {
        if (mineSwipeContainer != null) {
            mineSwipeContainer.setRefreshing(false);
        }
        showLoginInfo(data.base);
        handleMoneyGet(data.money_get);
    }

    @Override
    public void showMoneyGet(String tag, MineMoneyGetResponseEntity entity) {
        if ("/v2/users/money_get".equals(tag)) {
            hasgot = true;
            SpUtils.put(getContext(), "mine_money_get_count", 0);
            presenter.getMyInfo();
            // Uses goldCount as it was when claimed; the info request above has not come back yet.
            NewGoldDialogActivity.startForBubble(getContext(), goldCount, 2);
        }
    }

    /**
     * Id of the current reward-video task. It is set from task_start and sent back with the reward
     * request after a verified view.
     */
    public long taskId;

    @Override
    public void showAdsReward(String tag, TTAdsResponseEntity data) {
        if ("/v2/pangolin/task_start".equals(tag)) {
            taskId = data.task_id;
            loadRewardVideo(taskId);
        } else if ("/v2/pangolin/reward".equals(tag)) {
            presenter.startTtVideoTask("1", "REWARD_AD_CODE_ID");
            NewGoldDialogActivity.startForBubble(getContext(), data.gold, 2);
        }
    }

    @Override
    public void onFailure(String tag, String code, String message) {
        if (mineSwipeContainer != null) {
            mineSwipeContainer.setRefreshing(false);
        }
        if ("/v2/users/my".equals(tag)) {
            resetTime = -1;
        }
        ToastUtil.makeText(getContext(), code, message);
    }

    @Override
    public void showConfig(String tag, List<MineConfigResponseEntity> data) {
        updateTaskList(data);
    }

    /**
     * Inflates the withdrawal sheet once and routes its close and submit buttons to onClick.
     */
    public final void initDialog() {
        withdrawalDialog = new BottomDialog(getContext(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.jf_ac_weixin_withdrawal_select, null);
        closeButton = inflate.findViewById(R.id.jf_ac_select_close);
        closeButton.setOnClickListener(this);
        selectSubmitButton = inflate.findViewById(R.id.jf_ac_select_submit);
        selectSubmitButton.setOnClickListener(this);
        withdrawalDialog.setContentView(inflate);
    }

    /**
     * Last ad loaded by loadRewardVideo. It stays null until the first load succeeds, and the
     * video button checks for that.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Asks the ad SDK to load a reward video tied to the given task id. On success the ad gets
     * rewardAdListener attached and is kept for the video button; errors are only logged.
     */
    public final void loadRewardVideo(long taskId) {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(getContext(), "REWARD_AD_CODE_ID", taskId);
        TTAdNative ad = AdManager.getAdNative(getContext());
        ad.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("\u6fc0\u52b1\u89c6\u9891\u52a0\u8f7d\u5931\u8d25 code = " + code + ",  mess = " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Logger.debug("\u6fc0\u52b1\u89c6\u9891\u52a0\u8f7d\u6210\u529f");
                rewardVideoAd = ttRewardVideoAd;
                // Attaching the listener here lets onRewardVerify and onAdClose of this ad reach
                // the fragment.
                rewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
            }

            @Override
            public void onRewardVideoCached() {
                Logger.debug("\u6fc0\u52b1\u89c6\u9891\u7f13\u5b58\u6210\u529f");
            }
        });
    }

    /**
     * Set by onRewardVerify during playback and reset when an ad starts showing, so only a
     * verified view of the current ad leads to a reward request.
     */
    private boolean rewardVerified = false;
    /**
     * Shared by every loaded ad. Its callbacks are what link video playback to the reward request
     * and the cooldown.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            Logger.error("ad  onAdShow", new Object[0]);
            // Resetting here stops a verification from an earlier ad from crediting this one.
            rewardVerified = false;
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.error("ad  onAdVideoBarClick", new Object[0]);
        }

        @Override
        public void onAdClose() {
            // The server's reward response then arrives as the "/v2/pangolin/reward" tag in
            // showAdsReward.
            if (rewardVerified) presenter.requestTtVideoReward(taskId, 0, "", 0);
            // The cooldown starts on every close, rewarded or not.
            startVideoCountdown();
        }

        @Override
        public void onVideoComplete() {
            Logger.error("ad  onVideoComplete", new Object[0]);
        }

        @Override
        public void onVideoError() {
            Logger.error("ad  onVideoError", new Object[0]);
        }

        @Override
        public void onRewardVerify(boolean b, int i, String s) {
            // Only the first argument is used; the reward amount and name are ignored here.
            rewardVerified = b;
        }

        @Override
        public void onSkippedVideo() {
            Logger.error("ad  onSkippedVideo", new Object[0]);

        }
    };

    /**
     * Shows the claimable bubble. It reuses the amount stored in SpUtils so the same offer
     * survives reloads, draws a new one only when none is stored, and re-enables the bubble.
     */
    public final void showGoldImage() {
        try {
            if (mineUserGoldImage == null) {
                return;
            }
            // Yields a value of 0 or less when nothing is stored or after a claim or countdown end
            // cleared it, and the next line treats any such value as no offer.
            goldCount = SpUtils.getInt(getContext(), "mine_money_get_count");
            if (goldCount <= 0) {
                goldCount = pickGoldCount(goldWeights);
                SpUtils.put(getContext(), "mine_money_get_count", goldCount);
            }
            // Only 58 and 38 have their own images; every other amount, including 28, uses the 28
            // image.
            if (goldCount == 58) {
                Glide.with(getContext()).load(R.mipmap.mine_gold_58).into(mineUserGoldImage);
            } else if (goldCount == 38) {
                Glide.with(getContext()).load(R.mipmap.mine_gold_38).into(mineUserGoldImage);
            } else {
                Glide.with(getContext()).load(R.mipmap.mine_gold_28).into(mineUserGoldImage);
            }

            mineUserDownTime.setText("");
            // Undoes the disable from the countdown's tick messages.
            mineUserGetGold.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks an amount by cumulative percentage weights with a random draw from 0 to 99. Returns 28
     * when the list is null or empty.
     */
    public int pickGoldCount(List<MineInfoResponseEntity.MoneyWeight> weight) {
        if (weight == null || weight.size() <= 0) {
            Logger.error("\u8fd4\u56de\u7684\u6570\u7ec4\u662f\u7a7a\u7684", new Object[0]);
            return 28;
        }
        int random = new Random().nextInt(100);
        int index = 0;
        // Example with weights 50, 30, 20: draws 0–49 pick entry 0, 50–79 pick entry 1, and 80–99
        // pick entry 2. If the weights sum to less than 100, the remainder also falls to entry 2.
        if (random < weight.get(0).weight) {
            index = 0;
        } else if (random < (weight.get(0).weight + weight.get(1).weight)) {
            index = 1;
        } else {
            index = 2;
        }
        return weight.get(index).gold;
    }

    /**
     * Maps a tapped row to the server-given id of that task entry; the position indexes taskList,
     * which the adapter displays.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            int id = taskList.get(position).id;
            openMenuItem(id);
        }
    };

    /**
     * Opens the screen for a menu id from 1 to 7 after logging an analytics event; any other id is
     * ignored. Repeated taps within 600 ms are dropped.
     */
    public final void openMenuItem(int id) {
        if (isClickTooFrequent()) {
            return;
        }
        Class targetClass = null;
        switch (id) {
            case 1:
                YMEvent.onEvent(getContext(), "mine_list_income", "\u6211\u7684_\u5217\u8868_\u6536\u76ca\u660e\u7ec6");
                targetClass = AHBalanceDetailActivity.class;
                break;
            case 2:
                YMEvent.onEvent(getContext(), "mine_list_withdraw_record", "\u6211\u7684_\u5217\u8868_\u63d0\u73b0\u8bb0\u5f55");
                targetClass = AHDrawRecoedActivity.class;
                break;
            case 3:
                YMEvent.onEvent(getContext(), "mine_list_reward_cards", "\u6211\u7684_\u5217\u8868_\u5956\u52b1\u5361");
                targetClass = AHMainRewardCardActivity.class;
                break;
            case 4:
                YMEvent.onEvent(getContext(), "mine_list_punch_card", "\u6211\u7684_\u5217\u8868_\u6253\u5361\u6311\u6218");
                targetClass = AHPunchActivity.class;
                break;
            case 5:
                YMEvent.onEvent(getContext(), "mine_list_invite_friend", "\u6211\u7684_\u5217\u8868_\u9080\u8bf7\u597d\u53cb");
                targetClass = AHNewInviteActivity.class;
                break;
            case 6:
                YMEvent.onEvent(getContext(), "mine_list_body_data", "\u6211\u7684_\u5217\u8868_\u8eab\u4f53\u6570\u636e");
                targetClass = AHBodyDataActivity.class;
                break;
            case 7:
                YMEvent.onEvent(getContext(), "mine_list_settings", "\u6211\u7684_\u5217\u8868_\u8bbe\u7f6e");
                // Only the settings entry registers the host activity with AppManager before
                // leaving.
                AppManager.getAppManager().addActivity(getActivity());
                targetClass = AHSettingActivity.class;
                break;
            default:
                return;
        }
        ArmsUtils.startActivity(targetClass);
    }

    /**
     * One-time setup of the lists, refresh gesture, task list and income prompt. initPresenter
     * calls it after binding.
     */
    public final void initViews() {
        goldWeights = new ArrayList<>();
        mineSwipeContainer.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorRed));
        // A pull refreshes both the profile and the task list. showInfo or onFailure hides the
        // spinner again; showConfig does not touch it.
        mineSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMyInfo();
                presenter.getMyConfig();
            }
        });

        // Created before the adapter so the adapter and updateTaskList share this list.
        taskList = new ArrayList<>();
        LinearLayoutManager taskLayoutManager = new LinearLayoutManager(getContext()) {
            /**
             * The task list does not scroll on its own; the surrounding ScrollView scrolls it.
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mineTaskRecycler.setLayoutManager(taskLayoutManager);
        mineTaskRecycler.addItemDecoration(new DividerItemDecoration());
        taskAdapter = new MineBBlTaskAdapter(R.layout.recycle_mine_bbl_task_item, taskList);
        mineTaskRecycler.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(itemClickListener);

        SpannableString spannableString = new SpannableString("\u8fd8\u6ca1\u6709\u6536\u76ca\uff0c\u7acb\u5373\u8d5a\u94b1>");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F85959"));
        // Colors characters 6 through 10, the last five of the prompt's eleven characters.
        spannableString.setSpan(colorSpan, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mineIncomeGetMoneyBtn.setText(spannableString);
    }

    /**
     * Replaces the task list contents in place. It is skipped if the views are unbound, and then
     * taskList is left unchanged.
     */
    public final void updateTaskList(List<MineConfigResponseEntity> data) {
        if (mineTaskRecycler != null) {
            taskList.clear();
            taskList.addAll(data);
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Taps closer together than this many milliseconds count as repeats.
     */
    private static final int MIN_CLICK_DELAY_TIME = 600;
    public long lastClickTime = 0;

    /**
     * Returns true when the previous click was less than 600 ms ago.
     *
     * @return whether this click should be ignored
     */
    public boolean isClickTooFrequent() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // A gap of zero or less, such as when the clock goes backwards, is not treated as a repeat
        // and resets the reference time.
        if (0 < timeD && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move the reference time, so a stream of fast taps stays blocked
        // until a 600 ms gap follows an accepted one.
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jf_ac_select_close:
                if (withdrawalDialog != null) {
                    withdrawalDialog.dismiss();
                }
                break;
            case R.id.jf_ac_select_submit:
                if (withdrawalDialog != null) {
                    withdrawalDialog.dismiss();
                }
                Intent intent = new Intent(getContext(), AHDrawMoneyActivity.class);
                // The balance is parsed back from the text showLoginInfo wrote into mineSum,
                // alongside the total income kept in a field.
                intent.putExtra("account_balance", Double.valueOf(mineSum.getText().toString()));
                intent.putExtra("account_income", totalIncome);
                ArmsUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding and presenter setup happen only on the first call; later calls return the cached
        // view as is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_fg_mine_bbl_layout, container, false);
            unbinder2 = ButterKnife.bind(this, rootView);
            initPresenter();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh && presenter != null) {
            presenter.getMyInfo();
        }
    }


    /**
     * Length of the current gold countdown, computed in startGoldCountdown.
     */
    public long countdownMillis;
    /**
     * Cleared on every video-cooldown tick and set again when the cooldown finishes; the video
     * button refuses to play while it is false.
     */
    public boolean videoEnabled = true;

    /**
     * Cooldown before the next reward video may be watched.
     */
    public void startVideoCountdown() {
        try {
            if (videoTimer != null) {
                videoTimer.cancel();
                videoTimer = null;
            }
            int spmine_video_num = SpUtils.getInt(getContext(), "mine_video_num");
            long millisInFuture;
            if (spmine_video_num >= 40) {
                millisInFuture = (51 - spmine_video_num) * 10 * 1000;
            } else {
                millisInFuture = 100000;
            }

            // Ticks once per second on the button label and restores the escaped label text when
            // done.
            videoTimer = new CountDownTimer(millisInFuture, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Days and hours are removed before formatting, so only minutes and seconds
                    // show; 100,000 ms shows as "01:40".
                    long millis = millisUntilFinished;
                    long day = millis / (24 * 60 * 60 * 1000);
                    millis = millis - day * 24 * 60 * 60 * 1000;
                    long hour = millis / (60 * 60 * 1000);
                    millis = millis - hour * 60 * 60 * 1000;
                    long minute = millis / (60 * 1000);
                    millis = millis - minute * 60 * 1000;
                    long second = millis / 1000;
                    DecimalFormat format = new DecimalFormat("00");
                    if (mineBtnVideo != null) {
                        mineBtnVideo.setText(format.format(minute) + ":" + format.format(second));
                    }
                    videoEnabled = false;
                }

                @Override
                public void onFinish() {
                    if (mineBtnVideo != null) {
                        mineBtnVideo.setText("\u89c6\u9891\u9886\u94b1");
                    }
                    videoEnabled = true;
                }
            };
            videoTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video cooldown timer, replaced by each startVideoCountdown call and cancelled in onDestroy.
     */
    public CountDownTimer videoTimer;

    @OnClick({R.id.mine_sum, R.id.mine_income_sum, R.id.mine_income_label, R.id.mine_income_money_page_btn,
            R.id.mine_income_get_money_btn, R.id.mine_amount_label, R.id.mine_btn_qd, R.id.mine_btn_card,
            R.id.mine_btn_games, R.id.mine_btn_friends, R.id.mine_btn_bang, R.id.mine_btn_video,
            R.id.mine_user_get_gold, R.id.mine_yiyuan_tixian_btn, R.id.mine_btn_deposit, R.id.mine_btn_yiyuantixian})
    public void onViewClicked(View view) {
        Class<?> targetClass = null;
        switch (view.getId()) {
            case R.id.mine_income_sum:
            case R.id.mine_income_label:
            case R.id.mine_income_money_page_btn:
            case R.id.mine_sum:
            case R.id.mine_amount_label:
                YMEvent.onEvent(getContext(), "mine_balance_detail", "\u6211\u7684_\u4f59\u989d\u660e\u7ec6");
                targetClass = AHBalanceDetailActivity.class;
                break;
            case R.id.mine_btn_games:
                YMEvent.onEvent(getContext(), "mine_small_game", "\u6211\u7684_\u5c0f\u6e38\u620f");
                EventBus.getDefault().post("go_to_h5_game", "go_to_h5_game");
                return;
            case R.id.mine_btn_yiyuantixian:
            case R.id.mine_yiyuan_tixian_btn:
                YMEvent.onEvent(getContext(), "mine_yiyuan_tixian", "\u6211\u7684_\u4e00\u5143\u63d0\u73b0");
                targetClass = AHNewRewardYiYuanActivity.class;
                break;
            case R.id.mine_income_get_money_btn:
                YMEvent.onEvent(getContext(), "mine_high_games", "\u6211\u7684_\u9ad8\u989d\u6e38\u620f\u8d5a\u94b1");
                ((AHMainActivity) getActivity()).setPage(CommonArr.AH_TAB_INDEX_MONEY);
                return;
            case R.id.mine_btn_qd:
                YMEvent.onEvent(getContext(), "mine_checkin_days", "\u6211\u7684_\u6bcf\u65e5\u7b7e\u5230");
                EventBus.getDefault().post("go_to_mine", "go_to_mine");
                return;
            case R.id.mine_btn_bang:
                YMEvent.onEvent(getContext(), "mine_task_read_fiction", "\u6211\u7684_\u514d\u8d39\u5c0f\u8bf4");
                YmConfig.setOutUserId(userId);
                YmConfig.openReader();
                return;
            case R.id.mine_btn_video:
                // Order of checks: cooldown first, then the stored remaining-count, then whether
                // an ad has been preloaded.
                if (!videoEnabled) {
                    ArmsUtils.makeText(getContext(), "\u8bf7\u7a0d\u540e\u518d\u6765\u89c2\u770b!");
                    return;
                }
                int mVideoNum = SpUtils.getInt(getContext(), "mine_video_num");
                if (mVideoNum <= 0) {
                    ArmsUtils.makeText(getContext(), "\u4eca\u65e5\u6b21\u6570\u5df2\u7528\u5b8c\uff0c\u8bf7\u660e\u5929\u518d\u6765\u5427!");
                    return;
                }
                if (rewardVideoAd != null) {
                    YMEvent.onEvent(getContext(), "mine_video_money", "\u6211\u7684_\u89c6\u9891\u9886\u94b1");
                    rewardVideoAd.showRewardVideoAd(getActivity());
                } else {
                    // With no loaded ad, a new task is requested so an ad may be ready on the next
                    // tap.
                    presenter.startTtVideoTask("1", "REWARD_AD_CODE_ID");
                    ArmsUtils.makeText(getContext(), "\u7f51\u7edc\u597d\u50cf\u4e0d\u7ed9\u529b\u554a!");
                    return;
                }
                return;
            case R.id.mine_btn_deposit:
                if (withdrawalDialog != null) {
                    withdrawalDialog.show();
                    YMEvent.onEvent(getContext(), "mine_withdraw_now", "\u6211\u7684_\u7acb\u5373\u63d0\u73b0");
                }
                return;
            case R.id.mine_btn_friends:
                YMEvent.onEvent(getContext(), "mine_invite_friend", "\u6211\u7684_\u9080\u8bf7\u597d\u53cb");
                targetClass = AHNewInviteActivity.class;
                break;
            case R.id.mine_btn_card:
                YMEvent.onEvent(getContext(), "mine_punch_card", "\u6211\u7684_\u6253\u5361\u6311\u6218");
                targetClass = AHPunchActivity.class;
                break;
            case R.id.mine_user_get_gold:
                YMEvent.onEvent(getContext(), "mine_get_countdown_gold", "\u6211\u7684_\u9886\u53d6\u5b9a\u65f6\u91d1\u5e01");
                // Sends the amount currently shown on the bubble; the result returns through
                // showMoneyGet.
                presenter.getMoney(goldCount);
                return;
            default:
                return;
        }

        ArmsUtils.startActivity(targetClass);
    }

    @Subscriber(tag = "refresh_user_info")
    public void refreshUserInfo(String tag) {
        try {
            needRefresh = true;
            presenter.getMyInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "get_user_info")
    public void getUserInfo(String tag) {
        try {
            needRefresh = true;
            presenter.getMyInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "mine_refresh")
    public void refreshUserInfoBySelect(String tag) {
        try {
            if (presenter != null) {
                presenter.getMyConfig();
                presenter.getMyInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
