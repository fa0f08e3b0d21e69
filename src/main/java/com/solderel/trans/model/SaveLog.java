/*
 * Holds one depository transaction row: merchant, customer and system ids, then type, amount and
 * status, a query counter and a system timestamp. SaveLogExample filters these rows by status,
 * type and the query counter.
 */
package com.solderel.trans.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 存管交易流水 save_log
 */
public class SaveLog {
    private String id;
    private String merId;
    private String custId;
    private String sysId;
    private String transType;
    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
     * compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal transAmt;
    private String transStatus;
    /**
     * The query count is held as text, and the matching less-than criterion in SaveLogExample also
     * takes text.
     */
    private String qryCnt;
    private Date sysTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public BigDecimal getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(BigDecimal transAmt) {
        this.transAmt = transAmt;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public String getQryCnt() {
        return qryCnt;
    }

    public void setQryCnt(String qryCnt) {
        this.qryCnt = qryCnt;
    }

    public Date getSysTime() {
        return sysTime;
    }

    public void setSysTime(Date sysTime) {
        this.sysTime = sysTime;
    }
}
