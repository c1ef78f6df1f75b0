package com.melsanor.sophon;

import java.lang.reflect.Field;

/**
 * The app's own MainApplication, for Robolectric (robolectric.properties). Robolectric creates a
 * new Application for every test in one process, while ARouter initialises once per process and
 * keeps the first Application for navigation without a context; hand it each test's instead.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
