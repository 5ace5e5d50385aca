/*
 * Process-wide event bus: send pushes objects into one shared processor, and toFlowable gives each
 * subscriber only the later events of one type.
 */
package com.jf.commonlibs.utils;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * RxJava事件总线：send发送事件，toFlowable按类型接收。
 */
public class RXBus {

    private static volatile RXBus instance;
    /**
     * Serialized so that send may be called from several threads at once.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RXBus getInstance() {
        // The volatile field plus the second check keeps a single instance across threads.
        if (instance == null) {
            synchronized (RXBus.class) {
                if (instance == null) {
                    instance = new RXBus();
                }
            }
        }
        return instance;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> type) {
        return bus.ofType(type);
    }

    public boolean hasSubscribers() {
        return bus.hasSubscribers();
    }
}
