// Stands in for the iBookStar novel SDK's entry point; the novel reader is not rebuilt, so these
// do nothing.
package com.iBookStar.views;

import android.content.Context;

public class YmConfig {

    public static void initNovel(Context context, String appId) {
    }

    public static void setOutUserId(String userId) {
    }

    public static void openReader() {
    }
}
