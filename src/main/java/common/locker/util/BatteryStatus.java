/*
 * Reads the battery level and the charging state from the sticky battery broadcast, which is
 * fetched again on every call.
 */
package common.locker.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 电池电量（百分比）和是否在充电，取自系统最近一次的电池广播；没有广播时按 0% 未充电算
 */
public class BatteryStatus {

    public static int getLevel(Context context) {
        Intent battery = batteryIntent(context);
        if (battery == null) {
            return 0;
        }
        // Converts to percent: level 45 on a scale of 50 gives 90, and a scale of 0 or less
        // returns the raw level.
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100 / scale : level;
    }

    public static boolean isCharging(Context context) {
        Intent battery = batteryIntent(context);
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, and a missing broadcast gives -1, which counts as not
        // charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    private static Intent batteryIntent(Context context) {
        // Registering a null receiver only returns the last sticky intent, or null when there is
        // none.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
