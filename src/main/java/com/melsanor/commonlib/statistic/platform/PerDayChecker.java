/*
 * Remembers, per statistic code, the last day it was marked, so callers can act once per calendar
 * day. needUpdate compares the stored day with today, and update stores today; both use the
 * private "statistic_prefs" preferences, with the code's decimal string as the key.
 */
package com.melsanor.commonlib.statistic.platform;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;

public class PerDayChecker {

    private SimpleDateFormat simpleDateFormat;
    private SharedPreferences preferences;
    private final String PREFS_TAG = "statistic_prefs";

    public PerDayChecker(Context context) {
        preferences = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
    }

    /**
     * Returns today as an eight-digit yyyyMMdd int in the default time zone, or 0 if parsing
     * fails. It is synchronized because the lazily built SimpleDateFormat is not thread-safe.
     */
    private synchronized int currentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        }
        String format = simpleDateFormat.format(currentTimeMillis);
        int today = 0;
        try {
            today = Integer.parseInt(format);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return today;
    }

    /**
     * @param whatCode 统计类型
     * @return 当天是不是第一次进行统计操作
     */
    public boolean needUpdate(int whatCode) {
        String key = String.valueOf(whatCode);
        int day = preferences.getInt(key, 0);
        return day == 0 || day != currentTime();
    }

    /**
     * 更新whatCode对应的当天统计时间点
     *
     * @param whatCode 统计类型
     */
    public void update(int whatCode) {
        String key = String.valueOf(whatCode);
        preferences.edit().putInt(key, currentTime()).commit();
    }
}
