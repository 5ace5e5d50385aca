/*
 * Shows a full-screen dialog that loads one banner express ad into a frame and keeps the close
 * button disabled during a three-second countdown. onCreate binds the views, starts the first ad
 * request and starts the timer. Ad SDK callbacks and timer ticks do not touch views directly: they
 * post messages to a main-looper handler, which does every view update (what 1 = show rendered ad,
 * 2 = retry load, 6 = countdown tick, 7 = countdown done). Load or render failures re-request
 * through the handler until loadCount passes 5. dismiss releases bindings, pending messages, the
 * handler, the ad and the context, and each callback drops its work once the handler is null.
 */
package com.jf.house.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.gxb.R;

import com.jf.house.ad.AdManager;

import logging.core.Logger;

import java.util.List;

/**
 * description 首页任务模块浮窗弹框
 */
public class MainTaskRewardDialog extends Dialog {

    /**
     * Returned by ButterKnife.bind in onCreate and released at most once, in dismiss.
     */
    public Unbinder unbinder;
    /**
     * Most recently loaded ad; a newer load destroys the previous one before replacing it.
     */
    public TTNativeExpressAd nativeAd;
    public Context context;
    public RewardListener listener;

    @BindView(R.id.main_task_reward_close_btn)
    public TextView mainTaskRewardCloseBtn;
    @BindView(R.id.jf_new_gold_title_image)
    public ImageView jfNewGoldTitleImage;
    @BindView(R.id.main_task_reward_ad_pro)
    public ProgressBar mainTaskRewardAdPro;
    @BindView(R.id.main_task_reward_ad_layout)
    public FrameLayout mainTaskRewardAdLayout;

    public CountDownTimer countDownTimer;

    /**
     * 广告加载次数
     */
    public int loadCount = 0;

    public MainTaskRewardDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public MainTaskRewardDialog setListener(RewardListener listener) {
        this.listener = listener;
        return this;
    }

    public final void startCountDown() {
        // 3000 ms in total with a tick every 1000 ms, so onTick receives roughly 3000/2999,
        // 2000/1999 and 1000/999 ms remaining before onFinish.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                // The handler is nulled in dismiss, so ticks that arrive after the dialog closes
                // are ignored here.
                if (null != handler) {
                    Message msg = Message.obtain();
                    msg.what = 6;
                    msg.obj = l;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFinish() {
                if (null != handler) {
                    handler.sendEmptyMessage(7);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void show() {
        super.show();
        // Both dimensions MATCH_PARENT and zero decor padding make the window cover the screen
        // without the theme's inset.
        android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // unbind is skipped for the EMPTY binder, and the field is nulled so a second dismiss
        // cannot call the binding's unbind again, which would throw IllegalStateException.
        if (null != unbinder && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        if (null != handler) {
            // Clears every queued message so that no retry or view update runs after the views
            // have been unbound and set to null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        nativeAd = null;
        context = null;
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_main_task_reward_lay);
        // Binding must happen before loadAd and startCountDown, because the handler messages they
        // cause write to the bound views.
        unbinder = ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        //加载广告
        loadAd();
        startCountDown();
    }

    /****************************** 广告区域 ******************************/

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {//重新加载广告
                // Checked again when the message is handled, because loadCount is read at this
                // point and not at the moment of posting.
                if (loadCount <= 5) {
                    mainTaskRewardAdPro.setVisibility(View.VISIBLE);
                    loadAd();
                }
            } else if (msg.what == 1) {//渲染成功
                // Removing old children keeps only the newest rendered ad view in the frame.
                mainTaskRewardAdLayout.removeAllViews();
                mainTaskRewardAdLayout.addView((View) msg.obj);
            } else if (msg.what == 6) {//倒计时中
                // obj is the boxed long passed by onTick. Example: 1999 ms remaining gives 1999 /
                // 1000 + 1 = 2, so the label counts 3, 2, 1.
                long time = (long) msg.obj;
                mainTaskRewardCloseBtn.setText(String.valueOf((time / 1000) + 1));
                mainTaskRewardCloseBtn.setBackgroundResource(R.drawable.jf_bg_frame_black_circle);
                // Disabled while counting, so a tap cannot reach onViewClicked and dismiss the
                // dialog early.
                mainTaskRewardCloseBtn.setEnabled(false);
            } else if (msg.what == 7) {//倒计时结束
                mainTaskRewardCloseBtn.setText("");
                mainTaskRewardCloseBtn.setBackgroundResource(R.mipmap.jf_new_gold_tuichu);
                mainTaskRewardCloseBtn.setEnabled(true);
            }
        }
    };

    /**
     * 绑定广告监听
     */
    public final void bindAdListener(TTNativeExpressAd ad) {
        // Only render results matter here: clicks and impressions are ignored. A failed render
        // asks for a new load, and a successful one hands the view to the handler.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
            }

            @Override
            public void onAdShow(View view, int i) {
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if (handler == null) {
                    return;
                }
                // loadCount is incremented before each request, so retries are posted for counts 1
                // through 5. After the sixth request fails, loadCount is 6 and retries stop, which
                // gives at most six requests.
                if (loadCount <= 5) {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                if (handler == null) {
                    return;
                }
                Message message = new Message();
                message.what = 1;
                message.obj = view;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 加载广告数据
     */
    public final void loadAd() {
        // Counted before the request, so the retry checks in the callbacks include this attempt.
        loadCount += 1;
        AdSlot adSlot = AdManager.buildBannerSlot(
                "",
                (ScreenUtils.pixelsToDip(context, ScreenUtils.getScreenWidth(context)) - 32)
        );
        TTAdNative mTTAdNative = AdManager.getAdNative(this.context);
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.log(i + ",  mess = " + s);
                if (handler == null) {
                    return;
                }
                // Same limit as a render failure: a failed load posts a retry only while loadCount
                // is 5 or less.
                if (loadCount <= 5) {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad in the list is used. An empty or null list is only logged and
                // triggers no retry.
                if (list != null && list.size() != 0) {
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = list.get(0);
                    // The listener is attached before render() so that the render result reaches
                    // bindAdListener's callbacks.
                    bindAdListener(nativeAd);
                    nativeAd.render();
                } else {
                    Logger.log("Banner 广告加载成功，但是内容为空");
                }
            }
        });
    }

    /****************************** 点击区域 ******************************/

    @OnClick({R.id.main_task_reward_close_btn, R.id.main_task_reward_get_btn})
    public void onViewClicked(View view) {
        // Close dismisses the dialog. Get only notifies the listener and leaves the dialog open.
        switch (view.getId()) {
            case R.id.main_task_reward_close_btn:
                dismiss();
                break;
            case R.id.main_task_reward_get_btn:
                if (this.listener != null) {
                    listener.onGetReward();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Supplied by the caller through setListener; onGetReward runs each time the get button is
     * tapped.
     */
    public interface RewardListener {
        //领取
        void onGetReward();
    }
}
