/*
 * A request body for creating a deposit order, passed to PromoteApi.createDepositOrder. It holds
 * no logic and does not check its values.
 */
package com.melsanor.live.data;

/**
 * 定格订单
 */
public class DepositOrderReq {

    /**
     * 公司编码
     */
    private String companyCode;

    /**
     * 业务线
     */
    private String brandCode;

    /**
     * 商品编码
     */
    private String itemNo;

    /**
     * 省份ID
     */
    private long provinceId;

    /**
     * 期类型
     */
    private String termType;

    /**
     * 订金金额
     */
    private String depositAmount;

    /**
     * 定格单号
     */
    private String depositNo;

    public String getBrandCode() {
        return brandCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * The amount is a String here, unlike the float in DepositEntry, so callers must format it
     * themselves; null means it was never set.
     */
    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDepositNo() {
        return depositNo;
    }

    public String getItemNo() {
        return itemNo;
    }

    /**
     * A primitive long, so an unset province reads as 0, not null, and cannot be told apart from
     * an explicit 0.
     */
    public long getProvinceId() {
        return provinceId;
    }

    public String getTermType() {
        return termType;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositNo(String depositNo) {
        this.depositNo = depositNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }
}
