/*
 * Routes the game-end ad to one of two controllers: a template (express) ad controller or a
 * non-template feed ad controller. showAd and loadAd first read a persisted switch and stop when
 * it is off. After that, a non-empty express code id from AdConfig takes priority, and the feed
 * controller is used only when that id is empty. Each controller is created on first need and kept
 * in a field, so later calls reuse it and the ads it has already loaded. dismissAll tears down
 * whichever controllers exist.
 */
package cmgame.ad;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import cmgame.ad.config.AdConfig;
import cmgame.ad.util.SpUtils;

/**
 * 游戏结束广告管理类，根据配置选择展示模板/非模版广告
 */

public class AdDispatcher {

    public static AdDispatcher instance;

    public FeedAdController feedController;
    public ExpressFeedAdController expressController;

    /**
     * Checks for null again inside the class lock, so a thread that waited on the lock reuses the
     * instance the first thread created.
     */
    public static AdDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 取消所有广告
     */
    public void dismissAll() {
        if (expressController != null) {
            expressController.dismissAd();
        }
        if (feedController != null) {
            feedController.dismissAd();
        }
    }

    /**
     * 根据配置展示广告
     * @param parentView 父view
     * @param sourceTag 广告上报用，记录广告展示source信息
     * @param sourceId 广告上报用，记录广告展示id
     *
     * @return 广告是否展示成功
     */
    public boolean showAd(final ViewGroup parentView,
            final String sourceTag, final String sourceId) {
        // The switch is read before anything else, so an off state returns false without creating
        // or touching any controller.
        Boolean gameEndFeedAdSwitch = (Boolean) SpUtils.get("",
                "game_end_feed_ad_switch", true);
        if (!gameEndFeedAdSwitch) {
            Log.i("gamesdk_ttFeedAdM", "showAd switch is off");
            return false;
        }
        // Once an express controller exists, it handles every later show call, even if the
        // configured id has since become empty, and its result is returned unchanged.
        if (expressController != null) {
            return expressController.showAd(parentView, sourceTag, sourceId);
        }

        final String expressAdCodeId = AdConfig.getGameEndExpressFeedId();
        // 尝试load模板广告
        if (!TextUtils.isEmpty(expressAdCodeId)) {
            // On the first show this only starts a load whose listener shows the ad later, so true
            // means a request was started, not that an ad is on screen.
            expressController = new ExpressFeedAdController(expressAdCodeId);
            expressController.loadAndShowAd(parentView, sourceTag, sourceId);
            return true;
        } else if (feedController != null) {
            // Reached only when no express id is configured. An existing feed controller shows
            // from its queued ads, or hides the parent and reloads when it has none.
            return feedController.showAd(parentView, sourceTag, sourceId);
        } else {
            String feedAdCodeId = AdConfig.getGameEndFeedId();
            // 尝试load信息流广告
            if (!TextUtils.isEmpty(feedAdCodeId)) {
                feedController = new FeedAdController(feedAdCodeId);
                feedController.loadAndShowAd(parentView, sourceTag, sourceId);
                return true;
            }
        }
        // Both ids are empty and no feed controller exists, so nothing is shown.
        return false;
    }

    /**
     * 根据配置加载广告
     */
    public void loadAd() {
        Boolean gameEndFeedAdSwitch = (Boolean) SpUtils.get("",
                "game_end_feed_ad_switch", true);
        if (!gameEndFeedAdSwitch) {
            Log.i("gamesdk_ttFeedAdM", "loadAd switch is off");
            return;
        }
        final String expressAdCodeId = AdConfig.getGameEndExpressFeedId();
        // Preloads without showing and keeps the same controller, so a later showAd finds the
        // loaded ads inside it.
        if (!TextUtils.isEmpty(expressAdCodeId)) {
            // load 模版广告
            if (expressController == null) {
                expressController = new ExpressFeedAdController(expressAdCodeId);
            }
            expressController.load();
        } else {
            String feedAdCodeId = AdConfig.getGameEndFeedId();
            if (!TextUtils.isEmpty(feedAdCodeId)) {
                // load 信息流广告
                if (feedController == null) {
                    feedController = new FeedAdController(feedAdCodeId);
                }
                feedController.load();
            }
        }
    }
}
