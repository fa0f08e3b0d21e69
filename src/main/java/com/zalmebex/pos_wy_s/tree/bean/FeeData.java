/*
 * Holds one fee line as plain strings (ids, code, name, amounts, dates) plus a selection flag.
 * FeeItem sums payAmt and joins feeCode over the lines whose flag is set, and AllPayFee scans
 * endDate of the selected lines.
 */
package com.zalmebex.pos_wy_s.tree.bean;

public class FeeData {
	
	private String feeItemId;
	private String feeCode;
	private String feeItemName;
	/**
	 * Kept as text. FeeItem passes it through Util.yuanToFen and parses the result as a long, so
	 * the converted value must be a whole-number string.
	 */
	private String payAmt;
	private String favAmt;
	private String lastDate;
	private String endDate;
	/**
	 * Starts true, so a line built without this value counts as selected until setChecked(false)
	 * is called.
	 */
	private boolean isChecked=true;
	
	public String getFeeItemId() {
		return feeItemId;
	}
	public void setFeeItemId(String feeItemId) {
		this.feeItemId = feeItemId;
	}
	public String getFeeCode() {
		return feeCode;
	}
	public void setFeeCode(String feeCode) {
		this.feeCode = feeCode;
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
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getFavAmt() {
		return favAmt;
	}
	public void setFavAmt(String favAmt) {
		this.favAmt = favAmt;
	}
	public String getLastDate() {
		return lastDate;
	}
	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	
}
