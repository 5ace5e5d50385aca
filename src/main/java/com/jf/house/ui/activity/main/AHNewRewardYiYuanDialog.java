/*
 * A full-screen activity that shows a banner express ad, loaded and rendered with a limited number
 * of retries, and a close button that stays disabled during a three-second countdown. Timer ticks,
 * load errors and render results all arrive on callbacks and are forwarded as Message codes to one
 * Handler, which makes every view change. Code 1 retries the load, 2 places the rendered ad view,
 * 3 shows the remaining seconds and 4 enables the close button. onDestroy clears and nulls the
 * handler, and every callback checks it for null before posting.
 */
package com.jf.house.ui.activity.main;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.gxb.R;
import com.jf.house.ad.AdManager;
import logging.core.Logger;

import java.util.List;

public class AHNewRewardYiYuanDialog extends AppCompatActivity {
    @BindView(R.id.jf_ac_new_yy_amount)
    public TextView jfAcNewYyAmount;
    @BindView(R.id.jf_ac_new_yy_make_money_btn)
    public TextView jfAcNewYyMakeMoneyBtn;
    @BindView(R.id.jf_new_gold_ad_pro)
    public ProgressBar jfNewGoldAdPro;
    @BindView(R.id.jf_new_gold_ad_layout)
    public FrameLayout jfNewGoldAdLayout;
    @BindView(R.id.jf_ac_new_yy_close_btn)
    public TextView jfAcNewYyCloseBtn;

    /**
     * Counts load attempts, including the first. loadBannerAd increments it before each request,
     * and a retry is posted only while it is at most 5. Example: the first load makes it 1;
     * failures at 1 through 5 each post code 1 and reload, raising it to 6. A failure at 6 posts
     * nothing, so there are at most six attempts.
     */
    public int loadCount = 0;
    /**
     * The ad currently held. A newly loaded ad replaces it after the old one is destroyed, and
     * onDestroy destroys whatever is held.
     */
    public TTNativeExpressAd ad;
    public CountDownTimer countDownTimer;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jf_ac_new_reward_yy_dialog);
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    public void initData(Bundle savedInstanceState) {
        // initHandler starts the first ad load and creates the handler. The countdown starts after
        // it, so the timer's callbacks have a handler to post to.
        initHandler();
        setWindowFullscreen();
        startCountdown();
    }

    public final void startCountdown() {
        // Runs for 3000 ms with a tick every 1000 ms. Each tick posts code 3 with the remaining
        // milliseconds, and finishing posts code 4.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 3;
                    // The remaining time is boxed as a Long, which the handler casts back to long
                    // for code 3.
                    message.obj = millisUntilFinished;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onFinish() {
                if (handler != null) {
                    handler.sendEmptyMessage(4);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 设置窗口为全屏
     */
    public final void setWindowFullscreen() {
        // Stops a touch outside the window from finishing the activity, so it closes only through
        // its buttons or the back key.
        setFinishOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public final void initHandler() {
        loadBannerAd();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // The limit is checked again here because a code 1 message may already be
                    // queued when the count reaches its limit.
                    if (loadCount <= 5) {
                        jfNewGoldAdPro.setVisibility(View.VISIBLE);
                        loadBannerAd();
                    }
                } else if (msg.what == 2) {
                    jfNewGoldAdLayout.removeAllViews();
                    jfNewGoldAdLayout.addView((View) msg.obj);
                } else if (msg.what == 3) {
                    //倒数计时
                    long time = (long) msg.obj;
                    // Shows the remaining whole seconds rounded up. Example: 2999 ms gives 2 + 1 =
                    // 3, and 1999 ms gives 2.
                    jfAcNewYyCloseBtn.setText((time / 1000 + 1) + "");
                    jfAcNewYyCloseBtn.setBackgroundResource(R.drawable.jf_bg_frame_black_circle);
                    // The close button stays disabled and shows the countdown background until
                    // code 4 arrives.
                    jfAcNewYyCloseBtn.setEnabled(false);
                } else if (msg.what == 4) {
                    // When the countdown ends, the number is removed, the background changes to
                    // the exit image and the button becomes clickable.
                    jfAcNewYyCloseBtn.setText("");
                    jfAcNewYyCloseBtn.setBackgroundResource(R.mipmap.jf_new_gold_tuichu);
                    jfAcNewYyCloseBtn.setEnabled(true);
                }
            }
        };
    }

    @OnClick({R.id.jf_ac_new_yy_make_money_btn, R.id.jf_ac_new_yy_close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break, so after setting result code 2 the code falls through to
            // finish(). Both buttons therefore close the activity, and only this one sets a
            // result.
            case R.id.jf_ac_new_yy_make_money_btn:
                setResult(2);
            case R.id.jf_ac_new_yy_close_btn:
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the activity at once, even while the countdown keeps the close button
        // disabled.
        finish();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removing queued messages and nulling the handler stops pending view updates. Any
            // later timer or ad callback then sees null and posts nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (ad != null) {
            // Releases the ad that is held, so the ad object does not outlive the activity.
            ad.destroy();
            ad = null;
        }
        super.onDestroy();
    }

    /**
     * 加载横幅广告
     */
    public final void loadBannerAd() {
        loadCount++;
        // The slot width is the screen width in dp minus 32. Example: 1080 px at density 3 is 360
        // dp, which gives 328.
        AdSlot adSlot = AdManager.buildBannerSlot("",
                ScreenUtils.pixelsToDip(this, ScreenUtils.getScreenWidth(this)) - 32
        );
        AdManager.getAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debug("" + code + ",  mess = " + message);
                // A load error asks the handler for a retry only while the attempt count is within
                // the limit and the activity has not been destroyed.
                if (handler != null && loadCount <= 5) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is logged and dropped without a retry, so no ad is shown for
                // that attempt.
                if (ads == null || ads.size() == 0) {
                    Logger.debug("Banner 广告加载成功，但是内容为空");
                    return;
                }
                // If the activity was destroyed while the load was in flight, the new ad is
                // destroyed at once and never kept.
                if (isDestroyed()) {
                    ads.get(0).destroy();
                    return;
                }
                // The previous ad is released before it is replaced, so at most one ad is held at
                // a time.
                if (ad != null) {
                    ad.destroy();
                }
                ad = ads.get(0);
                // The listener is attached before render() so the render success or failure
                // callback is received.
                setAdListener(ad);
                ad.render();
            }
        });
    }

    public final void setAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render is retried by loading again, under the same attempt limit as
                // load errors.
                if (handler != null && loadCount <= 5) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (handler != null) {
                    // The rendered view is passed to the handler, which replaces the ad
                    // container's contents with it.
                    Message message = new Message();
                    message.what = 2;
                    message.obj = view;
                    handler.sendMessage(message);
                }
            }
        });
    }
}
