/*
 * Carries one payer's id, total fee amount and an untyped business-parameter object between
 * screens. It is Serializable so AllPayFee can read it back with getSerializableExtra("userItem").
 * BusiParam is a separate nested bean with four string properties whose accessor names repeat the
 * field names.
 */
package com.zalmebex.pos_wy_s.tree.bean;

import java.io.Serializable;

public class UserItem implements Serializable {
	/**
	 * A fixed value, so serialized instances keep the same version id.
	 */
	private static final long serialVersionUID = 503280238328L;
	private String merUserId;//用户Id
	private String feeAmt;//费用总额
	/**
	 * Typed as Object, so it can hold any value and readers must cast it.
	 */
	private Object busiParam;
	
	public String getMerUserId() {
		return merUserId;
	}
	public void setMerUserId(String merUserId) {
		this.merUserId = merUserId;
	}
	public String getFeeAmt() {
		return feeAmt;
	}
	public void setFeeAmt(String feeAmt) {
		this.feeAmt = feeAmt;
	}
	public Object getBusiParam() {
		return busiParam;
	}
	public void setBusiParam(Object busiParam) {
		this.busiParam = busiParam;
	}
	public static class BusiParam{
		private String 业主名称;
		private String 地址;
		private String 门牌号;
		private String 缴费金额;
		public String get地址() {
			return 地址;
		}
		public void set地址(String 地址) {
			this.地址 = 地址;
		}
		public String get业主名称() {
			return 业主名称;
		}
		public void set业主名称(String 业主名称) {
			this.业主名称 = 业主名称;
		}
		public String get门牌号() {
			return 门牌号;
		}
		public void set门牌号(String 门牌号) {
			this.门牌号 = 门牌号;
		}
		public String get缴费金额() {
			return 缴费金额;
		}
		public void set缴费金额(String 缴费金额) {
			this.缴费金额 = 缴费金额;
		}
		
	}

}
