/*
 * Shows a task web page in a WebView and lets its scripts download, install, open and check for
 * other apps. initData reads the page url and ad id from the intent, sets up the view through
 * initWebView, then loads the page, which calls back through JsInterface under the name android. A
 * download request goes through downloadFile, which installs a file already on disk or starts a
 * FileDownloader task. That task's listener updates tvProgress and, on error, messages handler to
 * retry. The fields currentUrl, retryCount and adId carry state between these steps, and adId plus
 * the package name are saved to preferences before each install.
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

import app.download.task.AppUpdateManager;
import app.download.task.DownloadEvent;
import app.core.feature.util.SpUtils;
import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class AHH5WebInfoActivity extends BaseActivity implements DownloadEvent {
    /**
     * Page address from the intent extra url; its host also decides which links stay in this
     * WebView.
     */
    public String url;
    /**
     * Ad id from the extra adid; it is stored before installs and reported after each install
     * check.
     */
    public String adId;
    @BindView(R.id.webview)
    public FixLollipopWebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    public WebSettings settings;
    public MakeMoneyPresenter presenter;
    /**
     * Last url passed to downloadFile, reused by handler when it retries after an error.
     */
    public String currentUrl = "";
    /**
     * Download errors counted since the last InstallAPP call; handler stops retrying once this
     * exceeds 3.
     */
    public int retryCount = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The presenter must exist before the page loads, since page calls to CheckInstall end in
        // reportAd, which uses it.
        presenter = new MakeMoneyPresenter(this);

        this.url = intent.getStringExtra("url");
        this.adId = intent.getStringExtra("adid");
        // Clients, settings and the script bridge are set before loadUrl, so the first page
        // already runs with them.
        initWebView();
        webView.loadUrl(url);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_h5_webview_layout;
    }

    public final void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理自定义scheme
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        PackageManager packageManager = getApplication().getPackageManager();
                        List<ResolveInfo> info = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info.size() > 0) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        Logger.error("setWebViewClient shouldOverrideUrlLoading: " + e.getMessage());
                    }

                }
                // 其他站点的网页交给浏览器打开，页面接口只留给任务页
                if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AHH5WebInfoActivity.this.url).getHost())) {
                    new JsInterface().Browser(url);
                    return true;
                }
                // Below API 26 the url is loaded by hand and consumed; from 26 on, the default
                // return lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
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
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                        // The bar is hidden once progress reaches 100.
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
                if (title.startsWith("http") || title.startsWith("https") || title.startsWith("www") || title.startsWith("bcs")) {
                    return;
                }
                titleView.setText(title);
                titleView.setSelected(true);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });

        // From API 26 Safe Browsing checks are turned off for this view.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        WebSettings webSetting = webView.getSettings();
        this.settings = webSetting;
        webSetting.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("utf_8");
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        // Mixed-content compatibility mode is set only above Lollipop, that is from API 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // These names are removed before the bridge is added, so they are not left exposed to page
        // scripts.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");

        webView.addJavascriptInterface(new JsInterface(), "android");

    }

    /**
     * Runs 100 ms later on handler: a file already at the TasksManager path for url is installed
     * directly; otherwise it is downloaded to that path and installed once complete.
     */
    public final void downloadFile(String url) {
        Logger.tag("XW_URL").debug(url);
        // Saved so the retry path in handler can call downloadFile again with the same url.
        currentUrl = url;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = TasksManager.getInstance().getPath(url);
                File localFile = new File(path);
                if (localFile.exists()) {
                    // Preferences ah_adid and ah_page_name are written before installApk, the same
                    // order the completed callback uses.
                    SpUtils.put(AHH5WebInfoActivity.this, "ah_adid", adId);
                    SpUtils.put(AHH5WebInfoActivity.this, "ah_page_name", AppUpdateManager.getArchivePackageName(path, AHH5WebInfoActivity.this));
                    AppUpdateManager.installApk(path, AHH5WebInfoActivity.this);
                } else {
                    FileDownloader.getImpl().create(url)
                            .setPath(TasksManager.getInstance().getPath(url))
                            .setListener(new FileDownloadListener() {
                                @Override
                                public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    // Each progress report posts its own 100 ms delayed update of
                                    // tvProgress on handler.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            DecimalFormat df = new DecimalFormat("0.00");

                                            if (NotNull.isNotNull(tvProgress)) {
                                                Logger.tag("progress").debug("setVisibel");
                                                tvProgress.setVisibility(View.VISIBLE);
                                                // Example: 512 of 2048 bytes gives 25.00; a total of
                                                // 0 or less shows 0.00 instead of dividing.
                                                String progress = df.format(totalBytes > 0 ? soFarBytes / (float) totalBytes * 100 : 0).toString();
                                                tvProgress.setText("正在下载，已完成" + progress + "%");
                                            }

                                        }
                                    }, 100);
                                }

                                @Override
                                public void warn(BaseDownloadTask task) {
                                    Log.e("jf", "warn同一任务正在下载");
                                }

                                @Override
                                public void error(BaseDownloadTask task, Throwable e) {
                                    Log.e("jf", "error下载出现异常，重新下载");
                                    // Message 1 asks handler to call downloadFile again for
                                    // currentUrl, and retryCount grows by one for each error.
                                    handler.sendEmptyMessage(1);
                                    retryCount++;
                                }

                                @Override
                                public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    // A paused task only hides the progress text; no retry is
                                    // scheduled.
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
                                public void completed(BaseDownloadTask task) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (NotNull.isNotNull(tvProgress)) {
                                                tvProgress.setVisibility(View.GONE);
                                            }

                                        }
                                    }, 100);

                                    // The install uses the task's own path, which was set from
                                    // TasksManager when the task was created.
                                    String path = task.getPath();
                                    SpUtils.put(AHH5WebInfoActivity.this, "ah_adid", adId);
                                    SpUtils.put(AHH5WebInfoActivity.this, "ah_page_name", AppUpdateManager.getArchivePackageName(path, AHH5WebInfoActivity.this));
                                    AppUpdateManager.installApk(path, AHH5WebInfoActivity.this);
                                }
                            }).start();
                }
            }
        }, 100);
    }

    /**
     * Tells the presenter that a task began for the current ad id.
     */
    public final void reportAd() {
        presenter.beginTask(adId);

    }

    // 下载失败时重试，超过次数后提示用户
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled: while retryCount is 3 or less the last download starts
            // again, and from 4 on a toast asks the user to download again.
            if (msg.what == 1) {
                if (retryCount <= 3) {
                    downloadFile(currentUrl);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArmsUtils.makeText(AHH5WebInfoActivity.this, "连接异常，请重新下载");
                        }
                    });
                }
            }
        }
    };

    /**
     * Page scripts call these methods on a WebView thread rather than the main thread, so UI work
     * is posted or run through runOnUiThread.
     */
    public class JsInterface {
        @JavascriptInterface
        public void Browser(String url) {
            Uri browseUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, browseUrl);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void InstallAPP(String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ArmsUtils.makeText(AHH5WebInfoActivity.this, "正在下载应用，请稍后...");
                }
            });
            // Resetting the counter gives each new install request a full set of retries.
            retryCount = 0;
            downloadFile(url);
        }

        @JavascriptInterface
        public void OpenAPP(String packageName) {
            // Launches the app with this package name through CommonUtil.
            CommonUtil.openOtherApk(AHH5WebInfoActivity.this, packageName);
        }

        @JavascriptInterface
        public void CheckInstall(String packageName) {
            Logger.debug("packageName====" + packageName);
            // The page receives CheckInstall_Return(1) when installed and CheckInstall_Return(0)
            // otherwise, and loadUrl is posted to the view's own thread.
            final boolean installed = CommonUtil.isInstall(getApplicationContext(), packageName);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:CheckInstall_Return(" + (installed ? "1)" : "0)"));
                }
            });
            // Every check, whatever its result, also reports the ad through reportAd on handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reportAd();
                }
            });

        }
    }

}
