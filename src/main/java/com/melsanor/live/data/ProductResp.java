/*
 * Holds the promoted-products response as plain fields behind getters. There are no setters or
 * constructors, so values come only from whatever fills the fields reflectively, as a JSON parser
 * does. A field missing from the data reads as null, or as 0 for the numbers.
 */
package com.melsanor.live.data;

import java.util.List;

/**
 * Promoted products with the user's order of each. orderStatus: PAID, UNPAID (payDirectUrl is its
 * cashier page) or none.
 */
public class ProductResp {
    /**
     * Null when the data has no items, so callers check it before looping.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /**
     * One product, with its prices, regions, province and the user's order; each getter returns
     * its field as stored.
     */
    public static class Item {
        private String itemNo;
        private String itemName;
        private String mainPicUrl;
        /**
         * The money amounts are floats, so sums of them may carry rounding.
         */
        private float price;
        private float maxUsableValue;
        private float totalDeposit;
        private float realPayTotal;
        private int hasRegion;
        /**
         * May be null or empty; nothing here ties it to hasRegion.
         */
        private List<Region> regionList;
        private long provinceId;
        private String provinceName;
        /**
         * Holds PAID, UNPAID or null; payDirectUrl is read only when this is UNPAID.
         */
        private String orderStatus;
        private String payDirectUrl;

        public String getItemNo() {
            return itemNo;
        }

        public String getItemName() {
            return itemName;
        }

        public String getMainPicUrl() {
            return mainPicUrl;
        }

        public float getPrice() {
            return price;
        }

        public float getMaxUsableValue() {
            return maxUsableValue;
        }

        public float getTotalDeposit() {
            return totalDeposit;
        }

        public float getRealPayTotal() {
            return realPayTotal;
        }

        public int getHasRegion() {
            return hasRegion;
        }

        public List<Region> getRegionList() {
            return regionList;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPayDirectUrl() {
            return payDirectUrl;
        }
    }

    /**
     * One selectable region, known only by its name.
     */
    public static class Region {
        private String regionName;

        public String getRegionName() {
            return regionName;
        }
    }
}
