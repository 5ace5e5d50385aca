/*
 * Drives the home screen header. Taps are routed through onViewClick into analytics events,
 * activity launches, an event-bus post, a recommended-task request or the video reward dialog. The
 * wallet figures are redrawn from cached login info whenever a "reset_user_info" event arrives.
 * Presenters answer through the implemented view interfaces. A reward video follows a fixed order:
 * a task-start reply loads an ad into rewardVideoAd, the dialog's button shows it once and clears
 * the field, and closing a verified ad sends the reward request, whose reply opens the gold dialog
 * and calls startTtVideoTask again.
 */
package com.jf.house.ui.holder.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jess.arms.utils.ArmsUtils;
import com.jf.commonlibs.base.AHBaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.mvp.presenter.mine.WXPresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.main.AHH5WebAppInfoActivity;
import com.jf.house.ui.activity.main.AHMainRewardCardActivity;
import com.jf.house.ui.activity.main.AHPartakeListActivity;
import com.jf.house.ui.activity.mine.AHBountyWeekActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.activity.punch.AHPunchActivity;
import com.jf.house.ui.activity.step.AHStepCountActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import com.jf.house.ad.AdManager;
import app.task.dialog.TaskDialog;
import app.core.feature.util.SpUtils;

import logging.core.Logger;

import java.text.DecimalFormat;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AHMainHeadViewHolder extends AHBaseViewHolder implements WXPresenter.WxView, MinePresenter.InfoView, MinePresenter.AdsView, MainPresenter.BannerCallback {
    /**
     * The view fields are assigned by the binding class and set back to null by its unbind, so
     * they are only usable between those two calls.
     */
    @BindView(R.id.convenientBanner)
    public ConvenientBanner convenientBanner;

    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_today_income)
    public TextView tvTodayIncome;
    @BindView(R.id.all_get_cash)
    public AutoLinearLayout allGetCash;
    @BindView(R.id.all_sign)
    public AutoLinearLayout allSign;
    @BindView(R.id.all_v_time_count)
    public AutoLinearLayout allTimeCount;
    @BindView(R.id.all_vedio)
    public AutoLinearLayout allVedio;
    @BindView(R.id.all_card)
    public AutoLinearLayout allCard;
    @BindView(R.id.tv_h5_game)
    public TextView tvH5Game;
    @BindView(R.id.tv_charts)
    public TextView tvCharts;
    @BindView(R.id.tv_invite)
    public TextView tvInvite;
    @BindView(R.id.tv_card_num)
    public TextView tvCardNum;

    @BindView(R.id.tv_in_progress_count)
    public TextView tvInProgressCount;


    @BindView(R.id.iv_lihe)
    public ImageView ivLihe;
    @BindView(R.id.fl_makemoney)
    public FrameLayout flMakeMoney;
    @BindView(R.id.all_in_progress)
    public AutoRelativeLayout allInProgress;
    @BindView(R.id.iv_vedio)
    public ImageView ivVedio;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_v_label)
    public TextView tvVLabel;
    @BindView(R.id.iv_run_money)
    public ImageView ivRunMoney;

    /**
     * Used for every dialog, intent, analytics event and ad load here; showVideoDialog and the ad
     * display cast it to Activity, so it must be one by the time those run.
     */
    public Context context;

    /**
     * Holds the most recently loaded reward video. It is set in onRewardVideoAdLoad and cleared
     * once shown, so each loaded ad is shown at most once.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Filled and shown by showTaskDialog with the task the presenter returns; it must be assigned
     * before that callback arrives.
     */
    public TaskDialog taskDialog;
    /**
     * Presenters whose replies come back through the implemented callbacks: wxPresenter serves the
     * gift-box tap, and minePresenter serves the video task and reward requests.
     */
    public WXPresenter wxPresenter;
    public MinePresenter minePresenter;

    protected AHMainHeadViewHolder() {
        super(null);
    }

    //点击视频奖励弹框
    public void showVideoDialog() {
        // The dialog is shown before its content is set. The content then gets a layout size equal
        // to the full default display width and height, so its background covers the whole screen.
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.show();
        View contentView = LayoutInflater.from(context).inflate(R.layout.jf_dlg_home_vidio_layout, null);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tvShow = (TextView) contentView.findViewById(R.id.tv_show);
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvShow.setOnClickListener(v -> {
            // Shows the ad only if one is loaded, then clears the field so the same ad cannot be
            // shown twice. Without a loaded ad, the tap just closes the dialog.
            if(rewardVideoAd != null) {
                rewardVideoAd.showRewardVideoAd((Activity) context);
                rewardVideoAd = null;
            }
            dialog.dismiss();
        });

        Activity activity = (Activity) context;

        Display display = activity.getWindowManager().getDefaultDisplay();
        int mScreenWidth = display.getWidth();
        int mScreenHeight = display.getHeight();

        //调整dialog背景大小
        dialog.setContentView(contentView,
                new ViewGroup.LayoutParams(mScreenWidth, mScreenHeight));
    }

    /**
     * Single handler for every tappable header view; the binding class wires each listed id here,
     * including tv_punch, which has no field of its own.
     */
    @OnClick({R.id.fl_makemoney, R.id.all_get_cash, R.id.all_sign, R.id.all_vedio, R.id.all_card, R.id.tv_h5_game, R.id.tv_charts, R.id.tv_invite, R.id.all_in_progress, R.id.tv_punch, R.id.iv_lihe})
    public void onViewClick(View view) {
        // Stays null for taps that act directly (gift box, sign, video, mini game). An activity is
        // launched once after the switch, and only when a case set it.
        Class clazz = null;
        switch (view.getId()) {
            case R.id.fl_makemoney://点我赚钱
                MobclickAgent.onEvent(context, "home_make_money", "首页_点我赚钱");
                // falls through: same action as the gift box
            case R.id.iv_lihe://领取礼包
                wxPresenter.requestRecommendTask();
                break;
            case R.id.all_in_progress://进行中
                MobclickAgent.onEvent(context, "home_task_doing", "首页_进行中");
                clazz = AHPartakeListActivity.class;
                break;

            case R.id.all_get_cash://走路赚钱
                MobclickAgent.onEvent(context, "home_step_count", "首页_走路赚钱");
                clazz = AHStepCountActivity.class;
                break;
            case R.id.all_sign://签到红包
                MobclickAgent.onEvent(context, "home_sign_packet", "首页_签到红包");
                break;
            case R.id.all_vedio://视频领钱
                MobclickAgent.onEvent(context, "home_vedio_money", "首页_视频领钱");
                showVideoDialog();
                break;
            case R.id.all_card://卡券包
                MobclickAgent.onEvent(context, "home_card", "首页_卡券包");
                clazz = AHMainRewardCardActivity.class;
                break;
            case R.id.tv_h5_game://小游戏
                MobclickAgent.onEvent(context, "home_games", "首页_小游戏");
                // Posted with the same string as payload and tag, for whatever subscriber is
                // registered under the "go_to_h5_game" tag.
                EventBus.getDefault().post("go_to_h5_game", "go_to_h5_game");
                break;
            case R.id.tv_charts://悬赏榜
                MobclickAgent.onEvent(context, "home_gold_list", "首页_黄金周榜");
                clazz = AHBountyWeekActivity.class;
                break;
            case R.id.tv_invite://邀请好友
                MobclickAgent.onEvent(context, "home_invite_friend", "首页_邀请好友");
                clazz = AHNewInviteActivity.class;
                break;
            case R.id.tv_punch:
                MobclickAgent.onEvent(context, "home_punch_challenge", "首页_打卡挑战");
                clazz = AHPunchActivity.class;
                break;
        }
        if (clazz != null) {
            ArmsUtils.startActivity(clazz);
        }
    }

    /**
     * Called by the event bus for posts tagged "reset_user_info". The String payload is ignored,
     * and everything is reread from the login info cached under "login_user_info".
     */
    @Subscriber(tag = "reset_user_info")
    public void refreshUserInfo(String string) {
        LoginInfoEntity loginInfo = (LoginInfoEntity) SpUtils.getObject(context, "login_user_info");
        // Always two decimals: a balance of 12.5 shows as "12.50" and 0 as "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvBalance.setText(decimalFormat.format(loginInfo.total_balance));
        tvTodayIncome.setText(decimalFormat.format(loginInfo.today_money));
        // A positive card count shows the card row with the count inside a red font tag, so 3
        // renders as 今日可用3张 with the 3 coloured. Zero or less hides the whole row.
        if (loginInfo.card_num > 0) {
            allCard.setVisibility(View.VISIBLE);
            StringBuilder line1 = new StringBuilder();
            line1.append("今日可用<font color='#F50000'>%s</font>张");
            tvCardNum.setText(Html.fromHtml(String.format(line1.toString(), loginInfo.card_num)));
        } else {
            allCard.setVisibility(View.GONE);
        }
        // The in-progress badge shows the raw count (5 becomes "5") and disappears when the count
        // is zero or less.
        if (loginInfo.join_num > 0) {
            tvInProgressCount.setText(loginInfo.join_num + "");
            tvInProgressCount.setVisibility(View.VISIBLE);
        } else {
            tvInProgressCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInfo(MineInfoResponseEntity mineInfoResponseEntity) {
    }

    @Override
    public void showTaskDialog(XWTaskResponseEntity entity) {
        taskDialog.setResponse(entity);
        taskDialog.show();
    }

    @Override
    public void showAdsReward(String tag, TTAdsResponseEntity entity) {
        if ("/v2/pangolin/task_start".equals(tag)) {
            loadRewardVideo(entity.task_id);
        } else if ("/v2/pangolin/reward".equals(tag)) {
            NewGoldDialogActivity.start(context, entity.gold, 2);
            minePresenter.startTtVideoTask("1", "your_reward_video_slot_id");
        }
    }

    @Override
    public void onFailure(String apiPath, String rspCode, String msg) {
        // When the task-start request fails, a video is still loaded with task id 0. The user can
        // watch it, and the later reward request then carries 0 as its task id.
        if ("/v2/pangolin/task_start".equals(apiPath)) {
            loadRewardVideo(0);
        }
    }

    @Override
    public void onBannerTaskFailed(String rspMessage) {
    }

    @Override
    public void onBannerTaskLoaded(XWTaskResponseEntity entity) {
        Intent intent = null;
        String url = entity.recommend_id + "";
        if (entity.ad_info.adtype == -911) {
            intent = new Intent(context, AHH5WebAppInfoActivity.class);
            intent.putExtra("url", entity.ad_info.adlink);
            intent.putExtra("package_name", entity.ad_info.pagename);
            intent.putExtra("app_id", Long.valueOf(entity.ad_info.adid));
        } else {
            if (entity.ad_info.source == 0) {
                intent = new Intent(context, AHH5WebInfoActivity.class);
            } else {
                intent = new Intent(context, AHH5DuoYouWebInfoActivity.class);
            }
            intent.putExtra("url", entity.ad_info.adlink);
            intent.putExtra("adid", entity.ad_info.adid);
        }

        context.startActivity(intent);
    }

    /**
     * Requests a reward video for the given task, and the listeners capture taskId so the reward
     * request made on close carries it. Results arrive asynchronously: a failure is only logged
     * and leaves rewardVideoAd unchanged, while success stores the ad and attaches the interaction
     * and download listeners.
     */
    public final void loadRewardVideo(final long taskId) {
        //创建广告位配置
        AdSlot mAdSlot = AdManager.buildRewardVideoSlot(context, "your_reward_video_slot_id", taskId);
        AdManager.getAdNative(context).loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.info("激励视频加载失败 code = " + i + ",  mess = " + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.info("激励视频加载成功");
                // Replaces any earlier ad that was never shown; from now on only this one can be
                // shown from the dialog.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Per-ad flag, fresh for each loaded video: it starts false and takes whatever
                    // the SDK last reported in onRewardVerify.
                    private boolean rewardVerified = false;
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
                        Logger.debug("ad  onAdClose");
                        // The reward request is sent only from the close callback, and only if
                        // onRewardVerify passed.
                        if (rewardVerified) {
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
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.debug("ad  onRewardVerify   rewardVerify =  " + rewardVerify + ",  rewardAmount = " + rewardAmount + ",  rewardName = " + rewardName);
                        // The flag is overwritten rather than only set, so a later false report
                        // cancels an earlier true one.
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.debug("ad  onSkippedVideo");
                    }
                });

                // Every download callback is empty, so download progress for the ad's app is not
                // reflected anywhere in the header.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Logger.info("激励视频缓存成功");
            }
        });

    }

}
