/*
 * Drives a scratch-card home screen. initData builds the presenter, the list adapter and a
 * main-thread handler, then asks the presenter for the home data. onScratchHomeLoaded refills the
 * shared homeList in place, updates balance, countdown and marquee, and then loads up to three
 * express ads that insertAds splices into the same list. Tapping a card whose is_lock is false
 * opens AHGuaJiangActivity for a result; result code 100 collapses the remembered row, takes the
 * new balance and reloads. A self-reposting one-second tick marks a finger hint on the estimated
 * first visible row, and any scroll state change clears it.
 */
package com.jf.house.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.commonlibs.utils.ShareUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.HomeListEntity;
import com.jf.house.mvp.model.entity.main.HomeMarqueeEntity;
import com.jf.house.mvp.model.entity.main.HomeRefreshRuleEntity;
import com.jf.house.mvp.model.entity.responseEntity.GxbHomeResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.activity.invite.AHNewInviteActivity;
import com.jf.house.ui.activity.main.AHGuaJiangActivity;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.activity.punch.AHPunchActivity;
import com.jf.house.ui.activity.step.AHStepCountActivity;
import com.jf.house.ui.adapter.main.AHGXBHomeListAdapter;
import com.jf.house.ui.holder.main.GXBHomeRewardHolderView;
import com.jf.house.ui.widgets.CardRefreshTimeDialog;
import com.jf.house.ui.widgets.MainFloatGuideDialog;
import com.zhy.autolayout.AutoLinearLayout;

import app.base.BaseFragment;

import logging.core.Logger;

import com.jess.arms.utils.ArmsUtils;

import com.jf.house.ad.AdManager;

import app.core.feature.util.SpUtils;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Registers itself as the presenter's callback, so the presenter calls onScratchHomeLoaded and
 * onScratchHomeFailed after each loadScratchCardHome.
 */
public class AHMainGXBFragment extends BaseFragment implements MainPresenter.ScratchHomeCallback {
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.all_money)
    public AutoLinearLayout allMoney;
    @BindView(R.id.all_game)
    public AutoLinearLayout allGame;
    @BindView(R.id.all_get_cash)
    public AutoLinearLayout allGetCash;
    @BindView(R.id.all_invite)
    public AutoLinearLayout allInvite;
    @BindView(R.id.all_challange)
    public AutoLinearLayout allChallange;
    @BindView(R.id.convenientBanner)
    public ConvenientBanner convenientBanner;
    /**
     * Ticks counted since the last scroll state change, only while the list has rows; once it
     * passes 3 the finger hint is shown.
     */
    public int tickCount;
    /**
     * Estimated index of the first visible row, computed in onScroll; 0 means the list is at its
     * top.
     */
    public int firstVisibleIndex;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.lv_list)
    public ListView lvList;
    public List<HomeListEntity> homeList = new ArrayList<>();
    public View rootView;
    public AHGXBHomeListAdapter adapter;
    public MainPresenter presenter;
    /**
     * The position and row view captured when the scratch activity was opened, used in
     * onActivityResult; opening another card before the result overwrites both.
     */
    public int pendingPosition;
    public View pendingView;
    public GxbHomeResponseEntity.ShareEntity shareInfo;
    public CardRefreshTimeDialog refreshDialog;
    public CountDownTimer countDownTimer;
    /**
     * Sent to the scratch activity as an extra and replaced by the amount it returns.
     */
    public double totalBalance;
    public TTAdNative mTTAdNative;
    /**
     * Ads this fragment owns; each is destroyed when a new batch arrives or in onDestroy.
     */
    public List<TTNativeExpressAd> adList = new ArrayList<>();
    /**
     * Matched in onActivityResult to tell the scratch activity's result from others.
     */
    public int requestCode = 300;
    public List<HomeRefreshRuleEntity> refreshRules;
    public Handler handler;
    /**
     * Guards showFingerAt and hideFingerGuide so each touches the rows and notifies the adapter
     * only when the state flips.
     */
    public boolean fingerShowing = false;
    /**
     * One list index per ad, matching the three ads requested in loadNativeAds; insertAds reads it
     * by ad index.
     */
    public int[] adPosition = new int[]{3, 6, 9};
    /**
     * Successful renders in the current batch; reset to 0 on any load or render failure and once
     * every ad has rendered.
     */
    public int adCount = 0;

    @Override
    public void initView() {
    }

    /**
     * Approximates pixels scrolled by assuming every row is as tall as the first visible child.
     * Example: first visible position 2, its top at -30, height 200 gives 30 + 400 = 430. Returns
     * 0 when no rows are laid out.
     */
    public int getListScrollOffset() {
        View view = lvList.getChildAt(0);
        if (view == null) {
            return 0;
        }
        int firstVisiblePosition = lvList.getFirstVisiblePosition();
        return -view.getTop() + firstVisiblePosition * view.getHeight();

    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again, so a recreated view keeps its views and
        // state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_fg_gxb_layout, null);
        }
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new MainPresenter(getContext());
        presenter.setScratchHomeCallback(this);
        // The handler must exist before setupList, which posts the first tick on it.
        handler = new Handler(Looper.getMainLooper());
        // Creates the adapter before the load is requested, since onScratchHomeLoaded notifies it.
        setupList(homeList);
        presenter.loadScratchCardHome();
        TTAdManager adManager = AdManager.getInstance();
        mTTAdNative = adManager.createAdNative(getContext().getApplicationContext());
        adManager.requestPermissionIfNecessary(getContext());
        // The rules list is created only after the first load has been requested, so
        // onScratchHomeLoaded checks it for null.
        refreshRules = new ArrayList<>();
    }

    /**
     * Requests up to three express ads sized to the screen width by 160. An empty result keeps the
     * old batch; a new one destroys the old ads, replaces adList and hands the batch to insertAds.
     */
    public final void loadNativeAds() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("942650347")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(getContext()), 160)
                .setAdCount(3)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.tag("adError").log("load error");
                // The static flag on AHMainActivity is cleared whenever this ad round ends, here
                // by failure, elsewhere after every ad has rendered.
                AHMainActivity.homeRefreshed = false;
                adCount = 0;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                adCount = 0;
                for (TTNativeExpressAd oldAd : adList) {
                    if (oldAd != null) {
                        oldAd.destroy();
                    }
                }
                adList.clear();
                adList.addAll(ads);
                insertAds(ads);
            }
        });
    }

    /**
     * The position is the one captured when the card was opened. Ad rows are only collapsed, never
     * removed from the list. The row's card is taken now: a reload may refill the list before the collapse ends.
     */
    public final void removeItemAt(final View view, final int position) {
        // homeList.get throws if a reload has shortened the list below the captured position.
        final HomeListEntity item = homeList.get(position);
        final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!item.isAd) {
                    // Removal is by object, so cards shifted by inserted ads or a refill do not
                    // change which one goes.
                    homeList.remove(item);
                    // 切换tag处理复用时的隐藏
                    AHGXBHomeListAdapter.ViewHolder viewHolder = (AHGXBHomeListAdapter.ViewHolder) view.getTag(R.id.item_view);
                    viewHolder.stale = true;
                    // Rebinds the rows for the shortened list.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        startCollapseAnimation(view, animationListener);
    }

    /**
     * Shrinks the view's height linearly from its measured height over 500 ms, then hides it.
     * Example: height 300 at interpolated time 0.5 gives 300 - 150 = 150. An exception before
     * startAnimation is only printed, so the listener never runs and the row is not removed.
     */
    public final void startCollapseAnimation(final View view, Animation.AnimationListener animationListener) {
        try {
            final int initialHeight = view.getMeasuredHeight();
            Animation animation = new Animation() {

                @Override
                public boolean willChangeBounds() {
                    // Tells the animation framework this animation changes layout bounds, since it
                    // edits the height.
                    return true;
                }

                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    // On the last frame the view is set GONE rather than given height 0; its
                    // layout height stays at the last partial value.
                    if (interpolatedTime == 1) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                        view.requestLayout();
                    }
                }
            };
            if (animationListener != null) {
                animation.setAnimationListener(animationListener);
            }
            animation.setDuration(500);
            view.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ad rows do nothing on tap. When is_lock is true the card's classify picks the action;
     * otherwise the scratch activity opens for a result.
     */
    public final void handleItemClick(final HomeListEntity listEntity, int position, View view) {
        if (listEntity.isAd) {
            return;
        }
        // classify 5 reads shareInfo, which is only set by onScratchHomeLoaded.
        if (listEntity.is_lock) { //已解锁
            int classify = listEntity.classify;
            // Classify 5 shares the tips text followed by the url through ShareUtil.shareTextToWX,
            // 7 and 8 open their activities, 9 posts an EventBus event; any other value does
            // nothing.
            switch (classify) {
                case 5:// 分享
                    String shareTip = shareInfo.tips;
                    String shareContent = shareTip + shareInfo.url;
                    ShareUtil.shareTextToWX(getContext(), shareContent);
                    break;
                case 7:
                    ArmsUtils.startActivity(AHStepCountActivity.class);
                    break;
                case 8:
                    ArmsUtils.startActivity(AHPunchActivity.class);
                    break;
                case 9://去玩小游戏
                    EventBus.getDefault().post("go_to_h5_game", "go_to_h5_game");
                    break;
                default:
                    break;

            }
        } else { //未解锁
            // Kept for onActivityResult, which collapses this row once the card is scratched.
            pendingPosition = position;
            pendingView = view;
            Intent intent = new Intent(getContext(), AHGuaJiangActivity.class);
            intent.putExtra("gxb_card", listEntity);
            intent.putExtra("gxb_amount", totalBalance);
            // The card and the current balance go along as extras; the result arrives in
            // onActivityResult under requestCode 300.
            startActivityForResult(intent, requestCode);
        }
    }


    /**
     * A failed load leaves the current list, balance and timer as they were.
     */
    @Override
    public void onScratchHomeFailed() {
    }

    @Override
    public void onScratchHomeLoaded(GxbHomeResponseEntity entity) {
        // Returns early once the fragment is detached, since Glide.with(this) and getContext need
        // an attached fragment.
        if (!isAdded()) {
            return;
        }
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(entity.avatar)
                .placeholder(R.mipmap.jf_gxb_s_logo)
                .error(R.mipmap.jf_gxb_s_logo)
                .apply(options)
                .into(ivIcon);
        shareInfo = entity.share;
        // The list is cleared and refilled in place, not reassigned, because the adapter and the
        // tick runnable hold this same object; old ad rows go with the clear.
        if (NotNull.isNotNull(homeList)) {
            homeList.clear();
        }

        homeList.addAll(entity.sc_list);

        adapter.notifyDataSetChanged();
        totalBalance = entity.total_balance;
        // Two fixed decimals, so 12.5 shows as "12.50元".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (tvMoney != null) {
            tvMoney.setText(decimalFormat.format(entity.total_balance) + "元");
        }
        // countdown is in seconds; startCountDown cancels any running timer first.
        startCountDown(entity.countdown);
        if (NotNull.isNotNull(convenientBanner) && NotNull.isNotNull(entity.marquee)) {
            setupMarquee(entity.marquee);
        }
        // Ads load after the cards are in place, so insertAds positions count against the new
        // cards.
        loadNativeAds();
        int start_gus_card = SpUtils.getInt(getContext(), "start_gus_card_everyday");
        int register_days = SpUtils.getInt(getContext(), "user_register_days");
        // The guide shows only while start_gus_card_everyday reads 0 and the user has registered
        // for at most three days; showGuideDialog writes the flag as 1.
        if (start_gus_card == 0 && register_days <= 3) {
            showGuideDialog(entity.card_num);
        }

        if (refreshRules != null) {
            refreshRules.clear();
            // Copied into the same list object the refresh dialog receives, so an open dialog's
            // rules are refilled too.
            refreshRules.addAll(entity.refresh_rule);
        }

    }

    /**
     * Shows the remaining time as HH:MM:SS each second and reloads the home data when it ends,
     * which starts a fresh timer.
     */
    public final void startCountDown(long countdown) {
        if (NotNull.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole days are split off but not shown, so 90,061,000 ms (1 day, 1 h, 1 min, 1
                // s) displays as "01:01:01".
                long day = (millisUntilFinished / (1000 * 60 * 60 * 24));
                long hours = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 *
                        60);

                long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) -
                        minute * (1000 * 60)) / 1000;
                if (NotNull.isNotNull(tvTime)) {
                    DecimalFormat format = new DecimalFormat("00");
                    String hr = format.format(hours);
                    String min = format.format(minute);
                    String sec = format.format(second);
                    tvTime.setText(hr + ":" + min + ":" + sec);
                }
            }

            @Override
            public void onFinish() {
                if (tvTime != null) {
                    tvTime.setText("00:00:00");
                }
                if (presenter != null) {
                    // Reloading restarts this countdown through onScratchHomeLoaded with the
                    // server's new value.
                    presenter.loadScratchCardHome();
                }
            }
        };
        countDownTimer.start();
    }


    /**
     * Reposts itself every second; removed in onPause and onDestroy and posted again in onResume.
     */
    public Runnable tickRunnable;

    /**
     * Wires the adapter, row clicks, scroll handling and the idle tick to one list object, which
     * must stay the same homeList for refills to show.
     */
    public final void setupList(final List<HomeListEntity> list) {
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (list.size() > 0) {
                    tickCount += 1;
                    // After more than three ticks, about four seconds without a scroll state
                    // change, the finger moves to the estimated first visible row.
                    if (tickCount > 3) {
                        showFingerAt(firstVisibleIndex);

                    }
                }
                // Reposts even with an empty list, so the tick keeps running until removed.
                handler.postDelayed(this, 1000);
            }
        };
        adapter = new AHGXBHomeListAdapter(getContext(), list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeListEntity listEntity = list.get(position);
                handleItemClick(listEntity, position, view);
            }
        });

        // A transparent selector hides the default press highlight.
        lvList.setSelector(ContextCompat.getDrawable(getContext(), R.color.colorTrans));
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change restarts the idle count and clears the finger.
                tickCount = 0;
                hideFingerGuide();
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // The container hides as soon as the user drags and returns only when
                        // scrolling stops at the top.
                        llContainer.setVisibility(View.GONE);
                        break;
                    case SCROLL_STATE_IDLE:
                        if (firstVisibleIndex == 0) {
                            llContainer.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Logger.tag("firstVisibleItem").log(firstVisibleItem + "");
                int scrollY = getListScrollOffset();
                if (scrollY == 0) { //到顶
                    firstVisibleIndex = 0;
                } else {
                    // The first child exists here because the offset is nonzero. Example: offset
                    // 430 with rows 200 tall gives 430 / 200 + 1 = 3, so a partly scrolled row
                    // counts as passed.
                    firstVisibleIndex = (scrollY / lvList.getChildAt(0).getHeight()) + 1;
                }
            }
        });
        handler.postDelayed(tickRunnable, 1000);
    }

    public final void hideFingerGuide() {
        if (fingerShowing) {
            for (HomeListEntity entity : homeList) {
                entity.isShowFinger = false;
            }

            adapter.notifyDataSetChanged();
            fingerShowing = false;
        }
    }

    /**
     * Flags only the row at the given index. If the index is past the end, no row gets the flag,
     * yet fingerShowing stays true until the next scroll state change.
     */
    public final void showFingerAt(int firstVisibleIndex) {
        if (!fingerShowing) {
            for (int i = 0; i < homeList.size(); i++) {
                if (i == firstVisibleIndex) {
                    homeList.get(firstVisibleIndex).isShowFinger = true;
                } else {
                    homeList.get(i).isShowFinger = false;
                }

            }
            adapter.notifyDataSetChanged();
            fingerShowing = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 marks a scratched card: its row collapses, the balance comes from the
        // result (0 if the extra is missing) and the list reloads.
        if (requestCode == this.requestCode && resultCode == 100) {
            removeItemAt(pendingView, pendingPosition);
            if (data != null) {
                double gxbAmount = data.getDoubleExtra("gxb_amount", 0);
                totalBalance = gxbAmount;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                tvMoney.setText(decimalFormat.format(gxbAmount) + "元");
            }
            if (presenter != null) {
                presenter.loadScratchCardHome();
            }
        }
    }

    /**
     * If the first card has is_lock set or is already an ad,
     * every ad goes to the top. Otherwise ad n goes to index 3, 6 or 9 and is skipped when the
     * list is too short. Earlier inserts count toward later indexes, leaving two cards between
     * ads.
     */
    public final void insertAds(List<TTNativeExpressAd> adList) {
        for (int index = 0; index < adList.size(); index++) {
            TTNativeExpressAd ads = adList.get(index);
            HomeListEntity entity = new HomeListEntity();
            entity.isShowFinger = false;
            entity.isAd = true;
            entity.ad = ads;
            // The top check is repeated per ad, so once one ad sits at index 0 every later ad also
            // goes to the top.
            if (!homeList.isEmpty() && (homeList.get(0).is_lock || homeList.get(0).isAd)) {
                homeList.add(0, entity);
                adapter.notifyDataSetChanged();
            } else if (homeList.size() > adPosition[index]) {
                homeList.add(adPosition[index], entity);
                adapter.notifyDataSetChanged();
            }
            // The listener counts renders against the whole batch, including ads that were not
            // inserted.
            ads.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AHMainActivity.homeRefreshed = false;
                    adCount = 0;
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    adCount += 1;
                    adapter.notifyDataSetChanged();
                    // The field is meant here; the parameter of the same name shadows it, though
                    // both hold the same ads after a load.
                    if (adCount == AHMainGXBFragment.this.adList.size()) {
                        AHMainActivity.homeRefreshed = false;
                        adCount = 0;
                    }
                }
            });
            // Every ad in the batch is rendered, inserted or not.
            ads.render();
        }
    }

    /**
     * isFirst is 1 when app_first_coming was already 1, so it is 0 only before the first showing.
     * Both flags are then written as 1, which keeps onScratchHomeLoaded from showing the guide
     * again.
     */
    public final void showGuideDialog(int card_num) {
        int isFirst = 0;
        int app_first_coming = SpUtils.getInt(getContext(), "app_first_coming");
        if (app_first_coming == 1) {
            isFirst = 1;
        }
        final MainFloatGuideDialog guideDialog = new MainFloatGuideDialog(getContext(), isFirst);
        guideDialog.setCardNum(card_num);
        guideDialog.show();
        SpUtils.putInt(getContext(), "app_first_coming", 1);
        SpUtils.putInt(getContext(), "start_gus_card_everyday", 1);
    }

    /**
     * 显示跑马灯
     */
    public final void setupMarquee(List<HomeMarqueeEntity> marquee) {
        if (convenientBanner != null) {
            convenientBanner.setPages(new CBViewHolderCreator<GXBHomeRewardHolderView>() {
                @Override
                public GXBHomeRewardHolderView createHolder() {
                    return new GXBHomeRewardHolderView();
                }
            }, marquee);
            convenientBanner.setOnItemClickListener(position -> {
                //暂无跳转
            });
            convenientBanner.setScrollDuration(20000);
            convenientBanner.startTurning(5000L);
        }
    }

    /**
     * The four task tiles log an analytics event and then navigate; the balance tile and the timer
     * text log none.
     */
    @OnClick({R.id.all_game, R.id.all_money, R.id.all_challange, R.id.all_get_cash, R.id.all_invite, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_money://余额明细
                ArmsUtils.startActivity(AHBalanceDetailActivity.class);
                break;
            case R.id.all_game: //去玩游戏
                YMEvent.onEvent(getContext(), "task_center_small_game", "首页_今日任务_游戏");
                EventBus.getDefault().post("go_to_cash_page", "go_to_cash_page");
                break;
            case R.id.all_challange://打卡挑战
                YMEvent.onEvent(getContext(), "task_center_punch_card", "首页_今日任务_打卡挑战");
                ArmsUtils.startActivity(AHPunchActivity.class);
                break;
            case R.id.all_get_cash: //提现
                YMEvent.onEvent(getContext(), "task_center_yiyuan_titian", "首页_今日任务_一元提现");
                ArmsUtils.startActivity(AHNewRewardYiYuanActivity.class);
                break;
            case R.id.all_invite: //邀请
                YMEvent.onEvent(getContext(), "task_center_invite_friend", "首页_今日任务_邀请好友");
                ArmsUtils.startActivity(AHNewInviteActivity.class);
                break;
            case R.id.tv_time:
                if (refreshDialog != null) {
                    refreshDialog = null;
                }
                // A new dialog is built on each tap, given the shared rules list as it stands.
                refreshDialog = new CardRefreshTimeDialog(getContext());
                refreshDialog.setRules(refreshRules);
                refreshDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the tick, cancels the countdown and destroys the ads before the superclass tears down.
     */
    @Override
    public void onDestroy() {
        if (NotNull.isNotNull(handler)) {
            handler.removeCallbacks(tickRunnable);
        }
        if (NotNull.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
        }
        if (NotNull.isNotNull(adList) && adList.size() > 0) {
            for (TTNativeExpressAd ad : adList) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Stops the banner and the tick while hidden; onResume restarts both.
     */
    @Override
    public void onPause() {
        if (NotNull.isNotNull(convenientBanner)) {
            convenientBanner.stopTurning();
        }
        if (NotNull.isNotNull(handler)) {
            handler.removeCallbacks(tickRunnable);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NotNull.isNotNull(convenientBanner)) {
            convenientBanner.startTurning(5000L);
        }
        if (NotNull.isNotNull(handler)) {
            // Removing before posting keeps a single tick chain even when onResume runs without a
            // matching onPause.
            handler.removeCallbacks(tickRunnable);
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    /**
     * Reloads the home data whenever an EventBus event with tag home_refresh is posted; presenter
     * is set in initData.
     */
    @Subscriber(tag = "home_refresh")
    public void refresh(String home_refresh) {
        presenter.loadScratchCardHome();

    }
}
