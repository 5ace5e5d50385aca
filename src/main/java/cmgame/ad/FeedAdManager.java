/*
 * Supplies non-template feed ads to game list items from one shared instance. Positions register
 * through showAd into three parallel lists: positions, callbacks and shownFlags. Loaded ads are
 * appended to ads in arrival order, so the i-th registered position pairs with ads.get(i). loadAd
 * checks the persisted switch and the configured id, builds the slot and loader once and asks for
 * three ads. Its listener appends them and calls updateAd, which hands ads to unserved slots and
 * loads again while the count is below needLoadSize or the number of slots. An empty or failed
 * load gets one retry through tryCount.
 */
package cmgame.ad;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import cmgame.ad.config.AdConfig;
import cmgame.ad.report.AdReporter;
import cmgame.ad.util.AppContext;
import cmgame.ad.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表信息流广告管理
 */

public class FeedAdManager {

    public static FeedAdManager instance;

    /**
     * Created in loadAd on first need; destroyAd drops it.
     */
    public TTAdNative adNativeLoader;
    /**
     * Built once with three ads per request. destroyAd clears it so the next load rebuilds it with
     * the current codeId.
     */
    public AdSlot adSlot;

    /**
     * Only ever appended to, so indexes stay paired with slots until destroyAd.
     */
    public List<TTFeedAd> ads = new ArrayList<>();

    public String codeId;

    public List<FeedAdCallback> callbacks = new ArrayList<>();

    // ListView内每一个item的position list，用于定位广告展示
    public List<Integer> positions = new ArrayList<>();

    // 与 callbacks/positions 一一对应，记录每个position是否已经展示过
    public List<Boolean> shownFlags = new ArrayList<>();

    /**
     * Minimum ad count that updateAd keeps loading toward; 0 until setNeedLoadSize is called.
     */
    public int needLoadSize;

    /**
     * Keeps showAd from starting a second request while one is outstanding.
     */
    public boolean loading = false;
    /**
     * 0 or 1, allowing a single repeat of a failed or empty load.
     */
    public int tryCount = 0;

    public static FeedAdManager getInstance() {
        if (instance == null) {
            synchronized (FeedAdManager.class) {
                if (instance == null) {
                    instance = new FeedAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clearing the four lists together keeps them index-aligned for later registrations.
     */
    public void destroyAd() {
        Log.i("gamesdk_ttListFeedAdM", "destroyAd");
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
                "信息流",
                "今日头条");
    }

    /**
     * 设置需要加载的广告量
     * @param needLoadSize
     */
    public void setNeedLoadSize(int needLoadSize) {
        this.needLoadSize = needLoadSize;
        // Loads at once, even with no slots registered, so ads can be ready before items ask for
        // them.
        loadAd();
    }

    /**
     * 根据广告位置获取广告
     * @param position 广告位置
     * @param callback 广告callback
     */
    public void showAd(int position, FeedAdCallback callback) {
        if (callback == null) {
            return;
        }
        // A position asked for again reuses its slot. The new callback replaces the earlier one,
        // so updateAd serves the latest holder.
        int index = positions.indexOf(position);
        // Example: with positions [0, 5, 9] and two ads, asking again for position 9 gives index
        // 2. That slot has no ad yet, so the call waits or loads.
        if (index > -1) {
            callbacks.set(index, callback);
            // 广告已经有了，直接显示渲染
            Log.i("gamesdk_ttListFeedAdM", "showAd position: " + position + " index: " + index
                    +" size: " + ads.size());
            if (ads.size() > index) {
                callback.onAdReady(ads.get(index));
                shownFlags.set(index, true);
                return;
            } else {
                // 在加载但无广告，直接return
                if (loading) {
                    return;
                }
            }
        } else {
            // The three parallel lists grow together, so the new slot has the same index in each.
            positions.add(position);
            callbacks.add(callback);
            shownFlags.add(false);
            index = positions.indexOf(position);
            Log.i("gamesdk_ttListFeedAdM", "showAd position: " + position + " newIndex: " + index
                    +" size: " + ads.size());
            // An ad already loaded beyond the earlier slots is handed over immediately.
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
        // Reached only when the slot lacks an ad and no request is running.
        loadAd();
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // Reset first so the early returns below leave no stale flag that would block showAd.
        loading = false;
        Boolean gameListAdSwitch = (Boolean) SpUtils.get("",
                "game_list_ad_switch", true);
        if (!gameListAdSwitch) {
            Log.d("gamesdk_ttListFeedAdM", "loadAd gameListAdSwitch is false");
            return;
        }

        // Read on every call; an empty id ends the load before anything is built.
        codeId = AdConfig.getGameListFeedId();
        if (TextUtils.isEmpty(codeId)) {
            Log.d("gamesdk_ttListFeedAdM", "loadAd gameListFeedId is empty");
            return;
        }

        if (adSlot == null) {
            int width = 600;
            int height = 150;

            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setAdCount(3) //请求广告数量为1到3条
                    .setUserID("user123")//用户id,必传参数
                    .build();
        }

        if (adNativeLoader == null) {
            try {
                adNativeLoader = TTAdSdk.getAdManager().createAdNative(AppContext.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (adNativeLoader == null) {
            return;
        }

        // Set just before the request, after all checks have passed.
        loading = true;
        Log.d("gamesdk_ttListFeedAdM", "loadAd mCodeId:" + codeId + " mNeedLoadAdSize: " + needLoadSize);
        adNativeLoader.loadFeedAd(adSlot,
                new TTAdNative.FeedAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        loading = false;
                        Log.e("gamesdk_ttListFeedAdM", "loadAd onErrormTTAds.size: " + ads.size()
                                + " mTryAdTime: " + tryCount + " code: " + code + " message: " + message);
                        // One retry, and only while some slot still has no ad. After that,
                        // tryCount resets and code 21 is reported.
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
                    public void onFeedAdLoad(List<TTFeedAd> adList) {
                        loading = false;

                        if (adList == null || adList.size() == 0) {
                            Log.d("gamesdk_ttListFeedAdM", "loadAd onFeedAdLoad empty ad");
                            // An empty result requests again once, and only while slots still lack
                            // ads, the same as a failure.
                            if (tryCount < 1 && ads.size() < callbacks.size()) {
                                tryCount++;
                                loadAd();
                            } else {
                                tryCount = 0;
                            }
                            return;
                        }
                        // A non-empty batch resets the retry counter and is appended, so earlier
                        // pairings are kept.
                        tryCount = 0;
                        ads.addAll(adList);
                        Log.d("gamesdk_ttListFeedAdM", "loadAd onFeedAdLoad size: " + adList.size()
                                + " total: " + ads.size());
                        updateAd();
                    }
                });
    }

    // 更新广告展示信息到回调
    public final void updateAd() {
        int adsSize = ads.size();
        int callbackSize = callbacks.size();
        if (callbackSize > 0) {
            // Example: with 3 slots, flags [true, false, false] and 2 ads, only slot 1 receives
            // its ad; slot 2 waits for the next batch.
            for (int i = 0; i < adsSize && i < callbackSize; i++) {
                if (!shownFlags.get(i)) {
                    Log.i("gamesdk_ttListFeedAdM", "updateAd position: " + positions.get(i) + " size: " +adsSize);
                    callbacks.get(i).onAdReady(ads.get(i));
                    shownFlags.set(i, true);
                }
            }
        }
        // With needLoadSize 6 and three ads, another request follows. The chain stops once ads
        // reaches 6 and covers every slot.
        if (adsSize < needLoadSize || adsSize < callbackSize) {
            loadAd();
        }
    }

    /**
     * 广告加载成功后返回广告回调（ui由外部渲染）
     */
    public interface FeedAdCallback {
        /**
         * Receives the ad paired with the callback's slot; the caller binds and renders it.
         */
        void onAdReady(TTFeedAd ad);
    }
}
