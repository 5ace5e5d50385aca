/*
 * Shows a task's web page in a WebView beside a native download and action button for the app
 * linked to that task. Intent extras give the page URL, app id and package name. The page loads at
 * once, and MakeMoneyPresenter fetches the app detail, which showAppDetail hands to
 * applyDetailStatus to set the button, submit control and countdown. Downloads go through
 * TasksManager, and downloadListener redraws the DownloadProgressBar and installs the file when it
 * completes. The page calls back through the "android" bridge for toasts, picture viewing, image
 * upload and the closing dialogs, and uploadKey carries each upload's key from the page request to
 * the javascript reply in onUploaded.
 */
package com.jf.house.ui.activity.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import core.app.ui.base.BaseActivity;

import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.PhotoUtils;
import com.jf.commonlibs.utils.RealPathFromUriUtils;
import com.jf.commonlibs.widgets.DownloadProgressBar;
import com.jf.commonlibs.widgets.NoScrollWebView;
import com.jf.gxb.R;
import com.jf.house.dao.TasksManager;
import com.jf.house.mvp.model.entity.makemoney.MakeMoneyAppDetailEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.bean.DownloadAppBen;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import app.core.feature.util.SpUtils;
import logging.core.Logger;

import app.download.task.AppUpdateManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * One class receives all four event sources: the presenter calls it through UploadView and
 * DetailView, the progress bar through onProgressClick, and the swipe layout through onRefresh.
 */
public class AHH5WebAppInfoActivity extends BaseActivity implements MakeMoneyPresenter.UploadView, DownloadProgressBar.DownloadProgressListener, MakeMoneyPresenter.DetailView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.webview)
    NoScrollWebView webView;//h5界面
    @BindView(R.id.progressBar)
    ProgressBar progressBar;//进度条
    @BindView(R.id.jf_ac_content_app_down)
    DownloadProgressBar jfAcContentAppDown;//下载进度

    private String url;//h5url
    /**
     * Read from the app_id extra, which defaults to 0 when absent, and passed unchanged to every
     * loadAppDetail call.
     */
    private long appId;
    /**
     * The install checks in initData, onRefresh and onResume use this intent value, while the
     * download, install and open paths use appDetail.package_name.
     */
    private String packageName;
    private MakeMoneyAppDetailEntity appDetail;//应用详情
    /**
     * initDownloadButton compares this against the FileDownloadStatus completed, paused and
     * progress constants to pick the button's first look.
     */
    private int downloadStatus = 10;
    private boolean installed;//是否安装
    private MakeMoneyPresenter presenter;
    /**
     * Set by the page through JsInterface.uploadFile, then used both for presenter.uploadImage and
     * for the string returned to the page in onUploaded.
     */
    private String uploadKey;
    /**
     * The error and warn callbacks share this counter, so their retries add up against one limit.
     */
    private int retryCount = 0;
    /**
     * Used by JsInterface to move dialog work from the WebView's JavaScript thread onto the thread
     * that created this handler.
     */
    private Handler handler;
    private WebSettings webSettings;
    /**
     * Once startCountdown has run, this stays non-null; onPause and onResume use that to tell
     * whether a countdown is running.
     */
    private CountDownTimer countDownTimer;
    private long countdownEnd;//任务结束时刻(elapsedRealtime)
    private View.OnLayoutChangeListener layoutChangeListener;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_h5_app_webview_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The no-argument Handler binds to the looper of the thread running initData, which is
        // where JsInterface's posted dialogs then run.
        handler = new Handler();
        Intent intent = getIntent();
        this.url = intent.getStringExtra("url");
        this.appId = intent.getLongExtra("app_id", 0);
        this.packageName = intent.getStringExtra("package_name");

        // Both views are registered before loadAppDetail on the lines below, so the first result
        // has somewhere to go.
        presenter = new MakeMoneyPresenter(this);
        presenter.setUploadView(this);
        presenter.setDetailView(this);


        // The clients and the "android" bridge must be in place before loadUrl below, or the first
        // page would load without them.
        initWebView();
        // This runs before any detail arrives and before installed is assigned a few lines down,
        // so at this point installed still holds its default false.
        initDownloadButton();


        srlRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorRed));
        srlRefresh.setOnRefreshListener(this);

        webView.loadUrl(url);
        // The install state goes with the detail request, so it is read just before the call.
        installed = CommonUtil.isInstall(this, packageName);
        presenter.loadAppDetail(appId, installed, false);

        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View rootView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list is scrolled to the bottom only while the soft keyboard covers part of
                // the window, so a focused input near the bottom stays in view.
                if (isKeyboardVisible(rootView)) {
                    svContainer.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        };
        // Registered on the root view, so any layout change in the window, including a resize when
        // the keyboard opens, runs the check.
        webView.getRootView().addOnLayoutChangeListener(layoutChangeListener);//输入键盘弹出时滚动到底部
    }

    /**
     * The keyboard counts as visible when the window's visible frame ends more than 100 dp above
     * the root view's bottom; at density 2.75 the gap must exceed 275 px.
     */
    public boolean isKeyboardVisible(View rootView) {
        Rect visibleRect = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleRect);
        float density = rootView.getResources().getDisplayMetrics().density;
        return rootView.getBottom() - visibleRect.bottom > 100 * density;
    }


    /**
     * 展示APP详情
     *
     * @param appDetail
     */
    @Override
    public void showAppDetail(MakeMoneyAppDetailEntity appDetail) {
        // Stored before applyDetailStatus because the button click handler, startDownload and the
        // download callbacks all read this field later.
        this.appDetail = appDetail;
        applyDetailStatus(appDetail);
        // The refresh spinner stops here and in showDetailError, so a swipe refresh ends whether
        // the fetch succeeds or fails.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void showDetailError() {
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void onUploaded(String imgUrl) {
        // The image URL and uploadKey are joined with a comma into a single string argument for
        // the page's H5WebView.getImgUrl function.
        String param = "javascript:H5WebView.getImgUrl('" + imgUrl + "," + uploadKey + "')";
        Logger.tag("js===========").debug(param);
        // Loading a javascript: URL runs the script inside the current page and does not navigate
        // away.
        webView.loadUrl(param);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Sets the submit button, download button and tvTime from the detail's status; only status 0
     * starts a countdown and may start a download.
     */
    private void applyDetailStatus(MakeMoneyAppDetailEntity appDetail) {
        int status = appDetail.status;
        switch (status) {
            case 0: {
                // The native submit button appears only for app_type 2; with other types it is
                // hidden.
                if (2 == appDetail.app_type) {
                    tvSubmitBtn.setVisibility(View.VISIBLE);
                    // The click checks install state again at click time, so an app installed
                    // after the detail loaded still lets the submit go through.
                    tvSubmitBtn.setOnClickListener(v -> {
                        //有下载地址的应用，本地没有安装，必须安装才能提交
                        if (NotNull.isNotNull(appDetail.down_url) && !CommonUtil.isInstall(this, appDetail.package_name)) {
                            ArmsUtils.makeText(this, "请先安装应用");
                        }else {
                            //调用js提交
                            webView.loadUrl("javascript:H5WebView.submit()");
                        }
                    });
                } else {
                    tvSubmitBtn.setVisibility(View.GONE);
                }
                //有下载地址
                if (NotNull.isNotNull(appDetail.down_url)) {
                    if (!CommonUtil.isInstall(this, appDetail.package_name)) {
                        // TasksManager derives the local file path from down_url, so an earlier
                        // finished download is found again by its URL.
                        String filePath = TasksManager.getInstance().getPath(appDetail.down_url);
                        File file = new File(filePath);
                        if (file.isFile() && file.exists()) {
                            jfAcContentAppDown.setContent("立即安装");
                        } else {
                            // With neither the app installed nor a file on disk, the download
                            // starts without waiting for a tap.
                            startDownload();
                        }
                    } else {
                        jfAcContentAppDown.setContent("开始任务");
                    }
                } else {
                    // With no download URL, an open_link makes the button an "open" action, which
                    // handleButtonClick sends to AHH5WebInfoActivity; with neither, the button is
                    // hidden.
                    if (NotNull.isNotNull(appDetail.open_link)) {
                        jfAcContentAppDown.setContent("打开");
                    } else {
                        jfAcContentAppDown.setVisibility(View.GONE);
                    }
                }
                //任务剩余时间
                startCountdown(appDetail.expiry);

                jfAcContentAppDown.setEnabled(true);
            }
            break;
            // Statuses 1 and 4 show the server's status_desc on a grey, disabled button.
            case 1:
            case 4:
                tvSubmitBtn.setVisibility(View.GONE);
                jfAcContentAppDown.setContent(appDetail.status_desc);
                jfAcContentAppDown.setEnabled(false);
                jfAcContentAppDown.setmBgColor(Color.parseColor("#999999"));
                break;
            case 2: {//待审核
                tvSubmitBtn.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText("任务将在24小时内审核完成");
                jfAcContentAppDown.setContent(appDetail.status_desc);
                jfAcContentAppDown.setEnabled(false);
            }
            break;
            // The reject reason goes into tvTime, and the button stays enabled so that a click
            // reaches handleButtonClick case 3, which reloads the page and detail.
            case 3: {//未通过
                tvSubmitBtn.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(appDetail.Reject);
                jfAcContentAppDown.setContent(appDetail.status_desc);
                jfAcContentAppDown.setEnabled(true);
            }
            break;
        }
    }

    /**
     * Example: expiry_time 600 sets countdownEnd to the current elapsedRealtime plus 600,000 ms
     * and ticks once per second; onResume uses countdownEnd to restart with the time that is left.
     */
    public void startCountdown(long expiry_time) {
        countdownEnd = SystemClock.elapsedRealtime() + expiry_time * 1000;
        tvTime.setVisibility(View.VISIBLE);
        // The old timer is cancelled first so that refreshes and resumes never leave two timers
        // writing to tvTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(expiry_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long millisTime = millisUntilFinished;
                // Example: 125,000 ms left gives 0 days, 0 hours, 2 minutes and 5 seconds, shown
                // as 02分05秒 after zero-padding to two digits.
                long day = millisTime / (1000 * 60 * 60 * 24);
                millisTime -= day * (1000 * 60 * 60 * 24);
                long hour = millisTime / (1000 * 60 * 60);
                millisTime -= hour * (1000 * 60 * 60);
                long minute = millisTime / (1000 * 60);
                millisTime -= minute * (1000 * 60);
                long second = millisTime / 1000;
                DecimalFormat timeFormat = new DecimalFormat("00");
                tvTime.setText("剩余时间：" + timeFormat.format(minute) + "分" + timeFormat.format(second) + "秒");
            }

            @Override
            public void onFinish() {
                tvTime.setText("任务已过期");
                tvSubmitBtn.setText("时间已到，重新开始");
                tvSubmitBtn.setOnClickListener(view -> {
                    webView.loadUrl(url);
                    presenter.loadAppDetail(appId, installed, false);
                });
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onRefresh() {
        webView.loadUrl(url);
        installed = CommonUtil.isInstall(this, packageName);
        presenter.loadAppDetail(appId, installed, false);
    }

    //==============================初始化下载控件===============================================

    public FileDownloadListener downloadListener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The speed is passed along, but updateProgress builds its label from the percentage
            // only.
            updateProgress(task.getSpeed(), soFarBytes, totalBytes);
            TasksManager.getInstance().updateTaskStatus(task.getStatus(), task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            updatePausedState(soFarBytes, totalBytes);
            TasksManager.getInstance().updateTaskStatus(task.getStatus(), task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The package name and app id are stored under the two zuanqian_ keys before install,
            // the same pair written by the manual install click in handleButtonClick.
            showInstalledState();
            TasksManager.getInstance().updateTaskStatus(task.getStatus(), task.getId());
            //缓存当前文件的安装包名和应用id
            SpUtils.put(AHH5WebAppInfoActivity.this, "zuanqian_package_name", appDetail.package_name);
            SpUtils.put(AHH5WebAppInfoActivity.this, "zuanqian_app_id", appDetail.app_id);
            //安装
            AppUpdateManager.installOrOpen(AHH5WebAppInfoActivity.this, TasksManager.getInstance().getPath(task.getUrl()), appDetail.package_name);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Retries happen while retryCount is 0 to 3, so four restarts follow before the fifth
            // failure shows the failed state.
            Log.e("jf", "error下载出现异常，重新下载");
            if (retryCount <= 3) {
                startDownload();
                retryCount++;
            } else {
                showDownloadFailedState();
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Uses the same counter and limit as error, so warnings and errors together get four
            // restarts.
            Log.e("jf", "warn下载出现异常，重新下载");
            if (retryCount <= 3) {
                startDownload();
                retryCount++;
            } else {
                showDownloadFailedState();
            }
        }
    };

    /**
     * 下载失败后，点击重新下载
     */
    private void showDownloadFailedState() {
        // Each redraw method returns quietly when the bound button is null, because download
        // callbacks can arrive at any point in the activity's life.
        if (jfAcContentAppDown == null) {
            return;
        }
        jfAcContentAppDown.setDownloadStatus(DownloadProgressBar.PROGRESS_STATUS_PAUSE);
        jfAcContentAppDown.setContent("下载失败，重新下载");
        jfAcContentAppDown.setmBgColor(Color.parseColor("#EE3030"));
        jfAcContentAppDown.setmStartColor(Color.parseColor("#EE3030"));
        jfAcContentAppDown.setmEndColor(Color.parseColor("#EE3030"));
    }

    /**
     * DOWNLOADED status makes the next click take the install branch in handleButtonClick.
     */
    private void showInstalledState() {
        if (jfAcContentAppDown == null) {
            return;
        }
        jfAcContentAppDown.setDownloadStatus(DownloadProgressBar.PROGRESS_STATUS_DOWNLOADED);
        jfAcContentAppDown.setCurrentProgress(100);
        jfAcContentAppDown.setContent("立即安装");
        jfAcContentAppDown.setmBgColor(Color.parseColor("#EE3030"));
    }

    /**
     * Example: 3,000,000 of 12,000,000 bytes gives a label saying 25% is paused; the bar's fill is
     * not set here, so callers that need it set it first.
     */
    private void updatePausedState(int process, int max) {
        if (jfAcContentAppDown == null) {
            return;
        }
        jfAcContentAppDown.setDownloadStatus(DownloadProgressBar.PROGRESS_STATUS_PAUSE);
        jfAcContentAppDown.setContent("继续(已暂停 " + (int) (((float) process) / max * 100) + "%)");
        jfAcContentAppDown.setmBgColor(Color.parseColor("#ffd8d8d8"));
        jfAcContentAppDown.setmStartColor(Color.parseColor("#4BBC20"));
        jfAcContentAppDown.setmEndColor(Color.parseColor("#4BBC20"));
    }

    /**
     * Example: 6,000,000 of 8,000,000 bytes gives 75, which sets both the fill and the "75%"
     * label; a max of 0 with 0 progress makes NaN, which casts to 0.
     */
    private void updateProgress(int speed, int progress, int max) {
        if (jfAcContentAppDown == null) {
            return;
        }
        int percentage = (int) (((float) progress) / max * 100);
        jfAcContentAppDown.setDownloadStatus(DownloadProgressBar.PROGRESS_STATUS_DOWNING);
        jfAcContentAppDown.setCurrentProgress(percentage);
        jfAcContentAppDown.setContent(percentage + "%");
        jfAcContentAppDown.setmBgColor(Color.parseColor("#ffd8d8d8"));
        jfAcContentAppDown.setmStartColor(Color.parseColor("#FFB600"));
        jfAcContentAppDown.setmEndColor(Color.parseColor("#FFB600"));
    }

    /**
     * Picks the button's starting state from downloadStatus and installed before any detail
     * arrives; applyDetailStatus later overwrites it.
     */
    private void initDownloadButton() {
        jfAcContentAppDown.setProgressListener(this);
        if (downloadStatus == FileDownloadStatus.completed) {
            jfAcContentAppDown.setDownloadStatus(DownloadProgressBar.PROGRESS_STATUS_DOWNLOADED);
            jfAcContentAppDown.setContent("立即安装");
            jfAcContentAppDown.setCurrentProgress(100);
            return;
        }
        if (!installed) {
            if (downloadStatus == FileDownloadStatus.paused) {
                long total = TasksManager.getInstance().getTotal(0);
                long soFar = TasksManager.getInstance().getSoFar(0);
                Logger.info("当前进度  :" + soFar);
                // The fill is set here because updatePausedState only writes the label and
                // colours.
                jfAcContentAppDown.setCurrentProgress((int) (((float) soFar) / total * 100));
                updatePausedState((int) soFar, (int) total);
                return;
            }
            if (downloadStatus == FileDownloadStatus.progress) {
                long total = TasksManager.getInstance().getTotal(0);
                long soFar = TasksManager.getInstance().getSoFar(0);
                Logger.info("当前进度  :" + soFar);
                jfAcContentAppDown.setCurrentProgress((int) (((float) soFar) / total * 100));
                updateProgress(0, (int) soFar, (int) total);
            }

        } else {
            jfAcContentAppDown.setDownloadStatus(DownloadProgressBar.PROGRESS_STATUS_DOWNLOADED);
            jfAcContentAppDown.setContent("开始任务");
            jfAcContentAppDown.setCurrentProgress(100);
        }
    }

    /**
     * Clicks are ignored until the first detail has arrived, because handleButtonClick and
     * startDownload read appDetail.
     */
    @Override
    public void onProgressClick() {
        if (NotNull.isNotNull(appDetail)) {
            handleButtonClick();
        }
    }

    //================================处理下载按钮的点击状态===================================================
    private void handleButtonClick() {
        // Only status 0 and status 3 respond to a click; for statuses 1 and 2, and any others,
        // nothing happens.
        switch (appDetail.status) {
            case 0: {
                //有下载地址
                if (NotNull.isNotNull(appDetail.down_url)) {
                    // Uses the installed field, refreshed in onResume and onRefresh, so an
                    // installed app opens instead of downloading again.
                    if (installed) {
                        CommonUtil.openOtherApk(this, appDetail.package_name);
                        return;
                    }
                    switch (jfAcContentAppDown.getDownloadStatus()) {
                        case DownloadProgressBar.PROGRESS_STATUS_PAUSE:
                        case DownloadProgressBar.PROGRESS_STATUS_STOP:
                            startDownload();
                            break;
                        case DownloadProgressBar.PROGRESS_STATUS_DOWNING://下载当中点击暂停
                            // The bar is marked paused at once; the paused callback then redraws
                            // it with the real percentage.
                            jfAcContentAppDown.setDownloadStatus(DownloadProgressBar.PROGRESS_STATUS_PAUSE);
                            String downloadUrl = appDetail.down_url;
                            TasksManager.getInstance().pause(TasksManager.getInstance().getDownloadID(downloadUrl));
                            break;
                        case DownloadProgressBar.PROGRESS_STATUS_DOWNLOADED://安装状态点击安装
                            String filePath = TasksManager.getInstance().getPath(appDetail.down_url);
                            Logger.debug("安装文件路径 : " + filePath);
                            //缓存当前安装包名和应用id
                            SpUtils.put(this, "zuanqian_package_name", appDetail.package_name);
                            SpUtils.put(this, "zuanqian_app_id", appDetail.app_id);
                            AppUpdateManager.installOrOpen(this, filePath, appDetail.package_name);
                            break;
                    }
                    //没有下载地址，打开链接
                } else if (NotNull.isNotNull(appDetail.open_link)) {
                    Intent appIntent = new Intent(this, AHH5WebInfoActivity.class);
                    appIntent.putExtra("url", appDetail.open_link);
                    ArmsUtils.startActivity(appIntent);
                }
            }
            break;
            case 1:
            case 2://   2: 待审核
                break;
            // Rejected tasks reload the page and ask for the detail with the third argument true,
            // where the other callers pass false.
            case 3://   3: 未通过
                webView.loadUrl(url);
                presenter.loadAppDetail(appId, installed, true);
                break;
        }
    }

    /**
     * appDetail must already be set; every caller runs only after showAppDetail has stored it. An
     * app that is already installed is opened and nothing is downloaded.
     */
    private void startDownload() {
        if (CommonUtil.isInstall(this, appDetail.package_name)) {
            CommonUtil.openOtherApk(this, appDetail.package_name);
        } else {
            DownloadAppBen downloadAppEntity = DownloadAppBen.create(appDetail.app_id, "", "", appDetail.down_url, appDetail.package_name, 0.0);
            // downloadListener is given with the task, so every progress, pause, finish and
            // failure comes back into this activity.
            TasksManager.getInstance().addTask(downloadAppEntity, downloadListener);
        }
    }


    //------------------------------------js调用 start----------------------------------------

    public class JsInterface {
        @JavascriptInterface
        public void showMsg(String msg) {
            ArmsUtils.makeText(AHH5WebAppInfoActivity.this, msg);
        }

        @JavascriptInterface
        public void showPicture(final String imgUrl) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPictureDialog(imgUrl);
                }
            }, 100);
        }

        @JavascriptInterface
        public void uploadFile(String uploadKey) {
            // The key is kept in the activity so it is still there when the picker result and the
            // upload reply arrive.
            AHH5WebAppInfoActivity.this.uploadKey = uploadKey;
            pickPicture();
        }

        @JavascriptInterface
        public void formSubmit(String money) {
            // money is shown as it arrives, as "+money元", in the reward dialog.
            handler.post(() -> showRewardDialog(money));
        }

        @JavascriptInterface
        public void verifySubmit() {
            handler.post(() -> showSubmitDialog());
        }
    }

    /**
     * Asks for storage read permission with request code 4 when it is missing;
     * onRequestPermissionsResult opens the picker only after a grant with that same code.
     */
    private void pickPicture() {
        int readStoragePermissionState = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readStoragePermissionState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    4
            );
        } else {
            // Request code 160 is the value onActivityResult checks to know the result is a picked
            // picture.
            PhotoUtils.openPic(this, 160);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4) {
            // An empty grantResults counts as denied, the same as an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPic(this, 160);
            } else {
                ArmsUtils.makeText(this, "请允许操作SDCard权限！！");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful pick with code 160: the URI becomes a file path, the size is
        // checked, then the file goes to the presenter with uploadKey.
        if (resultCode == RESULT_OK && requestCode == 160) {
            if (data != null) {
                Uri selectedImage = data.getData();
                String picPath = RealPathFromUriUtils.getRealPathFromUri(this, selectedImage);
                File picFile = new File(picPath);
                if (picFile.exists() && picFile.isFile()) {
                    // Integer division rounds the size down to whole megabytes, so a 10.9 MB file
                    // counts as 10 and passes, while an 11 MB file is rejected.
                    long size = picFile.length() / 1024 / 1024;

                    if (size > 10) {
                        ArmsUtils.makeText(this, "图片大小不能超过10M");
                        return;
                    }
                    // The upload result comes back through onUploaded, which sends the URL to the
                    // page.
                    presenter.uploadImage(uploadKey, picPath);
                    return;
                }
            }
            // Reached when the intent has no data or the resolved path is not an existing file.
            Toast.makeText(AHH5WebAppInfoActivity.this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The dialog is shown before its content is set, then sized to the full display; tapping the
     * image closes it.
     */
    private void showPictureDialog(String imgUrl) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.jf_dlg_show_picture, null);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        GlideArms.with(this).load(imgUrl).into(ivPic);
        ivPic.setOnClickListener(v ->
                dialog.dismiss()
        );
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
    }

    /**
     * Cannot be cancelled by back or an outside tap; its close button dismisses the dialog and
     * ends the activity.
     */
    private void showSubmitDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.jf_dlg_app_submit, null);
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.setCancelable(false);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
    }

    /**
     * Same full-screen, non-cancellable layout as the submit dialog, with the page's amount in
     * tv_money; closing it ends the activity.
     */
    private void showRewardDialog(String money) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.jf_dlg_app_reward, null);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvMoney.setText("+" + money + "元");
        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.setCancelable(false);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler stops any load that has a certificate error.
                sslErrorHandler.cancel();
            }

            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The "http" prefix also matches https, so web and ftp links stay in the WebView
                // and other schemes go to an outside app.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {

                } else {
                    try {
                        // 非网页链接交给能处理的应用打开
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        // The activity is started only when at least one app can handle the
                        // intent, so unmatched schemes fall through to the WebView.
                        List<ResolveInfo> list = getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (list.size() > 0) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        Logger.error("setWebViewClient shouldOverrideUrlLoading: " + e.getMessage(), new Object[0]);
                    }
                }
                // Below API 26 the WebView loads the URL itself and the method returns true; from
                // API 26 the decision goes to the superclass.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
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
                        // The bar is hidden once a load reaches 100 percent.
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
                if (!title.startsWith("http") && !title.startsWith("https") && !title.startsWith("www")) {
                    title.startsWith("bcs");
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });
        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        //启用js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // 设置软编码字符集
        webSettings.setDefaultTextEncodingName("utf_8");
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不保存密码
        webSettings.setSavePassword(false);
        // 单列布局适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 去掉滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        // 去除系统注入的js接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        webView.addJavascriptInterface(new JsInterface(), "android");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String packageName = this.packageName;
        if (NotNull.isNotNull(packageName)) {
            boolean flag = CommonUtil.isInstall(this, packageName);
            this.installed = flag;
            if (flag) {
                if (NotNull.isNotNull(appDetail)) {
                    if (appDetail.status == 0) {
                        jfAcContentAppDown.setContent("开始任务");
                    }
                }
            }
        }
        if (NotNull.isNotNull(countDownTimer)) {
            // Example: countdownEnd is 300,000 ms ahead at pause and the user returns 120,500 ms
            // later, so the remaining 179,500 ms rounds down to 179 s, and startCountdown sets a
            // new countdownEnd from that.
            startCountdown((countdownEnd - SystemClock.elapsedRealtime()) / 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (NotNull.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
