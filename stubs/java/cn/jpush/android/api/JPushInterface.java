// Stands in for the JPush SDK's entry point; the push service is not rebuilt. Setting an alias answers as the
// SDK does: the result comes to the app's JPushMessageReceiver by a RECEIVE_MESSAGE broadcast to its package.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_SEQUENCE = "sequence";

    public static void setAlias(Context context, int sequence, String alias) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra(EXTRA_SEQUENCE, sequence).putExtra(EXTRA_ALIAS, alias));
    }
}
