/*
 * Plain bean for one terminal settlement batch row, keyed by an Integer id and described by
 * terminal sn, merchant id and batch number, with creation and update times.
 */
package com.midelor.model;

import java.util.Date;

/**
 * 终端结算批次 xf_pos_batch_info
 */
public class PosBatchInfo {
    /**
     * Boxed, so null until set.
     */
    private Integer id;
    private String sn;
    private String merId;
    private String batchNo;
    /**
     * Getters return the stored Date itself, not a copy, so changing a returned value changes this
     * bean.
     */
    private Date crtTime;
    private Date uptTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Date getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(Date crtTime) {
        this.crtTime = crtTime;
    }

    public Date getUptTime() {
        return uptTime;
    }

    public void setUptTime(Date uptTime) {
        this.uptTime = uptTime;
    }
}
