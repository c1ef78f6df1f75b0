package com.melsanor.live.data;

/**
 * A coupon activity of the room and whether the user has received its coupon. Detail: couponType
 * DISCOUNT (couponValue is the discount, e.g. "8" for 8折) or VOUCHER (the amount off).
 */
public class CouponEntry {
    private long activityId;
    private boolean received;
    private Detail detail;

    public long getActivityId() {
        return activityId;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String couponType;
        private String couponValue;

        public String getCouponType() {
            return couponType;
        }

        public String getCouponValue() {
            return couponValue;
        }
    }
}
