/*
 * A single process-wide bus on RxJava 1: post() pushes any object into one subject, and observe()
 * or toObservable() return that stream filtered to a type.
 */
package com.raldador.youzi.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: post() hands an event to every subscriber of its type.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Serialized so that posts from several threads reach subscribers one at a time. A
     * PublishSubject replays nothing, so subscribers see only events posted after they subscribe.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> type) {
        // ofType lets through instances of subclasses of the type too.
        return bus.ofType(type);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return observe(type);
    }
}
