/*
 * Holds the request for a product's protocol: its item number and a province id, both fixed when
 * it is built.
 */
package com.melsanor.live.data;

public class ProductProtocolReq {
    private final String itemNo;
    private final long provinceId;

    public ProductProtocolReq(String itemNo, long provinceId) {
        this.itemNo = itemNo;
        this.provinceId = provinceId;
    }
}
