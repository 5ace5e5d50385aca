package com.jf.commonlibs.utils;

import android.content.Context;

import com.google.gson.Gson;

import common.helper.data.prefs.PrefsHelper;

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
        String s = gson.toJson(t);
        return s;
    }

    public static String getParamsString(Map<String, Object> params) {
        Object[] keys = params.keySet().toArray();
        Arrays.sort(keys);
        StringBuilder paramsString = new StringBuilder();
        for (Object key : keys) {
            paramsString.append(key).append("=").append(params.get(key)).append("&");
        }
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
        String sign = getSign(mContext, url, time, nonce, Params);
        map.put("X-JFAppHouse-DeviceId", SystemUtil.getIMEI(mContext));
        map.put("X-JFAppHouse-Time", time);
        map.put("X-JFAppHouse-Nonce", nonce);
        map.put("X-JFAppHouse-Sign", sign);
        map.put("X-JFAppHouse-Version", 309);
        map.put("X-JFAppHouse-Channel", PrefsHelper.getString(mContext, "invitation_channel"));
        return map;
    }

    /**
     * 生成authkey
     */
    public static String getSign(Context mContext, String path, long ts, String nonce, String params) {
        String deviceId = SystemUtil.getIMEI(mContext);
        String authKey = "";
        String tmpStr = deviceId + ts + nonce + path + params;
        Logger.tag("").debug(tmpStr);
        try {
            authKey = HMACSha256.HMACSHA256(tmpStr, authKey);
        } catch (Exception e) {
            e.printStackTrace();
            authKey = null;
        }
        return authKey;
    }

    public static StringBuffer getTokenAndUid(String token, String uid){
        StringBuffer sb = new StringBuffer();
        sb.append("token=").append(token).append("&uid=").append(uid);
        return sb;
    }
}
