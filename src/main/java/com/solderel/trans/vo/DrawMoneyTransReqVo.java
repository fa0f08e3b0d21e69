/*
 * Carries a withdrawal request from a customer to a bank account: the account and its bank, the
 * amount and fee, the bound phone and the channel. It extends BaseParam and overrides the customer
 * and operator accessors, so those two values live in this class's own fields. Every value,
 * amounts included, is kept as a string exactly as set.
 */
package com.solderel.trans.vo;

public class DrawMoneyTransReqVo extends BaseParam {

    private String operId;
    private String custId;
    /**
     * 转出类型 0：对私 1：对公
     */
    private String openAccountType;
    /**
     * 开户银行账号
     */
    private String openAcctId;
    /**
     * 开户人姓名
     */
    private String openAcctName;
    /**
     * 交易金额
     */
    private String transAmt;
    /**
     * 手续费
     */
    private String feeAmt;
    /**
     * 提现帐号绑定手机号
     */
    private String tel;
    /**
     * 开户行所在省
     */
    private String openBankProv;

    /**
     * 开户行所在市
     */
    private String openBankArea;

    /**
     * 开户银行名称（农行）
     */
    private String openBankName;

    /**
     * 开户支行名称（中国农业银行北京阜成门支行）
     */
    private String openBranchName;

    /**
     * 提现渠道标示
     */
    private String cashChannel;
    /**
     * Outside user id and bank code have no description; they are stored and returned unchanged,
     * like the other fields.
     */
    private String outUserId;
    private String openBankCode;

    @Override
    public String getCustId() {
        return custId;
    }

    @Override
    public String getOperId() {
        return operId;
    }

    public String getOpenAccountType() {
        return openAccountType;
    }

    public String getOpenAcctId() {
        return openAcctId;
    }

    public String getOpenAcctName() {
        return openAcctName;
    }

    /**
     * The amount is text, so "100.50" reaches callers unparsed; this class does no numeric check
     * and no conversion to the BigDecimal that CashOrderVo holds.
     */
    public String getTransAmt() {
        return transAmt;
    }

    public String getFeeAmt() {
        return feeAmt;
    }

    public String getTel() {
        return tel;
    }

    public String getOpenBankProv() {
        return openBankProv;
    }

    public String getOpenBankArea() {
        return openBankArea;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getOpenBranchName() {
        return openBranchName;
    }

    public String getCashChannel() {
        return cashChannel;
    }

    /**
     * Unlike BatchTrfVo, this setter does not trim the customer id, so " C001 " keeps its spaces.
     */
    @Override
    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public void setOperId(String operId) {
        this.operId = operId;
    }

    /**
     * Accepts any string; the 0 and 1 values in the field comment are not checked here.
     */
    public void setOpenAccountType(String openAccountType) {
        this.openAccountType = openAccountType;
    }

    public void setOpenAcctId(String openAcctId) {
        this.openAcctId = openAcctId;
    }

    public void setOpenAcctName(String openAcctName) {
        this.openAcctName = openAcctName;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public void setFeeAmt(String feeAmt) {
        this.feeAmt = feeAmt;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setOpenBankProv(String openBankProv) {
        this.openBankProv = openBankProv;
    }

    public void setOpenBankArea(String openBankArea) {
        this.openBankArea = openBankArea;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setOpenBranchName(String openBranchName) {
        this.openBranchName = openBranchName;
    }

    public void setCashChannel(String cashChannel) {
        this.cashChannel = cashChannel;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public String getOpenBankCode() {
        return openBankCode;
    }

    public void setOpenBankCode(String openBankCode) {
        this.openBankCode = openBankCode;
    }
}
