package com.melsanor.live.data;

/**
 * A deposit order: the page where it is paid.
 */
public class DepositOrderResp {
    private String url;

    public String getUrl() {
        return url;
    }
}
