package com.jf.commonlibs.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏工具类：透明状态栏，以及状态栏文字的深浅色。
 */
public class StatusBarUtil {

    /**
     * Makes the status bar transparent and lets the content draw beneath it.
     */
    public static void setTranslucentStatus(Activity activity) {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageViewInFragment(activity, 0, null);
    }

    /**
     * dark true gives dark status-bar text and icons (for light backgrounds), false light ones.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
