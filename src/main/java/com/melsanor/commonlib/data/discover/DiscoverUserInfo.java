/*
 * Read-only holder of a first-bind flag, an order number and a paid flag. Unset fields stay null
 * or false.
 */
package com.melsanor.commonlib.data.discover;

public class DiscoverUserInfo {

    private boolean firstBind;
    private String orderNumber;
    private boolean paid;

    public boolean isFirstBind() {
        return firstBind;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public boolean isPaid() {
        return paid;
    }
}
