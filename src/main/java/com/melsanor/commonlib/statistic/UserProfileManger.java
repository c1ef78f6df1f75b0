package com.melsanor.commonlib.statistic;

import android.content.Context;

/**
 * The app's statistics entry point.
 */
public class UserProfileManger {

    private static UserProfileManger instance;
    private final Context context;
    private StatisticEventManager eventManager;

    public interface StatisticEventManager {
        void statisticEvent(int type);
    }

    private UserProfileManger(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new UserProfileManger(context);
        }
    }

    public static UserProfileManger get() {
        return instance;
    }

    public void setEventManager(StatisticEventManager eventManager) {
        this.eventManager = eventManager;
    }
}
