// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): the shared handler that ErrorHandleSubscriber hands errors to.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

/** Receives the errors that subscribers do not handle themselves, and logs them. */
public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    private final Context context;

    public RxErrorHandler(Context context) {
        this.context = context;
    }

    public void handleError(Throwable t) {
        Log.w(TAG, "Unhandled error in " + (context == null ? "no context" : context.getPackageName()), t);
    }
}
