/*
 * Declares the login-page statistics that an implementation must record. The two banner methods
 * also take the banner's id and a StatisticCallback, which fires once the server records the
 * statistic.
 */
package com.melsanor.commonlib.statistic;

/**
 * Statistics of the login pages.
 */
public interface LoginProfile {
    void statisticBannerClick(String bannerId, StatisticCallback callback);

    void statisticBannerShow(String bannerId, StatisticCallback callback);

    void statisticBindPhoneLogin();

    void statisticGetVerifyCodeClick();

    void statisticMsgLoginClick();

    void statisticPhoneLogin();

    void statisticQuickLogin();

    void statisticQuickLoginAction();

    void statisticWeChatAuthPage();

    void statisticWeChatAuthSuccess();
}
