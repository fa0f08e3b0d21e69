/*
 * Carries an unfreeze request for a member's virtual account: the amount, currency, an order id
 * and the object to unfreeze. It has no parent class; every field is a string with plain
 * accessors.
 */
package com.solderel.trans.vo;

public class UnfreezeAccVo {
    private String memberId;//用户虚拟帐号
    private String amount;//冻结金额
    private String currency;//冻结币种
    /**
     * ordId and objectId are set separately; setting one does not fill the other.
     */
    private String ordId;
    private String objectId;//冻结对象:回执单ordId

    public String getMemberId() {
        return memberId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOrdId() {
        return ordId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrdId(String ordId) {
        this.ordId = ordId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

}
