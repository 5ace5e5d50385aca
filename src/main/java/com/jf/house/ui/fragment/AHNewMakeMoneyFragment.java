/*
 * Hosts a tabbed ViewPager of AHNewGameListFragment pages, one per title in R.array.game_types,
 * each given the game-type string at the same index. A vertically scrolling search line cycles
 * through roll-ad names that those pages post on the EventBus. It also runs a rewarded-video
 * cycle. startTtVideoTask's reply reaches showAdsReward, which loads a video into rewardVideoAd.
 * Tapping iv_video shows that video once. Closing it after a verified reward requests the reward,
 * and that reply shows a gold dialog and starts the next task.
 */
package com.jf.house.ui.fragment;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.widgets.VerticalScrollTextView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.RollAdsEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.main.AHPartakeListActivity;
import com.jf.house.ui.activity.makemoney.AHSearchGameActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;

import app.base.BaseFragment;
import app.news.adapter.titled.TabHeadAdapter;

import com.jess.arms.utils.ArmsUtils;
import com.jf.house.ad.AdManager;
import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AHNewMakeMoneyFragment extends BaseFragment implements MinePresenter.AdsView {

    @BindView(R.id.tv_partake)
    public TextView tvPartake;
    @BindView(R.id.tv_search)
    public VerticalScrollTextView tvSearch;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.iv_get_cash)
    public ImageView ivGetCash;
    @BindView(R.id.iv_video)
    public ImageView ivVideo;


    /**
     * Built in initViews over pageFragments and tabTitles; it also supplies each tab's custom
     * view.
     */
    public TabHeadAdapter pagerAdapter;
    public List<Fragment> pageFragments;
    public String[] tabTitles;
    public String[] tabGameTypes;
    public View rootView;

    // 头条广告需要
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Registered as AdsView, so task-start and reward replies arrive in showAdsReward or
     * onFailure.
     */
    public MinePresenter minePresenter;


    /**
     * Each game list page that loads posts here, so a later post replaces the scrolling names with
     * that page's ad names.
     */
    @Subscriber(tag = "roll_ads")
    private void setViewData(List<RollAdsEntity> roll_ads) {
        //判断数据是否为空
        if (NotNull.isNotNull(roll_ads)) {
            List<String> title = new ArrayList<>();
            for (RollAdsEntity rollAds : roll_ads) {
                title.add(rollAds.adname);
            }
            startRollAds(title);
        }
    }

    /**
     * Clicks use the position to index the captured names and open a search for that name. The
     * stop-then-start pair restarts scrolling with the new list. The timing values are passed
     * through as given: anim time 500 and still time 3000.
     */
    public final void startRollAds(final List<String> names) {
        tvSearch.setTextList(names);
        tvSearch.setAnimTime(500);
        tvSearch.setMaxLines(1);
        tvSearch.setTextStillTime(3000);
        tvSearch.setTextStyle(16, 8, ContextCompat.getColor(getContext(), R.color.colorTextDark));
        tvSearch.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent searchIntent = new Intent(getContext(), AHSearchGameActivity.class);
                searchIntent.putExtra("search_key", names.get(position));
                ArmsUtils.startActivity(searchIntent);
            }
        });
        tvSearch.stopAutoScroll();
        tvSearch.startAutoScroll();
    }

    public final void initViews() {
        tabTitles = getResources().getStringArray(R.array.game_types);
        // Tab i gets tabGameTypes[i] as its game_type, so the order here must follow the titles in
        // R.array.game_types.
        tabGameTypes = new String[]{"-99", "-98", "1", "3", "6", "-2", "0"};
        for (int i = 0; i < tabTitles.length; i++) {
            Fragment fragment = new AHNewGameListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("game_type", tabGameTypes[i]);
            fragment.setArguments(bundle);
            pageFragments.add(fragment);
        }
        pagerAdapter = new TabHeadAdapter(pageFragments, tabTitles, getChildFragmentManager(), getContext());
        // A limit of 6 keeps six pages on each side alive. With seven tabs, every page stays
        // created and loads its list only once.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tablayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, which creates the tabs that get custom views here.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(i));
            }
        }
        // The first tab is styled as selected by hand, because the listener added below is not
        // called for the initial selection.
        View view = tablayout.getTabAt(0).getCustomView();
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTabSelected));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs use colorTabSelected at 18sp and unselected tabs use colorTextDark
                // at 16sp.
                TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTabSelected));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextDark));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached root view, so the same tree is returned when the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_fg_new_make_money_layout, null);
        }
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (!isAdded()) {
            return;
        }
        // Created before initViews, which fills it with one page per tab title.
        pageFragments = new ArrayList<>();
        minePresenter = new MinePresenter(getContext());
        // The view is registered before the task request, so its reply reaches showAdsReward.
        minePresenter.setAdsView(this);
        initViews();
        minePresenter.startTtVideoTask("1", "YOUR_REWARD_VIDEO_CODE_ID");
    }

    @OnClick({R.id.tv_partake, R.id.iv_get_cash, R.id.iv_video})
    public void onClick(View view) {
        Class intentClass = null;
        switch (view.getId()) {
            case R.id.tv_partake:
                intentClass = AHPartakeListActivity.class;
                break;
            case R.id.iv_get_cash:
                intentClass = AHNewRewardYiYuanActivity.class;
                break;
            // Does nothing until a video has loaded. Nulling the field after showing means each
            // loaded ad is shown once; the next one loads only after the reward reply starts a new
            // task.
            case R.id.iv_video:
                if (rewardVideoAd != null) {
                    rewardVideoAd.showRewardVideoAd(getActivity());
                    rewardVideoAd = null;
                }
                return;
            default:
                return;
        }
        // Reached only for tv_partake and iv_get_cash, which open their activities.
        ArmsUtils.startActivity(intentClass);
    }

    @Override
    public void showAdsReward(String url, TTAdsResponseEntity ttAdsResponseEntity) {
        // Replies are routed by request path; any other path is ignored.
        if ("/v2/pangolin/task_start".equals(url)) {
            loadRewardVideo(ttAdsResponseEntity.task_id);
        } else if ("/v2/pangolin/reward".equals(url)) {
            // After the gold dialog, a new task starts, which leads to another video load.
            NewGoldDialogActivity.start(getContext(), ttAdsResponseEntity.gold, 2);
            minePresenter.startTtVideoTask("1", "YOUR_REWARD_VIDEO_CODE_ID");
        }
    }

    @Override
    public void onFailure(String url, String code, String msg) {
        // A failed task start still loads a video, with task id 0; other failures are ignored.
        if ("/v2/pangolin/task_start".equals(url)) {
            loadRewardVideo(0L);
        }
    }

    /**
     * taskId is captured by the close listener and sent with the reward request.
     */
    public final void loadRewardVideo(long taskId) {
        AdSlot adSlot = AdManager.buildRewardVideoSlot(getContext(), "YOUR_REWARD_VIDEO_CODE_ID", taskId);
        // 加载广告，并设置监听器
        AdManager.getAdNative(getContext()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String mess) {
                // Load errors are only logged and rewardVideoAd keeps its previous value.
                Logger.log("激励视频加载失败 code = " + code + ",  mess = " + mess);

            }

            @Override
            public void onRewardVideoCached() {
                Logger.log("激励视频缓存成功");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.log("激励视频加载成功");
                // Both listeners are attached here, before the user can show the ad from onClick.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Each loaded ad gets its own listener, so this flag starts false for every
                    // video.
                    private boolean rewardVerified = false;
                    @Override
                    public void onAdShow() {
                        Logger.debug("ad  onAdShow", new Object[0]);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.debug("ad  onAdVideoBarClick", new Object[0]);
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭的时候
                        Logger.debug("ad  onAdClose", new Object[0]);
                        // A reward request goes out on close only if onRewardVerify passed. Its
                        // reply arrives under "/v2/pangolin/reward".
                        if (rewardVerified) {
                            minePresenter.requestTtVideoReward(taskId, 0, "", 0);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.debug("ad  onVideoComplete", new Object[0]);
                    }

                    @Override
                    public void onVideoError() {
                        Logger.debug("ad  onVideoError", new Object[0]);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.debug("ad  onRewardVerify   rewardVerify =  " + rewardVerify + ",  rewardAmount = " + rewardAmount + ",  rewardName = " + rewardName, new Object[0]);
                        // The latest verify result decides whether onAdClose requests the reward.
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.debug("ad  onSkippedVideo", new Object[0]);
                    }
                });
                // Download events are received but ignored.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long p1, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

        });
    }
}
