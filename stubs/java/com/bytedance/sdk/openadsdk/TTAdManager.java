// Stands in for the Pangle (TTAd) ad SDK's manager: hands out ad loaders; asks for no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The SDK asked here for the phone-state and location permissions it wants; the stand-in wants
     * none.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
