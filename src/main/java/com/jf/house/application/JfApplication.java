/*
 * Sets up the app at startup: the downloader, WeChat registration and reader config, then creates
 * the step service and starts a polling loop on statusHandler. Registering with EventBus lets
 * updateApp open the update dialog whenever an UpdateInfoEntity is posted on tag "request_update".
 * The loop sends message 0 to itself again every pollIntervalMs. Each pass reads the step count,
 * and only a changed value is written to SpUtils under "ah_step" and posted as a string on the
 * same tag.
 */
package com.jf.house.application;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.iBookStar.views.YmConfig;
import com.jf.commonlibs.http.UpdateInfoEntity;
import com.jf.commonlibs.utils.WeChatUtil;
import com.jf.house.receiver.InstallReceiver;
import com.jf.house.ui.activity.UpdateDialogActivity;
import com.liulishuo.filedownloader.FileDownloader;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;
import app.core.feature.util.SpUtils;

import lib.step.counter.SensorStepService;
import lib.step.counter.StepService;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 应用
 */
public class JfApplication extends BaseApplication {

    /**
     * Last step count seen by the poll; it starts at 0, so a first reading of 0 is neither saved
     * nor posted.
     */
    public int ahStep;
    public StepService remoteService;
    public Handler statusHandler = new Handler(new StatusCallback());
    /**
     * Read each time a poll is scheduled, so a change takes effect from the next pass.
     */
    public long pollIntervalMs = 3000L;

    @Override
    public void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this);
        FileDownloader.setup(this);
        WeChatUtil.regToWx(this);
        YmConfig.initNovel(this, "YOUR_YM_APP_ID");
        remoteService = new SensorStepService(this);
        // Starts the loop; without this first message StatusCallback never runs.
        statusHandler.sendEmptyMessage(0);
        // Registered here, not in the manifest: from Android 8 a manifest receiver no longer hears package-added.
        IntentFilter packageAdded = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageAdded.addDataScheme("package");
        registerReceiver(new InstallReceiver(), packageAdded);
    }


    @Subscriber(tag = "request_update")
    public void updateApp(UpdateInfoEntity update){
        Intent intent = new Intent(this, UpdateDialogActivity.class);
        intent.putExtra("update_info", update);
        ArmsUtils.startActivity(intent);
    }


    // 定时从远程服务读取步数，变化时保存并广播
    public class StatusCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {

                if (remoteService != null) {
                    int step = ahStep;
                    try {
                        // On RemoteException step keeps the last reading, so nothing is saved or
                        // posted.
                        step = remoteService.getCurrentSteps();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Example: last value 120 and reading 135, so 135 is stored and "135" is
                    // posted; a second reading of 135 does nothing.
                    if (ahStep != step) {
                        ahStep = step;

                        SpUtils.put(JfApplication.this, "ah_step", ahStep);
                        EventBus.getDefault().post(ahStep + "", "ah_step");
                    }
                }

                // Scheduled even when remoteService is null, so the loop keeps running.
                statusHandler.sendEmptyMessageDelayed(0, pollIntervalMs);
            }
            return false;
        }
    }

}
