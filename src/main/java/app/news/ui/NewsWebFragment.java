/*
 * Shows one news channel in a WebView and loads its page lazily. The channel id arrives through
 * the argument bundle set by newInstance. The URL is requested once, when the view exists and the
 * pager reports the page visible, and ChannelUrlLoader's callback hands it to the WebView. A
 * refresh spinner runs while loading and is switched off, along with pull-to-refresh itself, when
 * the page completes. Long detail links open in NewsContentActivity, and two event-bus tags
 * trigger a reload or a one-time rule dialog.
 */
package app.news.ui;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobads.AdSettings;
import com.jf.commonlibs.widgets.FixLollipopWebView;
import com.jf.commonres.source.BaiDuChannel;
import com.jf.gxb.R;
import com.jf.house.ui.activity.news.NewsContentActivity;
import com.jf.house.ui.activity.news.RewardDialogActivity;

import app.base.BaseFragment;

import app.sdk.channel.ChannelUrlLoader;
import com.jess.arms.utils.ArmsUtils;
import app.core.feature.util.SpUtils;

import logging.core.Logger;

import org.simple.eventbus.Subscriber;

public class NewsWebFragment extends BaseFragment {

    public int channelId;

    public View rootView;

    /**
     * viewCreated, userVisible and needsLoad together gate loadIfReady; viewCreated is only ever
     * set to true and needsLoad only to false, so each instance requests its URL at most once.
     */
    public boolean viewCreated = false;

    public boolean userVisible = false;

    public boolean needsLoad = true;

    /**
     * True when onCreateView inflated a new root and false when it reused the cached one;
     * initViews shows the spinner only in the first case.
     */
    public boolean freshView = true;

    /**
     * Static, so every instance shares one key, which reaches ChannelUrlLoader.load through
     * getSessionKey.
     */
    public static String sessionKey = "YOUR_APP_ID";

    public final String getSessionKey() {
        return sessionKey;
    }

    /**
     * Stores the channel id under BaiDuChannel.BD_CHANNEL; onCreate reads it back and needs this
     * bundle to be present.
     */
    public static NewsWebFragment newInstance(int channelId) {
        Bundle bundle = new Bundle();
        bundle.putInt(BaiDuChannel.BD_CHANNEL, channelId);
        NewsWebFragment fragment = new NewsWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 外部刷新会适用
     */
    @Subscriber(tag = "news_read_refresh")
    public void newsReadRefresh(String s) {
        // Assumes initViews has run, since refreshLayout and webView are null before it.
        refreshLayout.setRefreshing(true);
        webView.reload();
    }

    /**
     * 规则弹框
     */
    @Subscriber(tag = "news_read_rule")
    public void newsReadRule(String s) {
        // Opens the dialog only while the stored value is 0 or less and then stores 1, so later
        // events skip it.
        if (SpUtils.getInt(getContext(), "news_read_rule") <= 0) {
            SpUtils.putInt(getContext(), "news_read_rule", 1);
            ArmsUtils.startActivity(RewardDialogActivity.class);
        }
    }

    /**
     * Called from both onViewCreated and setUserVisibleHint(true), so the later of the two starts
     * the request; if the page turns visible before its view exists, the check fails there and
     * onViewCreated loads.
     */
    public final void loadIfReady() {
        if (viewCreated && userVisible && needsLoad) {
            // 请求URL
            requestUrl();
            needsLoad = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdSettings.setSupportHttps(true);

        channelId = getArguments().getInt(BaiDuChannel.BD_CHANNEL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_fg_news_layout, container, false);
            freshView = true;
        } else {
            freshView = false;
        }
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadIfReady();
    }

    public SwipeRefreshLayout refreshLayout;
    public FixLollipopWebView webView;

    /**
     * Runs on every onCreateView, so a reused root gets its settings and clients set again on the
     * same WebView.
     */
    public final void initViews(final View view) {
        refreshLayout = view.findViewById(R.id.jf_news_swipelayout);
        refreshLayout.setColorSchemeResources(R.color.colorRed, R.color.colorRed, R.color.colorRed);
        if (freshView) refreshLayout.setRefreshing(true);

        webView = view.findViewById(R.id.jf_news_scrollwebview);
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.setHorizontalScrollBarEnabled(false); //水平不显示

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Serves cached resources whenever present, even expired ones, and goes to the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once isRefreshing() holds, the spinner stops and pull-to-refresh is turned off; later
                // refreshes come only from the news_read_refresh event.
                if (getRefreshLayout(NewsWebFragment.this) != null && getRefreshLayout(NewsWebFragment.this).isRefreshing()) {
                    getRefreshLayout(NewsWebFragment.this).setRefreshing(false);
                    getRefreshLayout(NewsWebFragment.this).setEnabled(false);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL error, so such pages are not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("shouldOverrideUrlLoading = " + url);
                // URLs that contain detail and are longer than 80 characters open in
                // NewsContentActivity; a 60-character detail link, for example, stays in this
                // WebView. Returning true in both branches means the WebView never navigates on
                // its own.
                if (url.contains("detail") && url.length() > 80) {
                    Intent intent = new Intent(getContext(), NewsContentActivity.class);
                    intent.putExtra(BaiDuChannel.BD_NEWS_URL, url);
                    getContext().startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Mirrors onPageFinished; whichever fires first turns the spinner off, and the
                // other then sees isRefreshing() as false and does nothing.
                if (newProgress == 100) {
                    if (getRefreshLayout(NewsWebFragment.this) != null && getRefreshLayout(NewsWebFragment.this).isRefreshing()) {
                        getRefreshLayout(NewsWebFragment.this).setRefreshing(false);
                        getRefreshLayout(NewsWebFragment.this).setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//可见
            userVisible = true;
            loadIfReady();

        } else {
            userVisible = false;
        }
    }

    /**
     * Turns the spinner on and asks ChannelUrlLoader for the channel's URL; the WebView loads it
     * when the callback delivers it.
     */
    public final void requestUrl() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        ChannelUrlLoader.load(getContext(), getSessionKey(), channelId, new ChannelUrlLoader.UrlCallback() {
            @Override
            public void onUrl(String url) {
                Logger.debug("返回的url = " + url);
                getWebView(NewsWebFragment.this).loadUrl(url);
            }
        });
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Static accessors used by the anonymous clients and the callback; both return null until
     * initViews has run.
     */
    public static SwipeRefreshLayout getRefreshLayout(NewsWebFragment fragment) {
        return fragment.refreshLayout;
    }

    public static FixLollipopWebView getWebView(NewsWebFragment fragment) {
        return fragment.webView;
    }
}
