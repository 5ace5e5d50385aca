/*
 * Receives push SDK callbacks. Alias, tag, tag-check and mobile-number results are first passed to
 * a shared dispatcher, then logged, then handed to the superclass. Custom messages and
 * notification arrivals or dismissals go to the superclass first and are then logged. Opening a
 * notification logs it and launches the splash activity by class name as a fresh launcher entry.
 */
package com.jf.yyb.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import common.sdk.push.helper.PushCallbackDispatcher;

public class JFPushReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The dispatcher sees each result before the superclass does.
        PushCallbackDispatcher.getInstance().onAliasResult(context, jPushMessage);
        Log.d("jiguang", "-------------onAliasOperatorResult" + jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackDispatcher.getInstance().onCheckTagResult(context, jPushMessage);
        Log.d("jiguang", "-------------onCheckTagOperatorResult" + jPushMessage.toString());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(final Context context, final CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d("jiguang", "---------onMessage" + customMessage.toString());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackDispatcher.getInstance().onMobileNumberResult(context, jPushMessage);
        Log.d("jiguang", "---------onMobileNumberOperatorResult" + jPushMessage.toString());
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(final Context context, final NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.d("jiguang", "---------onNotifyMessageArrived" + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        Log.d("jiguang", "---------onNotifyMessageDismiss" + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(final Context context, final NotificationMessage notificationMessage) {
        Log.d("jiguang", "---------onNotifyMessageOpened" + notificationMessage.toString());
        // The target is named by string, so renaming that activity breaks this launch without a
        // compile error.
        ComponentName comp = new ComponentName(context, "com.jf.house.ui.activity.main.AHSplashActivity");
        Intent intent = new Intent();
        intent.setComponent(comp);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // NEW_TASK is required to start an activity from a receiver context; RESET_TASK_IF_NEEDED
        // brings the app's task up as a launcher tap would.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushCallbackDispatcher.getInstance().onTagResult(context, jPushMessage);
        Log.d("jiguang", "----------onTagOperatorResult" + jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }
}
