package common.sdk.push.helper;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import logging.core.Logger;

/**
 * Receives the push service's results for the alias, tag and mobile number operations (handed on by
 * JFPushReceiver) and keeps the user the app bound to push after login.
 */
public class PushCallbackDispatcher {

    private static final PushCallbackDispatcher INSTANCE = new PushCallbackDispatcher();

    private String boundUid;

    public static PushCallbackDispatcher getInstance() {
        return INSTANCE;
    }

    /** Binds the logged-in user (uid) to push messages on this device: the uid becomes the push alias. */
    public void bindUser(Context context, String uid) {
        boundUid = uid;
        Logger.tag("push").log("bind user " + uid);
        JPushInterface.setAlias(context, 1, uid);
    }

    public void onAliasResult(Context context, JPushMessage message) {
        Logger.tag("push").log("alias result for " + boundUid + ": " + message);
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        Logger.tag("push").log("check tag result: " + message);
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        Logger.tag("push").log("mobile number result: " + message);
    }

    public void onTagResult(Context context, JPushMessage message) {
        Logger.tag("push").log("tag result: " + message);
    }
}
