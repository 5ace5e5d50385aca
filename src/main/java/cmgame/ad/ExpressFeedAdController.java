/*
 * Loads and displays a single template feed ad for the game-end screen through the ad SDK. loadAd
 * builds the ad slot and loader once and caches them, then requests one ad. On success the result
 * replaces the queue in ads and, when needShow is set, is shown at once. showAd takes the head of
 * the queue, inflates a wrapper layout once, attaches it to the given parent and renders the ad.
 * When rendering succeeds, the view goes into the container and a new load refills the queue.
 * parentView, sourceTag and positionTag are shared between the show call and the asynchronous load
 * listener, and dismissAd detaches the wrapper and clears the view fields.
 */
package cmgame.ad;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.R;

import cmgame.ad.config.AdConfig;
import cmgame.ad.report.AdReporter;
import cmgame.ad.util.AppContext;
import cmgame.ad.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏退出模板信息流广告管理类
 */

public class ExpressFeedAdController {

    // 广告view
    public View adRoot;

    /**
     * Child of adRoot that receives the rendered ad view; only initViews sets it.
     */
    public FrameLayout adContainer;

    /**
     * Created on the first load. If creation threw, it stays null and every load returns early.
     */
    public TTAdNative nativeAdLoader;

    /**
     * Last parent passed to loadAndShowAd or showAd; the load listener shows into it later.
     */
    public ViewGroup parentView;
    public String sourceTag;
    /**
     * Holds the sourceId argument so the listener can pass it back to showAd.
     */
    public String positionTag;

    /**
     * Built on the first load and then reused, so the screen width and the configured size are
     * read only once.
     */
    public AdSlot adSlot;

    /**
     * Queue of loaded ads: each successful load replaces its contents, and showAd takes index 0.
     */
    public List<TTNativeExpressAd> ads = new ArrayList<>();

    public String codeId;

    public ExpressFeedAdController(String codeId) {
        this.codeId = codeId;
    }

    public void load() {
        loadAd(false);
    }

    /**
     * 上报广告行为
     * @param type 广告行为type
     */
    public final void reportAction(final byte type) {
        // Every report carries this controller's codeId and the latest sourceTag; only the type
        // changes per event.
        new AdReporter().report("", codeId, "", type,
                "游戏退出信息流", sourceTag,
                "模板信息流",
                "今日头条");
    }

    /**
     * 加载并展示广告
     * @param parentView 父view
     * @param sourceTag 广告上报用，记录广告展示source信息
     * @param sourceId 广告上报用，记录广告展示id
     */
    public void loadAndShowAd(final ViewGroup parentView,
            final String sourceTag,
            final String sourceId) {
        Log.d("gamesdk_ttExpressFeedAd", "loadAndShowAd mCodeId:" + codeId);
        this.parentView = parentView;
        this.sourceTag = sourceTag;
        this.positionTag = sourceId;
        loadAd(true);
    }

    /**
     * 加载广告
     * @param needShow 是否加载完成之后立刻展示广告
     */
    public void loadAd(final boolean needShow) {
        Log.d("gamesdk_ttExpressFeedAd", "loadAd mCodeId:" + codeId);
        if (adSlot == null) {
            // Width in dp is the screen width minus 70; a 360 dp screen gives 290, the same as the
            // fallback. Height is 235 unless the config gives one.
            float width = ScreenUtils2.getScreenWidthDp(AppContext.getContext()) - 70;
            if (width <= 0) {
                width = 290;
            }
            float height = 235;
            // A configured size overrides only the height; the width always comes from the screen.
            if (AdConfig.getGameEndAdSize() != null) {
                height = AdConfig.getGameEndAdSize().getHeight();
            }
            // Requests one ad per load, so the queue normally holds at most one entry.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量为1到3条
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(600, 150)
                    .build();
        }

        if (nativeAdLoader == null) {
            try {
                // Creation can throw. The exception is logged, and the null check below then stops
                // the load.
                nativeAdLoader = TTAdSdk.getAdManager().createAdNative(AppContext.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (nativeAdLoader == null) {
            return;
        }

        nativeAdLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("gamesdk_ttExpressFeedAd", "loadAd onError code: " + code
                        + " message: " + message);
                // A failed load only reports code 21 and leaves ads untouched; no retry is
                // scheduled here.
                reportAction((byte) 21);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                // An empty success changes nothing and shows nothing, even when needShow was set.
                if (adList.isEmpty()) {
                    return;
                }
                for (TTNativeExpressAd ad : adList) {
                    Log.d("gamesdk_ttExpressFeedAd", "loadAd onNativeAdLoad imageMode: " + ad
                            .getImageMode() + " type:" + ad.getInteractionType());
                }
                // Clearing before addAll makes the newest batch replace any unshown ad instead of
                // queueing behind it.
                ads.clear();
                ads.addAll(adList);
                // needShow is captured per call: a preload started through load never shows, while
                // the load from loadAndShowAd shows into the stored parent.
                if (needShow) {
                    showAd(parentView, sourceTag, positionTag);
                }
            }
        });
    }

    // 初始化view
    public final void initViews() {
        // Requires parentView, which showAd sets first. The wrapper is inflated without a parent
        // so it can later be attached to whichever parent is given.
        adRoot = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.cmgame_sdk_feed_ad_item, null, false);

        // Hides the layout's bottom divider for this placement.
        adRoot.findViewById(R.id.cmgame_sdk_ad_bottom_line).setVisibility(View.GONE);

        adContainer = adRoot.findViewById(R.id.cmgame_sdk_ad_container);
    }

    /**
     * 展示广告
     * @param parentView 父view
     * @param sourceTag 广告上报用，记录广告展示source信息
     * @param sourceId 广告上报用，记录广告展示id
     *
     * @return 广告是否展示成功
     */
    public boolean showAd(final ViewGroup parentView,
            final String sourceTag,
            final String sourceId) {
        this.parentView = parentView;
        this.sourceTag = sourceTag;
        this.positionTag = sourceId;
        // With an empty queue, the parent is hidden and a preload starts; the caller gets false
        // and has to show again after the load.
        if (ads.isEmpty()) {
            Log.i("gamesdk_ttExpressFeedAd", "showAd error ad is empty and mCodeId: " + codeId);
            // 没有广告，隐藏父view并重新加载
            this.parentView.setVisibility(View.GONE);
            load();
            return false;
        }

        if (adRoot == null) {
            initViews();
        }

        try {
            TTNativeExpressAd ad = ads.get(0);
            // The ad is removed from the queue before rendering, so each ad is used for at most
            // one show.
            ads.remove(0);

            adRoot.setVisibility(View.VISIBLE);
            // adRoot may still sit in a previous parent. It must be detached first, because
            // addView throws when the child already has a parent.
            if (adRoot.getParent() instanceof ViewGroup) {
                ((ViewGroup) adRoot.getParent()).removeView(adRoot);
            }
            this.parentView.addView(adRoot);
            this.parentView.setVisibility(View.VISIBLE);

            // The listener is attached before render so the render callbacks reach it.
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                @Override
                public void onAdClicked(View view, int type) {
                    Log.d("gamesdk_ttExpressFeedAd", "onAdClicked and mCodeId: " + codeId);
                    reportAction((byte) 2);
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d("gamesdk_ttExpressFeedAd", "onAdShow and mCodeId: " + codeId);
                    reportAction((byte) 1);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d("gamesdk_ttExpressFeedAd", "onRenderSuccess and mCodeId: " + codeId);
                    // adContainer is null if dismissAd ran before rendering finished; in that case
                    // the rendered view is dropped.
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    }
                    // Refills the queue after each successful render so the next show has an ad
                    // ready.
                    load();
                }
            });

            // The ad view arrives later through onRenderSuccess, so returning true means rendering
            // was started.
            ad.render();

            Log.d("gamesdk_ttExpressFeedAd", "showAd and type: " + ad.getInteractionType() + " mCodeId: " + codeId);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // 异常，隐藏父view
            this.parentView.setVisibility(View.GONE);
            Log.e("gamesdk_ttExpressFeedAd",
                    "showAd error and mCodeId: " + codeId + " message: " + e
                            .getMessage());
            return false;
        }
    }

    // 回收并隐藏广告展示
    public void dismissAd() {
        // Guarded by adRoot: a second call, or a call before any show, does nothing.
        if (adRoot != null) {
            Log.d("gamesdk_ttExpressFeedAd", "dismissAd");

            adRoot.setVisibility(View.GONE);
            parentView.setVisibility(View.GONE);
            parentView.removeView(adRoot);

            adContainer.removeAllViews();

            // Clearing these makes the next showAd inflate a fresh wrapper. The ads queue, the
            // slot and the loader are kept for reuse.
            adContainer = null;
            parentView = null;
            adRoot = null;
        }
    }
}
