package unnamed;

/**
 * One promotion of a live room. type: 1 deposit (productCode, brandCode, amount), 2 coupon
 * (couponId), 3 product (orderId, the product's number). Sorted by priority, smallest first.
 */
public class PromoteItem implements Comparable<PromoteItem> {
    public int type;
    public int priority;
    public String couponId;
    public String brandCode;
    public String amount;
    public String productCode;
    public String payUrl;
    public String orderId;

    public int getType() {
        return type;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public int compareTo(PromoteItem other) {
        return Integer.compare(priority, other.priority);
    }
}
