/*
 * Drives a daily punch-in challenge screen. It loads the challenge home data and fills in the
 * prize, participant avatars, game banners, last round's results and rules, then decides which
 * state the main button shows. That decision is made in sendPunchState, which posts a code to the
 * handler. The handler updates the button and starts countdowns through scheduleCountDown, whose
 * timers post further codes back to the same handler when they tick or finish. The punch button is
 * enabled once two rewarded videos have been closed; that count is kept in shared preferences
 * under punch_watch_video_count. Pull-to-refresh and a sign-up event both reload the home data.
 */
package com.jf.house.ui.activity.punch;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.app.ui.base.BaseActivity;
import app.task.dialog.InviteRuleDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.widgets.CircleImageView;
import com.jf.commonlibs.widgets.IconPileLayout;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.PunchHomeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.PunchNowResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;

import logging.core.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Description : 打卡挑战
 */
public class AHPunchActivity extends BaseActivity implements MinePresenter.AdsView, MainPresenter.PunchHomeCallback, MainPresenter.PunchClockCallback {
    /* 返回按钮 */
    @BindView(R.id.jf_ac_punch_back)
    public ImageView jfAcPunchBack;
    /* 描述信息 */
    @BindView(R.id.jf_ac_punch_desp)
    public TextView jfAcPunchDesp;
    /* 总瓜分奖金 */
    @BindView(R.id.jf_ac_punch_total_money)
    public TextView jfAcPunchTotalMoney;
    /* 参加人数 */
    @BindView(R.id.jf_ac_punch_total_people)
    public TextView jfAcPunchTotalPeople;
    /* 已参加的用户 */
    @BindView(R.id.jf_ac_punch_user_list)
    public IconPileLayout jfAcPunchUserList;
    /* 游戏1 */
    @BindView(R.id.jf_ac_punch_game_1)
    public ImageView jfAcPunchGame1;
    /* 游戏2 */
    @BindView(R.id.jf_ac_punch_game_2)
    public ImageView jfAcPunchGame2;
    /* 游戏3 */
    @BindView(R.id.jf_ac_punch_game_3)
    public ImageView jfAcPunchGame3;
    /* 步骤说明 */
    @BindView(R.id.jf_ac_punch_step_image)
    public ImageView jfAcPunchStepImage;
    /* 参加按钮 */
    @BindView(R.id.jf_ac_punch_start_btn)
    public TextView jfAcPunchStartBtn;
    /* 规则按钮 */
    @BindView(R.id.jf_ac_punch_rule_btn)
    public TextView jfAcPunchRuleBtn;
    /* 我的记录 */
    @BindView(R.id.jf_ac_punch_my_record)
    public TextView jfAcPunchMyRecord;
    /* 观看广告的次数 */
    @BindView(R.id.jf_ac_punch_ad_watch_num)
    public TextView jfAcPunchAdWatchNum;
    /* 看视频按钮 */
    @BindView(R.id.jf_ac_punch_ad_btn)
    public ImageView jfAcPunchAdBtn;
    /* 明星挑战 */
    @BindView(R.id.jf_ac_punch_star_tops)
    public LinearLayout jfAcPunchStarTops;
    /* 下拉刷新 */
    @BindView(R.id.jf_ac_punch_swiper_layout)
    public SwipeRefreshLayout jfAcPunchSwiperLayout;
    /* 成功和失败 */
    @BindView(R.id.jf_ac_punch_success_fail)
    public TextView jfAcPunchSuccessFail;
    /* 成功和失败布局 */
    @BindView(R.id.jf_ac_punch_success_fail_layout)
    public LinearLayout jfAcPunchSuccessFailLayout;
    /* 看视频布局 */
    @BindView(R.id.jf_ac_punch_ad_layout)
    public LinearLayout jfAcPunchAdLayout;
    /* 活动规则布局 */
    @BindView(R.id.jf_ac_punch_rule_layout)
    public LinearLayout jfAcPunchRuleLayout;

    /**
     * Copy of the latest participants list; it is cleared and refilled on every home load.
     */
    public List<PunchHomeResponseEntity.UsersEntity> users;

    /**
     * The three game banner views, in the same order as the game_1..game_3 click handlers, so slot
     * index 0..2 maps to ad index 0..2 in openBanner.
     */
    public ImageView[] gameImages;

    /**
     * Success dialog built once in showTipsDialog and reused; its message is replaced on each
     * successful punch.
     */
    public TipsDialog tipsDialog;
    /**
     * Rebuilt on every home load with the latest rule HTML. It stays null until the first load
     * finishes, which is why the rule click checks for null.
     */
    public InviteRuleDialog ruleDialog;
    public MinePresenter minePresenter;
    /**
     * Set once the ad SDK reports a loaded video; the watch-video click does nothing while it is
     * null.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Also acts as a first-load flag in loadRewardVideo: while it is null, the second ad code id
     * is chosen.
     */
    public AdSlot adSlot;
    public MainPresenter mainPresenter;
    /**
     * At most one timer is kept here; scheduleCountDown, sendPunchState and onDestroy cancel the
     * previous one before replacing or dropping it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Ads shown in the game slots, kept in the same order as gameImages so a slot index maps to
     * its ad.
     */
    public List<GameInfoEntity> ads;
    /**
     * Last successful punch response, used when the success dialog is closed to recompute the
     * button state without a reload.
     */
    public PunchNowResponseEntity punchNowResponse;

    /**
     * Seven local fallback avatars, picked by position when a user has no avatar URL.
     */
    public int[] avatarResIds = {R.mipmap.jf_touxiang1, R.mipmap.jf_touxiang2, R.mipmap.jf_touxiang3, R.mipmap.jf_touxiang4,
            R.mipmap.jf_touxiang5, R.mipmap.jf_touxiang6, R.mipmap.jf_touxiang};

    /* 1->我要挑战; 2->立即打卡 */
    public int punchState = 1;

    /**
     * Button state changes from the server flags and the timers run through this handler on the
     * main thread. Codes: 1 and 2 start a countdown to the punch window, 3 and 6 reset to the
     * join-challenge state, 4 shows one countdown tick, 5 opens the punch window.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message first restores the red background; only code 5 may swap it for gray
            // afterwards.
            jfAcPunchStartBtn.setBackgroundResource(R.drawable.jf_bg_frame_red_min);
            switch (msg.what) {
                case 1:
                    jfAcPunchAdLayout.setVisibility(View.GONE);
                    jfAcPunchStartBtn.setEnabled(false);
                    // 37 hours past today's midnight makes the timer run until 13:59:59 of the
                    // next day (37 - 24 = 13), then post 5 to open the punch window.
                    scheduleCountDown(37, 5);
                    break;
                case 2:
                    jfAcPunchAdLayout.setVisibility(View.GONE);
                    jfAcPunchStartBtn.setEnabled(false);
                    // Counts down to 13:59:59 today, then posts 5.
                    scheduleCountDown(13, 5);
                    break;
                case 3:
                case 6:
                    jfAcPunchStartBtn.setText("立即参加挑战");
                    jfAcPunchStartBtn.setEnabled(true);
                    jfAcPunchAdLayout.setVisibility(View.GONE);
                    // Leaving the punch window discards any watched videos, so the next window
                    // starts from 0/2.
                    SpUtils.putInt(AHPunchActivity.this, "punch_watch_video_count", 0);
                    punchState = 1;
                    break;
                case 4:
                    // Boxed Long carrying onTick's millisUntilFinished.
                    long time = (long) msg.obj;
                    jfAcPunchStartBtn.setText("打卡倒计时 " + formatTime(time));
                    jfAcPunchStartBtn.setEnabled(false);
                    jfAcPunchAdLayout.setVisibility(View.GONE);
                    break;
                case 5:
                    jfAcPunchStartBtn.setText("立即打卡");
                    // The watch count persists across screen restarts; negative values are shown
                    // and handled as 0.
                    int watchCount = SpUtils.getInt(AHPunchActivity.this, "punch_watch_video_count");
                    watchCount = watchCount < 0 ? 0 : watchCount;
                    if (watchCount != 2) {
                        jfAcPunchStartBtn.setBackgroundResource(R.drawable.jf_bg_frame_invite_gray);
                    }
                    // Clickable only after exactly two closed videos; onAdClose enables the button
                    // later if the count reaches 2 while this state is shown.
                    jfAcPunchStartBtn.setEnabled(watchCount == 2);
                    jfAcPunchAdWatchNum.setText(watchCount + "/2次");
                    jfAcPunchAdLayout.setVisibility(View.VISIBLE);
                    // Runs silently until 15:59:59, because ticks are dropped for code 6, then
                    // posts 6 to close the window and reset.
                    scheduleCountDown(15, 6);
                    // From here on, the start button click calls punchClock instead of opening
                    // sign-up.
                    punchState = 2;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_punch_challenge_layout;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Callbacks are registered before the first load so its response reaches this screen.
        mainPresenter = new MainPresenter(this);
        mainPresenter.setPunchHomeCallback(this);
        mainPresenter.setPunchClockCallback(this);
        mainPresenter.loadPunchHome();

        minePresenter = new MinePresenter(this);
        minePresenter.setAdsView(this);
        // Starts a rewarded-video task; its response arrives in showAdsReward, which loads the
        // first video.
        minePresenter.startTtVideoTask("4", "YOUR_PUNCH_REWARD_CODE_ID");

        // Must be filled before home data is bound, since bindPunchHome writes banner images into
        // this array.
        gameImages = new ImageView[]{jfAcPunchGame1, jfAcPunchGame2, jfAcPunchGame3};

        // Built here so onPunchClockLoaded can show it later; it stays hidden until then.
        showTipsDialog();
        ads = new ArrayList<>();
        users = new ArrayList<>();

        jfAcPunchSwiperLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        jfAcPunchSwiperLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads everything; onPunchHomeLoaded and bindPunchHome stop the spinner.
                mainPresenter.loadPunchHome();
            }
        });
    }

    /**
     * Stops any running timer and drops pending handler messages so an older countdown cannot
     * overwrite the new state, then picks a code. Signed up for the current round gives 1.
     * Previous round joined but not punched, with the current round not joined, gives 2 before
     * 14:00, 6 when the hour is 16 or later and the minute is above 0, otherwise 5. Every other
     * case gives 3.
     */
    public final void sendPunchState(PunchHomeResponseEntity result) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Message message = new Message();
        if (result.prior_apply) {
            if (result.prior_punch) {
                if (result.current_apply) {
                    message.what = 1;
                } else {
                    message.what = 3;
                }
            } else {
                if (result.current_apply) {
                    message.what = 1;
                } else {

                    //判断什么时间段可点击立即打卡
                    Calendar calendar = Calendar.getInstance();
                    // Example: at 15:30 the hour is neither below 14 nor at least 16, so code 5
                    // opens the punch window; at 16:30 code 6 resets to the challenge state.
                    int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    if (hourOfDay < 14) {
                        //打卡14点刷新倒计时
                        message.what = 2;
                    } else {
                        // At a whole hour such as 16:00 or 17:00 the minute is 0, so this test
                        // fails and code 5 is chosen.
                        if (hourOfDay >= 16 && minute > 0) {
                            message.what = 6;
                        } else {
                            //打卡16点刷新倒计时的时候显示看广告去打卡
                            message.what = 5;
                        }

                    }
                }
            }
        } else {
            if (result.current_apply) {
                message.what = 1;
            } else {
                message.what = 3;
            }
        }
        handler.sendMessage(message);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onPunchHomeLoaded(String action, PunchHomeResponseEntity result) {
        // Clears the spinner only when a pull started it; bindPunchHome clears it again anyway.
        if (jfAcPunchSwiperLayout != null && jfAcPunchSwiperLayout.isRefreshing()) {
            jfAcPunchSwiperLayout.setRefreshing(false);
        }
        bindPunchHome(result);
    }


    @Override
    public void onPunchClockLoaded(String action, PunchNowResponseEntity result) {
        // Shows the server's tip text in the success dialog.
        tipsDialog.setMessage(result.tips).show();
        // A successful punch consumes the two watched videos.
        SpUtils.putInt(this, "punch_watch_video_count", 0);
        // Stored so that closing the dialog can rerun sendPunchState with this response's flags.
        punchNowResponse = result;
    }

    @Override
    public void showAdsReward(String url, TTAdsResponseEntity result) {
        // Only the task-start response carries the task id needed to build the ad slot; other urls
        // are ignored.
        if ("/v2/pangolin/task_start".equals(url)) {
            loadRewardVideo(result.task_id);
        }
    }

    @Override
    public void onFailure(String url, String msgCode, String message) {
        // Shared error path: the failures of both presenters end here as a toast.
        ToastUtil.makeText(this, msgCode, message);
    }

    @Override
    public void onPunchHomeFailed(String url, String msgCode, String message) {
        onFailure(url, msgCode, message);
    }

    @Override
    public void onPunchClockFailed(String url, String msgCode, String message) {
        onFailure(url, msgCode, message);
    }


    /**
     * 格式化倒计时文本显示
     */
    public final String formatTime(long time) {
        // Days are folded back into hours, so no day field is ever shown. Example: 90061000 ms
        // gives days 1, hours 1 + 24 = 25, minutes 1, seconds 1, formatted as "25:01:01".
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60) + (days * 24);
        long minutes = (time % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (time % (1000 * 60)) / 1000;

        return hours + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    /**
     * 添加定时器
     *
     * @param limitHour 时间
     * @param dis       完成的结果
     */
    public final void scheduleCountDown(int limitHour, int dis) {
        // Counts down to limitHour:59:59 on the local clock; a limitHour above 23 reaches into the
        // next day. Example at 10:20:30 with limitHour 13: (13-10)*3600 + (59-20)*60 + (59-30) =
        // 10800 + 2340 + 29 = 13169 seconds, ending at 13:59:59.
        Calendar rightNow = Calendar.getInstance();
        int hourOfDay = rightNow.get(Calendar.HOUR_OF_DAY);
        int minute = rightNow.get(Calendar.MINUTE);
        int second = rightNow.get(Calendar.SECOND);
        //倒计时时间
        int countTime = (limitHour - hourOfDay) * 60 * 60 + (59 - minute) * 60 + (59 - second);
        // Multiplied as int before widening; with at most 37 hours the product (about 133 million
        // ms) stays within int range.
        long countDownTime = countTime * 1000;

        // Without this cancel, two timers could post competing codes to the same handler.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer =
                new CountDownTimer(countDownTime, 1000) {
                    @Override
                    public void onFinish() {
                        // Only codes 5 and 6 are passed in this file; each is forwarded when the
                        // countdown finishes.
                        switch (dis) {
                            case 5:
                                handler.sendEmptyMessage(5);
                                break;
                            case 6:
                                handler.sendEmptyMessage(6);
                                break;
                            default:
                                break;
                        }
                    }

                    /**
                     * 定时回调
                     *
                     * @param millisUntilFinished  剩余时间
                     */
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks for the closing window (code 6) are dropped so the button keeps
                        // its punch label instead of showing a countdown.
                        if (dis != 6) {
                            Message message = Message.obtain();
                            message.what = 4;
                            message.obj = millisUntilFinished;
                            handler.sendMessage(message);
                        }
                    }
                };
        countDownTimer.start();
    }


    /**
     * Fills every section from one home response, then chooses the button state.
     */
    public final void bindPunchHome(PunchHomeResponseEntity result) {
        if (jfAcPunchSwiperLayout != null) {
            jfAcPunchSwiperLayout.setRefreshing(false);
        }
        // The tips text may carry HTML markup, so it is rendered rather than shown raw.
        jfAcPunchDesp.setText(Html.fromHtml(result.tips));
        jfAcPunchTotalMoney.setText(StringUtils.getDoubleText(result.money));
        jfAcPunchTotalPeople.setText("已有" + result.people + "人参与");

        users.clear();
        users.addAll(result.users);

        if (users != null && users.size() > 0) {
            jfAcPunchUserList.removeAllViews();
            int count = 0;
            // Draws at most seven avatars; at index 7 a "more" icon is added as the eighth view
            // and the loop stops. Users without an avatar take the next unused fallback, so count
            // stays below 7.
            for (int i = 0; i < result.users.size(); i++) {
                if (i == 7) {
                    CircleImageView imageView = (CircleImageView) LayoutInflater.from(this).inflate(R.layout.jf_ac_punch_icon_item, jfAcPunchUserList, false);
                    imageView.setImageResource(R.mipmap.punch_user_more);
                    jfAcPunchUserList.addView(imageView);
                    break;
                }
                CircleImageView imageView = (CircleImageView) LayoutInflater.from(this).inflate(R.layout.jf_ac_punch_icon_item, jfAcPunchUserList, false);
                if (NotNull.isNotNull(users.get(i).avatar)) {
                    Glide.with(this).load(users.get(i).avatar).into(imageView);
                } else {
                    imageView.setImageResource(avatarResIds[count]);
                    count++;
                }
                jfAcPunchUserList.addView(imageView);
            }
        }

        ads.clear();
        if (result.ads != null) {
            int count = 0;
            for (GameInfoEntity info : result.ads) {
                // Ads fill the game slots in list order with 16-pixel rounded corners.
                Glide.with(this).load(info.getImgurl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(16))).into(gameImages[count]);
                count++;
                ads.add(info);
            }
        }

        // The previous round's results are hidden when nobody succeeded or failed.
        if (result.prior_ok == 0 && result.prior_fail == 0) {
            jfAcPunchSuccessFailLayout.setVisibility(View.GONE);
        } else {
            jfAcPunchSuccessFailLayout.setVisibility(View.VISIBLE);
            jfAcPunchSuccessFail.setText(result.prior_ok + "人成功  |  " + result.prior_fail + "人失败");
            List<PunchHomeResponseEntity.PriorUserEntity> priorUsers = result.prior_users;
            // The star list is rebuilt only when there are at least two entries; otherwise the
            // earlier star views stay. Fallback avatars are chosen by star position.
            if (priorUsers != null && priorUsers.size() >= 2) {
                jfAcPunchStarTops.removeAllViews();
                for (int i = 0; i < priorUsers.size(); i++) {
                    View starView = LayoutInflater.from(this).inflate(R.layout.jf_ac_punch_star_item_layout, jfAcPunchStarTops, false);
                    CircleImageView icon = starView.findViewById(R.id.jf_ac_punch_star_icon);
                    ImageView type = starView.findViewById(R.id.jf_ac_punch_star_type);
                    TextView nickname = starView.findViewById(R.id.jf_ac_punch_star_nickname);
                    TextView desp = starView.findViewById(R.id.jf_ac_punch_star_desp);
                    PunchHomeResponseEntity.PriorUserEntity userItem = priorUsers.get(i);
                    nickname.setText(userItem.nick_name);
                    desp.setText(userItem.remark);
                    if (NotNull.isNotNull(userItem.avatar)) {
                        Glide.with(this).load(userItem.avatar).error(avatarResIds[i]).into(icon);
                    } else {
                        icon.setImageResource(avatarResIds[i]);
                    }
                    // The title text picks the badge: punctuality star, lucky star or perseverance
                    // star. Any other title leaves the badge image as the layout sets it.
                    if ("守时之星".equals(userItem.title)) {
                        type.setImageResource(R.drawable.ic_punch_top_1);
                    } else if ("好运之星".equals(userItem.title)) {
                        type.setImageResource(R.drawable.ic_punch_top_2);
                    } else if ("毅力之星".equals(userItem.title)) {
                        type.setImageResource(R.drawable.ic_punch_top_3);
                    }
                    jfAcPunchStarTops.addView(starView);
                }
            }
        }

        // A new dialog on each load so the rules match the latest response.
        ruleDialog = new InviteRuleDialog(this);
        ruleDialog.setHideIcon(true);
        ruleDialog.setDialogTitle("活动规则");
        ruleDialog.setHtmlRule(result.rule);

        // Runs after the views are filled; it also restarts any countdown for the new flags.
        sendPunchState(result);
    }


    public final String padTwoDigits(long number) {
        // Example: 5 gives "05", 12 stays "12".
        return number < 10 ? "0" + number : "" + number;
    }

    public final void loadRewardVideo(long taskId) {
        // While adSlot is still null the second code id is used, and every later load uses the
        // first. Each load replaces the slot with one built for the new task id.
        adSlot = AdManager.buildRewardVideoSlot(this, adSlot != null ? "YOUR_PUNCH_REWARD_CODE_ID" : "YOUR_PUNCH_REWARD_CODE_ID_2", taskId);
        TTAdNative ttAdNative = AdManager.getAdNative(AHPunchActivity.this);
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.debug("激励视频加载失败 code = " + i + ",  mess = " + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Logger.debug("激励视频加载成功");
                // Keeping the ad here is what lets the watch-video button show it; the listener
                // below counts closes.
                rewardVideoAd = ttRewardVideoAd;
                rewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
            }

            @Override
            public void onRewardVideoCached() {
                Logger.debug("激励视频缓存成功");
            }
        });
    }

    public TTRewardVideoAd.RewardAdInteractionListener rewardAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
            Logger.info("ad  onAdShow");
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.info("ad  onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            Logger.info("ad  onAdClose");
            // Each close advances the persisted count by one, up to 2. After the first close,
            // another video task is started so a second ad can load. After the second close, the
            // punch button turns red and is enabled. With a count already at 2 or above, nothing
            // changes.
            int watchCount = SpUtils.getInt(AHPunchActivity.this, "punch_watch_video_count");
            if (watchCount < 1) {
                minePresenter.startTtVideoTask("4", "YOUR_PUNCH_REWARD_CODE_ID");
                SpUtils.putInt(AHPunchActivity.this, "punch_watch_video_count", 1);
                // Stays disabled until the second video is closed.
                jfAcPunchStartBtn.setEnabled(false);
                jfAcPunchAdWatchNum.setText("1/2次");
            } else if (watchCount == 1) {
                SpUtils.putInt(AHPunchActivity.this, "punch_watch_video_count", 2);
                jfAcPunchStartBtn.setBackgroundResource(R.drawable.jf_bg_frame_red_min);
                jfAcPunchStartBtn.setEnabled(true);
                jfAcPunchAdWatchNum.setText("2/2次");
            }
        }

        @Override
        public void onVideoComplete() {
            Logger.info("ad  onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Logger.info("ad  onVideoError");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            Logger.info("ad  onRewardVerify   rewardVerify =  " + rewardVerify + ",  rewardAmount = " + rewardAmount + ",  rewardName = " + rewardName);
        }

        @Override
        public void onSkippedVideo() {
            Logger.info("ad  onSkippedVideo");
        }
    };

    /**
     * Ignores indexes with no matching ad. Source 0 opens one web page activity and any other
     * source opens the other; both receive the ad link and ad id as extras.
     */
    public final void openBanner(int index) {
        if (ads.size() > index) {
            int source = ads.get(index).getSource();
            Intent intent;
            if (source == 0) {
                intent = new Intent(this, AHH5WebInfoActivity.class);
            } else {
                intent = new Intent(this, AHH5DuoYouWebInfoActivity.class);
            }
            intent.putExtra("url", ads.get(index).getAdlink());
            intent.putExtra("adid", ads.get(index).getAdid());
            startActivity(intent);
        }
    }

    /**
     * Posted on the event bus under this tag after sign-up; reloading refreshes the counts and the
     * button state.
     */
    @Subscriber(tag = "punch_sing_up_success")
    public void getPunchChallenge(String signUpSuccess) {
        mainPresenter.loadPunchHome();
    }

    @Override
    public void onDestroy() {

        // Timers and queued messages are stopped before the activity is destroyed so neither
        // touches views afterwards; the handler is then set to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }


        super.onDestroy();
    }

    @OnClick({R.id.jf_ac_punch_back, R.id.jf_ac_punch_game_1, R.id.jf_ac_punch_game_2, R.id.jf_ac_punch_game_3,
            R.id.jf_ac_punch_start_btn, R.id.jf_ac_punch_rule_btn, R.id.jf_ac_punch_my_record, R.id.jf_ac_punch_ad_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jf_ac_punch_back:
                finish();
                break;
            case R.id.jf_ac_punch_game_1:
                openBanner(0);
                break;
            case R.id.jf_ac_punch_game_2:
                openBanner(1);
                break;
            case R.id.jf_ac_punch_game_3:
                openBanner(2);
                break;
            case R.id.jf_ac_punch_start_btn:
                // The same button joins a challenge in state 1 and punches in state 2; the punch
                // result arrives in onPunchClockLoaded or onPunchClockFailed.
                if (punchState == 1) {
                    //我要挑战
                    ArmsUtils.startActivity(AHPartChallengeActivity.class);
                } else if (punchState == 2) {
                    //立即打卡
                    mainPresenter.punchClock();
                }
                break;
            case R.id.jf_ac_punch_rule_btn:
                if (ruleDialog != null) {
                    ruleDialog.show();
                }
                break;
            case R.id.jf_ac_punch_my_record:
                ArmsUtils.startActivity(AHMyRecordActivity.class);
                break;
            case R.id.jf_ac_punch_ad_btn:
                // Does nothing until an ad has loaded.
                if (rewardVideoAd != null) {
                    rewardVideoAd.showRewardVideoAd(this);
                }
                break;
        }
    }


    /**
     * Builds the success dialog once. The positive button opens challenge sign-up and closes this
     * screen. Closing the dialog rebuilds the state from the last punch response, copying only the
     * three flags that this path in sendPunchState reads.
     */
    public final void showTipsDialog() {
        tipsDialog = new TipsDialog(this);
        tipsDialog.setTipsTitle("恭喜你，打卡成功!")
                .setSingle(true)
                .setPositive("继续报名下一期")
                .setImageResId(R.mipmap.jf_tixianchenggong).setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
            @Override
            public void onNegtiveClick() {
            }

            @Override
            public void onPositiveClick() {
                ArmsUtils.startActivity(AHPartChallengeActivity.class);
                finish();
            }
        }).setOnClickCloseListener(new TipsDialog.OnClickCloseListener() {
            @Override
            public void onCloseClick() {
                // Nothing happens if no punch has succeeded yet.
                if (punchNowResponse != null) {
                    PunchHomeResponseEntity punchHomeResponseEntity = new PunchHomeResponseEntity();
                    punchHomeResponseEntity.prior_punch = punchNowResponse.prior_punch;
                    punchHomeResponseEntity.prior_apply = punchNowResponse.prior_apply;
                    punchHomeResponseEntity.current_apply = punchNowResponse.current_apply;
                    sendPunchState(punchHomeResponseEntity);
                }
            }
        });

    }

}
