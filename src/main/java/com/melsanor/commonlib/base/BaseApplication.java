/*
 * Application class that keeps a static instance, runs AppInitializer, refreshes the common config
 * on every login state change, registers the global LoadSir layers and starts the network-state
 * receiver. It also holds an in-memory string-keyed config map with getters that convert stored
 * values and fall back to defaults when a value is missing or unparsable.
 */
package com.melsanor.commonlib.base;

import android.app.Application;
import android.text.TextUtils;

import com.kingja.loadsir.core.LoadSir;
import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.utils.net.NetStateReceiver;

import java.util.HashMap;

import unnamed.AppInitializer;
import unnamed.ErrorCallback;
import unnamed.LoadingCallback;
import unnamed.NoNetworkCallback;
import unnamed.TimeoutCallback;

public class BaseApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before the application has been created.
     */
    public static BaseApplication instance;

    /**
     * In-memory only; putConfigValue fills it, and clear() empties it.
     */
    private final HashMap<String, Object> configHashtable = new HashMap<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppInitializer.init(this);

        UserSession.get().registerLoginStateChangeListener(new UserSession.OnLoginStateChangeListener() {
            @Override
            public void onLoginStateChange(boolean isLogin) {
                // Runs on both login and logout, since the flag is ignored.
                CommonConfigUtil.getInstance().updateCommonConfig();
            }
        });


        LoadSir.beginBuilder()
                .addCallback(new NoNetworkCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .commit();

        NetStateReceiver.register();
    }

    public void clear() {
        configHashtable.clear();
    }

    /**
     * A missing key returns "". A key stored with a null value returns "null", because
     * String.valueOf renders null that way.
     */
    public String getConfigValue(String key) {
        try {
            if (configHashtable.containsKey(key)) {
                Object obj = configHashtable.get(key);
                return String.valueOf(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void putConfigValue(String key, Object value) {
        configHashtable.put(key, value);
    }

    public Boolean containsKey(String key) {
        return configHashtable.containsKey(key);
    }

    /**
     * The cast is unchecked, so a wrong type does not fail here but when the caller uses the
     * result; a missing key gives null.
     */
    public <T> T getConfigValue(String key, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        T instance = null;
        try {
            Object obj = configHashtable.get(key);
            instance = (T) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;

    }

    /**
     * "TRUE" gives true and "3" gives true, while "0" and "-1" give false. "abc", an empty value
     * or a missing key returns defaultValue.
     */
    public boolean getConfigValue(String key, boolean defaultValue) {
        try {
            String value = getConfigValue(key);
            if (!TextUtils.isEmpty(value)) {
                if (value.equalsIgnoreCase("true")
                        || value.equalsIgnoreCase("false")) {
                    return Boolean.parseBoolean(value);
                } else {
                    return Long.parseLong(value) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * "12" gives 12; "1.5", "abc" or a missing key returns defaultValue.
     */
    public long getConfigValue(String key, long defaultValue) {
        try {
            String value = getConfigValue(key);
            if (!TextUtils.isEmpty(value)) {
                return Long.parseLong(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
