/*
 * Holds every LifecycleObserver created with this view model and disposes their subscriptions when
 * the view model is cleared. It also exposes a LiveData of (code, message) pairs for error
 * reporting.
 */
package com.melsanor.commonlib.base;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    private List<LifecycleObserver<?>> lifecycleObservers = new ArrayList<>();

    public MutableLiveData<Pair<Integer, String>> baseErrorLiveData = new MutableLiveData<>();

    public BaseViewModel() {
    }

    public void addLifecycleObserver(LifecycleObserver<?> observer) {
        lifecycleObservers.add(observer);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (!lifecycleObservers.isEmpty()) {
            for (LifecycleObserver<?> lifecycleObserver : lifecycleObservers) {
                // Disposes each observer's active subscription. Observers are only ever added to
                // the list, so every one registered since creation is reached here.
                lifecycleObserver.onClear();
            }
        }
    }

    public void showNetworkErrorMsg(String msg) {
    }
}
