/*
 * Holds the coupon ids for a request; the caller's array is stored as given, not copied.
 */
package com.melsanor.live.data;

public class CouponReq {
    private final long[] couponIds;

    public CouponReq(long[] couponIds) {
        this.couponIds = couponIds;
    }
}
