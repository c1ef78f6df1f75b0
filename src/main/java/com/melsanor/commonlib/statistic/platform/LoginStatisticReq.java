package com.melsanor.commonlib.statistic.platform;

/**
 * Body of sophon/passport/loginStatistical: the event's type code and, for banners, the banner id.
 */
public class LoginStatisticReq {

    private final int type;
    private final String id;

    public LoginStatisticReq(int type) {
        this(type, null);
    }

    public LoginStatisticReq(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }
}
