/*
 * Turns timer ticks into throttled refresh callbacks bound to a lifecycle. The constructor
 * subscribes at once, Observable.create then calls subscribe, which stores the emitter, and each
 * run() from the LifecycleTimer pushes the current time into it. throttleFirst keeps one tick per
 * second and observeOn moves listener.onRefresh onto the IO scheduler. The timer starts on
 * ON_START, stops on ON_STOP and is released on ON_DESTROY, which also disposes the subscription.
 */
package com.melsanor.study;

import java.util.concurrent.TimeUnit;

import unnamed.LifecycleTimer;
import unnamed.Logger;
import unnamed.RefreshTimer;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.Lifecycle;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.ObservableOnSubscribe;
import androidx.lifecycle.OnLifecycleEvent;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程刷新
 */

public class CourseRefreshObserver implements LifecycleObserver, Runnable, ObservableOnSubscribe<Long>, Consumer<Long> {

    /**
     * Called on an RxJava IO thread, not the main thread, so UI work in onRefresh needs its own
     * thread switch.
     */
    public RefreshListener listener;
    public ObservableEmitter<Long> emitter;
    public RefreshTimer refresher;
    public Observable<Long> timerObservable;
    public Disposable subscription;

    public interface RefreshListener {
        void onRefresh();
    }

    public CourseRefreshObserver(RefreshListener listener) {
        this.listener = listener;
        // The timer gets this object as its Runnable, so its ticks land in run().
        refresher = new LifecycleTimer(this);
        timerObservable = Observable.create(this);
        // Example: ticks at 0 ms, 400 ms and 1200 ms reach accept at 0 ms and 1200 ms; the 400 ms
        // tick falls inside the one-second window and is dropped.
        subscription = timerObservable
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(this);
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Logger.debug("CourseRefreshObserver", "onCreate()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logger.debug("CourseRefreshObserver", "onDestroy()");
        if (refresher != null) {
            refresher.release();
            refresher = null;
        }
        // The subscription field is cleared only when isDisposed() reports false.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Logger.debug("CourseRefreshObserver", "onPause()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Logger.debug("CourseRefreshObserver", "onResume()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Logger.debug("CourseRefreshObserver", "onStart()");
        if (refresher != null) {
            refresher.start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Logger.debug("CourseRefreshObserver", "onStop()");
        if (refresher != null) {
            refresher.stop();
        }
    }

    @Override
    public void run() {
        // Ticks arriving before subscribe has stored the emitter are ignored.
        if (emitter != null) {
            emitter.onNext(System.currentTimeMillis());
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Long> e) throws Exception {
        emitter = e;
    }
}
