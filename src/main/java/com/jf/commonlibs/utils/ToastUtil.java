package com.jf.commonlibs.utils;

import android.content.Context;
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

    public static void makeText(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
