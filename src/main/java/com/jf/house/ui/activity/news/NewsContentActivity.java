/*
 * Shows a news article in a scrolling web view and runs a timed reading progress bar that earns
 * gold through the presenter, with a banner ad above the content. When the page title arrives,
 * progressTask is started and MinePresenter.startRead is called; its reply lands in showNewsRead
 * and sets the reward limits. A full bar calls handleReadComplete, which requests the reward with
 * endNews; that reply also lands in showNewsRead and opens the gold dialog. The bar pauses at
 * fixed points until the user scrolls again, and its value is saved under "news_read_progress" so
 * a later visit can resume from it.
 */
package com.jf.house.ui.activity.news;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.RoundProgressBar;
import com.jf.commonlibs.widgets.ScrollWebView;
import com.jf.commonres.source.BaiDuChannel;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.TTNewsResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import core.app.ui.base.BaseActivity;
import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import logging.core.Logger;

import java.util.List;

/**
 * 类： 头条新闻详情
 */
public class NewsContentActivity extends BaseActivity implements MinePresenter.NewsReadView, View.OnClickListener, ScrollWebView.onScrollChangeCallback {
    /**
     * Whether the timer may keep ticking: cleared when the bar pauses at a checkpoint, set again
     * by a scroll in onScroll.
     */
    public boolean autoScroll = true;
    /**
     * Only keeps the "downloading" log in onDownloadActive from repeating on every progress
     * callback.
     */
    public boolean downloading = false;
    /**
     * Gold and remaining reward rounds, both taken from the start_read reply; handleReadComplete
     * grants another round only while goldReward > 0 and rewardCount < 2.
     */
    public int goldReward;
    public int rewardCount;
    /**
     * Bar value mirrored outside the view; 360 is written to mark a finished or blocked article,
     * and showNewsRead restarts from 0 when it sees 360 or more.
     */
    public int readProgress;
    public MinePresenter presenter;
    public Handler handler;
    public ScrollWebView webView;
    public RoundProgressBar progressBar;
    public TextView titleView;
    public ImageView backView;

    public TTNativeExpressAd expressAd;
    public RelativeLayout adLayout;

    /**
     * Advances the bar by one every 100 ms, so going from 0 to 120 takes about 12 seconds.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            try {
                readProgress = progressBar.getProgress() + 1;
                progressBar.update(readProgress);
                int progress = progressBar.getProgress();
                int maxProgress = progressBar.getMaxProgress();
                // At 120 and 240 nothing is reposted, so the chain stops there; onScroll posts it
                // again once the user scrolls.
                if (progress != 120 && progress != 240) {
                    if (progress == maxProgress) {
                        handleReadComplete();
                    } else {
                        handler.postDelayed(progressTask, 100);
                    }
                } else {
                    if (autoScroll) {
                        autoScroll = false;
                        handler.removeCallbacks(progressTask);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    };

    /**
     * 处理阅读结束后
     */
    public final void handleReadComplete() {
        // A saved limit flag of 1 means today's reading gold is used up, so the bar is filled and
        // the timer stopped without a request.
        if (SpUtils.getInt(this, "tt_news_rule_limit") == 1) {
            ArmsUtils.makeText(this, "您今日阅读金币已领完!");
            readProgress = 360;
            progressBar.update(readProgress);
            handler.removeCallbacks(progressTask);
        } else {
            //领取金币
            if (goldReward > 0 && rewardCount < 2) {
                rewardCount++;
                readProgress = 0;
                progressBar.update(readProgress);
                // The 800 ms delay lets the reset bar show before counting starts again; endNews's
                // reply later arrives in showNewsRead.
                handler.postDelayed(progressTask, 800);
                presenter.endNews(titleView.getText().toString(), 10);
                YMEvent.onEvent(this, "news_rule_reward", "头条_弹框奖励");
            } else {
                ArmsUtils.makeText(this, "这篇文章您已阅读好久，换一篇文章阅读领取奖励吧!");
                readProgress = 360;
                progressBar.update(readProgress);
                handler.removeCallbacks(progressTask);
            }
        }


    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.jf_ac_news_content_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        presenter = new MinePresenter(this);
        presenter.setNewsReadView(this);
        initViews();
        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks and nulling the handler stops the tick chain from touching views
        // after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(progressTask);
            handler.removeCallbacksAndMessages(null);
            handler = null;
            progressTask = null;
        }
        // The ad view is removed and the ad destroyed here because expressAd is kept after
        // loading.
        adLayout.removeAllViews();
        if (expressAd != null) {
            expressAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showError(String method, String msg, String type) {

    }

    @Override
    public void showNewsRead(String method, TTNewsResponseEntity.UserLevel data) {
        // Each reply refreshes the daily limit flag that handleReadComplete reads before granting
        // a reward.
        SpUtils.putInt(this, "tt_news_rule_limit", data.toutiao_limit);
        if ("/v2/toutiao/start_read".equals(method)) {
            goldReward = data.gold;
            rewardCount = data.count;
            // Restarts only a bar that was marked finished, so a bar that is still counting does
            // not get a second tick chain.
            if (readProgress >= 360) {
                readProgress = 0;
                progressBar.update(readProgress);
                handler.postDelayed(progressTask, 200);
            }
        } else if ("/v2/toutiao/end_news".equals(method)) {
            if (data.toutiao_limit == 1) {
                ArmsUtils.makeText(this, "您今日阅读金币已领完!");
            } else {
                // The reward dialog gets the gold from this reply and the article title.
                NewGoldDialogActivity.startForNews(this, data.gold, titleView.getText().toString());

            }

        }
    }

    @Override
    public void onBackPressed() {
        // Saves the bar so initViews can restore it as readProgress when an article is next
        // opened.
        SpUtils.putInt(this, "news_read_progress", progressBar.getProgress());
        super.onBackPressed();
    }

    public float scrollDistance = 0;

    @Override
    public void onScroll(int l, int t) {
        try {
            // The t value of each callback is summed, so the fade follows the total distance
            // scrolled.
            scrollDistance = scrollDistance + t;
            // Example: an ad layout 300 px tall with 150 px scrolled gives rate 0.5 and alpha 0.5;
            // at 300 px or more, rate is held at 1 and the layout is hidden.
            float rate = scrollDistance / adLayout.getHeight();
            if (rate > 1) {
                rate = 1;
            }
            adLayout.setAlpha(1 - rate);
            if (rate == 1) {
                adLayout.setVisibility(View.GONE);
            } else {
                adLayout.setVisibility(View.VISIBLE);
            }
            // Only a scroll step larger than 10 resumes a timer paused at a checkpoint, and
            // autoScroll keeps this from posting a second chain.
            if (Math.abs(t) > 10) {
                if (!autoScroll) {
                    autoScroll = true;
                    handler.post(progressTask);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    public final void loadBannerAd() {
        AdSlot adSlot = AdManager.createAdSlot("YOUR_BANNER_CODE_ID");
        AdManager.getAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error("Banner 广告加载失败 code = " + code + ",  mess = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    Logger.error("Banner 广告加载成功，但是内容为空");
                    return;
                }
                // The load can finish after the activity closes; the ad is then destroyed at once
                // instead of being bound to dead views.
                if (isDestroyed()) {
                    ads.get(0).destroy();
                    return;
                }
                expressAd = ads.get(0);
                showExpressAd(expressAd);
                // Listeners are set before render() so onRenderSuccess is there to put the
                // rendered view into adLayout.
                expressAd.render();
            }
        });
    }

    /**
     * 绑定ExpressAd
     */
    public final void showExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                adLayout.removeAllViews();
                adLayout.addView(view);
            }
        });
        setupDislike(ad);
        // Only ads whose interaction type is download get a download listener; other ads return
        // after the dislike callback is set.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        setupDownload(ad);
    }

    /**
     * 设置广告的不喜欢
     */
    public final void setupDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                adLayout.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 设置广告的下载监听器
     */
    public final void setupDownload(TTNativeExpressAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Logger.info("点击开始下载", new Object[0]);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloading) {
                    downloading = true;
                    Logger.info("下载中，点击暂停", new Object[0]);
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.info("下载暂停，点击继续", new Object[0]);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.info("下载失败，点击重新下载", new Object[0]);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.info("点击安装", new Object[0]);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.info("安装完成，点击图片打开", new Object[0]);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {

        // The handler uses the main looper, so progressTask runs on the UI thread and can update
        // the bar directly.
        handler = new Handler(Looper.getMainLooper());
        webView = findViewById(R.id.jf_ac_scrollwebview);
        progressBar = findViewById(R.id.jf_ac_read_progressbar);
        titleView = findViewById(R.id.jf_toolbar_title);
        backView = findViewById(R.id.jf_toolbar_back);
        backView.setOnClickListener(this);
        adLayout = findViewById(R.id.jf_content_ad_layout);
        webView.setScrollChangeCallback(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);           // 是否阻止加载网络图片
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);     // 是否自动加载图片
        String url = getIntent().getStringExtra(BaiDuChannel.BD_NEWS_URL);
        // The saved progress is restored only when a URL was passed; onReceivedTitle later shows
        // it on the bar.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            readProgress = SpUtils.getInt(this, "news_read_progress");
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Every link opens in this same web view, and returning true tells the web view the
            // load was handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // The handler parameter here hides the activity's Handler field; cancel() stops the
            // page load after a certificate error.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时取消加载
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A missing title falls back to the two-character "头条", which the length test
                // below treats as a non-article page.
                titleView.setText(TextUtils.isEmpty(title) ? "头条" : title);
                if (!TextUtils.isEmpty(title)) {
                    titleView.setSelected(true);
                }
                try {
                    // Titles of three characters or fewer mark a page that earns no reading
                    // reward: progress is saved, the timer stopped, and both the bar and the ad
                    // are hidden.
                    if (titleView.getText().length() <= 3) {
                        SpUtils.putInt(NewsContentActivity.this, "news_read_progress", progressBar.getProgress());
                        readProgress = progressBar.getProgress();
                        handler.removeCallbacks(progressTask);
                        progressBar.setVisibility(View.GONE);
                        adLayout.setVisibility(View.GONE);
                    } else {
                        progressBar.update(readProgress);
                        // The title can arrive more than once, so any pending tick is removed
                        // before posting so that only one chain runs.
                        handler.removeCallbacks(progressTask);
                        if (autoScroll) {
                            handler.postDelayed(progressTask, 200);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        // Each real title starts a read session; the reply sets goldReward and
                        // rewardCount in showNewsRead.
                        presenter.startRead(titleView.getText().toString());
                        Logger.info("请求连接 titleTV.getText().toString()= " + titleView.getText().toString(), new Object[0]);
                        adLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back first goes through the web view's history; returning false once there is no
                // history lets the activity handle the key.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jf_toolbar_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // As in onBackPressed, the progress is saved before the activity closes.
                SpUtils.putInt(this, "news_read_progress", progressBar.getProgress());
                finish();
            }

        }
    }
}
