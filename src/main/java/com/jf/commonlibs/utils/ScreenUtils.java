/*
 * Reads the screen size in pixels and converts between dp and pixels using the display density.
 */
package com.jf.commonlibs.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与dp、px换算。
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp转px
     */
    public static int dipToPixels(Context context, int dip) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dip * metrics.density + 0.5f);
    }

    /**
     * px转dp
     */
    public static float pixelsToDip(Context context, int pixels) {
        // No rounding here: 1080 px at density 3 gives 360.0 dp.
        return pixels / context.getResources().getDisplayMetrics().density;
    }
}
