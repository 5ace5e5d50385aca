/*
 * Formats money amounts, either with two fixed decimals or with at most two and trailing zeros
 * dropped.
 */
package com.jf.commonlibs.utils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 金额文字格式化。
 */
public class StringUtils {

    /**
     * 保留两位小数，如 1.5 -> "1.50"
     */
    public static String getDoubleText(double value) {
        // Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 价格：最多两位小数，去掉末尾的0，如 1.50 -> "1.5"，2.00 -> "2"
     */
    public static String getPrice(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
