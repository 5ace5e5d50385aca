/*
 * Supplies a device id, plus the phone model and the OS release string from Build.
 */
package com.jf.commonlibs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息：设备号、型号、系统版本。
 */
public class SystemUtil {

    /**
     * 设备号：IMEI；取不到时用ANDROID_ID；都没有时用首次生成并保存的随机号，保证同一设备不变
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        // Any exception from the telephony service leaves id null, so the next source is tried.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            // no READ_PHONE_STATE, or not allowed on this system version
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            // Last resort: a stored id, so later calls return the same value until the app data is
            // cleared.
            SharedPreferences sp = context.getSharedPreferences("jf_device", Context.MODE_PRIVATE);
            id = sp.getString("device_id", null);
            if (TextUtils.isEmpty(id)) {
                // 32 hex characters: the UUID without its four dashes.
                id = UUID.randomUUID().toString().replace("-", "");
                // commit writes synchronously, so the id is saved before it is returned.
                sp.edit().putString("device_id", id).commit();
            }
        }
        return id;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        // The model name as reported by the device maker.
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
