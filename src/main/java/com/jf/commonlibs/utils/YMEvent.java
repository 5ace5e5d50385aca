/*
 * Static wrapper that reports a labelled event through MobclickAgent, passing context, event id
 * and label unchanged.
 */
package com.jf.commonlibs.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟事件统计的工具类。
 */
public class YMEvent {

    public static void onEvent(Context mContext, String eventId, String label){
        MobclickAgent.onEvent(mContext, eventId, label);
    }
}
