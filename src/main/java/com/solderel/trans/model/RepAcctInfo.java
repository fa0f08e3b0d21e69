/*
 * Holds the same account fields as BaseAcctInfo except depBal, as a mutable bean with one getter
 * and setter per field. Its String setters trim and pass null through, while BigDecimal, Integer
 * and Date values are stored exactly as given. Copying between the two classes can match property
 * names one to one, with depBal having no target here.
 */
package com.solderel.trans.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 账号信息，体现资金特征
 */
public class RepAcctInfo {

	/**
	 * Every field starts as null and stays null until set; no constructor or check fills or
	 * validates them.
	 */
	private String custId;

	private String acctStatus;

	private BigDecimal acctBal;

	private BigDecimal avlBal;

	private BigDecimal frzBal;

	private BigDecimal cashBal;

	private BigDecimal saveBal;

	private String isNeedCash;

	private String cashDriv;

	private Integer drawCashTimes;

	private BigDecimal drawCashMax;

	private String cashCyc;

	private String cashLimit;

	private String getCashFee;

	private BigDecimal holdAmt;

	private Date openTime;

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId == null ? null : custId.trim();
	}

	public String getAcctStatus() {
		return acctStatus;
	}

	public void setAcctStatus(String acctStatus) {
		// A status passed as " 1 " is stored as "1", so comparisons against stored status codes
		// see trimmed text.
		this.acctStatus = acctStatus == null ? null : acctStatus.trim();
	}

	public BigDecimal getAcctBal() {
		return acctBal;
	}

	public void setAcctBal(BigDecimal acctBal) {
		this.acctBal = acctBal;
	}

	public BigDecimal getAvlBal() {
		return avlBal;
	}

	public void setAvlBal(BigDecimal avlBal) {
		this.avlBal = avlBal;
	}

	public BigDecimal getFrzBal() {
		return frzBal;
	}

	public void setFrzBal(BigDecimal frzBal) {
		this.frzBal = frzBal;
	}

	public BigDecimal getCashBal() {
		return cashBal;
	}

	public void setCashBal(BigDecimal cashBal) {
		this.cashBal = cashBal;
	}

	public BigDecimal getSaveBal() {
		return saveBal;
	}

	public void setSaveBal(BigDecimal saveBal) {
		this.saveBal = saveBal;
	}

	public String getIsNeedCash() {
		return isNeedCash;
	}

	public void setIsNeedCash(String isNeedCash) {
		this.isNeedCash = isNeedCash == null ? null : isNeedCash.trim();
	}

	public String getCashDriv() {
		return cashDriv;
	}

	public void setCashDriv(String cashDriv) {
		this.cashDriv = cashDriv == null ? null : cashDriv.trim();
	}

	public Integer getDrawCashTimes() {
		return drawCashTimes;
	}

	public void setDrawCashTimes(Integer drawCashTimes) {
		this.drawCashTimes = drawCashTimes;
	}

	public BigDecimal getDrawCashMax() {
		return drawCashMax;
	}

	public void setDrawCashMax(BigDecimal drawCashMax) {
		// BigDecimal is immutable, so the shared instance cannot change afterwards; the Date in
		// setOpenTime is mutable and stays shared with the caller.
		this.drawCashMax = drawCashMax;
	}

	public String getCashCyc() {
		return cashCyc;
	}

	public void setCashCyc(String cashCyc) {
		this.cashCyc = cashCyc == null ? null : cashCyc.trim();
	}

	public String getCashLimit() {
		return cashLimit;
	}

	public void setCashLimit(String cashLimit) {
		this.cashLimit = cashLimit == null ? null : cashLimit.trim();
	}

	public String getGetCashFee() {
		return getCashFee;
	}

	public void setGetCashFee(String getCashFee) {
		this.getCashFee = getCashFee == null ? null : getCashFee.trim();
	}

	public BigDecimal getHoldAmt() {
		return holdAmt;
	}

	public void setHoldAmt(BigDecimal holdAmt) {
		this.holdAmt = holdAmt;
	}

	public Date getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Date openTime) {
		this.openTime = openTime;
	}

}
