/*
 * Detail of one transaction: channel, department, merchant and user identity, order id and several
 * amounts, plus the voList of fee lines that TransDetailListAdapter shows. All values are strings
 * stored as given. Nothing here checks that the fee lines add up to transAmt or to any other
 * amount.
 */
package com.zalmebex.pos_wy_s.bean;

import java.util.List;

public class TransDetailItem {
	private String chnType;
	private String departId;
	private String merId;
	private String merUserId;
	private String merUserName;
	private String surplusAmt;
	private String sysId;
	private String transAmt;
	private String ordId;
	private String makeAmt;
	/**
	 * Getter and setter pass the list reference straight through. Edits a caller makes after
	 * setVoList are visible to later readers, and an unset list is null.
	 */
	private List<VoList> voList;
	
	
	public String getChnType() {
		return chnType;
	}
	public void setChnType(String chnType) {
		this.chnType = chnType;
	}
	public String getDepartId() {
		return departId;
	}
	public void setDepartId(String departId) {
		this.departId = departId;
	}
	public String getMerId() {
		return merId;
	}
	public void setMerId(String merId) {
		this.merId = merId;
	}
	public String getMerUserId() {
		return merUserId;
	}
	public void setMerUserId(String merUserId) {
		this.merUserId = merUserId;
	}
	public String getMerUserName() {
		return merUserName;
	}
	public void setMerUserName(String merUserName) {
		this.merUserName = merUserName;
	}
	public String getSurplusAmt() {
		return surplusAmt;
	}
	public void setSurplusAmt(String surplusAmt) {
		this.surplusAmt = surplusAmt;
	}
	public String getSysId() {
		return sysId;
	}
	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
	public String getTransAmt() {
		return transAmt;
	}
	public void setTransAmt(String transAmt) {
		this.transAmt = transAmt;
	}
	public List<VoList> getVoList() {
		return voList;
	}
	public void setVoList(List<VoList> voList) {
		this.voList = voList;
	}
	public String getOrdId() {
		return ordId;
	}
	public void setOrdId(String ordId) {
		this.ordId = ordId;
	}
	public String getMakeAmt() {
		return makeAmt;
	}
	public void setMakeAmt(String makeAmt) {
		this.makeAmt = makeAmt;
	}
	
	/**
	 * Static nested, so instances exist without an enclosing TransDetailItem.
	 * TransDetailListAdapter reads billStartDate and billEndDate as hyphen-separated text and
	 * swaps the hyphens for dots. It shows payAmt with a yuan suffix.
	 */
	public static class VoList{
		private String billEndDate;
		private String billStartDate;
		private String feeItemName;
		private String payAmt;
		
		public String getBillEndDate() {
			return billEndDate;
		}
		public void setBillEndDate(String billEndDate) {
			this.billEndDate = billEndDate;
		}
		public String getBillStartDate() {
			return billStartDate;
		}
		public void setBillStartDate(String billStartDate) {
			this.billStartDate = billStartDate;
		}
		public String getFeeItemName() {
			return feeItemName;
		}
		public void setFeeItemName(String feeItemName) {
			this.feeItemName = feeItemName;
		}
		public String getPayAmt() {
			return payAmt;
		}
		public void setPayAmt(String payAmt) {
			this.payAmt = payAmt;
		}
	}
}
