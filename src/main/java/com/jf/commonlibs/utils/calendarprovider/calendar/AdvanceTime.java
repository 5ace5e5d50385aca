/*
 * Named reminder lead times, all counted in minutes, from five minutes up to one week.
 */
package com.jf.commonlibs.utils.calendarprovider.calendar;

/**
 * 提前提醒的时间常量（分钟）
 */
public class AdvanceTime {
    public final static int FIVE_MINUTES = 5;
    public final static int FIFTH_MINUTES = 15;
    public final static int THIRTY_MINUTES = 30;

    public final static int ONE_HOUR = 60;
    public final static int TWO_HOUR = 120;

    /**
     * A day is 24 × 60 = 1440 minutes; a week is 7 × 1440 = 10080.
     */
    public final static int ONE_DAY = 1440;
    public final static int TWO_DAY = 2880;
    public final static int ONE_WEEK = 10080;
}
