package com.melsanor.commonlib.statistic;

/**
 * The server recorded the statistic.
 */
public interface StatisticCallback {
    void onSuccess();
}
