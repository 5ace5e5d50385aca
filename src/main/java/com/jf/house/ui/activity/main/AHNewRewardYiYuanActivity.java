/*
 * A screen where the user finishes a set of trial games and rewarded videos before claiming a cash
 * reward. initData builds three presenters, registers the activity as their callback and starts
 * three loads: a recommended trial game, the progress counts and a video task. Results come back
 * through onSuccess2, onSpeedyTaskLoaded and showAdsReward. The shared counters videoDone,
 * videoTotal, gameDone and gameTotal decide canGetReward, which gates the claim button. Videos run
 * in a loop: a task start leads to loadRewardVideo, a finished video requests its reward, any
 * other showAdsReward call counts one video and starts the next task.
 */
package com.jf.house.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.DoneTaskEntity;
import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.mvp.presenter.mine.WXPresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.umeng.analytics.MobclickAgent;

import core.app.ui.base.BaseActivity;
import app.task.dialog.TaskDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jf.house.ad.AdManager;
import logging.core.Logger;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Implements the callback interfaces of the three presenters, which are wired to this instance in
 * initData.
 */
public class AHNewRewardYiYuanActivity extends BaseActivity implements WXPresenter.RecommendTaskCallback,
        MinePresenter.AdsView, MainPresenter.SpeedyTaskCallback, MainPresenter.SpeedyCallback {

    @BindView(R.id.yy_new_back_btn)
    public ImageView yyNewBackBtn;

    @BindView(R.id.yy_new_title)
    public TextView yyNewTitle;

    @BindView(R.id.user_task_2_linearlay)
    public LinearLayout userTask2Linearlay;

    @BindView(R.id.user_task_2_index)
    public TextView userTask2Index;

    @BindView(R.id.user_task_2_title)
    public TextView userTask2Title;

    @BindView(R.id.yy_new_test_game_icon)
    public ImageView yyNewTestGameIcon;

    @BindView(R.id.yy_new_test_game_name)
    public TextView yyNewTestGameName;

    @BindView(R.id.yy_new_test_game_desc)
    public TextView yyNewTestGameDesc;

    @BindView(R.id.yy_new_test_game_play_btn)
    public TextView yyNewTestGamePlayBtn;

    @BindView(R.id.yy_new_test_game_change_btn)
    public TextView yyNewTestGameChangeBtn;


    @BindView(R.id.yy_new_game_img1)
    public ImageView yyNewGameImg1;

    @BindView(R.id.yy_new_game_img2)
    public ImageView yyNewGameImg2;

    @BindView(R.id.yy_new_game_img3)
    public ImageView yyNewGameImg3;

    @BindView(R.id.yy_new_game_view1)
    public View yyNewGameView1;

    @BindView(R.id.yy_new_game_view2)
    public View yyNewGameView2;

    @BindView(R.id.yy_new_game_view3)
    public View yyNewGameView3;

    @BindView(R.id.yy_new_game_line1)
    public View yyNewGameLine1;

    @BindView(R.id.yy_new_game_line2)
    public View yyNewGameLine2;

    @BindView(R.id.yy_new_game_text1)
    public TextView yyNewGameText1;

    @BindView(R.id.yy_new_game_text2)
    public TextView yyNewGameText2;

    @BindView(R.id.yy_new_game_text3)
    public TextView yyNewGameText3;

    @BindView(R.id.yy_new_game_count)
    public TextView yyNewGameCount;

    @BindView(R.id.yy_new_game_finish_btn)
    public TextView yyNewGameFinishBtn;

    @BindView(R.id.yy_new_game_video_watch_btn)
    public ImageView yyNewGameVideoWatchBtn;

    @BindView(R.id.yy_new_game_video_count)
    public TextView yyNewGameVideoCount;

    @BindView(R.id.yy_new_game_rule)
    public TextView yyNewGameRule;

    @BindView(R.id.yy_new_get_reward_btn)
    public TextView yyNewGetRewardBtn;

    @BindView(R.id.yy_new_other_money_btn)
    public TextView yyNewOtherMoneyBtn;

    /**
     * Created in initData; every presenter call in this class assumes initData has already run.
     */
    public WXPresenter wxPresenter;
    public MinePresenter minePresenter;
    public MainPresenter mainPresenter;
    /**
     * Built once by initTaskDialog and reused for every recommended-task response that arrives
     * while useDialog is true.
     */
    public TaskDialog rewardDialog;

    /**
     * Progress counters, first filled by onSpeedyTaskLoaded; videoDone is then raised locally by
     * showAdsReward.
     */
    public int videoDone;
    public int videoTotal;
    public int gameDone;
    public int gameTotal;
    /**
     * True only when both gameDone and videoDone have reached their totals; recomputed in
     * onSpeedyTaskLoaded and showAdsReward.
     */
    public boolean canGetReward;

    /**
     * Holds the last loaded ad until it is shown; the watch button clears it after showing, so
     * each loaded ad plays at most once.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Built in initData from the bound views; indexed by position in the server's done_list, so
     * they cap that list at three entries.
     */
    public ImageView[] gameImageViews;
    public View[] gameDotViews;
    /**
     * Has one element fewer than the other arrays: entry i - 1 is the connector drawn between step
     * i - 1 and step i.
     */
    public View[] gameLineViews;
    public TextView[] gameStatusTexts;
    /**
     * False at start, so the recommended task requested in initData fills the in-page card rather
     * than opening the dialog.
     */
    public boolean useDialog = false;

    /**
     * Loads one rewarded video for the given server task; speedId is captured by the listeners and
     * sent back with the reward request.
     */
    public final void loadRewardVideo(final long speedId) {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(this, "YOUR_AD_CODE_ID", speedId);
        AdManager.getAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Only logs; rewardVideoAd is left as it was, so a later watch tap finds it null
                // and restarts the task.
                Log.e("wddd", "激励视频加载失败 code = " + i + ",  mess = " + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd mttRewardVideoAd) {
                Log.e("wddd", "激励视频加载OK--");
                Logger.info("激励视频加载成功");
                // Keeping the ad here lets the watch button show it later; the interaction
                // listener is attached before it can be shown.
                rewardVideoAd = mttRewardVideoAd;

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.debug("ad  onAdShow", new Object[0]);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.debug("ad  onAdVideoBarClick", new Object[0]);

                    }

                    @Override
                    public void onAdClose() {
                    }

                    // The reward is requested when playback completes, using the task id this load
                    // was started with.
                    @Override
                    public void onVideoComplete() {
                        Logger.debug("ad  onVideoComplete", new Object[0]);
                        // 在此处请求奖励
                        minePresenter.requestTtVideoReward(speedId, 0, "", 0);
                    }

                    @Override
                    public void onVideoError() {
                        Logger.debug("ad  onVideoError", new Object[0]);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.debug("ad  onRewardVerify   rewardVerify =  " + rewardVerify + ",  rewardAmount = " + rewardAmount + ",  rewardName = " + rewardName, new Object[0]);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.debug("ad  onSkippedVideo", new Object[0]);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Logger.info("激励视频缓存成功");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        wxPresenter = new WXPresenter(this);
        wxPresenter.setRecommendTaskCallback(this);
        // Runs with useDialog false, so the response fills the trial-game card.
        wxPresenter.claimRecommendTask();

        minePresenter = new MinePresenter(this);
        minePresenter.setAdsView(this);

        mainPresenter = new MainPresenter(this);
        mainPresenter.setSpeedyTaskCallback(this);
        mainPresenter.setSpeedyCallback(this);
        mainPresenter.loadSpeedyTask();

        initTaskDialog();

        // Starts the first video task so an ad can be preloaded before the user taps the watch
        // button.
        minePresenter.startTtVideoTask("11", "YOUR_AD_CODE_ID");

        gameImageViews = new ImageView[]{yyNewGameImg1, yyNewGameImg2, yyNewGameImg3};
        gameDotViews = new View[]{yyNewGameView1, yyNewGameView2, yyNewGameView3};
        gameLineViews = new View[]{yyNewGameLine1, yyNewGameLine2};
        gameStatusTexts = new TextView[]{yyNewGameText1, yyNewGameText2, yyNewGameText3};
    }

    @Override
    public void onSuccess2(XWTaskResponseEntity response) {
        if (useDialog) {
            rewardDialog.setResponse(response);
            rewardDialog.show();
        } else {
            // Pairs with the showLoading made by the change button before it reloads the card.
            wxPresenter.hideLoading();
            bindTestGame(response);
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void showAdsReward(String currentTaskId, TTAdsResponseEntity data) {
        //加载激励视频广告
        if (currentTaskId.equals("/v2/pangolin/task_start")) {
            // The server task id becomes speedId, which is later passed to requestTtVideoReward.
            long speedId = data.task_id;
            loadRewardVideo(speedId);
        }
        // 穿山甲视频已完成
        else {
            // Skips the count when the views are gone, but still recomputes the gate and starts
            // the next task below.
            if (yyNewGameVideoCount != null) {
                videoDone++;
                // Clamps the count at its total: with total 3 and done 3, one more completion
                // gives 4, which is set back to 3.
                if (videoDone >= videoTotal) {
                    videoDone = videoTotal;
                }
                yyNewGameVideoCount.setText(videoDone + "/" + videoTotal + "个");
            }

            // Same gate as in onSpeedyTaskLoaded; a video completion can be the last step that
            // enables the claim.
            if (gameDone >= gameTotal && videoDone >= videoTotal) {
                yyNewGetRewardBtn.setBackgroundResource(R.drawable.jf_bg_frame_red_btn);
                canGetReward = true;
            } else {
                yyNewGetRewardBtn.setBackgroundResource(R.drawable.jf_bg_frame_gray_btn);
                canGetReward = false;
            }

            // Starts the next video task right away, so a fresh ad is preloaded for the next tap.
            minePresenter.startTtVideoTask("11", "YOUR_AD_CODE_ID");
        }
    }

    @Override
    public void onFailure(String code, String title, String response) {
        ToastUtil.makeText(this, title, response);
    }

    @Override
    public void onSpeedyTaskFailed(String code, String title, String response) {
        onFailure(code, title, response);
    }

    @Override
    public void onSpeedyRewardFailed(String code, String title, String response) {
        onFailure(code, title, response);
    }

    @Override
    public void onSpeedyTaskLoaded(SignDetailEntity response) {
        gameDone = response.game_done;
        gameTotal = response.game_total;
        yyNewGameCount.setText(gameDone + "/" + gameTotal + "个");
        // Once all games are done the finish button turns gray; its click handler then only shows
        // a toast.
        if (gameDone >= gameTotal) {
            yyNewGameFinishBtn.setText("已完成");
            yyNewGameFinishBtn.setBackgroundResource(R.drawable.bg_button_gray_radius_8);
        } else {
            yyNewGameFinishBtn.setText("未满足条件，去做任务");
            yyNewGameFinishBtn.setBackgroundResource(R.drawable.jf_bg_frame_yellow_btn8);
        }

        List<DoneTaskEntity> doneList = response.done_list;
        // Marks each finished game as a completed step. With two entries, images 0 and 1 get the
        // game icons and red dots, and connector 0 between them turns red.
        if (doneList != null && doneList.size() > 0) {
            for (int i = 0; i < doneList.size(); i++) {
                Glide.with(this).load(doneList.get(i).imgurl).error(R.mipmap.jf_icon_morentu).into(gameImageViews[i]);
                // A disabled image no longer sends clicks to onViewClicked, so a finished step
                // cannot open a new task.
                gameImageViews[i].setEnabled(false);
                gameDotViews[i].setBackgroundResource(R.drawable.arice_red_dot);
                gameStatusTexts[i].setTextColor(ContextCompat.getColor(this, R.color.colorTextRed));
                gameStatusTexts[i].setText("已完成");

                if (i > 0) {
                    gameLineViews[i - 1].setBackgroundColor(ContextCompat.getColor(this, R.color.colorTextRed));
                }
            }
        }

        // Overwrites any locally counted videos with the server's values.
        videoDone = response.video_done;
        videoTotal = response.video_total;
        yyNewGameVideoCount.setText(videoDone + "/" + videoTotal + "个");

        yyNewGameRule.setText(response.tips);

        if (gameDone >= gameTotal && videoDone >= videoTotal) {
            yyNewGetRewardBtn.setBackgroundResource(R.drawable.jf_bg_frame_red_btn);
            canGetReward = true;
        } else {
            yyNewGetRewardBtn.setBackgroundResource(R.drawable.jf_bg_frame_gray_btn);
            canGetReward = false;
        }
    }

    @Override
    public void onSpeedyRewardSuccess() {
        YMEvent.onEvent(this, "new_yiyuan_reward_money_success", "新一元提现_调用领取奖励接口成功");
        Intent intent = new Intent(this, AHNewRewardYiYuanDialog.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            EventBus.getDefault().post("go_to_cash_page", "go_to_cash_page");
        }

        finish();
    }

    /**
     * Fills the trial-game card. Both click listeners are replaced on each call, so they always
     * use the latest response.
     */
    public final void bindTestGame(final XWTaskResponseEntity response) {
        // Returns early when the views are gone, leaving the earlier listeners in place.
        if (yyNewTestGameName == null || yyNewTestGameDesc == null) {
            return;
        }

        yyNewTestGameName.setText(response.ad_info.adname);
        yyNewTestGameDesc.setText(response.ad_info.intro);
        GlideArms.with(this).load(response.ad_info.imgurl).into(yyNewTestGameIcon);

        yyNewTestGamePlayBtn.setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "withdraw_play_game", "一元提现_立即试玩");
            Intent intent;
            // A source of 0 opens one web page activity, any other value opens the other; both get
            // the same url and adid extras.
            if (response.ad_info.source == 0) {
                intent = new Intent(this, AHH5WebInfoActivity.class);
            } else {
                intent = new Intent(this, AHH5DuoYouWebInfoActivity.class);
            }
            intent.putExtra("url", response.ad_info.adlink);
            intent.putExtra("adid", response.ad_info.adid);
            ArmsUtils.startActivity(intent);
        });

        yyNewTestGameChangeBtn.setOnClickListener(view -> {
            // The loading shown here is hidden in onSuccess2. useDialog is reset so the new task
            // refills this card instead of opening the dialog.
            wxPresenter.showLoading();
            useDialog = false;
            wxPresenter.claimRecommendTask();
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_new_yiyuan_layout;
    }

    @OnClick({R.id.yy_new_back_btn, R.id.yy_new_other_money_btn, R.id.yy_new_game_finish_btn,
            R.id.yy_new_game_video_watch_btn, R.id.yy_new_get_reward_btn, R.id.yy_new_game_img1,
            R.id.yy_new_game_img2, R.id.yy_new_game_img3})
    public void onViewClicked(View view) {
        String msgText = "";
        switch (view.getId()) {
            case R.id.yy_new_back_btn:
                finish();
                break;
            case R.id.yy_new_game_img1:
            case R.id.yy_new_game_img2:
            case R.id.yy_new_game_img3:
            case R.id.yy_new_game_finish_btn:
                if (gameDone < gameTotal) {
                    // Set before the request so that onSuccess2 shows the response in the dialog.
                    useDialog = true;
                    wxPresenter.claimRecommendTask();
                } else {
                    msgText = "游戏任务已完成";
                    ToastUtil.makeText(this, "", msgText);
                }
                break;
            case R.id.yy_new_game_video_watch_btn:
                if (videoDone < videoTotal) {
                    // Clearing the ad right after showing makes a second tap take the reload path
                    // instead of replaying the same ad.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.showRewardVideoAd(this);
                        rewardVideoAd = null;
                    } else {
                        // No ad is ready, so the task is started again; its response loads a new
                        // ad through showAdsReward.
                        minePresenter.startTtVideoTask("11", "YOUR_AD_CODE_ID");
                        msgText = "视频请求失败，正在重新加载...";
                        ToastUtil.makeText(this, msgText, "");
                    }
                } else {
                    msgText = "视频任务已完成";
                    ToastUtil.makeText(this, msgText, "");
                }
                break;
            case R.id.yy_new_get_reward_btn:
                // The claim request is only sent when the gate is open; success is handled by
                // onSpeedyRewardSuccess, failure by onSpeedyRewardFailed.
                if (canGetReward) {
                    YMEvent.onEvent(this, "new_yiyuan_reward_money", "新一元提现_调用领取奖励接口");
                    mainPresenter.claimSpeedyReward();
                } else {
                    msgText = "还有任务未完成哦！";
                    ToastUtil.makeText(this, msgText, "");
                }
                break;
            case R.id.yy_new_other_money_btn:
                ArmsUtils.startActivity(AHDrawMoneyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (rewardDialog != null) {
            rewardDialog.dismiss();
        }
        super.onDestroy();
    }

    public final void initTaskDialog() {
        // Three listener paths: closing goes to the mine page, starting a task leaves this screen,
        // and changing fetches another task.
        rewardDialog = new TaskDialog(this);
        rewardDialog.setListener(new TaskDialog.TaskDialogListener() {
            @Override
            public void onCloseRequested() {
                // Posts the event before finishing this screen.
                EventBus.getDefault().post("go_to_mine", "go_to_mine");
                finish();
            }

            @Override
            public void onTaskStarted(XWTaskResponseEntity responseData) {
                // The dialog is dismissed before finish so it does not outlive the activity.
                rewardDialog.dismiss();

                finish();
            }

            @Override
            public void onChangeTask() {
                // Leaves useDialog unchanged; the dialog is only open while it is true, so the new
                // task is shown in the dialog again.
                wxPresenter.showLoading();
                wxPresenter.claimRecommendTask();
            }
        });
    }
}
