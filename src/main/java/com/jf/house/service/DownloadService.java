/*
 * Unbound service that runs a DownloadInfo's download on an IO thread and posts status changes to
 * RXBus on the main thread. The download action starts a download from the download_info extra,
 * and the cancel action ends every running download through the shared CompositeDisposable, which
 * onDestroy also clears. A download that fails with a connection reset is restarted once; any
 * other failure, or a second reset, marks it ERROR.
 */
package com.jf.house.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jf.commonlibs.utils.RXBus;
import com.jf.house.service.download.DownloadInfo;
import com.jf.house.service.download.DownloadStatus;

import app.download.task.DownloadObservable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;

public class DownloadService extends Service {

    /**
     * Holds every active download subscription; it is created in onCreate, which runs before any
     * onStartCommand.
     */
    public CompositeDisposable disposables;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action is ignored, and the service falls through to the default return
        // value.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "com.jf.gxb.APP_DOWNLOAD_ACTION":
                    DownloadInfo downloadInfo = intent.getParcelableExtra("download_info");
                    startDownload(downloadInfo);
                    break;
                // Clearing rather than disposing stops the running downloads while still letting
                // later download actions add to the container.
                case "com.jf.gxb.APP_CANCEL_ACTION":
                    if (disposables != null) {
                        disposables.clear();
                    }
                    break;
                default:
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void startDownload(final DownloadInfo downloadInfo) {
        startDownload(downloadInfo, false);
    }

    /**
     * retried records whether this download has already been restarted once.
     */
    private void startDownload(final DownloadInfo downloadInfo, final boolean retried) {

        Observable.create(new DownloadObservable(downloadInfo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DownloadInfo info) {
                        // The DOWNLOADING update is pushed only when RXBus has subscribers, while
                        // the ERROR and COMPLETE states are sent regardless.
                        info.status = DownloadStatus.DOWNLOADING.getValue();
                        if (RXBus.getInstance().hasSubscribers()) {
                            RXBus.getInstance().send(downloadInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 连接被重置时重新开始下载
                        if (!retried && e instanceof SocketException && e.getMessage() != null
                                && e.getMessage().contains("Connection reset by peer")) {
                            startDownload(downloadInfo, true);
                        } else {
                            downloadInfo.status = DownloadStatus.ERROR.getValue();
                            RXBus.getInstance().send(downloadInfo);
                        }
                    }

                    @Override
                    public void onComplete() {
                        downloadInfo.status = DownloadStatus.COMPLETE.getValue();
                        RXBus.getInstance().send(downloadInfo);
                    }
                });
    }

}
