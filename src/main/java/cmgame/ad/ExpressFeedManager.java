/*
 * Supplies template ads to list items in the game list from one shared instance. Each position
 * that asks for an ad gets a slot index in the parallel lists positions, callbacks and shownFlags.
 * ads fills in arrival order, so the ad at index i belongs to the position registered i-th. showAd
 * hands over an ad at once when its slot has one; otherwise it calls loadAd unless a load is
 * running. Each load asks for three ads, and updateAd delivers new ones to waiting slots and loads
 * again while there are fewer ads than needLoadSize or than registered slots. A failed or empty
 * load is repeated once through tryCount.
 */
package cmgame.ad;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cmgame.ad.config.AdConfig;
import cmgame.ad.report.AdReporter;
import cmgame.ad.util.AppContext;
import cmgame.ad.util.ScreenUtils2;
import cmgame.ad.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表模板信息流广告管理类
 */

public class ExpressFeedManager {

    public static ExpressFeedManager instance;

    /**
     * Created on demand in loadAd and dropped by destroyAd.
     */
    public TTAdNative adNativeLoader;
    public AdSlot adSlot;

    /**
     * Re-read from config on every loadAd. It reaches a new adSlot only after destroyAd has
     * cleared the old one.
     */
    public String codeId;

    /**
     * Grows only by appending batches and is emptied only by destroyAd, so each index keeps its
     * ad.
     */
    public List<TTNativeExpressAd> ads = new ArrayList<>();

    /**
     * One callback per registered position, in registration order.
     */
    public List<ExpressAdCallback> callbacks = new ArrayList<>();

    // ListView内每一个item position list
    public List<Integer> positions = new ArrayList<>();

    // 与 callbacks/positions 一一对应，记录每个position是否已经展示过
    public List<Boolean> shownFlags = new ArrayList<>();

    /**
     * Target count set by setNeedLoadSize; updateAd keeps loading until ads reaches it.
     */
    public int needLoadSize;

    /**
     * True while a request is outstanding; showAd starts no further load then.
     */
    public boolean loading = false;
    /**
     * Counts repeats after a failed or empty load. It allows one repeat and then resets to 0.
     */
    public int tryCount = 0;

    public static ExpressFeedManager getInstance() {
        if (instance == null) {
            synchronized (ExpressFeedManager.class) {
                if (instance == null) {
                    instance = new ExpressFeedManager();
                }
            }
        }
        return instance;
    }

    /**
     * Empties all four lists together so their indexes stay aligned, and drops the slot and loader
     * so the next load rebuilds them. needLoadSize, loading and tryCount keep their values.
     */
    public void destroyAd() {
        Log.i("gamesdk_expressFeedAdM", "destroyAd");
        ads.clear();
        callbacks.clear();
        positions.clear();
        shownFlags.clear();
        adSlot = null;
        adNativeLoader = null;
    }

    /**
     * 上报广告行为
     * @param type 广告行为type
     */
    public final void reportAction(final byte type) {
        new AdReporter().report("", codeId, "", type,
                "游戏列表信息流", "",
                "模板信息流",
                "今日头条");
    }

    /**
     * 设置需要加载的广告量
     * @param needLoadSize
     */
    public void setNeedLoadSize(int needLoadSize) {
        this.needLoadSize = needLoadSize;
        // Setting the target starts a load immediately, even before any position has registered.
        loadAd();
    }

    /**
     * 展示广告（仅获取广告，ui由调用者进行渲染）
     * @param position 广告位置
     * @param callback 广告callback
     */
    public void showAd(int position, ExpressAdCallback callback) {
        if (callback == null) {
            return;
        }
        int index = positions.indexOf(position);
        // A repeat request for a position gets that slot's ad, and its callback replaces the
        // earlier one, so updateAd serves the latest holder.
        if (index > -1) {
            callbacks.set(index, callback);
            Log.i("gamesdk_expressFeedAdM", "showAd position: " + position + " index: " + index
                    +" size: " + ads.size());
            // 广告已经有了，直接显示渲染
            if (ads.size() > index) {
                // Example: with positions [3, 8] and three ads, a repeat call for position 8
                // resolves to index 1 and gets ads.get(1) again at once.
                callback.onAdReady(ads.get(index));
                shownFlags.set(index, true);
                return;
            } else {
                // No ad yet and a load is running. The callback is already stored, so updateAd
                // serves it when the batch arrives.
                if (loading) {
                    return;
                }
            }
        } else {
            // A new position is appended to all three lists at once, keeping them the same length;
            // its index is the last one.
            positions.add(position);
            callbacks.add(callback);
            shownFlags.add(false);
            index = positions.indexOf(position);
            Log.i("gamesdk_expressFeedAdM", "showAd position: " + position + " newIndex: " + index
                    +" size: " + ads.size());
            // Example: a third position registered while ads holds three gets index 2 and
            // ads.get(2) right away; with only two ads it waits for a load.
            if (ads.size() > index) {
                callback.onAdReady(ads.get(index));
                shownFlags.set(index, true);
                return;
            } else {
                if (loading) {
                    return;
                }
            }
        }
        // Reached only when the slot has no ad and nothing is loading.
        loadAd();
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // Cleared first so that every early return below leaves loading false and a later showAd
        // can try again.
        loading = false;
        Boolean gameListAdSwitch = (Boolean) SpUtils.get("", "game_list_ad_switch", true);
        // When the switch is off, nothing is requested and waiting callbacks stay unserved.
        if (!gameListAdSwitch) {
            Log.d("gamesdk_expressFeedAdM", "loadAd gameListAdSwitch is false");
            return;
        }

        codeId = AdConfig.getGameListExpressFeedId();
        if (TextUtils.isEmpty(codeId)) {
            Log.d("gamesdk_expressFeedAdM", "loadAd gameListFeedId is empty");
            return;
        }

        // Width is the screen width in dp minus 30, so a 360 dp screen gives 330, the same as the
        // fallback. A configured size replaces the width.
        if (adSlot == null) {
            float width = ScreenUtils2.getScreenWidthDp(AppContext
                    .getContext()) - 30;
            if (width <= 0) {
                width = 330;
            }
            float height = 0; // 高度设置为0,则高度会自适应
            if (AdConfig.getGameListAdSize() != null) {
                width = AdConfig.getGameListAdSize().getWidth();
            }
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(600, 150)
                    .setAdCount(3) //请求广告数量为1到3条
                    .build();
        }

        if (adNativeLoader == null) {
            try {
                adNativeLoader = TTAdSdk.getAdManager().createAdNative(AppContext.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If the loader could not be created, this load ends with loading still false.
        if (adNativeLoader == null) {
            return;
        }

        // Set only once every check has passed and a request is actually sent.
        loading = true;
        Log.d("gamesdk_expressFeedAdM", "loadAd mCodeId:" + codeId + " mNeedLoadAdSize: " + needLoadSize);
        adNativeLoader.loadNativeExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        loading = false;
                        Log.e("gamesdk_expressFeedAdM", "loadAd onError mTTAds.size: " + ads.size()
                                + " mTryAdTime: " + tryCount + " code: " + code + " message: " + message);
                        // Retries once, and only while registered slots outnumber ads. A second
                        // failure resets tryCount and reports code 21.
                        if (tryCount < 1 && ads.size() < callbacks.size()) {
                            tryCount++;
                            loadAd();
                        } else {
                            tryCount = 0;
                            // 广告加载失败
                            reportAction((byte) 21);
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                        loading = false;

                        if (adList == null || adList.size() == 0) {
                            Log.d("gamesdk_expressFeedAdM", "loadAd onFeedAdLoad empty ad");
                            // An empty success requests again once, and only while slots still
                            // lack ads, the same as a failure.
                            if (tryCount < 1 && ads.size() < callbacks.size()) {
                                tryCount++;
                                loadAd();
                            } else {
                                tryCount = 0;
                            }
                            return;
                        }
                        // A non-empty batch resets the retry counter and is appended after
                        // existing ads, so earlier slot pairings keep their ads.
                        tryCount = 0;
                        ads.addAll(adList);
                        Log.d("gamesdk_expressFeedAdM", "loadAd onFeedAdLoad size: " + adList.size()
                                + " total: " + ads.size());
                        updateAd();
                    }
                });
    }

    // 更新广告展示情况到回调
    public final void updateAd() {
        int adsSize = ads.size();
        int callbackSize = callbacks.size();
        // 已有回调时，把尚未展示的广告回调出去
        if (callbackSize > 0) {
            // Bounded by both sizes: slots beyond the ad count wait, and extra ads wait for a
            // position. The flags ensure each slot receives its ad only once through this loop.
            for (int i = 0; i < adsSize && i < callbackSize; i++) {
                if (!shownFlags.get(i)){
                    Log.i("gamesdk_expressFeedAdM", "updateAd position: " + positions.get(i) +" size: " + adsSize);
                    callbacks.get(i).onAdReady(ads.get(i));
                    shownFlags.set(i, true);
                }
            }
        }
        // 广告数量不足时继续加载
        if (adsSize < needLoadSize || adsSize < callbackSize) {
            // Example: with needLoadSize 5 and three ads after one batch, another load follows.
            // The chain stops once ads reaches 5 and covers every slot.
            loadAd();
        }
    }

    /**
     * 广告渲染回调（回调到外部自行渲染）
     */
    public interface ExpressAdCallback {
        /**
         * Receives the ad for the slot this callback was registered under; the caller does the
         * rendering.
         */
        void onAdReady(TTNativeExpressAd ad);
    }
}
