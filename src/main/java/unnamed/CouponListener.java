package unnamed;

/**
 * Told that the coupon was received (true).
 */
public interface CouponListener {
    void onToggle(boolean received);
}
