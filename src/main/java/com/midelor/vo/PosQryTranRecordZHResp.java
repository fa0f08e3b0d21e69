/*
 * A settlement detail line with the same shape as PosQryTranRecordResp but without orderName.
 * PropertyUtils fills it from PosPayInfo by matching names and types.
 */
package com.midelor.vo;

/**
 * 结算明细（同名属性与 PosPayInfo 类型一致，供 PropertyUtils 复制）
 */
public class PosQryTranRecordZHResp {
    private String outOrderId;
    private String outPayRetOrderId;
    /**
     * Must stay Long to match the source property, since PropertyUtils does no type conversion and
     * a mismatched type makes the copy fail.
     */
    private Long totalFee;
    private String payMode;
    private String transType;
    private String status;
    /**
     * As in the record response, a renamed property here is not matched by name and is left null
     * rather than reported.
     */
    private String creatTime;

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOutPayRetOrderId() {
        return outPayRetOrderId;
    }

    public void setOutPayRetOrderId(String outPayRetOrderId) {
        this.outPayRetOrderId = outPayRetOrderId;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }
}
