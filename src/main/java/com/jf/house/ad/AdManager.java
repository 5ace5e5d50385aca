package com.jf.house.ad;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The screens' way to the ad SDK: its manager, an ad loader, and the slots they load ads for.
 */
public class AdManager {

    private AdManager() {
    }

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }

    public static TTAdNative getAdNative(Context context) {
        return getInstance().createAdNative(context);
    }

    /** A slot for one code id with no express size, as the splash ad uses. */
    public static AdSlot createAdSlot(String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
    }

    /** A full-screen reward video slot; the task id goes along as the slot's user id. */
    public static AdSlot buildRewardVideoSlot(Context context, String codeId, long taskId) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
                .setUserID(String.valueOf(taskId))
                .build();
    }

    /** A banner (express) slot as wide as widthDp. */
    public static AdSlot buildBannerSlot(String codeId, float widthDp) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, 0)
                .setImageAcceptedSize(640, 320)
                .build();
    }
}
