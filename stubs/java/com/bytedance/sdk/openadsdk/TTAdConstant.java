// Stands in for the Pangle (TTAd) ad SDK's constants (the ones the app and the stand-in ads use).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    /** Clicking the ad opens a landing page. */
    public static final int INTERACTION_TYPE_BROWSER = 2;

    /** Clicking the ad downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public static final int IMAGE_MODE_LARGE_IMG = 3;
}
