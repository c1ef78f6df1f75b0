package com.melsanor.commonlib.base;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.LifecycleOwner;
import unnamed.LiveDataHolder;
import unnamed.LiveDataObserver;

/**
 * Each value is delivered at most once. The first observer to see a pending value consumes it, and
 * other observers and redeliveries get nothing.
 */
public class SingleLiveData<T> extends LiveDataHolder<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final LiveDataObserver<? super T> observer) {
        super.observe(owner, new LiveDataObserver<T>() {
            @Override
            public void onChanged(T t) {
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Sends a null event.
     */
    public void call() {
        setValue(null);
    }
}
