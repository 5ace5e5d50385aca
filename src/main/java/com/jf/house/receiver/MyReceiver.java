/*
 * Handles step-counter notification broadcasts by bringing up AHMainActivity when the app has no
 * foreground process.
 */
package com.jf.house.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.jf.house.ui.activity.main.AHMainActivity;

import lib.step.counter.StepNotificationReceiver;

import java.util.List;

public class MyReceiver extends StepNotificationReceiver {

    //判断应用是否在前台
    public boolean isAppInForeground(Context context) {
        // Walks the running processes and returns true at the first one that is both
        // IMPORTANCE_FOREGROUND and named like this app's process; if none matches, it returns
        // false.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The super implementation is not called; the launch below is the only action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean appInForeground = isAppInForeground(context);
        if (!appInForeground) {
            Intent launchIntent = new Intent(context, AHMainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's non-activity context, and
            // CLEAR_TOP removes any activities above an existing AHMainActivity in that task.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchIntent);
        }
    }
}
