/*
 * Holds the splash screen's privacy-consent state and exposes it through acceptedLiveData.
 * loadPrivacy reads the stored flag, and savePrivacyAndNotify stores true and then pushes true to
 * observers.
 */
package com.melsanor.sophon.splash;

import android.content.Context;

import com.melsanor.commonlib.base.BaseViewModel;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import unnamed.PrivacyPrefs;

public class SplashViewModel extends BaseViewModel {

    @Deprecated
    public void initJVerifier(Context context, int expired) {
        // do nothing
    }

    public MutableLiveData<Boolean> acceptedLiveData = new MutableLiveData<>();

    public void loadPrivacy(Context context) {
        // requireNonNull throws on a null context; using the application context means the prefs
        // call keeps no reference to an activity.
        boolean accepted = PrivacyPrefs.isPrivacyAccepted(Objects.requireNonNull(context).getApplicationContext());
        // postValue can be called from any thread, and the value reaches observers on the main
        // thread.
        acceptedLiveData.postValue(accepted);
    }

    public void savePrivacyAndNotify(Context context) {
        PrivacyPrefs.setPrivacyAccepted(Objects.requireNonNull(context).getApplicationContext(), true);
        acceptedLiveData.postValue(true);
    }
}
