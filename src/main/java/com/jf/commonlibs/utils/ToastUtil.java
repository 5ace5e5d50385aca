package com.jf.commonlibs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 接口提示：callers pass (code, message) or (message, ""); the message is shown, or the other text
 * when the message is empty.
 */
public class ToastUtil {

    public static void makeText(Context context, String code, String message) {
        makeText(context, TextUtils.isEmpty(message) ? code : message);
    }

    /** Callers also call this from the login's io thread: the toast is then shown on the main thread. */
    public static void makeText(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> makeText(context, text));
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
