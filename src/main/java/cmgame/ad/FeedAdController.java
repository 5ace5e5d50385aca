/*
 * Loads and shows one non-template feed ad on the game-end screen, filling its own layout with the
 * ad's image, title, description and logo. loadAd builds the slot and loader once, requests one ad
 * and replaces the queue in ads with the result. When it was called with needShow and a parent is
 * known, it shows the ad at once. showAd takes the head of the queue, inflates the wrapper and
 * inner layout once and attaches the wrapper to the parent. It then registers the views with the
 * ad SDK for show and click callbacks and starts a preload so the next call has an ad. dismissAd
 * detaches the wrapper and clears every view field.
 */
package cmgame.ad;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;

import cmgame.ad.image.ImageLoader;
import cmgame.ad.report.AdReporter;
import cmgame.ad.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏退出信息流广告管理类（非模板广告）
 */

public class FeedAdController {

    // ui布局
    public View adRoot;
    /**
     * Passed to registerViewForInteraction as the ad's container view.
     */
    public ViewGroup contentLayout;
    /**
     * Holds the inner ad layout, which initViews adds once.
     */
    public FrameLayout adContainer;
    /**
     * The only view registered as clickable.
     */
    public ImageView flowImage;
    public ImageView logoImage;
    public TextView titleView;
    public TextView descView;

    /**
     * Created on the first load. If creation throws, it stays null and loads return early.
     */
    public TTAdNative adNativeLoader;
    public AdSlot adSlot;

    /**
     * Queue of loaded ads: each load replaces it, and showAd consumes index 0.
     */
    public List<TTFeedAd> ads = new ArrayList<>();

    public String codeId;
    /**
     * Set by loadAndShowAd or showAd, and cleared by dismissAd. The load listener shows only while
     * it is non-null.
     */
    public ViewGroup parentView;
    public String sourceTag;
    public String positionTag;

    public FeedAdController(String codeId) {
        this.codeId = codeId;
    }

    /**
     * 加载广告，加载完成后不立刻展示
     */
    public void load() {
        loadAd(false);
    }

    /**
     * 上报广告行为
     * @param type 广告行为type
     */
    public final void reportAction(final byte type) {
        // Reports carry codeId and the latest sourceTag; only the type differs per event.
        new AdReporter().report("", codeId, "", type,
                "游戏退出信息流", sourceTag,
                "信息流",
                "今日头条");
    }

    /**
     * 加载并展示广告
     * @param parentView 父view
     * @param sourceTag 广告上报用，记录广告展示source信息
     * @param sourceId 广告上报用，记录广告展示id
     */
    public void loadAndShowAd(ViewGroup parentView,
            final String sourceTag,
            final String sourceId) {
        Log.d("gamesdk_ttFeedAd", "loadAndShowAd mCodeId:" + codeId);
        // Stored before loading because the listener shows into these values when the ad arrives.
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
        Log.d("gamesdk_ttFeedAd", "loadAd mCodeId:" + codeId);

        // Built on the first load with a fixed 600 by 150 image size and one ad per request, then
        // reused for every later load.
        if (adSlot == null) {
            int width = 600;
            int height = 150;

            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setAdCount(1) //请求广告数量为1到3条
                    .setUserID("user123")//用户id,必传参数
                    .build();
        }

        if (adNativeLoader == null) {
            try {
                // Creation can throw. The exception is logged, and the null check below ends the
                // load.
                adNativeLoader = TTAdSdk.getAdManager().createAdNative(AppContext.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (adNativeLoader == null) {
            return;
        }

        adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        // A failed load leaves ads as it was and schedules no retry. The next
                        // showAd on an empty queue starts a new load.
                        Log.d("gamesdk_ttFeedAd", "loadAd onError code: " + code
                                + " message: " + message);
                        // 广告加载失败
                        reportAction((byte) 21);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> adList) {
                        // An empty result keeps the previous queue and shows nothing, even when
                        // needShow was set.
                        if (adList.isEmpty()) {
                            return;
                        }
                        for (TTNativeAd ad : adList) {
                            Log.d("gamesdk_ttFeedAd", "loadAd onNativeAdLoad imageMode: " + ad
                                    .getImageMode() + " title:" + ad.getTitle()
                                    + " desc: " + ad.getDescription());
                        }
                        // Clearing before addAll makes the newest ad replace any unshown one
                        // instead of queueing behind it.
                        ads.clear();
                        ads.addAll(adList);
                        // After dismissAd, parentView is null, so a show-load that finishes later
                        // only fills the queue.
                        if (needShow && parentView != null) {
                            showAd(parentView, sourceTag, positionTag);
                        }
                    }
                });
    }

    // 初始化view
    public final void initViews() {
        // Requires parentView, which showAd sets before calling this. The wrapper is inflated
        // without a parent so it can be attached anywhere.
        adRoot = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.cmgame_sdk_feed_ad_item, null, false);

        adRoot.findViewById(R.id.cmgame_sdk_ad_bottom_line).setVisibility(View.GONE);

        contentLayout = adRoot.findViewById(R.id.cmgame_sdk_content_layout);
        adContainer = adRoot.findViewById(R.id.cmgame_sdk_ad_container);

        // The inner layout is added to the container only once; later shows just rebind its child
        // views.
        View adView = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.cmgame_sdk_native_feed_ad_layout, null, false);

        flowImage = adView.findViewById(R.id.cmgame_sdk_flow_ad_image);
        logoImage = adView.findViewById(R.id.cmgame_sdk_ad_logo);
        titleView = adView.findViewById(R.id.cmgame_sdk_ad_title);
        descView = adView.findViewById(R.id.cmgame_sdk_ad_desc);

        adContainer.addView(adView);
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
        // Empty queue: hides the parent, starts a preload and returns false. The caller has to
        // show again after the load.
        if (ads.isEmpty()) {
            Log.i("gamesdk_ttFeedAd", "showAd error ad is empty and mCodeId: " + codeId);
            // 没有广告，隐藏父view并重新加载
            this.parentView.setVisibility(View.GONE);
            load();
            return false;
        }

        if (adRoot == null) {
            initViews();
        }

        try {
            TTFeedAd ad = ads.get(0);
            // Removed before binding, so each ad is bound at most once, even if binding throws.
            ads.remove(0);

            // Only the first image is used, and the image load is skipped when its URL is empty.
            if (ad != null && ad.getImageList() != null && !TextUtils
                    .isEmpty(ad.getImageList().get(0).getImageUrl())) {
                ImageLoader.load(AppContext.getContext(), ad.getImageList().get(0).getImageUrl(), flowImage);
            }
            descView.setText(ad.getDescription());
            titleView.setText(ad.getTitle());
            logoImage.setImageBitmap(ad.getAdLogo());

            // 可点击的view
            List<View> clickViews = new ArrayList<>();
            // The image alone is passed as both the click list and the creative click list.
            clickViews.add(flowImage);


            adRoot.setVisibility(View.VISIBLE);
            // Removing first from whichever parent holds adRoot lets a second show succeed.
            if (adRoot.getParent() instanceof ViewGroup) {
                ((ViewGroup) adRoot.getParent()).removeView(adRoot);
            }
            // addView needs adRoot to have no parent, which the removal just above ensures.
            this.parentView.addView(adRoot);
            this.parentView.setVisibility(View.VISIBLE);

            // 注册展示view和点击view的交互
            ad.registerViewForInteraction(contentLayout, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    Log.d("gamesdk_ttFeedAd",
                            "onAdClicked and mCodeId: " + codeId);
                    // onAdClicked and onAdCreativeClick both report code 2.
                    reportAction((byte) 2);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    Log.d("gamesdk_ttFeedAd",
                            "onAdCreativeClick and mCodeId: " + codeId);
                    reportAction((byte) 2);
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    Log.d("gamesdk_ttFeedAd", "onAdShow and mCodeId: " + codeId);
                    reportAction((byte) 1);
                }
            });
            Log.d("gamesdk_ttFeedAd", "showAd and type: " + ad.getInteractionType() + " title: " + ad.getTitle() + " desc: " + ad.getDescription() + " url: " + (ad.getImageList() != null ? ad.getImageList().get(0).getImageUrl() : null));

            // Starts a preload right after binding so the queue is refilled for the next show.
            load();

            // true means the views were bound and attached; the show report arrives later through
            // onAdShow.
            return true;
        } catch (Exception e) {
            // Any failure while binding, such as an empty image list, hides the parent and returns
            // false. The ad has already left the queue by then.
            e.printStackTrace();
            // 异常，隐藏父view
            this.parentView.setVisibility(View.GONE);
            Log.e("gamesdk_ttFeedAd",
                    "showAd error and mCodeId: " + codeId + " message: " + e
                            .getMessage());

            return false;
        }
    }

    // 回收并隐藏广告展示
    public void dismissAd() {
        // Does nothing until initViews has run, and does nothing on a second call.
        if (adRoot != null) {
            Log.d("gamesdk_ttFeedAd", "dismissAd");

            adRoot.setVisibility(View.GONE);
            parentView.setVisibility(View.GONE);
            parentView.removeView(adRoot);

            adContainer.removeAllViews();

            // All view fields are cleared so the next showAd inflates fresh layouts. ads, adSlot
            // and the loader remain.
            contentLayout = null;
            adContainer = null;
            flowImage = null;
            logoImage = null;
            titleView = null;
            descView = null;
            parentView = null;
            adRoot = null;
        }
    }
}
