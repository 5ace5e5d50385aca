/*
 * Integer division truncates: times 5400000 ms apart with unit 3600000 give 1 hour.
 */
package com.jf.commonlibs.utils;

/**
 * 时间工具。
 */
public class TimeUtils {

    /**
     * 两个毫秒时间的差（millis1 - millis2），以unit毫秒为单位，如 unit = 3600000 为小时
     */
    public static long getTimeSpan(long millis1, long millis2, int unit) {
        return (millis1 - millis2) / unit;
    }
}
