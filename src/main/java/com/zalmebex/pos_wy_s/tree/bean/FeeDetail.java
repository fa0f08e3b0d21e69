/*
 * Value object for one fee item over one billing period: item id and name, start and end dates,
 * amount and fee code, all as strings. Serializable lets it be written with Java serialization.
 */
package com.zalmebex.pos_wy_s.tree.bean;

import java.io.Serializable;

/**
 * 费用项的账期明细
 */
public class FeeDetail implements Serializable {
    /**
     * Changing this value makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String feeItemId;
    private String feeItemName;
    private String billStartDate;
    private String billEndDate;
    /**
     * Kept as text; StringUtil.double2amt formats it to two decimals, e.g. 12.5 to 12.50.
     */
    private String payAmt;
    /** 账期的费用编号，多个以逗号分隔 */
    private String feeCode;

    public String getFeeItemId() {
        return feeItemId;
    }

    public void setFeeItemId(String feeItemId) {
        this.feeItemId = feeItemId;
    }

    public String getFeeItemName() {
        return feeItemName;
    }

    public void setFeeItemName(String feeItemName) {
        this.feeItemName = feeItemName;
    }

    public String getBillStartDate() {
        return billStartDate;
    }

    public void setBillStartDate(String billStartDate) {
        this.billStartDate = billStartDate;
    }

    public String getBillEndDate() {
        return billEndDate;
    }

    public void setBillEndDate(String billEndDate) {
        this.billEndDate = billEndDate;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    /**
     * Returns the joined string as stored, e.g. "F1,F2" for two periods; callers split on commas
     * themselves.
     */
    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }
}
