/*
 * Hosts the app's main tabbed screen: a pager of five fragments under a custom-built tab strip,
 * plus the dialogs and event handlers layered on top. initData wires three presenters to this
 * activity as their callback target, builds the task dialog, the pager and the tabs, then either
 * shows an update dialog or sets up the floating red-packet button. EventBus subscribers let other
 * screens switch tabs, refresh user info, open withdrawal, or report installs and background time.
 * The red-packet flow loads a reward video and shows an open dialog. The packet is then requested
 * either directly or after the video completes, ending in onSuccess.
 */
package com.jf.house.ui.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.jf.commonlibs.http.UpdateInfoEntity;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.BottomDialog;
import com.jf.commonlibs.widgets.NoScrollViewPager;
import com.jf.commonres.source.CommonArr;
import com.jf.gxb.R;
import com.jf.house.dao.TasksManager;
import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.main.RewardCardEntity;
import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.mvp.presenter.mine.WXPresenter;
import com.jf.house.service.download.DownloadInfo;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.jf.house.ui.activity.mine.AHNewUserPageActivity;
import com.jf.house.ui.fragment.AHGameFragment;
import com.jf.house.ui.fragment.AHMainGXBFragment;
import com.jf.house.ui.fragment.AHNewMakeMoneyFragment;
import com.jf.house.ui.fragment.AHNewMineFragment;
import com.umeng.analytics.MobclickAgent;

import core.app.ui.base.BaseActivity;
import com.jf.house.ad.AdManager;
import app.download.task.AppUpdateManager;
import app.news.adapter.titled.TitledFragmentAdapter;
import app.task.dialog.TaskDialog;
import app.task.dialog.UpdateDialog;
import app.news.ui.HeadlineFragment;
import app.core.feature.util.SpUtils;
import common.sdk.push.helper.PushCallbackDispatcher;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;
import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Receives results from MainPresenter, WXPresenter and MinePresenter; callbacks this screen does
 * not need are left empty.
 */
public class AHMainActivity extends BaseActivity implements MainPresenter.MineCallback, WXPresenter.RedPacketCallback,
        MinePresenter.InfoView, WXPresenter.RecommendTaskCallback {

    @BindView(R.id.jf_ac_main_viewpager)
    public NoScrollViewPager jf_ac_main_viewpager;
    @BindView(R.id.jf_ac_main_tablayout)
    public TabLayout jf_ac_main_tablayout;
    @BindView(R.id.dfb_redpackge_button)
    public DragFloatActionButton redpacketButton;



    public WXPresenter wxPresenter;
    public TitledFragmentAdapter pagerAdapter;
    /**
     * Time of the last back press that showed the exit hint, in epoch milliseconds; it starts at
     * 0, so the first press on the main tab always shows the hint.
     */
    public long lastBackPressTime;
    public MainPresenter mainPresenter;
    public MinePresenter minePresenter;
    public MakeMoneyPresenter makeMoneyPresenter;

    /**
     * taskDialog is created once in initTaskDialog and reused; updateDialog exists only when
     * checkUpdateOrRedPacket took the update branch.
     */
    public TaskDialog taskDialog;
    public UpdateDialog updateDialog;

    /**
     * Static, so it outlives this activity instance; once a reselect of the 刮大奖 tab sets it, this
     * class does not post home_refresh again for the rest of the process.
     */
    public static boolean homeRefreshed;

    /**
     * Null until loadRewardVideo's load callback delivers an ad; while it is null,
     * showRedPacketDialog requests the packet directly.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Runs once, from the delayed message sent in initData. It clears timed-out download tasks and
     * then binds push to the stored "user_id". onDestroy removes pending messages so this never
     * runs after destroy.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 清除超时下载任务
            TasksManager.getInstance().clearTimeOutTask();

            PushCallbackDispatcher.getInstance().bindUser(AHMainActivity.this, SpUtils.getString(AHMainActivity.this, "user_id"));
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AHMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_main_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mainPresenter = new MainPresenter(this);
        mainPresenter.setMineCallback(this);
        minePresenter = new MinePresenter(this);
        minePresenter.setInfoView(this);
        wxPresenter = new WXPresenter(this);
        wxPresenter.setRedPacketCallback(this);
        wxPresenter.setRecommendTaskCallback(this);

        makeMoneyPresenter = new MakeMoneyPresenter(this);
        // Order matters: initTaskDialog must precede checkUpdateOrRedPacket, whose
        // recommended-task result reaches onSuccess2 and shows taskDialog. initViewPager must also
        // precede addTabs, since it clears the tabs that setupWithViewPager created so that
        // addTabs can add its own.
        initTaskDialog();
        initViewPager();
        addTabs(CommonArr.AH_TAB_LAYOUT_TITLES, CommonArr.AH_TAB_LAYOUT_IMAGES);
        checkUpdateOrRedPacket();

        // The message's what value is ignored; the handler runs the download cleanup and push
        // binding one second after initData.
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public void onGameGoldReceived(long gold) {
    }

    @Override
    public void onSignDetailLoaded(SignDetailEntity entity) {
    }

    @Override
    public void onRewardCardsLoaded(List<RewardCardEntity> list) {
    }

    @Override
    public void showInfo(MineInfoResponseEntity entity) {
        // Stores the profile's base part under login_user_info, the same key showWithdrawDialog
        // reads as a LoginInfoEntity, then notifies reset_user_info subscribers.
        SpUtils.put(this, "login_user_info", entity.base);
        EventBus.getDefault().post("reset_user_info", "reset_user_info");
    }

    @Override
    public void onSuccess(String data) {
        // Hiding the button and storing 3 under wx_red_page_is_receive makes
        // checkUpdateOrRedPacket take its no-button branch on later launches.
        redpacketButton.setVisibility(View.GONE);
        SpUtils.put(this, "wx_red_page_is_receive", 3);
        ArmsUtils.makeText(AHMainActivity.this, "恭喜您，红包已到账!");
        /** 红包开启 新人秒到账 */
        YMEvent.onEvent(this, "newcomer_open_red_page", "新人秒到账_开红包成功");
    }

    @Override
    public void onSuccess2(XWTaskResponseEntity entity) {
        // The same dialog instance is reused; each recommended-task response replaces its content
        // before it is shown.
        taskDialog.setResponse(entity);
        taskDialog.show();
    }

    @Override
    public void onSpeedyRewardResult(boolean success) {
    }

    @Override
    public void onFailure(String code, String requestCode, String errorMsg) {
        // Only errorMsg is shown; code and requestCode are ignored.
        ToastUtil.makeText(AHMainActivity.this, "", errorMsg);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    public void setPage(int index) {
        // index follows the fragment order built in initViewPager, from AHMainGXBFragment at 0 to
        // AHNewMineFragment at 4.
        jf_ac_main_viewpager.setCurrentItem(index);
    }

    // 刷新个人信息
    @Subscriber(tag = "get_user_info")
    public void getUserInfo(String msg) {
        minePresenter.getMyInfo();
    }

    // 提现
    @Subscriber(tag = "get_cash")
    public void goGetCash(String msg) {
        showWithdrawDialog();
    }

    @Subscriber(tag = "go_to_cash_page")
    public void goToGetCashPage(String msg) {
        jf_ac_main_viewpager.setCurrentItem(CommonArr.AH_TAB_INDEX_MONEY);
    }

    // 跳转到H5小游戏
    @Subscriber(tag = "go_to_h5_game")
    public void goToH5GamePage(String msg) {
        jf_ac_main_viewpager.setCurrentItem(CommonArr.AH_TAB_INDEX_SMALL_GAME);
    }

    // 跳转到邀请页面
    @Subscriber(tag = "go_to_invite_page")
    public void goToInvitePage(String msg) {
        ArmsUtils.startActivity(AHNewInviteActivity.class);
    }

    // 跳转到首页
    @Subscriber(tag = "go_to_main_page")
    public void goToMainPage(String msg) {
        // Only this tab-switch subscriber checks the pager for null, so it alone tolerates an
        // event arriving while the view is not bound.
        if (jf_ac_main_viewpager != null) {
            jf_ac_main_viewpager.setCurrentItem(CommonArr.AH_TAB_INDEX_MAIN);
        }
    }


    // 跳转到我的
    @Subscriber(tag = "go_to_mine")
    public void goToMine(String msg) {
        jf_ac_main_viewpager.setCurrentItem(CommonArr.AH_TAB_INDEX_MINE);
    }

    // 跳转到新闻
    @Subscriber(tag = "go_to_news")
    public void goToNews(String msg) {
        jf_ac_main_viewpager.setCurrentItem(CommonArr.AH_TAB_INDEX_NEWS);
    }

    @Subscriber(tag = "install_success")
    public void installAppSuccess(String appName) {
        // Event "1" is reported only when both stored values pass NotNull.isNotNull and the
        // installed name equals the stored package name. The make-money check below runs
        // regardless.
        String packageName = SpUtils.getString(this, "ah_page_name");
        String adid = SpUtils.getString(this, "ah_adid");
        if (NotNull.isNotNull(packageName) && NotNull.isNotNull(adid)) {
            if (appName.equals(packageName)) {
                mainPresenter.reportEvent("1", 0L);
            }
        }

        checkZuanqianApp(appName);
    }

    // 赚钱任务应用安装完成
    public void checkZuanqianApp(String appName) {
        // A stored id of -1 skips the check; otherwise installDone is called only when the
        // installed name matches the stored package name.
        int id = SpUtils.getInt(this, "zuanqian_app_id");
        String packageName = SpUtils.getString(this, "zuanqian_package_name");
        if (id != -1 && NotNull.isNotNull(packageName)) {
            if (appName.equals(packageName)) {
                makeMoneyPresenter.installDone(id, packageName);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any tab other than main first returns to main, so exiting needs two presses on the main
        // tab within 2000 ms. Example: presses at 10000 and 11500 exit, while presses at 10000 and
        // 12500 only re-show the hint and make 12500 the new reference.
        if (jf_ac_main_viewpager.getCurrentItem() != CommonArr.AH_TAB_INDEX_MAIN) {
            jf_ac_main_viewpager.setCurrentItem(CommonArr.AH_TAB_INDEX_MAIN);
        } else {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > 2000L) {
                ArmsUtils.makeText(getApplicationContext(), "再按一次退出"
                        + ArmsUtils.getString(getApplicationContext(), R.string.jf_ah_app_name));
                lastBackPressTime = currentTime;
            } else {
                // Exit order: report event "4", pause every download, run beforeExit, release
                // download tasks, sign off the analytics profile, then call AppManager.appExit.
                mainPresenter.reportEvent("4", 0L);
                TasksManager.getInstance().pauseAll();
                beforeExit();
                TasksManager.getInstance().releaseTask();
                MobclickAgent.onProfileSignOff();
                AppManager.getAppManager().appExit();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialogs here keeps them from outliving their window. Removing the handler's
        // messages stops the delayed push binding from running on a destroyed activity.
        if (taskDialog != null) {
            taskDialog.dismiss();
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;

        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing fragment_index extra falls back to the main tab.
        int index = intent.getIntExtra("fragment_index", CommonArr.AH_TAB_INDEX_MAIN);
        jf_ac_main_viewpager.setCurrentItem(index);
    }

    @Subscriber(tag = "background_over_time")
    public void overTimeLog(String time) {
        Logger.tag("send").debug(time);
        // The payload must be a decimal long string; anything else makes Long.parseLong throw
        // NumberFormatException.
        mainPresenter.reportEvent("3", Long.parseLong(time));
    }

    @Subscriber(tag = "wx_red_page_get")
    public void refreshUserInfo(String msg) {
        Logger.error("收到显示微信红包-----------", new Object[0]);
        // The video loads asynchronously. If the user taps open before it finishes, rewardVideoAd
        // is still null and the packet is requested without a video.
        loadRewardVideo();
        showRedPacketDialog();
    }

    /*
     * 检查升级 或者显示红包
     */
    public final void checkUpdateOrRedPacket() {
        final UpdateInfoEntity updateInfo = (UpdateInfoEntity) SpUtils.getObject(this, "update_info");

        // Integer.parseInt throws on a non-numeric ver. Example: ver "310" shows the update
        // dialog, while "309" or no stored info goes to the red-packet branch. The update branch
        // leaves the red-packet button without a click listener.
        if (NotNull.isNotNull(updateInfo) && (Integer.parseInt(updateInfo.ver) > 309)) {
            updateDialog = new UpdateDialog(this);
            updateDialog.setContent(updateInfo.ver_msg);
            updateDialog.setOnUpdateClickListener(new UpdateDialog.OnUpdateClickListener() {

                @Override
                public void onUpdateClick() {
                    downloadUpdate(updateInfo);
                    updateDialog.dismiss();
                }
            });
            updateDialog.show();
        } else {
            SpUtils.getInt(this, "app_first_coming");
            // Any stored value other than 3 keeps the button, and tapping it opens
            // AHNewUserPageActivity; 3 hides it and asks WXPresenter for a recommended task
            // instead.
            if (SpUtils.getInt(AHMainActivity.this, "wx_red_page_is_receive") != 3) {
                GlideArms.with(this).load(R.mipmap.jf_shouye_hongbao_d).into(redpacketButton);
                redpacketButton.setOnClickListener(view -> ArmsUtils.startActivity(AHNewUserPageActivity.class));
            } else {
                redpacketButton.setVisibility(View.GONE);
                wxPresenter.requestRecommendTask();
            }
        }
    }

    public final void downloadUpdate(UpdateInfoEntity updateInfo) {
        AppUpdateManager updateManager = AppUpdateManager.getInstance();
        DownloadInfo downloadInfo = updateManager.buildDownloadInfo(updateInfo);
        // Integer.parseInt throws on a non-numeric ver here too.
        int nVersionCode = Integer.parseInt(updateInfo.ver);
        // If the archive at path already matches this version code it is installed directly;
        // otherwise the download prompt is shown.
        if (updateManager.isArchiveCurrent(downloadInfo.path, nVersionCode, this)) {
            // 已下载安装包，直接安装
            AppUpdateManager.installApk(downloadInfo.path, (Context) this);
        } else {
            // 其他情况，弹出下载提示
            updateManager.showUpdateDialog(downloadInfo, this);
        }
    }

    public final void showWithdrawDialog() {
        // Each call builds a fresh sheet: close only dismisses, while submit opens
        // AHDrawMoneyActivity with the stored balance and income.
        final BottomDialog withdrawDialog = new BottomDialog(AHMainActivity.this, R.style.ActionSheetDialogStyle);
        View withdrawDialogView = LayoutInflater.from(AHMainActivity.this).inflate(
                R.layout.jf_ac_weixin_withdrawal_select, null);

        TextView close = withdrawDialogView.findViewById(R.id.jf_ac_select_close);
        close.setOnClickListener(view -> withdrawDialog.dismiss());

        TextView submit = withdrawDialogView.findViewById(R.id.jf_ac_select_submit);
        submit.setOnClickListener(view -> {
            Intent intent = new Intent(AHMainActivity.this, AHDrawMoneyActivity.class);
            // The user saved under login_user_info, for example by showInfo, is read on tap rather
            // than when the sheet opens, so the latest stored figures are sent.
            LoginInfoEntity userBean = (LoginInfoEntity) SpUtils.getObject(AHMainActivity.this, "login_user_info");
            double accountBalance = userBean.total_balance;
            double accountIncome = userBean.total_income;
            intent.putExtra("account_balance", accountBalance);
            intent.putExtra("account_income", accountIncome);
            ArmsUtils.startActivity(intent);
            withdrawDialog.dismiss();
        });

        withdrawDialog.setContentView(withdrawDialogView);
        withdrawDialog.show();
    }

    public final void initTaskDialog() {
        // Tapping outside dismisses the dialog. The listener switches to the mine tab on close,
        // asks for another task on change, and only dismisses when a task starts.
        taskDialog = new TaskDialog(this);
        taskDialog.setCanceledOnTouchOutside(true);
        taskDialog.setListener(new TaskDialog.TaskDialogListener() {

            @Override
            public void onCloseRequested() {
                jf_ac_main_viewpager.setCurrentItem(CommonArr.AH_TAB_INDEX_MINE);
            }

            @Override
            public void onChangeTask() {
                // showLoading is always called before claimRecommendTask.
                wxPresenter.showLoading();
                wxPresenter.claimRecommendTask();
            }

            @Override
            public void onTaskStarted(XWTaskResponseEntity taskResponse) {
                taskDialog.dismiss();
            }

        });
    }

    /*
     * 初始化标签页
     */
    public final void addTabs(String[] titles, int[] iconArray) {
        TabLayout.Tab page;
        // iconArray needs at least titles.length entries, or ArrayIndexOutOfBoundsException is
        // thrown. Only index 0 is added selected, so the first tab starts active.
        for (int i = 0; i < titles.length; i++) {
            page = jf_ac_main_tablayout.newTab();
            page.setIcon(iconArray[i]);
            page.setText(titles[i]);
            if (i == 0) {
                jf_ac_main_tablayout.addTab(page, true);
            } else {
                jf_ac_main_tablayout.addTab(page, false);
            }
        }
    }

    public final void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AHMainGXBFragment());
        fragments.add(new AHGameFragment());
        fragments.add(new AHNewMakeMoneyFragment());
        fragments.add(new HeadlineFragment());
        fragments.add(new AHNewMineFragment());

        pagerAdapter = new TitledFragmentAdapter(this, getSupportFragmentManager(), fragments);
        jf_ac_main_viewpager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby fragments are
        // not destroyed when switching tabs.
        jf_ac_main_viewpager.setOffscreenPageLimit(3);
        // TabLayout 添加viewpager
        jf_ac_main_tablayout.setupWithViewPager(jf_ac_main_viewpager, true);
        // setupWithViewPager filled the strip from the adapter; clearing it leaves addTabs to add
        // tabs that carry icons.
        jf_ac_main_tablayout.removeAllTabs();
        // TabLayout 切换监听
        jf_ac_main_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tabs are recognised by their visible text, so the titles in CommonArr must match
                // these literals exactly for any of these events to fire.
                if (tab.getText().toString().equals("刮大奖") && !homeRefreshed) {
                    homeRefreshed = true;
                    EventBus.getDefault().post("home_refresh", "home_refresh");
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().toString().equals("我的")) {
                    EventBus.getDefault().post("mine_refresh", "mine_refresh");
                }

                // The read-rule event goes out on each headlines selection while the stored
                // news_read_rule is 0 or less; the refresh below goes out on every such selection.
                if (SpUtils.getInt(AHMainActivity.this, "news_read_rule") <= 0) {
                    if (tab.getText().toString().equals("头条")) {
                        EventBus.getDefault().post("news_read_rule", "news_read_rule");
                    }
                }

                if (tab.getText().toString().equals("头条")) {
                    EventBus.getDefault().post("news_read_refresh", "news_read_refresh");
                }

                if (tab.getText().toString().equals("做任务")) {
                    EventBus.getDefault().post("mine_refresh_task", "mine_refresh_task");
                }
                com.jf.commonlibs.utils.StatusBarUtil.setStatusBarDarkTheme(AHMainActivity.this, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void showRedPacketDialog() {
        // Shown before its content is set; the content is then sized to the full display width and
        // height.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.show();

        View redPacketView = LayoutInflater.from(this).inflate(R.layout.jf_ac_redpage_open_layout, null);
        LinearLayout openBtn = redPacketView.findViewById(R.id.user_red_page_open_btn);
        openBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // With a loaded ad, the packet request waits for onVideoComplete; without one, it is
            // sent at once.
            if (rewardVideoAd != null) {
                rewardVideoAd.showRewardVideoAd(this);
            } else {
                wxPresenter.requestRedPacket();
            }
        });
        ImageView closeBtn = redPacketView.findViewById(R.id.user_red_page_close);
        closeBtn.setOnClickListener(v -> dialog.dismiss());

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        dialog.setContentView(redPacketView, new ViewGroup.LayoutParams(width, height));
    }

    public final void loadRewardVideo() {
        String codeId = "YOUR_REWARD_CODE_ID";
        // 创建激励视频广告位
        AdSlot adSlot = AdManager.buildRewardVideoSlot(this, codeId, 1L);
        // 请求广告
        AdManager.getAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load leaves rewardVideoAd as it was, so without an earlier ad the open
                // button requests the packet directly.
                Logger.debug("激励视频加载失败 code = " + code + ",  mess = " + message);
            }

            // 视频广告加载完成
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.debug("激励视频加载成功");
                // Stored for showRedPacketDialog, which shows this ad when the user opens the
                // packet.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.error("ad  onAdShow", new Object[0]);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.error("ad  onAdVideoBarClick", new Object[0]);
                    }

                    @Override
                    public void onAdClose() {


                    }

                    @Override public void onVideoComplete() {
                        Logger.error("ad  onVideoComplete", new Object[0]);
                        // Only completion triggers the packet request; a skip, a video error or a
                        // close only log or do nothing.
                        if (wxPresenter != null) {
                            wxPresenter.requestRedPacket();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        Logger.error("ad  onVideoError", new Object[0]);
                    }
                    // 奖励验证回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.error("ad  onRewardVerify   rewardVerify =  " + rewardVerify + ",  " +
                                "rewardAmount = " + rewardAmount + ",  rewardName = " + rewardName, new Object[0]);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.error("ad  onSkippedVideo", new Object[0]);
                    }

                });

            }
            // 视频广告的物料缓存成功
            @Override
            public void onRewardVideoCached() {
                Logger.debug("激励视频缓存成功");

            }

        });


    }


}
