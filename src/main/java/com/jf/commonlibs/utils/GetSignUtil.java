/*
 * Builds signed request headers. getHeadMap takes a fresh millisecond timestamp and a random UUID
 * nonce. getSign joins the device id, timestamp, nonce, path and params, and signs them with
 * HMAC-SHA256 using the JF_SIGN_KEY manifest meta-data value. Those values then go into a header
 * map. getParamsString and getTokenAndUid build key=value strings, ObjectToJsonString serializes
 * with Gson, and no state is kept between calls.
 */
package com.jf.commonlibs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import app.core.feature.util.SpUtils;

import logging.core.Logger;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GetSignUtil {
    //签名工具类
    public static String ObjectToJsonString(Object t) {
        Gson gson = new Gson();
        return gson.toJson(t);
    }

    public static String getParamsString(Map<String, Object> params) {
        Object[] keys = params.keySet().toArray();
        // Sorting gives a fixed order whatever the map's iteration order: {b=2, a=1} yields
        // "a=1&b=2". The keys must be mutually comparable, or the sort throws.
        Arrays.sort(keys);
        StringBuilder paramsString = new StringBuilder();
        for (Object key : keys) {
            paramsString.append(key).append("=").append(params.get(key)).append("&");
        }
        // Drops the trailing "&"; an empty map yields an empty string.
        if (paramsString.length() > 0) {
            paramsString.deleteCharAt(paramsString.length() - 1);
        }
        return paramsString.toString();
    }

    /**
     * 生产头部
     */
    public static Map<String, Object> getHeadMap(Context mContext, String url, String Params) {
        Map<String, Object> map = new HashMap<>();
        long time = Calendar.getInstance().getTimeInMillis();
        String nonce = UUID.randomUUID().toString();
        // The same time and nonce are both signed and sent in the headers, so the sign matches the
        // sent values; each call makes a new nonce.
        String sign = getSign(mContext, url, time, nonce, Params);
        map.put("X-JFAppHouse-DeviceId", SystemUtil.getIMEI(mContext));
        map.put("X-JFAppHouse-Time", time);
        map.put("X-JFAppHouse-Nonce", nonce);
        map.put("X-JFAppHouse-Sign", sign);
        map.put("X-JFAppHouse-Version", 309);
        map.put("X-JFAppHouse-Channel", SpUtils.getString(mContext, "invitation_channel"));
        return map;
    }

    /**
     * 生成authkey
     */
    public static String getSign(Context mContext, String path, long ts, String nonce, String params) {
        String deviceId = SystemUtil.getIMEI(mContext);
        String authKey = signKey(mContext);
        // The parts are joined without separators in this fixed order, so reordering them changes
        // every sign.
        String tmpStr = deviceId + ts + nonce + path + params;
        Logger.tag("").debug(tmpStr);
        try {
            authKey = HMACSha256.HMACSHA256(tmpStr, authKey);
        } catch (Exception e) {
            e.printStackTrace();
            // Any signing failure yields null, and getHeadMap then puts that null in as the sign
            // header.
            authKey = null;
        }
        return authKey;
    }

    /**
     * The signing key: the manifest setting JF_SIGN_KEY.
     */
    private static String signKey(Context mContext) {
        try {
            return mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("JF_SIGN_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty key when the package lookup fails.
            return "";
        }
    }

    public static StringBuffer getTokenAndUid(String token, String uid){
        StringBuffer sb = new StringBuffer();
        sb.append("token=").append(token).append("&uid=").append(uid);
        return sb;
    }
}
