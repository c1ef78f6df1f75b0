package com.melsanor.live.data;

/**
 * A product's service agreement, as HTML.
 */
public class ProductProtocolResp {
    private String aggrementContent;

    public String getAggrementContent() {
        return aggrementContent;
    }
}
