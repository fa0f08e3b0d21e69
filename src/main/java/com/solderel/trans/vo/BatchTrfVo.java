/*
 * Carries one batch transfer request: the caller, an order id, the batch count and total as text,
 * and the list of TrfListData entries to move. It extends BaseParam and overrides its operator and
 * customer accessors, so those values live in this class's own fields.
 */
package com.solderel.trans.vo;

import java.util.List;

public class BatchTrfVo extends BaseParam {

    private String operId;
    private String custId;
    private String ordId;
    private String batchSize;
    private String totalAmt;
    private List<TrfListData> trfList;


    @Override
    public String getOperId() {
        return operId;
    }

    @Override
    public void setOperId(String operId) {
        this.operId = operId;
    }

    @Override
    public String getCustId() {
        return custId;
    }

    @Override
    public void setCustId(String custId) {
        // Only the customer id is trimmed, so " C001 " is stored as "C001" and null stays null;
        // operId is stored unchanged.
        this.custId = custId == null ? null : custId.trim();
    }

    public String getOrdId() {
        return ordId;
    }

    public void setOrdId(String ordId) {
        this.ordId = ordId;
    }

    public String getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(String batchSize) {
        this.batchSize = batchSize;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public List<TrfListData> getTrfList() {
        return trfList;
    }

    public void setTrfList(List<TrfListData> trfList) {
        this.trfList = trfList;
    }
}
