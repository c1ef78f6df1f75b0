/*
 * Holds one page of a paged result: the page number and size, the total count and that page's
 * records. Each field is bound by its @SerializedName to the JSON key of the same name.
 */
package com.melsanor.commonlib.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagerHelper<U> {

    @SerializedName("pageNumber")
    public int pageNumber;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("total")
    public int total;
    @SerializedName("recordList")
    public List<U> recordList;

    public PagerHelper(int pageNumber, int pageSize, int total, List<U> recordList) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.total = total;
        this.recordList = recordList;
    }
}
