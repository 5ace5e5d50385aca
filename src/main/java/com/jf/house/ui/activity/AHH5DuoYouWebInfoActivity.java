/*
 * Shows a task web page in a WebView and links it to native code through the JsInterface
 * registered as dysdk. The page can ask whether a package is installed, a check that also reports
 * the ad click to MakeMoneyPresenter; it can also launch an app, open a link in the browser, or
 * download and install an APK. downloadApk installs a file already at the TasksManager path for
 * the URL, or fetches it with FileDownloader while showing the percent done in tvProgress. On a
 * download error it queues message 1 on the handler, which retries through currentUrl until
 * retryCount goes above 3. Before installing, the ad id and the APK's package name are saved to
 * preferences, and links to other hosts go to the external browser.
 */
package com.jf.house.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.widgets.FixLollipopWebView;
import com.jf.gxb.R;
import com.jf.house.dao.TasksManager;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import core.app.ui.base.BaseActivity;
import app.download.task.AppUpdateManager;
import app.download.task.DownloadEvent;
import app.core.feature.util.SpUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class AHH5DuoYouWebInfoActivity extends BaseActivity implements DownloadEvent {

    /**
     * Task page loaded at start and on every resume; its host decides which links stay in this
     * WebView.
     */
    public String url;

    public String adId;

    public MakeMoneyPresenter makeMoneyPresenter;

    public WebSettings webSettings;

    /**
     * Last URL passed to downloadApk, reused by the retry handler.
     */
    public String currentUrl = "";

    /**
     * Failed download attempts since the last downloadAndInstall call; error() raises it and the
     * handler compares it with 3.
     */
    public int retryCount = 0;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.webview)
    public FixLollipopWebView webView;

    /**
     * Built without a Looper argument during activity construction, this handler is bound to the
     * main thread, so its delayed runnables and retry messages run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 下载出错后最多重试几次
                    if (retryCount <= 3) {
                        downloadApk(currentUrl);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ArmsUtils.makeText(AHH5DuoYouWebInfoActivity.this,
                                    "连接异常，请重新下载");
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_h5_webview_layout;
    }

    /**
     * Reads url and adid from the launching intent, creates the presenter used by reportAdClick,
     * then sets up the WebView before loading the page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        makeMoneyPresenter = new MakeMoneyPresenter(this);
        url = intent.getStringExtra("url");
        adId = intent.getStringExtra("adid");
        initWebView();
        webView.loadUrl(url);
    }

    /**
     * All the work is posted 100 ms later on the handler, and currentUrl is set first so that a
     * retry repeats this same URL.
     */
    public final void downloadApk(final String url) {
        Logger.tag("XW_URL").debug(url);
        currentUrl = url;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = TasksManager.getInstance().getPath(url);
                File file = new File(path);
                // An APK already at the target path is installed directly, without downloading it
                // again.
                if (file.exists()) {
                    // The ad id and the archive's package name are stored before installing, both
                    // in this branch and in completed().
                    SpUtils.put(AHH5DuoYouWebInfoActivity.this, "ah_adid", adId);
                    SpUtils.put(AHH5DuoYouWebInfoActivity.this, "ah_page_name",
                        AppUpdateManager.getArchivePackageName(path,
                            AHH5DuoYouWebInfoActivity.this));
                    AppUpdateManager.installApk(path, AHH5DuoYouWebInfoActivity.this);
                } else {
                    FileDownloader.getImpl().create(url)
                        .setPath(TasksManager.getInstance().getPath(url))
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes,
                                int totalBytes) {
                            }

                            @Override
                            protected void progress(final BaseDownloadTask task, final int soFarBytes,
                                final int totalBytes) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        if (NotNull.isNotNull(tvProgress)) {
                                            Logger.tag("progress").debug("setVisibel");
                                            tvProgress.setVisibility(View.VISIBLE);
                                            // The percent is soFarBytes over totalBytes times 100,
                                            // shown with two decimals; for example, 512 of 2048
                                            // bytes shows 25.00%, and a total of 0 or less shows
                                            // 0.00%.
                                            tvProgress.setText("正在下载，已完成" + df.format(totalBytes > 0
                                                ? (float) soFarBytes / (float) totalBytes * 100 : 0).toString() + "%");
                                        }
                                    }
                                }, 100);
                            }

                            @Override
                            protected void completed(final BaseDownloadTask task) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (NotNull.isNotNull(tvProgress)) {
                                            tvProgress.setVisibility(View.GONE);
                                        }
                                    }
                                }, 100);

                                // The task's path is the TasksManager path set for this URL when
                                // the download was created.
                                String path = task.getPath();
                                SpUtils.put(AHH5DuoYouWebInfoActivity.this, "ah_adid", adId);
                                SpUtils.put(AHH5DuoYouWebInfoActivity.this, "ah_page_name",
                                    AppUpdateManager.getArchivePackageName(path,
                                        AHH5DuoYouWebInfoActivity.this));
                                AppUpdateManager.installApk(path, AHH5DuoYouWebInfoActivity.this);
                            }

                            @Override
                            protected void paused(final BaseDownloadTask task, final int soFarBytes,
                                final int totalBytes) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (NotNull.isNotNull(tvProgress)) {
                                            tvProgress.setVisibility(View.GONE);
                                        }
                                    }
                                }, 100);
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                Log.e("jf", "error下载出现异常，重新下载");
                                // Message 1 makes the handler either call downloadApk on
                                // currentUrl again or show the failure toast, depending on
                                // retryCount.
                                handler.sendEmptyMessage(1);
                                retryCount++;
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                Log.e("jf", "warn同一任务正在下载");
                            }
                        }).start();
                }
            }
        }, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is reloaded from url each time the activity resumes, and with LOAD_NO_CACHE set
        // it is fetched again from the network.
        webView.loadUrl(url);
    }

    /**
     * Tells the presenter that a task began for this adId; the page triggers it by calling
     * checkAppInstalled.
     */
    public final void reportAdClick() {
        makeMoneyPresenter.beginTask(adId);
    }

    public final void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Any scheme that does not start with http or ftp is handed to an app that
                // resolves ACTION_VIEW for it; if none resolves or parsing throws, the URL falls
                // through to the checks below.
                if (!s.startsWith("http") && !s.startsWith("https") && !s.startsWith("ftp")) {
                    try {
                        Uri uri = Uri.parse(s);
                        Intent docAppIntent = new Intent("android.intent.action.VIEW", uri);
                        PackageManager pm = getApplication().getPackageManager();
                        List<ResolveInfo> resolveInfolist = pm.queryIntentActivities(docAppIntent,
                            PackageManager.MATCH_DEFAULT_ONLY);

                        if (resolveInfolist.size() > 0) {
                            docAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(docAppIntent);
                            return true;
                        }
                    } catch (Exception e) {
                        Logger.error("setWebViewClient shouldOverrideUrlLoading: " + e.getMessage(),
                            new Object[0]);
                    }
                }
                // 其他站点的网页交给浏览器打开，页面接口只留给任务页
                if (s.startsWith("http") && !TextUtils.equals(Uri.parse(s).getHost(), Uri.parse(url).getHost())) {
                    // For example, with url on host a.example.com, a link to b.example.com opens
                    // in the browser, while one to a.example.com/next stays in this WebView.
                    new JsInterface().openBrowser(s);
                    return true;
                }
                // Below Android O the link is loaded here and the call returns true; from O on,
                // the default false result lets the WebView load the link itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(s);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, s);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    // The bar is hidden once a load reaches 100, and nothing here shows it again.
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles starting with http, www or bcs, which look like a URL or host, are not
                // copied into the title bar; the https test is already covered by http.
                if (title.startsWith("http") || title.startsWith("https") || title.startsWith("www") || title.startsWith("bcs")) {
                    return;
                } else {
                    titleView.setText(title);
                    titleView.setSelected(true);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> uploadMsg,
                WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }

        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf_8");
        // Every load, including each reload in onResume, bypasses the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        // Page scripts reach JsInterface as window.dysdk.
        webView.addJavascriptInterface(new JsInterface(), "dysdk");
    }

    /**
     * WebView calls these methods from page JavaScript on a background thread, which is why UI
     * work here is posted to the handler or to runOnUiThread.
     */
    public class JsInterface {

        @JavascriptInterface
        public int checkAppInstalled(String packageName) {
            Logger.debug("packageName====" + packageName);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //任务开始
                    reportAdClick();
                }
            });
            // Returns 1 if the package is installed and 0 if not, and posts reportAdClick to the
            // main thread on every call.
            return CommonUtil.isInstall(getApplicationContext(), packageName) ? 1 : 0;
        }

        @JavascriptInterface
        public void startApp(String packageName) {
            CommonUtil.openOtherApk(AHH5DuoYouWebInfoActivity.this, packageName);
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            Uri uri = Uri.parse(url);
            //创建Intent对象
            //Android定义了一些Action，以便对一些常见的操作进行描述，ACTION_VIEW表示显示给用户查看的Action。
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // CATEGORY_BROWSABLE limits the match to activities that accept browsable links, and
            // nothing starts if none resolves.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void downloadAndInstall(String url, String packageName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ArmsUtils.makeText(AHH5DuoYouWebInfoActivity.this,
                        "正在下载应用，请稍后...");
                }
            });
            // Each new download request starts the retry count over at 0 before calling
            // downloadApk.
            retryCount = 0;
            downloadApk(url);
        }

    }
}
