/*
 * RecyclerView holder that shows a list ad inside an item's content area, picking template or
 * non-template ads by which code id is configured. loadAndShowAd asks the matching shared manager
 * for the ad paired with its position. The callback either binds a native feed ad into an inflated
 * layout or renders a template ad and places its view; both paths report show and click events.
 * While no ad is bound, the content area is collapsed to zero size and hidden, and showView
 * restores it. A template ad also gets a custom dislike dialog; choosing a reason clears the
 * container, reports the reason and collapses the item.
 */
package cmgame.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.R;

import cmgame.ad.config.AdConfig;
import cmgame.ad.image.ImageLoader;
import cmgame.ad.report.AdReporter;
import cmgame.ad.util.AppContext;
import cmgame.ad.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedViewHolder extends RecyclerView.ViewHolder {

    // ui布局
    public ViewGroup contentLayout;
    /**
     * Receives either the inflated native layout or the rendered template view, and is cleared
     * before each bind.
     */
    public FrameLayout adContainer;
    /**
     * Native ad layout, inflated on the first native bind and reused by later binds of this
     * holder.
     */
    public View adView;
    public TextView titleView;
    public TextView descView;
    public ImageView flowImage;
    public ImageView logoImage;

    // 云端配置的codeId
    public String feedId = AdConfig.getGameListFeedId();
    /**
     * Both ids are read once when the holder is created and serve the empty check and the reports.
     * loadAndShowAd reads the express id from config again to choose the ad kind.
     */
    public String expressFeedId = AdConfig.getGameListExpressFeedId();

    public FeedViewHolder(View itemView) {
        super(itemView);
        // The item starts collapsed until an ad is bound.
        initViews();
    }

    // 初始化view集合
    public final void initViews() {
        contentLayout = itemView.findViewById(R.id.cmgame_sdk_content_layout);
        adContainer = itemView.findViewById(R.id.cmgame_sdk_ad_container);
        // hideView uses contentLayout, so it has to run after the lookup above.
        hideView();
    }

    /**
     * 上报非模板广告行为
     * @param type 广告行为type
     */
    public final void reportAction(final byte type) {
        // Non-template reports use feedId and an empty extra text.
        new AdReporter().report("", feedId, "",
                type, "游戏列表信息流",
                "游戏列表信息流", "信息流",
                "今日头条");
    }

    /**
     * 上报模板广告行为
     * @param type 广告行为type
     * @param text 附加上报文本
     */
    public final void reportAction(final byte type, final String text) {
        // Template reports use expressFeedId and send text as the extra field, such as a chosen
        // dislike reason.
        new AdReporter().report("", expressFeedId, text,
                type, "游戏列表信息流",
                "游戏列表信息流", "模板信息流",
                "今日头条");
    }

    /**
     * 根据广告位置加载并展示广告
     * @param position 广告位置
     */
    public void loadAndShowAd(final int position) {
        // If both ids were empty when the holder was created, the item collapses and no manager is
        // asked.
        if (TextUtils.isEmpty(feedId) && TextUtils.isEmpty(expressFeedId)) {
            Log.e("gamesdk_listAd", "loadAndShowAd error codeId is empty");
            hideView();
            return;
        }
        // 模板广告
        if (!TextUtils.isEmpty(AdConfig.getGameListExpressFeedId())) {
            // The callback may run now or after a later load. A repeat request for this position
            // replaces it in the manager, so the holder bound last to a position receives its ad.
            ExpressFeedManager.getInstance().showAd(position,
                    new ExpressFeedManager.ExpressAdCallback() {
                        @Override
                        public void onAdReady(TTNativeExpressAd ad) {
                            bindExpressFeedAd(ad, position);
                        }
                    });
        } else {
            // 非模板广告
            FeedAdManager.getInstance().showAd(position, new FeedAdManager.FeedAdCallback() {
                @Override
                public void onAdReady(TTFeedAd ad) {
                    bindFeedAd(ad, position);
                }
            });
        }

    }

    /**
     * 获取到非模板广告后，绑定并渲染非模板广告
     * @param ad 非模版广告实例
     * @param position 广告位置
     */
    public void bindFeedAd(TTFeedAd ad, final int position) {
        // A null ad collapses the item.
        if (ad == null) {
            Log.i("gamesdk_listAd", "bindNativeFeedAd error ad is empty and mFeedId: " + feedId);
            // 没有广告，隐藏自己的view
            hideView();
            return;
        }

        if (adView == null) {
            // 广告view布局
            initFeedAdViews();
        }

        try {
            // get(0) throws on an empty image list; the catch below then collapses the item.
            if (ad.getImageList() != null && !TextUtils.isEmpty(ad.getImageList().get(0).getImageUrl())) {
                ImageLoader.load(AppContext.getContext(), ad.getImageList().get(0).getImageUrl(), flowImage);
            }
            descView.setText(ad.getDescription());
            titleView.setText(ad.getTitle());
            logoImage.setImageBitmap(ad.getAdLogo());

            // 可点击的view
            List<View> clickViews = new ArrayList<>();
            clickViews.add(flowImage);

            // Cleared first because a template view, or this same adView from an earlier bind, may
            // already be in the container.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            // 注册展示view和点击view的交互
            ad.registerViewForInteraction(contentLayout, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    Log.d("gamesdk_listAd", "onAdClicked and mFeedId: " + feedId);
                    reportAction((byte) 2);
                    // Besides the report, the click also saves a local action record with the
                    // arguments 9 and 2; the show path saves 9 and 1.
                    SpUtils.saveAdAction("", 9, 2);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    Log.d("gamesdk_listAd", "onAdCreativeClick and mFeedId: " + feedId);
                    reportAction((byte) 2);
                    SpUtils.saveAdAction("", 9, 2);
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    Log.d("gamesdk_listAd", "onAdShow and position: "
                            + position + " mFeedId: " + feedId);
                    reportAction((byte) 1);
                    SpUtils.saveAdAction("", 9, 1);
                }
            });

            // The content area expands only after binding succeeds. On error, hideView keeps it
            // collapsed.
            showView();

            Log.d("gamesdk_listAd", "bindAd and pos: " + position + " type: " + ad.getInteractionType() + " title: " + ad.getTitle() + " desc: " + ad.getDescription()
                    + " url: " + (ad.getImageList() != null ? ad.getImageList().get(0).getImageUrl() : null));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("gamesdk_listAd",
                    "bindAd error and mFeedId: " + feedId + " message: " + e.getMessage());
            hideView();
        }
    }

    /**
     * 获取到模板广告后，绑定并渲染穿山甲返回的模板广告
     * @param ad 模板广告实例
     * @param position 广告位置
     */
    public final void bindExpressFeedAd(TTNativeExpressAd ad, final int position) {
        if (ad == null) {
            Log.i("gamesdk_listAd", "bindExpressFeedAd error ad is empty and mExpressFeedId: " + expressFeedId);
            // 没有广告，隐藏自己的view
            hideView();
            return;
        }

        try {
            // The listener is set before render so onRenderSuccess can insert the view.
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                @Override
                public void onAdClicked(View view, int type) {
                    Log.d("gamesdk_listAd",
                            "bindExpressFeedAd onAdClicked and mExpressFeedId: " + expressFeedId);
                    reportActionSimple((byte) 2);
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d("gamesdk_listAd",
                            "bindExpressFeedAd onAdShow and mExpressFeedId: " + expressFeedId);
                    reportActionSimple((byte) 1);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d("gamesdk_listAd",
                            "bindExpressFeedAd onRenderSuccess and mExpressFeedId: " + expressFeedId);
                    // The rendered view replaces anything left from an earlier bind, and the item
                    // expands only at this point.
                    adContainer.removeAllViews();
                    adContainer.addView(view);
                    adContainer.setVisibility(View.VISIBLE);
                    showView();
                }
            });

            // true selects the custom dialog. With false, setupDislike would take the callback
            // path, which casts the context to Activity.
            setupDislike(ad, true);

            // The render result arrives through the listener; until then the item keeps its
            // previous state.
            ad.render();

            Log.d("gamesdk_listAd", "bindExpressFeedAd and position: " + position + " type: "
                    + ad.getInteractionType() + " mExpressFeedId: " + expressFeedId);
        } catch (Exception e) {
            // On failure only the container is hidden; the content area keeps its current size.
            e.printStackTrace();
            // 异常，隐藏广告容器
            adContainer.setVisibility(View.GONE);
            Log.e("gamesdk_listAd",
                    "bindExpressFeedAd error and mExpressFeedId: " + expressFeedId + " message: " + e
                            .getMessage());
        }
    }

    /**
     * 设置模板广告不喜欢的原因dialog
     * @param bindDislike 是否使用自定义的不喜欢弹窗
     */
    public final void setupDislike(TTNativeExpressAd ad, boolean bindDislike) {
        if (bindDislike) {
            // Without filter words, no custom dialog is attached.
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            // The dialog uses the content layout's context and receives these words, which it
            // flattens.
            FilterDislikeDialog dialog = new FilterDislikeDialog(contentLayout.getContext(), words);
            dialog.setListener(new FilterDislikeDialog.FilterSelectListener() {
                @Override
                public void onFilterSelected(FilterWord filterWord) {
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                    // A null word, which the dialog passes when the item lookup fails, is reported
                    // with an empty name.
                    String optionName = filterWord != null ? filterWord.getName() : "";
                    reportAction((byte) 10, optionName);
                    hideView();
                }
            });
            ad.setDislikeDialog(dialog);
        } else {
            // The item's context has to be an Activity, otherwise this cast throws.
            ad.setDislikeCallback((Activity) contentLayout.getContext(), new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onSelected(int position, String value) {
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                    reportAction((byte) 10, value);
                    hideView();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    // 隐藏view
    public final void hideView() {
        // Both zero size and GONE are applied, and the params are set back so the new size takes
        // effect.
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.height = 0;
        params.width = 0;
        contentLayout.setVisibility(View.GONE);
        contentLayout.setLayoutParams(params);
    }

    // 展示view
    public final void showView() {
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // MATCH_PARENT width and WRAP_CONTENT height undo the zero size from hideView.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.setLayoutParams(params);
    }

    // 初始化非模板广告view
    public final void initFeedAdViews() {
        // 广告view布局
        adView = LayoutInflater.from(adContainer.getContext())
                .inflate(R.layout.cmgame_sdk_native_feed_ad_layout, null);

        // The layout was inflated with adContainer's context and no parent; bindFeedAd attaches
        // it.
        flowImage = adView.findViewById(R.id.cmgame_sdk_flow_ad_image);
        logoImage = adView.findViewById(R.id.cmgame_sdk_ad_logo);
        descView = adView.findViewById(R.id.cmgame_sdk_ad_desc);
        titleView = adView.findViewById(R.id.cmgame_sdk_ad_title);
    }

    /**
     * 上报模板广告行为（不带附加文本）
     * @param type 广告行为type
     */
    public final void reportActionSimple(final byte type) {
        // Template events without extra text send an empty string.
        reportAction(type, "");
    }
}
