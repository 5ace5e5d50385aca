/*
 * Moves the activity's whole task to the back instead of finishing it.
 */
package common.system.helper;

import android.app.Activity;

/**
 * 返回键处理：锁屏页只能滑动解锁，返回键把整个任务退到后台，锁屏页留在原处
 */
public class BackPressHelper {

    public static void handleBackPress(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
