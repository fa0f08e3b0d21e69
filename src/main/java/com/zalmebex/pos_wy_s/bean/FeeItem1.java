/*
 * Holds a fee summary for one user: lastDate, userName, the allFavAmt, avlBal and allPayAmt
 * amounts as raw strings, and a list of FeeData entries. Setters store references as given, so the
 * list is shared with the caller and stays null until set.
 */
package com.zalmebex.pos_wy_s.bean;

import com.zalmebex.pos_wy_s.tree.bean.FeeData;

import java.util.List;

public class FeeItem1 {
	private String lastDate;
	private String userName;
	private String allFavAmt;
	private String avlBal;
	private String allPayAmt;
	public String getAllPayAmt() {
		return allPayAmt;
	}
	public void setAllPayAmt(String allPayAmt) {
		this.allPayAmt = allPayAmt;
	}

	private List<FeeData> feeData;
	
	public List<FeeData> getFeeData() {
		return feeData;
	}
	public void setFeeData(List<FeeData> feeData) {
		this.feeData = feeData;
	}
	public String getLastDate() {
		return lastDate;
	}
	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getAllFavAmt() {
		return allFavAmt;
	}
	public void setAllFavAmt(String allFavAmt) {
		this.allFavAmt = allFavAmt;
	}
	public String getAvlBal() {
		return avlBal;
	}
	public void setAvlBal(String avlBal) {
		this.avlBal = avlBal;
	}
}
