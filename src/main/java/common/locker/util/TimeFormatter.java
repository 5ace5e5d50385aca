/*
 * Formats a time as hours and minutes; the 12-hour pattern has no AM/PM marker, so 14:05 shows as
 * 02:05.
 */
package common.locker.util;

import android.content.Context;
import android.text.format.DateFormat;

/**
 * 锁屏时间：按系统 12/24 小时制设置显示时和分
 */
public class TimeFormatter {

    public static CharSequence format(Context context, long millis) {
        return DateFormat.format(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm", millis);
    }
}
