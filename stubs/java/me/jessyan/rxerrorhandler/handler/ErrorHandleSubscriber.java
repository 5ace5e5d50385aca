// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): an Observer whose default onError hands the error to the handler.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Subclasses implement onNext; errors they do not take over go to the shared {@link RxErrorHandler}. */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler rxErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.rxErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        if (rxErrorHandler != null) {
            rxErrorHandler.handleError(t);
        }
    }
}
