/*
 * One transaction record returned to a terminal, filled by name-based copying from PosPayInfo. It
 * carries order ids, name, amount, pay mode, type, status and creation time.
 */
package com.midelor.vo;

/**
 * 交易记录（同名属性与 PosPayInfo 类型一致，供 PropertyUtils 复制）
 */
public class PosQryTranRecordResp {
    private String outOrderId;
    private String outPayRetOrderId;
    private String orderName;
    /**
     * Long, not String, because PropertyUtils copies without converting types. A type that differs
     * from the source property makes the copy fail rather than convert.
     */
    private Long totalFee;
    private String payMode;
    private String transType;
    private String status;
    /**
     * Spelled creatTime as it stands. If it is renamed, the by-name copy no longer fills it, and
     * it stays null without any error.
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

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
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
