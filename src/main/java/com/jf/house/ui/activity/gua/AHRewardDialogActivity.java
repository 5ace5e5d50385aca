/*
 * Shows the result of a scratch card as a full-screen dialog and returns the balance after
 * scratching to the caller. onCreate uses a stored card count to decide whether the doubling offer
 * applies, then reads the reward from the Intent. For coin rewards with doubling, it starts a
 * presenter video task; the presenter replies through showAdsReward or onFailure, keyed by request
 * path, and the task reply preloads a rewarded video. When that video is closed after a verified
 * reward, a reward request is sent, and its reply replaces totalBalance and turns the button into
 * a confirm button. Meanwhile a banner ad loads with a bounded number of retries, and coin rewards
 * fly a label along a curve to the balance text.
 */
package com.jf.house.ui.activity.gua;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import com.jess.arms.utils.ArmsUtils;
import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import logging.core.Logger;

import java.util.List;

/**
 * Description： 刮卡用的弹窗页面（view）
 */
public class AHRewardDialogActivity extends AppCompatActivity implements MinePresenter.AdsView {

    @BindView(R.id.jf_ac_reward_type_image)
    ImageView jfAcRewardTypeImage;
    @BindView(R.id.jf_ac_reward_amount)
    TextView jfAcRewardAmount;
    @BindView(R.id.jf_ac_reward_ok_btn)
    TextView jfAcRewardOkBtn;
    @BindView(R.id.jf_ac_reward_ok_btn_lay)
    LinearLayout jfAcRewardOkBtnLay;
    @BindView(R.id.jf_ac_reward_dialog_title)
    TextView jfAcRewardDialogTitle;
    @BindView(R.id.jf_ac_reward_dialog_close_btn)
    ImageView jfAcRewardDialogCloseBtn;
    @BindView(R.id.jf_ac_reward_share_wx)
    ImageView jfAcRewardShareWx;
    @BindView(R.id.jf_ac_reward_share_wx_friend)
    ImageView jfAcRewardShareWxFriend;
    @BindView(R.id.jf_ac_reward_share_qq)
    ImageView jfAcRewardShareQq;
    @BindView(R.id.jf_ac_reward_dialog_banner)
    FrameLayout jfAcRewardDialogBanner;
    @BindView(R.id.jf_ac_reward_dialog_banner_load)
    ProgressBar jfAcRewardDialogBannerLoad;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private MinePresenter presenter;
    /**
     * Counts banner load attempts. loadBannerAd increments it before each request, and with the <=
     * 5 checks this allows at most six loads: the first one plus five retries.
     */
    private int retryCount = 0;
    /**
     * 1 means a coin reward shown as a whole number. Any other value is shown as a money amount
     * with a 元 suffix.
     */
    private int rewardType;
    private double rewardSum;
    /**
     * Starts from the Intent extra and is overwritten by the reward reply after doubling.
     * finishWithResult returns it, and the end of the animation shows it.
     */
    private double totalBalance;// 刮完后的余额
    private double currentBalance;// 刮之前的余额
    private TTNativeExpressAd expressAd;
    private TTRewardVideoAd rewardVideoAd;
    private boolean rewardGranted = false;//是否已经发放过奖励
    private boolean rewardVerified = false;//激励视频是否校验通过
    /**
     * onCreate always overwrites this initial value before bindRewardViews reads it.
     */
    private boolean doubleRewardEnabled = true;//金币翻倍功能(true可以翻倍 false不可以翻倍)

    // 3：重试加载 banner；4：显示渲染完成的 banner
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // what 3 checks retryCount again on the main thread, so a queued retry is dropped once
            // the limit is reached.
            if (msg.what == 3) {
                if (retryCount <= 5)
                    loadBannerAd();
            } else if (msg.what == 4) {
                // Clearing first means only one banner stays in the container if a later render
                // also succeeds.
                jfAcRewardDialogBanner.removeAllViews();
                jfAcRewardDialogBanner.addView((View) msg.obj);
                jfAcRewardDialogBannerLoad.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Handles presenter replies by request path. The task-start reply passes its task id to the
     * video preload, and the reward reply applies the doubled balance.
     */
    @Override
    public void showAdsReward(String url, TTAdsResponseEntity entity) {
        if ("/v2/pangolin/task_start".equals(url)) {
            loadRewardVideo(entity.task_id);
        } else if ("/v2/pangolin/reward".equals(url)) {
            // A zero gold amount counts as a failed reward. The dialog closes and returns the
            // totalBalance it had before this reply.
            if (entity.gold == 0) {
                ArmsUtils.makeText(AHRewardDialogActivity.this, "网络好像不给力啊~");
                finishWithResult();
                return;
            }
            totalBalance = entity.total_balance;
            // Setting the text to 确定 switches onViewClicked to its closing branch, because that
            // method compares the button text. The video icon is removed too.
            jfAcRewardOkBtn.setText("确定");
            jfAcRewardOkBtn.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onFailure(String url, String code, String mess) {
        // If the task-start request fails, the video is still preloaded with task id 0, so the
        // doubling button can still work. Any other failed request shows the error and closes.
        if ("/v2/pangolin/task_start".equals(url))
            loadRewardVideo(0);
        else {
            ToastUtil.makeText(AHRewardDialogActivity.this, code, mess);
            finishWithResult();
        }
    }

    /**
     * Requests a rewarded video for the given task and keeps it in rewardVideoAd for the button to
     * show later. Load errors are only logged, which leaves rewardVideoAd null, so the button path
     * closes the dialog instead.
     */
    private void loadRewardVideo(long taskId) {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(AHRewardDialogActivity.this, "944570044", taskId);
        AdManager.getAdNative(AHRewardDialogActivity.this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String mess) {
                Logger.log("激励视频加载失败 code = " + code + ",  mess = " + mess);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.log("激励视频加载成功");
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.log("ad  onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.log("ad  onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        // The reward is requested only if the SDK verified the view and no request
                        // was sent yet, so closing twice or closing an unverified video sends
                        // nothing. rewardSum is cast to int, so 12.7 is sent as 12.
                        if (!rewardGranted && rewardVerified) {
                            presenter.requestTtVideoReward(taskId, (int) rewardSum, "", 0);
                            rewardGranted = true;
                        }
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
                        Logger.log("ad  onRewardVerify   rewardVerify =  " + rewardVerify +
                                ",  rewardAmount = " + rewardAmount + ",  rewardName = " + rewardName);
                        // Keeps the latest verification result for onAdClose to read.
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.log("ad  onSkippedVideo");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Logger.log("激励视频缓存成功");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jf_ac_reward_dialog_layout);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentStatus(this);

        int cardTotalNum = SpUtils.getInt(this, "gua_gold_card_total_num");
        // Doubling is offered for stored counts 0, 4, 9, 14 and so on. For 4, (4+1)%5 is 0, so it
        // is offered; for 3, 4%5 is 4, so it is not.
        if (cardTotalNum == 0 || (cardTotalNum + 1) % 5 == 0) {
            doubleRewardEnabled = true;
        } else {
            doubleRewardEnabled = false;
        }

        // doubleRewardEnabled must be set before this call, because bindRewardViews uses it to
        // decide whether to start the video task.
        bindRewardViews();
        loadBannerAd();
        setupFullScreenWindow();
        scheduleCoinAnimation();
    }

    private void setupFullScreenWindow() {
        // Tapping outside does not close the dialog, and the window is stretched to fill the
        // screen in both directions.
        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    private void scheduleCoinAnimation() {
        // Runs on the handler after 500 ms, and onDestroy removes it if the activity ends first.
        // Only coin rewards animate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rewardType == 1) {
                    startCoinAnimation();
                }
            }
        }, 500);
    }

    private void bindRewardViews() {
        // The presenter is created first because the calls below depend on it.
        presenter = new MinePresenter(AHRewardDialogActivity.this);
        presenter.setAdsView(AHRewardDialogActivity.this);

        // If extras are missing, this defaults to a coin reward of 0 with balances of 0.
        rewardType = getIntent().getIntExtra("reward_type", 1);
        rewardSum = getIntent().getDoubleExtra("reward_sum", 0);
        totalBalance = getIntent().getDoubleExtra("total_balance", 0);
        currentBalance = getIntent().getDoubleExtra("current_balance", 0);

        if (rewardType == 1) {
            if (doubleRewardEnabled) {
                // Starts the server task. Its reply reaches showAdsReward, which preloads the
                // video.
                presenter.startTtVideoTask("9", "942650398");
                jfAcRewardTypeImage.setImageResource(R.mipmap.ic_reward_jinbi);
                jfAcRewardOkBtn.setText("看视频刮宝币X2");
                Drawable start = getResources().getDrawable(R.mipmap.ic_reward_video);
                start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
                jfAcRewardOkBtn.setCompoundDrawables(start, null, null, null);
            } else {
                jfAcRewardOkBtn.setText("确定");
                jfAcRewardOkBtn.setCompoundDrawables(null, null, null, null);
            }
            // Coin amounts drop the fraction, so 12.7 is shown as 12.
            jfAcRewardAmount.setText("" + (int) rewardSum);
        } else {
            jfAcRewardTypeImage.setImageResource(R.mipmap.ic_reward_jianglika);
            jfAcRewardAmount.setText(StringUtils.getDoubleText(rewardSum) + "元");
        }

    /* 取刮之前的总余额累计 */
        tvMoney.setText(StringUtils.getDoubleText(currentBalance) + "元");

    }

    @OnClick({R.id.jf_ac_reward_dialog_close_btn, R.id.jf_ac_reward_ok_btn_lay, R.id.jf_ac_reward_share_wx,
            R.id.jf_ac_reward_share_wx_friend, R.id.jf_ac_reward_share_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jf_ac_reward_dialog_close_btn:
                finishWithResult();
                break;
            case R.id.jf_ac_reward_ok_btn_lay:
                // The button's mode is read back from its text: 确定 closes the dialog, and any
                // other text tries the doubling video.
                String buttonText = jfAcRewardOkBtn.getText().toString();
                if ("确定".equals(buttonText)) {
                    finishWithResult();
                    YMEvent.onEvent(AHRewardDialogActivity.this, "gua_done", "刮卡完成_确定");
                } else {
                    // If the video never loaded, the dialog closes instead of waiting.
                    if (rewardVideoAd == null) {
                        ArmsUtils.makeText(AHRewardDialogActivity.this, "网络好像不给力啊~");
                        finishWithResult();
                        return;
                    }
                    rewardVideoAd.showRewardVideoAd(AHRewardDialogActivity.this);
                    YMEvent.onEvent(AHRewardDialogActivity.this, "gua_done_double_coin", "刮卡完成_金币翻倍");
                }
                break;
        }
    }

    /**
     * Every exit goes through here. It returns result code 100 with totalBalance under gxb_amount,
     * which is the updated balance if the doubling reply has arrived.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("gxb_amount", totalBalance);
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the delayed animation, pending retries and any banner view not yet delivered,
        // then releases the loaded banner ad.
        handler.removeCallbacksAndMessages(null);
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        super.onDestroy();
    }

    private void startCoinAnimation() {
        final PointF startPoint = new PointF();
        final PointF endPoint = new PointF();
        final PointF controlPoint = new PointF();

        int[] l1 = new int[2];
        int[] l2 = new int[2];
        jfAcRewardAmount.getLocationInWindow(l1);
        tvMoney.getLocationInWindow(l2);
        startPoint.x = l1[0];
        startPoint.y = l1[1];
        endPoint.x = l2[0];
        endPoint.y = l2[1];
        // The control point is level with the start and has the end's x. The label therefore
        // leaves moving sideways and bends down or up into the balance text.
        controlPoint.x = endPoint.x;
        controlPoint.y = startPoint.y;

        final TextView label = new TextView(this);
        rlContainer.addView(label);
        // The floating label shows the coin count as an integer, or the money amount with a 元
        // suffix.
        label.setText(rewardType == 1 ? (int) rewardSum + "" : rewardSum + "元");
        label.setTextColor(Color.parseColor("#fff85959"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setVisibility(View.VISIBLE);
        label.setX(startPoint.x);
        label.setY(startPoint.y);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArcPointEvaluator(controlPoint), startPoint, endPoint);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                label.setX(point.x);
                label.setY(point.y);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // At the end the label is removed, and the balance text changes from the amount
                // before scratching to the amount after.
                label.setVisibility(View.GONE);
                rlContainer.removeView(label);
                tvMoney.setText(StringUtils.getDoubleText(totalBalance) + "元");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }

    /* 二阶贝塞尔曲线：起点、控制点、终点 */
    public class ArcPointEvaluator implements TypeEvaluator<PointF> {

        private PointF controlPoint;

        public ArcPointEvaluator(PointF controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {

            PointF point = new PointF();

            float temp = 1 - t;

            float tempX = (1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controlPoint.x + t * t * endValue.x;
            point.x = tempX;

            float tempY = temp * temp * startValue.y + 2 * t * temp * controlPoint.y + t * t * endValue.y;
            point.y = tempY;

            return point;
        }
    }

    private void loadBannerAd() {
        // Incremented before the request, so the error and handler checks count this attempt.
        retryCount = retryCount + 1;
        // The banner width in dp is the screen width minus 48.
        AdSlot adSlot = AdManager.buildBannerSlot("942650424",
                ScreenUtils.pixelsToDip(AHRewardDialogActivity.this, ScreenUtils.getScreenWidth(AHRewardDialogActivity.this)) - 48);
        AdManager.getAdNative(AHRewardDialogActivity.this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String mess) {
                Logger.log("Banner 广告加载失败 code = " + code + ",  mess = " + mess);
                if (handler != null) {
                    if (retryCount <= 5)
                        handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty list ends the attempt without scheduling a retry.
                if (ads == null || ads.size() == 0) {
                    Logger.log("Banner 广告加载成功，但是内容为空");
                    return;
                }
                // If the activity is already destroyed when the ad arrives, the ad is destroyed
                // instead of kept.
                if (isDestroyed()) {
                    ads.get(0).destroy();
                    return;
                }
                expressAd = ads.get(0);
                bindExpressListener(expressAd);
                // Rendering reports back through the listener set in bindExpressListener, and only
                // onRenderSuccess puts the view on screen.
                expressAd.render();// 主动调用渲染的方法
            }
        });
    }

    private void bindExpressListener(TTNativeExpressAd expressAd) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String mess, int code) {
                // A render failure uses the same retry limit as a load error.
                if (handler != null) {
                    if (retryCount <= 5)
                        handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (handler == null) {
                    return;
                }
                // The rendered view is posted to the main-thread handler as what 4, which puts it
                // in the banner container and hides the spinner.
                Message message = new Message();
                message.what = 4;
                message.obj = view;
                handler.sendMessage(message);
            }
        });
    }

}
