/*
 * Turns a DownloadTask into an RxJava Observable source: each subscription runs the whole download
 * synchronously on the subscribing thread, mapping progress, completion and failure onto the
 * emitter. Every onNext carries the same mutated DownloadInfo, so a value read later reflects
 * later progress.
 */
package app.download.task;

import com.jf.house.service.download.DownloadInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DownloadObservable implements ObservableOnSubscribe<DownloadInfo> {

    public DownloadInfo info;

    public DownloadObservable(DownloadInfo info) {
        this.info = info;
    }

    public void download(ObservableEmitter<DownloadInfo> emitter) {
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(DownloadInfo info) {
                emitter.onNext(info);
            }

            @Override
            public void complete() {
                emitter.onComplete();
            }

            @Override
            public void error(Throwable throwable) {
                emitter.onError(throwable);
            }
        };
        DownloadTask task = new DownloadTask(info, callback);
        task.run();
    }

    @Override
    public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
        download(emitter);
    }
}
