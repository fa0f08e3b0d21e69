/*
 * Plain bean for one merchant row: merId and merName, the merMainMode, merLogo and outMerId
 * fields, and an Integer id; values are stored as given, with no checks.
 */
package com.midelor.model;

/**
 * 终端商户 xf_pos_mer_rel
 */
public class PosMerRel {
    /**
     * Boxed, so null until set.
     */
    private Integer id;
    private String merId;
    private String merName;
    private String merMainMode;
    private String merLogo;
    /**
     * Held apart from merId; nothing here links the two values.
     */
    private String outMerId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getMerMainMode() {
        return merMainMode;
    }

    public void setMerMainMode(String merMainMode) {
        this.merMainMode = merMainMode;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    public String getOutMerId() {
        return outMerId;
    }

    public void setOutMerId(String outMerId) {
        this.outMerId = outMerId;
    }
}
