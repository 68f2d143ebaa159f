/*
 * Process-wide event bus built on one BehaviorSubject, wrapped in SerializedSubject so onNext can
 * come from several threads. Because BehaviorSubject replays the latest event, a new subscriber to
 * Integer receives a pending 1000 from ResultCallback, but only when that was the last event sent.
 */
package com.ch999.bidbase.utils;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 *  用于RxBus 管理
 */
public class RxBus {

    //使用单例模式
    private RxBus() {}

    /**
     * The holder class loads on the first getInstance call, which makes creation lazy and
     * thread-safe.
     */
    public static class RxBusHolder {//单例模式的静态内部类
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return RxBusHolder.instance;
    }

    private final Subject<Object, Object> rxBus = new SerializedSubject<>(BehaviorSubject.create());

    public void send(Object object) {
        rxBus.onNext(object);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // ofType drops events that are not of eventType.
        return rxBus.ofType(eventType);
    }
}
