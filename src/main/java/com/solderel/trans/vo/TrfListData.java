/*
 * One entry of a batch transfer, held in BatchTrfVo's trfList: the receiving merchant and
 * customer, the paying merchant and customer, and two amounts. Every value is a string with plain
 * accessors and no checks.
 */
package com.solderel.trans.vo;

public class TrfListData {

    private String inMerId;
    private String inCustId;
    private String outMerId;
    private String outCustId;
    private String transAmt;
    /**
     * hbAmt is a second amount kept beside transAmt; nothing here adds them or relates one to the
     * other.
     */
    private String hbAmt;

    public String getInMerId() {
        return inMerId;
    }

    public void setInMerId(String inMerId) {
        this.inMerId = inMerId;
    }

    public String getInCustId() {
        return inCustId;
    }

    public void setInCustId(String inCustId) {
        this.inCustId = inCustId;
    }

    public String getOutMerId() {
        return outMerId;
    }

    public void setOutMerId(String outMerId) {
        this.outMerId = outMerId;
    }

    public String getOutCustId() {
        return outCustId;
    }

    public void setOutCustId(String outCustId) {
        this.outCustId = outCustId;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public String getHbAmt() {
        return hbAmt;
    }

    public void setHbAmt(String hbAmt) {
        this.hbAmt = hbAmt;
    }
}
