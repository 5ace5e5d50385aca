package com.jf.house.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.simple.eventbus.EventBus;

/**
 * Hears a package added on the device (registered by JfApplication) and posts its name under
 * "install_success", where the main screen reports the installed task app.
 */
public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(intent.getData().getSchemeSpecificPart(), "install_success");
    }
}
