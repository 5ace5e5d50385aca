/*
 * Forwards each delivered message to a Callback held only weakly, so a pending message does not
 * keep that callback reachable.
 */
package com.jf.commonlibs.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 通过弱引用持有 Callback 的 Handler，Callback 被回收后消息不再分发。
 */
public class WeakRefHandler extends Handler {
    public WeakReference<Callback> mWeakReference;

    public WeakRefHandler(Callback callback) {
        mWeakReference = new WeakReference<Callback>(callback);
    }

    public WeakRefHandler(Callback callback, Looper loop) {
        super(loop);
        mWeakReference = new WeakReference<Callback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Drops the message silently once the callback has been garbage collected, so the sender
        // sees no error.
        if(mWeakReference == null || mWeakReference.get() == null)return;

        mWeakReference.get().handleMessage(msg);

    }
}
