package com.melsanor.study;

import java.util.concurrent.TimeUnit;

import unnamed.LifecycleTimer;
import unnamed.Logger4;
import unnamed.RefreshTimer;
import io.reactivex.functions.Consumer;
import unnamed.fd;
import io.reactivex.Observable;
import unnamed.gy0;
import unnamed.hd;
import unnamed.hy0;
import unnamed.pd;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程刷新
 */

public class CourseRefreshObserver implements hd, Runnable, hy0<Long>, Consumer<Long> {

    /**
     * Lifecycle-driven refresh source. Start and stop follow the owner's onStart and onStop.
     * accept() forwards each delivered value to the listener, and onDestroy tears everything down.
     */
    public RefreshListener listener;
    public gy0<Long> emitter;
    public RefreshTimer refresher;
    public Observable<Long> timerObservable;
    public Disposable subscription;

    public interface RefreshListener {
        void onRefresh();
    }

    public CourseRefreshObserver(RefreshListener listener) {
        this.listener = listener;
        refresher = new LifecycleTimer(this);
        timerObservable = Observable.b(this);
        // The subscription is made once, in the constructor, and lives until onDestroy.
        subscription = timerObservable
                .F(1000L, TimeUnit.MILLISECONDS)
                .C(Schedulers.io())
                .y(this);
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // With no listener, delivered values are ignored.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @pd(fd.b.ON_CREATE)
    public void onCreate() {
        Logger4.debug("CourseRefreshObserver", "onCreate()");
    }

    @pd(fd.b.ON_DESTROY)
    public void onDestroy() {
        Logger4.debug("CourseRefreshObserver", "onDestroy()");
        // Both fields are nulled, so start and stop calls after destroy do nothing, and a second
        // destroy does nothing.
        if (refresher != null) {
            refresher.release();
            refresher = null;
        }
        // The subscription field is cleared only when c() reports false.
        if (subscription != null && !subscription.c()) {
            subscription.a();
            subscription = null;
        }
    }

    @pd(fd.b.ON_PAUSE)
    public void onPause() {
        Logger4.debug("CourseRefreshObserver", "onPause()");
    }

    @pd(fd.b.ON_RESUME)
    public void onResume() {
        Logger4.debug("CourseRefreshObserver", "onResume()");
    }

    @pd(fd.b.ON_START)
    public void onStart() {
        Logger4.debug("CourseRefreshObserver", "onStart()");
        if (refresher != null) {
            refresher.start();
        }
    }

    @pd(fd.b.ON_STOP)
    public void onStop() {
        Logger4.debug("CourseRefreshObserver", "onStop()");
        if (refresher != null) {
            refresher.stop();
        }
    }

    @Override
    public void run() {
        // Values produced before subscribe() has stored an emitter are dropped.
        if (emitter != null) {
            // Emits the current wall-clock time; accept() uses only the arrival of a value, not
            // the value itself.
            emitter.onNext(System.currentTimeMillis());
        }
    }

    @Override
    public void subscribe(gy0<Long> e) throws Exception {
        emitter = e;
    }
}
