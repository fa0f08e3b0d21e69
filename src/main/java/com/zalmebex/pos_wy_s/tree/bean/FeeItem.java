/*
 * Groups the fee lines of one contract and derives amounts and codes from them. getTotleAllFee
 * adds every line's payAmt, getChooseFee adds only checked lines, and getFeeCodes joins the
 * checked lines' codes. All three read feeData directly, so it must be set before they are called.
 * AllPayFee sets showList on the first item it receives.
 */
package com.zalmebex.pos_wy_s.tree.bean;

import com.zalmebex.pos_wy_s.util.Util;

import java.util.List;

public class FeeItem {
	private String contractId;
	private String contractNo;
	private List<FeeData> feeData;
	private boolean isSelectAll;
	private boolean isShowList;
	
	public String getContractId() {
		return contractId;
	}
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}
	public String getContractNo() {
		return contractNo;
	}
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}
	public List<FeeData> getFeeData() {
		return feeData;
	}
	public void setFeeData(List<FeeData> feeData) {
		this.feeData = feeData;
	}
	public boolean isSelectAll() {
		return isSelectAll;
	}
	public void setSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}
	public boolean isShowList() {
		return isShowList;
	}
	public void setShowList(boolean isShowList) {
		this.isShowList = isShowList;
	}
	
	/**
	 * Converts each payAmt with Util.yuanToFen, parses the result as a long and adds it, then
	 * converts the sum back with Util.fenToYuan. A converted value that is not a whole number
	 * makes Long.parseLong throw NumberFormatException.
	 */
	public String getTotleAllFee(){
		long totleAllFee = 0;
		for (int i = 0; i < feeData.size(); i++) {
			long payamt = Long.parseLong(Util.yuanToFen(feeData.get(i).getPayAmt()));
			totleAllFee += payamt;
		}
		return Util.fenToYuan(String.valueOf(totleAllFee));
	}
	
	/**
	 * Uses the same conversion as getTotleAllFee but skips lines whose isChecked is false. With
	 * none checked the sum is 0 and the result is Util.fenToYuan("0").
	 */
	public String getChooseFee(){
		long chooseFee = 0;
		for (int i = 0; i < feeData.size(); i++) {
			if (feeData.get(i).isChecked()) {
				chooseFee += Long.parseLong(Util.yuanToFen(feeData.get(i).getPayAmt()));
			}
		}
		return Util.fenToYuan(String.valueOf(chooseFee));
	}
	
	/**
	 * Appends ",code" for each checked line and then drops the leading comma. For example, checked
	 * codes A and C give ",A,C" and then "A,C".
	 */
	public String getFeeCodes(){
		String feeCodes="";
		for (int i = 0; i < feeData.size(); i++) {
			FeeData bean = feeData.get(i);
			if (bean.isChecked()) {
				feeCodes+=(","+bean.getFeeCode());
			}
		}
		// With nothing checked the string stays empty, and this guard keeps substring(1) from
		// throwing StringIndexOutOfBoundsException.
		if (!"".equals(feeCodes)) {
			feeCodes=feeCodes.substring(1);
		}
		return feeCodes;
	}

}
