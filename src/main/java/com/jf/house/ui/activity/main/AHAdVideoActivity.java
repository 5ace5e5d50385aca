/*
 * Splash screen that starts several jobs on creation: a re-login when a token is stored, reading
 * channel data packed into the APK, a request for app-init settings, and loading a splash ad into
 * a frame. An ad error, timeout, skip or time-over calls jumpToNextPage, and startCount lets only
 * the first call leave. It opens the scratch guide when guideState is 0, otherwise the main page
 * with a stored token, or else the login page. A failed login goes to the login page itself and
 * raises startCount, so later ad callbacks do nothing. Channel data can also open or download a
 * promoted app and briefly show its banner.
 */
package com.jf.house.ui.activity.main;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.app.ui.base.BaseActivity;
import com.jf.house.ad.AdManager;
import app.core.feature.util.SpUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.widgets.CircleImageView;
import com.jf.gxb.R;
import com.jf.house.dao.TasksManager;
import com.jf.house.mvp.model.entity.WalleEntity;
import com.jf.house.mvp.model.entity.main.InitAppEntity;
import com.jf.house.mvp.model.entity.responseEntity.LoginResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.activity.gua.AHGuideGuaJiangActivity;
import com.jf.house.ui.activity.login.AHLoginActivity;
import com.jf.house.ui.bean.DownloadAppBen;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import logging.core.Logger;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as both the init-app and the login callback of the presenter it creates, so presenter
 * results arrive in the methods below.
 */
public class AHAdVideoActivity extends BaseActivity implements MainPresenter.InitAppCallback, MainPresenter.LoginCallback {

    @BindView(R.id.jf_ac_splash_ad_content)
    public FrameLayout jfAcSplashAdContent;
    @BindView(R.id.jf_ac_def_app_image)
    public CircleImageView jfAcDefAppImage;
    @BindView(R.id.jf_ac_def_app_name)
    public TextView jfAcDefAppName;
    @BindView(R.id.jf_ac_def_app_tips)
    public TextView jfAcDefAppTips;
    @BindView(R.id.jf_ac_def_top_lay)
    public RelativeLayout jfAcDefTopLay;

    public MainPresenter presenter;
    /**
     * Set only by loadWalleInfo, and only on a launch where channel info is read.
     */
    public WalleEntity walleEntity;

    /**
     * Navigation guard: jumpToNextPage acts only while this is 0. Both it and handleLoginError
     * raise it, so the screen leaves through jumpToNextPage at most once and never after a login
     * error.
     */
    public int startCount = 0;
    // 为0时跳转到刮奖引导页
    public int guideState = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        // Callbacks are registered before login and loadInitApp are called so their results reach
        // this activity.
        presenter = new MainPresenter(this);
        presenter.setInitAppCallback(this);
        presenter.setLoginCallback(this);

        // Only a non-empty stored token starts a login. Without one, jumpToNextPage later picks
        // the login page.
        if (NotNull.isNotNull(SpUtils.getString(AHAdVideoActivity.this, "token"))) {
            // 有token时登录
            presenter.login(4, ",", "", "");
        }
        // 获取渠道信息
        loadWalleInfo();
        // Its result sets guideState. If the ad finishes first, guideState is still -1 and the
        // guide page is not chosen.
        presenter.loadInitApp();
        // 加载开屏广告
        loadSplashAd();
    }

    /**
     * If the promoted package is not installed, a download task is queued from the channel fields;
     * otherwise that app is opened. A missing or non-numeric appid, or a non-numeric size, throws
     * NumberFormatException, which is caught here. A null size makes Double.parseDouble throw
     * NullPointerException, which reaches the catch in loadWalleInfo. For example, appid "12" with
     * size "3.5" builds a task with 12 and 3.5.
     */
    public final void handleWalleEntity(WalleEntity walleEntity) {
        if (walleEntity != null) {
            try {
                if (!CommonUtil.isInstall(AHAdVideoActivity.this, walleEntity.getPackageName())) {
                    DownloadAppBen appBen = DownloadAppBen.create(Integer.valueOf(walleEntity.getAppid())
                            , walleEntity.getLogo(), walleEntity.getName(), walleEntity.getDownload()
                            , walleEntity.getPackageName(), Double.parseDouble(walleEntity.getSize()));
                    TasksManager.getInstance().addTask(appBen, null);
                } else {
                    CommonUtil.openOtherApk(AHAdVideoActivity.this, walleEntity.getPackageName());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInitAppLoaded(InitAppEntity appEntity) {
        // Stores the agreement and privacy links. device_id is saved under the guide key and
        // copied into guideState, where 0 selects the guide page in jumpToNextPage.
        SpUtils.put(AHAdVideoActivity.this, "user_h5_agreement", appEntity.agreement);
        SpUtils.put(AHAdVideoActivity.this, "user_h5_privacy", appEntity.privacy);
        SpUtils.put(AHAdVideoActivity.this, "reward_gua_guide_view", appEntity.device_id);
        guideState = appEntity.device_id;
    }

    @Override
    public void onLoginSuccess(LoginResponseEntity loginResponseEntity) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onLoginError() {
        // Passes null so handleLoginError shows its default message.
        handleLoginError(null);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_splash_ad_layout;
    }

    @Override
    public void onLoginFailed(String msgApi, String sourceApi, String msg) {
        handleLoginError(msg);
    }

    @Override
    public void onInitAppFailed(String msgApi, String sourceApi, String msg) {

    }

    public final void handleLoginError(String msg) {
        // Raising startCount first makes any later ad callback's jumpToNextPage a no-op, so this
        // path alone decides the next screen.
        startCount++;
        // A null or empty message falls back to the default text.
        String showMsg = (NotNull.isNotNull(msg))?msg:"登录异常，请重新尝试!";
        ToastUtil.makeText(AHAdVideoActivity.this, showMsg, "");
        // Blanking the token means the next launch neither logs in automatically nor picks the
        // main page.
        SpUtils.put(AHAdVideoActivity.this, "token", "");
        // A main page that the ad path opened first is closed, so only the login page is left.
        AppManager.getAppManager().killActivity(AHMainActivity.class);
        ArmsUtils.startActivity(AHLoginActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        // The ad view is removed and the countdown disposed before super, so the timer's
        // completion never touches the banner after the activity is gone.
        jfAcSplashAdContent.removeAllViews();
        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Holds the banner countdown subscription. It is set only when channel info names a package,
     * and it is nulled on destroy.
     */
    public Disposable countdownTimer;

    /**
     * 加载渠道信息
     */
    public final void loadWalleInfo() {
        // The flag is stored once channel info is read, so this block runs again only while no
        // ChannelInfo has been found. A null result leaves the flag unset, and the read is retried
        // on the next launch.
        if (!NotNull.isNotNull(SpUtils.getString(AHAdVideoActivity.this, "ah_walle_info_has_load"))) {
            try {
                ChannelInfo walleInfo = WalleChannelReader.getChannelInfo(getApplicationContext());
                if (walleInfo != null) {
                    // The flag is written before the fields are used, so an exception later in
                    // this block still keeps the block from running on later launches.
                    SpUtils.put(AHAdVideoActivity.this, "ah_walle_info_has_load", "1");
                    // 渠道信息
                    Map<String, String> channelInfo = walleInfo.getExtraInfo();
                    String app_id = channelInfo.get("app_id");
                    String download = channelInfo.get("download");
                    String logo = channelInfo.get("logo");
                    String name = channelInfo.get("name");
                    String aPackage = channelInfo.get("package");
                    String size = channelInfo.get("size");
                    String source = channelInfo.get("source");
                    // 邀请人id
                    String invitation_uid = channelInfo.get("invitation_uid");
                    // Values are stored only when non-empty, so an earlier stored value is not
                    // overwritten with blank.
                    if (NotNull.isNotNull(invitation_uid)) {
                        SpUtils.put(AHAdVideoActivity.this, "invitation_uid", invitation_uid);
                    }
                    if (NotNull.isNotNull(source)) {
                        SpUtils.put(AHAdVideoActivity.this, "invitation_channel", source);
                    }
                    walleEntity = new WalleEntity();
                    walleEntity.setInvitation_uid(invitation_uid);
                    walleEntity.setAppid(app_id);
                    walleEntity.setDownload(download);
                    walleEntity.setLogo(logo);
                    walleEntity.setName(name);
                    walleEntity.setPackageName(aPackage);
                    walleEntity.setSize(size);
                    walleEntity.setSource(source);

                    // 默认应用唤醒信息
                    if (NotNull.isNotNull(aPackage)) {
                        jfAcDefAppName.setText(name);
                        Glide.with(AHAdVideoActivity.this)
                                .load(logo)
                                .error(R.mipmap.jf_icon_morentu)
                                .into(jfAcDefAppImage);
                        jfAcDefTopLay.setVisibility(View.VISIBLE);
                        // 倒计时关闭
                        countdownTimer = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .onBackpressureBuffer()
                                .doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        jfAcDefTopLay.setVisibility(View.GONE);
                                    }
                                })
                                .subscribe();

                        // 处理默认渠道信息
                        handleWalleEntity(walleEntity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fallback when no channel source is stored: the manifest meta-data JF_APP_CHANNEL is
        // saved instead. This check runs on every launch while the stored value is empty.
        if (!NotNull.isNotNull(SpUtils.getString(AHAdVideoActivity.this, "invitation_channel"))) {
            try {
                ApplicationInfo appInfo = AHAdVideoActivity.this.getPackageManager().getApplicationInfo(AHAdVideoActivity.this.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    String source = appInfo.metaData.getString("JF_APP_CHANNEL");
                    SpUtils.put(AHAdVideoActivity.this, "invitation_channel", source);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳到刮奖引导页、主页面或者登陆页面
     */
    public final void jumpToNextPage() {
        Logger.log("跳转到主页面或者登陆页面startActivityCount = " + startCount);
        // Several ad callbacks can land here, so only the first call while startCount is 0
        // navigates. The increment comes before startActivity so a repeated call is ignored.
        if (startCount == 0) {
            startCount++;
            // A guideState of 0 wins over the token check. The -1 left by an unanswered init
            // request never matches.
            if (guideState == 0) {
                startActivity(new Intent(AHAdVideoActivity.this, AHGuideGuaJiangActivity.class));
            } else {
                // Presence of a stored token alone picks the main page; the outcome of the login
                // started in initData is not checked here.
                startActivity(NotNull.isNotNull(SpUtils.getString(AHAdVideoActivity.this, "token"))? new Intent(AHAdVideoActivity.this, AHMainActivity.class):new Intent(AHAdVideoActivity.this, AHLoginActivity.class));
            }
            // Finishing removes the splash so Back does not return to it.
            finish();
        }

    }

    /**
     * 加载开屏广告
     */
    public final void loadSplashAd() {
        String mCodeId = "YOUR_SPLASH_CODE_ID";
        AdSlot adSlot = AdManager.createAdSlot(mCodeId);

        TTAdNative mTTaNative = AdManager.getAdNative(AHAdVideoActivity.this);
        // The last argument, 10000, is the SDK's load timeout in milliseconds; when it passes,
        // onTimeout moves on to the next page.
        mTTaNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.log("开屏广告加载失败 code = " + i + ",  meg = " + s);
                skipSplash(AHAdVideoActivity.this);
            }

            @Override
            public void onTimeout() {
                Logger.log("开屏广告加载超时");
                skipSplash(AHAdVideoActivity.this);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Logger.log("开屏广告加载成功");
                // A success with no view, or with the container unbound, is handled like a load
                // failure.
                if (ttSplashAd == null || ttSplashAd.getSplashView() == null || jfAcSplashAdContent == null) {
                    Logger.log("开屏广告加载成功------广告为空");
                    skipSplash(AHAdVideoActivity.this);
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                // Clears earlier content so only this ad view is shown.
                jfAcSplashAdContent.removeAllViews();
                //把SplashView 添加到ViewGroup中
                jfAcSplashAdContent.addView(view);

                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Click and show events do not navigate; only skip and time-over end the
                    // splash.
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdSkip() {
                        Logger.log("开屏广告加载成功------onAdSkip");
                        skipSplash(AHAdVideoActivity.this);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.log("开屏广告加载成功------onAdTimeOver");
                        skipSplash(AHAdVideoActivity.this);
                    }
                });

            }
        }, 10000);
    }

    /**
     * Only forwards to jumpToNextPage, so that method's once-only guard applies to every caller.
     */
    public static void skipSplash(AHAdVideoActivity splashActivity) {
        splashActivity.jumpToNextPage();
    }
}
