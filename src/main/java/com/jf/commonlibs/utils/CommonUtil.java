/*
 * Small app helpers: copying to the clipboard with a toast, phone and code format checks, hiding
 * the soft keyboard, and checking for or launching another installed app by package name.
 */
package com.jf.commonlibs.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * 通用工具：应用安装与打开、剪贴板、输入校验、软键盘。
 */
public class CommonUtil {

    /**
     * 复制文字到剪贴板
     */
    public static void CopyUrlToClip(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
            // The toast appears only when the clipboard service exists.
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean checkPhoneNum(String phone) {
        // The whole string must match: 1, a digit from 3 to 9, then nine digits. So "13812345678"
        // passes, while "12812345678" or a 12-digit number fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 验证码：6位数字
     */
    public static boolean checkVerifiCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 是否安装了该包名的应用
     */
    public static boolean isInstall(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package throws NameNotFoundException, which is the false case.
            return false;
        }
    }

    /**
     * 打开其他应用
     */
    public static void openOtherApk(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // With no launch intent, as for an app that is not installed or has no launcher activity,
        // nothing happens.
        if (intent != null) {
            // Needed because the context may not be an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
