package com.melsanor.commonlib.config;

import com.melsanor.commonlib.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Common config: each registered config class's public static fields are its keys and default
 * values, copied into the application's config map on every update (start and login changes).
 */
public class CommonConfigUtil {

    private static final CommonConfigUtil INSTANCE = new CommonConfigUtil();
    private final List<Class<?>> configClasses = new ArrayList<>();

    public static CommonConfigUtil getInstance() {
        return INSTANCE;
    }

    public void registerConfigClass(Class<?> configClass) {
        if (!configClasses.contains(configClass)) {
            configClasses.add(configClass);
        }
        updateCommonConfig();
    }

    public void updateCommonConfig() {
        BaseApplication application = BaseApplication.getInstance();
        if (application == null) {
            return;
        }
        for (Class<?> configClass : configClasses) {
            for (Field field : configClass.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !application.containsKey(field.getName())) {
                    try {
                        application.putConfigValue(field.getName(), field.get(null));
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }
    }
}
