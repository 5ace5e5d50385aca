/*
 * Runs tasks on RxJava schedulers: IO tasks on the io scheduler, UI tasks on the Android main
 * thread, and combined tasks that work on io then finish on the main thread. Each entry point
 * wraps the task in a one-item Observable, applies an optional delay and subscribes at once,
 * discarding the Disposable, so the caller cannot cancel a scheduled run. Exceptions thrown by a
 * task are caught and logged, not rethrown, while stream errors go to a separate logging consumer.
 */
package com.jf.commonlibs.utils.rxjava;

import android.app.Activity;
import android.util.Log;

import com.jf.commonlibs.utils.rxjava.rxjava.CommonRxTask;
import com.jf.commonlibs.utils.rxjava.rxjava.IOTask;
import com.jf.commonlibs.utils.rxjava.rxjava.OnSubscribeCall;
import com.jf.commonlibs.utils.rxjava.rxjava.UITask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import logging.core.Logger;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class RxjavaUtils {

    /**
     * Tag for stream-error logs; task exceptions are logged under the class simple name, which
     * matches unless TAG is reassigned.
     */
    public static String TAG = "RxjavaUtils";

    /**
     * 立即在IO线程中执行
     */
    public static <T> void doInIOThread(IOTask<T> task) {
        // A zero delay still hops threads: delay() emits on the computation scheduler and
        // observeOn moves the call to io, so this returns before the task runs.
        doInIOThreadDelay(task, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * 延时在IO线程中执行
     */
    public static <T> void doInIOThreadDelay(IOTask<T> ioTask, long time, TimeUnit unit) {
        // just() captures the task now, delay() holds it for time in unit, and observeOn(io) runs
        // the consumer on an io worker.
        Observable.just(ioTask)
                .delay(time, unit)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<IOTask<T>>() {
                    @Override
                    public void accept(IOTask<T> ioTask1) {
                        try {
                            // Calls the outer ioTask, the same object just() emitted as ioTask1.
                            ioTask.doInIOThread();
                        } catch (Exception e) {
                            // Task failures stop here, so the error consumer below sees only
                            // failures of the stream itself.
                            Logger.e(RxjavaUtils.class.getSimpleName(), Log.getStackTraceString(e));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, Log.getStackTraceString(throwable));
                    }
                });
    }

    /**
     * 立即在UI线程中执行
     */
    public static <T> void doInUIThread(UITask<T> task) {
        doInUIThreadDelay(task, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * 延时在UI线程中执行
     */
    public static <T> void doInUIThreadDelay(UITask<T> task, long time, TimeUnit unit) {
        // Same pipeline as the IO variant but observed on the Android main thread, so even with
        // zero delay the task runs on a later main-looper pass, not within this call.
        Observable.just(task)
                .delay(time, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UITask<T>>() {
                    @Override
                    public void accept(UITask<T> tuiTask) {
                        try {
                            tuiTask.doInUIThread();
                        } catch (Exception e) {
                            Logger.e(RxjavaUtils.class.getSimpleName(), Log.getStackTraceString(e));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, Log.getStackTraceString(throwable));
                    }
                });
    }

    /**
     * 在非UI线程中执行复杂的工作任务，在UI线程中回调返回最终结果。
     */
    public static <T> void executeRxTask(Activity activity, boolean isFragment, CommonRxTask<T> rxTask) {
        executeRxTaskDelay(activity, isFragment, rxTask, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * 在非UI线程中执行复杂的工作任务，在UI线程中回调返回最终结果。
     */
    public static <T> void executeRxTask(CommonRxTask<T> rxTask) {
        executeRxTaskDelay(null, false, rxTask, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * 在非UI线程中执行复杂的工作任务，在UI线程中回调返回最终结果。
     * 延迟
     */
    public static <T> void executeRxTaskDelay(Activity activity, boolean isFragment, CommonRxTask<T> rxTask, long time, TimeUnit unit) {
        // OnSubscribeCall keeps rxTask for getT(), and subscribeOn(io) makes doInIOThread run on
        // an io thread.
        Observable.create(new OnSubscribeCall<CommonRxTask<T>>(rxTask) {
                    @Override
                    public void subscribe(ObservableEmitter<CommonRxTask<T>> e) {
                        try {
                            getT().doInIOThread();
                            // onNext runs only if doInIOThread returns normally; after an
                            // exception neither onNext nor onComplete is sent, so doInUIThread is
                            // skipped.
                            e.onNext(getT());
                            e.onComplete();
                        } catch (Exception ex) {
                            Logger.e(RxjavaUtils.class.getSimpleName(), Log.getStackTraceString(ex));
                        }
                    }
                })
                .delay(time, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonRxTask<T>>() {
                    @Override
                    public void accept(CommonRxTask<T> tCommonRxTask) {
                        try {
                            // Other exceptions from doInUIThread are routed by RxJava to the error
                            // consumer below, which logs them.
                            tCommonRxTask.doInUIThread();
                        } catch (JSONException e) {
                            Logger.e(RxjavaUtils.class.getSimpleName(), Log.getStackTraceString(e));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, Log.getStackTraceString(throwable));
                    }
                });
    }
}
