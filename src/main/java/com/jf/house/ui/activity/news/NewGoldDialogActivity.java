/*
 * Shows a full-screen dialog announcing gold a user just earned, opened through one of four static
 * launchers that put the amount, a reward type and optional extras into the intent. onCreate binds
 * the views, then initPage creates the presenter and the message handler, fills the text from the
 * extras, sizes the window and starts a three-second countdown that keeps the close button
 * disabled. For reward type 1 it asks the presenter to start a video task. The presenter's reply
 * loads a rewarded video that the double button plays, and a second reply after the video either
 * shows the new amount or closes the dialog. A main-thread Handler carries banner retries, banner
 * display and countdown updates, and onDestroy nulls it so late callbacks do nothing.
 */
package com.jf.house.ui.activity.news;

import core.app.ui.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import com.jess.arms.utils.ArmsUtils;
import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import logging.core.Logger;

import java.util.List;

import org.simple.eventbus.EventBus;

public class NewGoldDialogActivity extends BaseActivity implements MinePresenter.AdsView {

    @BindView(R.id.jf_new_gold_amount)
    public TextView jfNewGoldAmount;
    @BindView(R.id.jf_new_gold_steps)
    public TextView jfNewGoldSteps;
    @BindView(R.id.jf_new_gold_double_btn)
    public TextView jfNewGoldDoubleBtn;
    @BindView(R.id.jf_new_gold_close_btn)
    public TextView jfNewGoldCloseBtn;
    @BindView(R.id.jf_new_gold_title_image)
    public ImageView jfNewGoldTitleImage;
    @BindView(R.id.jf_new_gold_ad_layout)
    public FrameLayout jfNewGoldAdLayout;

    @BindView(R.id.jf_new_gold_ad_pro)
    public ProgressBar jfNewGoldAdPro;
    /**
     * Reward kind from the intent: 1 is a video reward with a double button, 3 is a reward card,
     * and any other value takes the step-exchange branch in readIntentExtras.
     */
    public int rewardType;
    public double rewardGoldAmount;
    public int rewardStepNum;
    public String newsTitle;

    public MinePresenter presenter;
    public TTNativeExpressAd bannerAd;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Source code sent as a string when a video task starts: 5 from startForNews, 6 from
     * startForBubble, 0 otherwise.
     */
    public int videoSource = 0;

    public int bubbleId;
    /**
     * Set by RewardInteractionListener after it requests the reward, so closing the video again
     * cannot request a second time.
     */
    public boolean rewardGranted = false;

    public Handler handler;

    /**
     * Each launcher refuses an amount of zero or less and shows a network-trouble toast instead of
     * opening the dialog.
     */
    public static void start(Context context, double goldAmount, int rewardType) {
        if (goldAmount <= 0.0) {
            ArmsUtils.makeText(context, "网络好像不给力啊~");
        } else {
            Intent intent = new Intent();
            intent.putExtra("reward_gold_amount", goldAmount);
            intent.putExtra("reward_type", rewardType);
            intent.setClass(context, NewGoldDialogActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Also uses type 1, but the news title it carries makes showAdsReward close the dialog when
     * the server reports the daily reading limit.
     */
    public static void startForNews(Context context, double goldAmount, String newsTitle) {
        if (goldAmount <= 0.0) {
            ArmsUtils.makeText(context, "网络好像不给力啊~");
        } else {
            Intent intent = new Intent();
            intent.putExtra("reward_gold_amount", goldAmount);
            intent.putExtra("reward_type", 1);
            intent.putExtra("reward_news_title", newsTitle);
            intent.putExtra("reward_video_source", 5);
            intent.setClass(context, NewGoldDialogActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startForBubble(Context context, double goldAmount, int bubbleId) {
        if (goldAmount <= 0.0) {
            ArmsUtils.makeText(context, "网络好像不给力啊~");
        } else {
            Intent intent = new Intent();
            intent.putExtra("reward_gold_amount", goldAmount);
            intent.putExtra("reward_type", 1);
            // The key "reward_bubble id" has to match the key read in readIntentExtras exactly,
            // space included.
            intent.putExtra("reward_bubble id", bubbleId);
            intent.putExtra("reward_video_source", 6);
            intent.setClass(context, NewGoldDialogActivity.class);
            context.startActivity(intent);
            // Posted only after the dialog has been launched, so step screens refresh once the
            // reward is shown.
            EventBus.getDefault().post("walk_step_update_data", "walk_step_update_data");
        }
    }

    public static void startForSteps(Context context, double goldAmount, int stepNum) {
        if (goldAmount <= 0.0) {
            ArmsUtils.makeText(context, "网络好像不给力啊~");
        } else {
            Intent intent = new Intent();
            intent.putExtra("reward_gold_amount", goldAmount);
            intent.putExtra("reward_type", 2);
            // The step count later adds an exchanged-steps line under the amount.
            intent.putExtra("reward_step_num", stepNum);
            intent.setClass(context, NewGoldDialogActivity.class);
            context.startActivity(intent);
            EventBus.getDefault().post("walk_step_update_data", "walk_step_update_data");
        }
    }

    /**
     * Order matters: the presenter must exist before readIntentExtras, because type 1 calls
     * startTtVideoTask there, and the views must already be bound by onCreate.
     */
    public void initPage(Bundle savedInstanceState) {
        initPresenter();
        readIntentExtras();
        setupWindow();
        startCountdown();
    }

    /**
     * 绑定 Banner 广告交互监听
     */
    public final void bindExpressListener(TTNativeExpressAd expressAd) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
            }
            @Override
            public void onAdShow(View view, int i) {
            }
            @Override
            public void onRenderFail(View view, String s, int i) {
                // Retries go through message 1 only while adLoadCount is at most 5. Since
                // loadBannerAd counts before each request, that allows the first load plus five
                // retries.
                if (handler != null && adLoadCount <= 5) {
                    handler.sendEmptyMessage(1);
                }
            }
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                if (handler != null) {
                    // The rendered view travels in the message so it is attached to the layout on
                    // the handler's thread.
                    Message message = new Message();
                    message.what = 2;
                    message.obj = view;
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void showAdsReward(String requestPath, TTAdsResponseEntity tTAdsResponseEntity) {
        if ("/v2/pangolin/task_start".equals(requestPath)) {
            loadRewardVideo(tTAdsResponseEntity.task_id);
        } else if ("/v2/pangolin/reward".equals(requestPath)) {
            SpUtils.putInt(NewGoldDialogActivity.this, "tt_news_rule_limit", tTAdsResponseEntity.toutiao_limit);
            String msg = "";
            // A news reward with toutiao_limit 1 or gold 0 closes with a daily-limit toast.
            // Otherwise a non-zero gold, such as 20, replaces the text with the new amount. A zero
            // gold outside news closes with a network toast.
            if (NotNull.isNotNull(newsTitle) && (tTAdsResponseEntity.toutiao_limit == 1 || tTAdsResponseEntity.gold == 0)) {
                msg = "您今日阅读金币已领完!";
            } else {
                if (tTAdsResponseEntity.gold != 0) {
                    jfNewGoldAmount.setText("恭喜获得" + tTAdsResponseEntity.gold + "金币");
                    if (rewardStepNum > 0) {
                        jfNewGoldSteps.setVisibility(View.VISIBLE);
                        jfNewGoldSteps.setText("已兑换" + rewardStepNum + "步");
                    }
                    jfNewGoldDoubleBtn.setVisibility(View.GONE);
                    // Returning keeps the dialog open with the double button hidden, so the user
                    // leaves through the close button.
                    return;
                } else {
                    msg = "网络好像不给力啊~";
                }
            }
            ArmsUtils.makeText(this, msg);
            finish();
        }
    }

    @Override
    public void onFailure(String requestPath, String code, String message) {
        // When the video task cannot start, a video is still loaded with task id 0, so the double
        // button still works. Any other failed request shows the error and closes.
        if ("/v2/pangolin/task_start".equals(requestPath)) {
            loadRewardVideo(0);
        } else {
            ToastUtil.makeText(this, code, message);
            finish();
        }
    }

    /**
     * The load listener keeps this activity and the task id, which the reward request later sends
     * back to the presenter.
     */
    public final void loadRewardVideo(long taskId) {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(this, "YOUR_REWARD_VIDEO_CODE_ID", taskId);
        // 加载激励视频
        AdManager.getAdNative(this).loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, taskId));
    }

    public final void setupWindow() {
        // 触摸弹窗外不消失
        setFinishOnTouchOutside(false);
        // 设置弹窗大小铺满屏幕
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public CountDownTimer countDownTimer;
    public final void startCountdown() {
        // Runs for 3000 ms with a tick each 1000 ms. Ticks become message 3 and the finish becomes
        // message 4, and both are handled in initPresenter's handler.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //定时器回调，每隔1s回调一次
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = millisUntilFinished;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFinish() {
                //定时结束回调
                if (handler != null) {
                    handler.sendEmptyMessage(4);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Counts banner requests; shared by loadBannerAd, the render-fail callback and the load-error
     * callback to cap retries.
     */
    public int adLoadCount = 0;

    public final void initPresenter() {
        presenter = new MinePresenter(this);
        presenter.setAdsView(this);

        // The first banner request is sent before the handler exists. Its callbacks check the
        // handler for null before posting.
        loadBannerAd();

        // 1: 重新加载 Banner；2: 展示 Banner；3: 关闭按钮倒计时；4: 倒计时结束
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (adLoadCount <= 5) {
                        jfNewGoldAdPro.setVisibility(View.VISIBLE);
                        loadBannerAd();
                    }
                } else if (msg.what == 2) {
                    // Clearing first makes a retried render replace the earlier banner instead of
                    // stacking under it.
                    jfNewGoldAdLayout.removeAllViews();
                    jfNewGoldAdLayout.addView((View) msg.obj);
                } else if (msg.what == 3) {
                    long seconds = (long) msg.obj;
                    // Shows whole seconds rounded up: 2999 ms gives 3, 1998 ms gives 2, and about
                    // 999 ms gives 1.
                    jfNewGoldCloseBtn.setText(seconds / 1000 + 1 + "");
                    jfNewGoldCloseBtn.setBackgroundResource(R.drawable.jf_bg_frame_black_circle);
                    // Disabled until message 4, so the close button cannot end the dialog during
                    // the first three seconds. The back key is not held back the same way.
                    jfNewGoldCloseBtn.setEnabled(false);
                } else if (msg.what == 4) {
                    jfNewGoldCloseBtn.setText("");
                    jfNewGoldCloseBtn.setBackgroundResource(R.mipmap.jf_new_gold_tuichu);
                    jfNewGoldCloseBtn.setEnabled(true);
                }
            }
        };
    }
    
    @OnClick({R.id.jf_new_gold_double_btn, R.id.jf_new_gold_close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posts get_user_info before finishing so listeners can reload user data with the new
            // gold.
            case R.id.jf_new_gold_close_btn:
                EventBus.getDefault().post("get_user_info", "get_user_info");
                finish();
                break;
            case R.id.jf_new_gold_double_btn:
                // Does nothing until a rewarded video has loaded.
                if (rewardVideoAd != null) {
                    rewardVideoAd.showRewardVideoAd(this);
                }
                break;
        }
    }

    public final void readIntentExtras() {
        // A missing extra reads as 0, or null for the title, so a plain start() call has no steps,
        // title, source or bubble.
        rewardType = getIntent().getIntExtra("reward_type", 0);
        rewardGoldAmount = getIntent().getDoubleExtra("reward_gold_amount", 0);
        rewardStepNum = getIntent().getIntExtra("reward_step_num", 0);
        newsTitle = getIntent().getStringExtra("reward_news_title");
        videoSource = getIntent().getIntExtra("reward_video_source", 0);
        bubbleId = getIntent().getIntExtra("reward_bubble id", 0);
        if (rewardType == 1) {
            // 视频奖励
            jfNewGoldDoubleBtn.setVisibility(View.VISIBLE);
            // The cast drops the fraction, so 12.8 shows as 12. A reward card (type 3) shows the
            // raw double instead, such as 1.5.
            jfNewGoldAmount.setText("恭喜获得" + (int) rewardGoldAmount + "金币");
            presenter.startTtVideoTask(String.valueOf(videoSource), "YOUR_REWARD_TASK_CODE_ID");
        } else if (rewardType == 3) {
            // 奖励卡
            jfNewGoldAmount.setText("恭喜获得" + rewardGoldAmount + "元奖励卡");
        } else {
            // 步数兑换奖励
            jfNewGoldAmount.setText("恭喜获得" + (int) rewardGoldAmount + "金币");
            if (rewardStepNum > 0) {
                jfNewGoldSteps.setVisibility(View.VISIBLE);
                jfNewGoldSteps.setText("已兑换" + rewardStepNum + "步");
            }
        }
    }

    public final void loadBannerAd() {
        // Counted before the request, so the callbacks see a count that includes this attempt.
        adLoadCount++;
        // Banner width in dp is the screen width less 32. For example, a 360 dp screen gives 328.
        AdSlot adSlot = AdManager.buildBannerSlot("YOUR_BANNER_CODE_ID", ScreenUtils.pixelsToDip(this, ScreenUtils.getScreenWidth(this)) - 32);
        AdManager.getAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("Banner 广告加载失败 code = " + code + ",  mess = " + message);
                if (handler != null && adLoadCount <= 5) {
                    handler.sendEmptyMessage(1); // 重新刷新
                }
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    Logger.log("Banner 广告加载成功，但是内容为空");
                    return;
                }

                // If the activity was destroyed before the load returned, the ad is released at
                // once and not shown.
                if (isDestroyed()) {
                    list.get(0).destroy();
                    return;
                }
                // The previous banner is destroyed before the new one replaces it, so only one
                // express ad is held at a time.
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = list.get(0);
                bindExpressListener(bannerAd);
                bannerAd.render();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the close button so user data refreshes however the dialog is left.
        EventBus.getDefault().post("get_user_info", "get_user_info");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_gold_dialog);
        // Binding must come before initPage, which writes to the bound views.
        ButterKnife.bind(this);
        initPage(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Dropping pending messages and nulling the handler turns any later ad or timer
            // callback into a no-op through its null check.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        super.onDestroy();
    }

}
