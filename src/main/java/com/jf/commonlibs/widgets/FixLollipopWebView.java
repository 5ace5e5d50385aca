/*
 * Creates the WebView with a context from createConfigurationContext on API 21 and 22, and passes
 * the given context through unchanged on every other version.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Android 5.0/5.1 上 WebView 用 Activity 的 Context 会因资源找不到而崩溃，改用新的配置 Context 创建
 */
public class FixLollipopWebView extends WebView {

    public FixLollipopWebView(Context context) {
        super(getFixedContext(context));
    }

    public FixLollipopWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public static Context getFixedContext(Context context) {
        // LOLLIPOP is 21 and M is 23, so only 21 and 22 (Android 5.0 and 5.1) get the new context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
