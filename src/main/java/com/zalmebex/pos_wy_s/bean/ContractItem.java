/*
 * Plain Serializable holder for one contract record: contract number, merchant and merchant-user
 * ids, total amount, fee item name, department and house number. All of these are kept as strings
 * with no checks or conversion.
 */
package com.zalmebex.pos_wy_s.bean;

import java.io.Serializable;

public class ContractItem implements Serializable{

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after recompiling,
	 * as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 6000353971414702781L;
	private String contractNo;
	private String merId;
	private String merUserId;
	private String totalAmt;
	private String feeItemName;
	private String departName;
	private String houseNo;
	
	public String getContractNo() {
		return contractNo;
	}
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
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
	public String getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}
	public String getFeeItemName() {
		return feeItemName;
	}
	public void setFeeItemName(String feeItemName) {
		this.feeItemName = feeItemName;
	}
	public String getDepartName() {
		return departName;
	}
	public void setDepartName(String departName) {
		this.departName = departName;
	}
	public String getHouseNo() {
		return houseNo;
	}
	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}
}
