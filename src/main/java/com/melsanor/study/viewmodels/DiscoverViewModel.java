/*
 * Fetches the discover page from the shared repository and hands it to the UI through
 * discoverLiveData, or the error code and message through the inherited baseErrorLiveData. The
 * call returns at once, so callers observe the LiveData rather than a return value.
 */
package com.melsanor.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.discover.DiscoverResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Pair;

public class DiscoverViewModel extends BaseViewModel {

    public MutableLiveData<DiscoverResp> discoverLiveData = new MutableLiveData<>();

    /**
     * Loads the discover page (through the repository's cache) into discoverLiveData; a failure
     * goes to baseErrorLiveData.
     */
    public void getDiscovers() {
        // Results are moved to the main thread before the observer runs, because setValue, used in
        // both callbacks, must be called on the main thread.
        DiscoverRepository.get().getDiscovers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleObserver<DiscoverResp>(this) {
                    @Override
                    public void onSuccess(DiscoverResp discoverResp) {
                        discoverLiveData.setValue(discoverResp);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        baseErrorLiveData.setValue(new Pair<>(code, errorMsg));
                    }
                });
    }
}
