/*
 * Returns the view with the given id in the activity, or null.
 */
package common.locker.util;

import android.app.Activity;
import android.view.View;

/**
 * 在页面中按 id 查找控件
 */
public class ViewFinder {

    public static View find(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
