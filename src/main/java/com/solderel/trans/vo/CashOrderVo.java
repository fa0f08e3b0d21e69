/*
 * Describes one withdrawal order: who made it, the destination bank account, the amount and fee,
 * the bank's reply, and the later check result. It is a plain holder with no parent class and no
 * logic; each setter stores its argument as given and each getter returns it. Amounts are
 * BigDecimal here, while DrawMoneyTransReqVo carries them as strings. Times and dates are kept as
 * strings, with no format enforced.
 */
package com.solderel.trans.vo;

import java.math.BigDecimal;

/**
 * 金额转出订单VO
 */
public class CashOrderVo {
    /**
     * 系统标识
     */
    private String sysId;
    /**
     * 商户号
     */
    private String merId;
    /**
     * 操作者id
     */
    private String operId;
    /**
     * Customer id, kept beside operId and outUserId; setCustId stores it without the trimming
     * BatchTrfVo applies.
     */
    private String custId;
    /**
     * 外部用户编号
     */
    private String outUserId;

    /**
     * 转出类型
     */
    private String transType;

    /**
     * Stored and returned as given; no format or length is checked.
     */
    private String userMp;

    /**
     * 开户行所在省
     */
    private String openBankProv;
    /**
     * 开户行所在市
     */
    private String openBankArea;

    /**
     * Bank code for the account, held apart from openBankName; nothing here keeps the two
     * consistent.
     */
    private String openBankCode;

    /**
     * 开户行名称
     */
    private String openBankName;
    /**
     * 开户支行名称
     */
    private String openBranchName;

    /**
     * 银行开户名
     */
    private String openAcctName;

    /**
     * 银行卡号
     */
    private String openAcctId;
    /**
     * 交易状态
     */
    private String transStatus;
    /**
     * 转账金额
     */
    private BigDecimal transAmt;
    /**
     * 手续费
     */
    private BigDecimal feeAmt;

    /**
     * 银行流水号
     */
    private String bankSeqId;

    /**
     * 银行提现处理日期
     */
    private String bankDates;

    /**
     * 返回码
     */
    private String bankRespCode;

    /**
     * 返回码描述
     */
    private String bankRespDesc;
    /**
     * 订单流水号
     */
    private String bgSeqId;
    /**
     * 提现时间
     */
    private String sysTimes;

    /**
     * 渠道
     */
    private String cashChannel;

    /**
     * 核对标志
     */
    private String chkFlag;
    /**
     * 核对日期
     */
    private String chkTimes;

    /**
     * 核对结果描述
     */
    private String chkRltDesc;

    /**
     * System id and merchant id are plain values; neither setter checks or derives anything.
     */
    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getUserMp() {
        return userMp;
    }

    public void setUserMp(String userMp) {
        this.userMp = userMp;
    }

    public String getOpenBankProv() {
        return openBankProv;
    }

    public void setOpenBankProv(String openBankProv) {
        this.openBankProv = openBankProv;
    }

    public String getOpenBankArea() {
        return openBankArea;
    }

    public void setOpenBankArea(String openBankArea) {
        this.openBankArea = openBankArea;
    }

    public String getOpenBankCode() {
        return openBankCode;
    }

    public void setOpenBankCode(String openBankCode) {
        this.openBankCode = openBankCode;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getOpenBranchName() {
        return openBranchName;
    }

    public void setOpenBranchName(String openBranchName) {
        this.openBranchName = openBranchName;
    }

    public String getOpenAcctName() {
        return openAcctName;
    }

    public void setOpenAcctName(String openAcctName) {
        this.openAcctName = openAcctName;
    }

    public String getOpenAcctId() {
        return openAcctId;
    }

    public void setOpenAcctId(String openAcctId) {
        this.openAcctId = openAcctId;
    }

    /**
     * Trade state is free text; no set of allowed values is enforced here.
     */
    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    /**
     * Returns the same BigDecimal that was set, with no scale applied, so 100.0 and 100.00 are
     * unequal under equals while compareTo gives 0 for them; compare amounts with compareTo.
     */
    public BigDecimal getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(BigDecimal transAmt) {
        this.transAmt = transAmt;
    }

    /**
     * Follows the same rules as the transfer amount: null until set, with no rounding or sign
     * check.
     */
    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
    }

    public String getBankSeqId() {
        return bankSeqId;
    }

    public void setBankSeqId(String bankSeqId) {
        this.bankSeqId = bankSeqId;
    }

    /**
     * The bank reply code and its description are set separately, so one can be present without
     * the other.
     */
    public String getBankRespCode() {
        return bankRespCode;
    }

    public void setBankRespCode(String bankRespCode) {
        this.bankRespCode = bankRespCode;
    }

    public String getBankRespDesc() {
        return bankRespDesc;
    }

    public void setBankRespDesc(String bankRespDesc) {
        this.bankRespDesc = bankRespDesc;
    }

    public String getBgSeqId() {
        return bgSeqId;
    }

    public void setBgSeqId(String bgSeqId) {
        this.bgSeqId = bgSeqId;
    }

    public String getCashChannel() {
        return cashChannel;
    }

    public void setCashChannel(String cashChannel) {
        this.cashChannel = cashChannel;
    }

    /**
     * Check flag, check time and check description are filled independently; nothing here ties
     * chkFlag to chkTimes.
     */
    public String getChkFlag() {
        return chkFlag;
    }

    public void setChkFlag(String chkFlag) {
        this.chkFlag = chkFlag;
    }

    public String getChkRltDesc() {
        return chkRltDesc;
    }

    public void setChkRltDesc(String chkRltDesc) {
        this.chkRltDesc = chkRltDesc;
    }

    /**
     * Timestamps here are plain strings; the getter returns exactly what the setter received, in
     * whatever format that was.
     */
    public String getSysTimes() {
        return sysTimes;
    }

    public void setSysTimes(String sysTimes) {
        this.sysTimes = sysTimes;
    }

    /**
     * bankDates and sysTimes are separate strings; nothing here orders or compares them.
     */
    public String getBankDates() {
        return bankDates;
    }

    public void setBankDates(String bankDates) {
        this.bankDates = bankDates;
    }

    public String getChkTimes() {
        return chkTimes;
    }

    public void setChkTimes(String chkTimes) {
        this.chkTimes = chkTimes;
    }
}
