/*
 * Plain bean for one payment-flow row. MideLorSrv writes one row for each order and one for each
 * later reversal, refund or pre-auth step, all sharing the order's outOrderId and payMode;
 * transType, status and totalFee then describe that single step.
 */
package com.midelor.model;

import java.util.Date;

/**
 * 支付流水 xf_pos_pay_info
 */
public class PosPayInfo {
    /**
     * String key taken from the sequence service; for scan payments the same value is the
     * out_trade_no sent to the gateway.
     */
    private String id;
    private String sn;
    private String merId;
    /**
     * Terminal code, underscore, terminal order id: termCode T01 with pay_order_id 123 gives
     * T01_123. Not unique per row, because follow-up rows repeat it.
     */
    private String outOrderId;
    /**
     * Gateway transaction_id or terminal pay_sn; reversal and refund rows copy the order's value.
     */
    private String outPayRetOrderId;
    private String orderName;
    private String orderDesc;
    private String payMode;
    private String transType;
    private String status;
    /**
     * Amount of this row's step only: a refund row holds the refunded amount, which later refund
     * checks subtract from the order total.
     */
    private Long totalFee;
    private Date crtTime;
    /**
     * MideLorSrv fills only hzFlag when creating a row; hzBatchNo and hzTime are left null there.
     */
    private String hzFlag;
    private String hzBatchNo;
    private Date hzTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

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

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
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

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Date getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(Date crtTime) {
        this.crtTime = crtTime;
    }

    public String getHzFlag() {
        return hzFlag;
    }

    public void setHzFlag(String hzFlag) {
        this.hzFlag = hzFlag;
    }

    public String getHzBatchNo() {
        return hzBatchNo;
    }

    public void setHzBatchNo(String hzBatchNo) {
        this.hzBatchNo = hzBatchNo;
    }

    public Date getHzTime() {
        return hzTime;
    }

    public void setHzTime(Date hzTime) {
        this.hzTime = hzTime;
    }
}
