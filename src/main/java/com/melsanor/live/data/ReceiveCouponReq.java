/*
 * Immutable request body carrying a coupon activity's id and a token, both fixed at construction.
 */
package com.melsanor.live.data;

public class ReceiveCouponReq {
    private final long activityId;
    private final String token;

    public ReceiveCouponReq(long activityId, String token) {
        this.activityId = activityId;
        this.token = token;
    }
}
