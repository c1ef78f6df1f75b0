/*
 * Holds a request for several products by item number, with a token; the list is stored as passed.
 */
package com.melsanor.live.data;

import java.util.List;

public class ProductReq {
    private final List<String> itemNos;
    private final String token;

    public ProductReq(List<String> itemNos, String token) {
        this.itemNos = itemNos;
        this.token = token;
    }
}
