// Stands in for the Pangle (TTAd) ad SDK's feed ad: a plain native ad.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {

    TTFeedAd(AdSlot slot) {
        super(slot);
    }
}
