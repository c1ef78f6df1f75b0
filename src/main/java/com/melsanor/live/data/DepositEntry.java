/*
 * A mutable holder for one deposit's details, with plain getters and setters and no checks on the
 * values. Strings that are never set stay null, numbers stay 0 and the flag stays false.
 */
package com.melsanor.live.data;

/**
 * 订金信息
 */
public class DepositEntry {

    /**
     * 公司编码
     */
    private String companyCode;

    /**
     * 业务线
     */
    private String brandCode;

    /**
     * 订金挽留地址
     */
    private String url;

    /**
     * 订金
     */
    private float amount;

    /**
     * 定格编号
     */
    private String depositNo;

    /**
     * 是否已支付
     */
    private boolean payState;

    /**
     * 剩余支付时间
     */
    private int countdown;

    /**
     * The amount is a float, so a decimal such as 0.1 is stored only approximately; convert it
     * before exact money arithmetic or comparisons.
     */
    public float getAmount() {
        return amount;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * A plain int with no unit conversion here; 0 is also what an unset field returns.
     */
    public int getCountdown() {
        return countdown;
    }

    public String getDepositNo() {
        return depositNo;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPayState() {
        return payState;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setDepositNo(String depositNo) {
        this.depositNo = depositNo;
    }

    public void setPayState(boolean payState) {
        this.payState = payState;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
