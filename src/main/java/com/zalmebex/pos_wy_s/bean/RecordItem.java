/*
 * Result of a payment-record query: a pager value, the list of records and a total amount. Each
 * nested Data is one payment that TransRecordAdapter renders. That adapter reads chnType, ordId,
 * payStatus, payTime and transAmt; the other fields are carried but not displayed there. Amounts
 * stay strings, so no parsing or rounding happens before display.
 */
package com.zalmebex.pos_wy_s.bean;

import java.util.List;

public class RecordItem {
	/**
	 * Typed as Object, so whatever is stored for the pager is kept without structure, and readers
	 * have to inspect or cast it.
	 */
	private Object pager;
	/**
	 * The getter returns the stored list itself, so changes a caller makes to it show up here. It
	 * stays null until set.
	 */
	private List<Data> datalist;
	private String totalAmt;
	public Object getPager() {
		return pager;
	}
	public void setPager(Object pager) {
		this.pager = pager;
	}
	public List<Data> getDatalist() {
		return datalist;
	}
	public void setDatalist(List<Data> datalist) {
		this.datalist = datalist;
	}
	public String getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}
	
	/**
	 * Static nested, so instances can be created without an enclosing RecordItem. chnType holds
	 * the channel code that TransRecordAdapter compares against "M", "Z" and "W".
	 */
	public static class Data{
		private String chnType;
		private String feeCodes;
		private String merId;
		private String merUserId;
		private String ordId;
		private String payStatus;
		private String payTime;
		private String resv;
		private String skUser;
		private String surplusAmt;
		private String sysId;
		private String transAmt;
		private String transType;
		public String getChnType() {
			return chnType;
		}
		public void setChnType(String chnType) {
			this.chnType = chnType;
		}
		public String getFeeCodes() {
			return feeCodes;
		}
		public void setFeeCodes(String feeCodes) {
			this.feeCodes = feeCodes;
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
		public String getOrdId() {
			return ordId;
		}
		public void setOrdId(String ordId) {
			this.ordId = ordId;
		}
		public String getPayStatus() {
			return payStatus;
		}
		public void setPayStatus(String payStatus) {
			this.payStatus = payStatus;
		}
		public String getPayTime() {
			return payTime;
		}
		public void setPayTime(String payTime) {
			this.payTime = payTime;
		}
		public String getResv() {
			return resv;
		}
		public void setResv(String resv) {
			this.resv = resv;
		}
		public String getSkUser() {
			return skUser;
		}
		public void setSkUser(String skUser) {
			this.skUser = skUser;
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
		public String getTransType() {
			return transType;
		}
		public void setTransType(String transType) {
			this.transType = transType;
		}
	}

}
