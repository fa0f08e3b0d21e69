/*
 * Shared request fields for depository calls: merchant id, customer id and operator id, all text
 * and null until set.
 */
package com.solderel.trans.vo;

/**
 * 存管请求公共参数
 */
public class BaseParam {
    private String merId;
    private String custId;
    private String operId;

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }
}
