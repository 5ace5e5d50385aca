// Stands in for the Pangle (TTAd) ad SDK's ad image; stand-in ads carry no image, so its url is empty.
package com.bytedance.sdk.openadsdk;

public class TTImage {

    private final String imageUrl;

    TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
