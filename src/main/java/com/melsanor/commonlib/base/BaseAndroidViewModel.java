/*
 * Gives a view model the Application passed to its constructor. getApplication casts it,
 * unchecked, to whatever Application subclass the caller asks for.
 */
package com.melsanor.commonlib.base;

import android.app.Application;

/**
 * A BaseViewModel that holds the application.
 */
public class BaseAndroidViewModel extends BaseViewModel {

    private final Application application;

    public BaseAndroidViewModel(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
