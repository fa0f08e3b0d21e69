/*
 * Holds one row of a withdrawal reconciliation bill as seven plain string fields, each with a
 * getter and setter that do no validation or conversion.
 */
package com.solderel.allinpay.check.vo;

/**
 * 提现对账单数据
 */
public class CashBillVo {
	/**
	 * Every field, including the amount and both dates, is kept as raw text, so any numeric or
	 * date parsing and any format checks fall to the caller.
	 */
	private String bg_seq_id;
	private String tran_sn;
	private String trans_type;
	private String trans_amt;
	private String trans_time;
	private String js_time;
	private String trans_status;

	/** 移动帐卡系统跟踪ID */
	public String getBg_seq_id() {
		return bg_seq_id;
	}

	/**
	 * Setters store the value exactly as given, null included, and overwrite whatever was there
	 * before.
	 */
	public void setBg_seq_id(String bg_seq_id) {
		this.bg_seq_id = bg_seq_id;
	}

	/** 本方系统交易流水号 */
	public String getTran_sn() {
		return tran_sn;
	}

	public void setTran_sn(String tran_sn) {
		this.tran_sn = tran_sn;
	}

	/** 交易类型 */
	public String getTrans_type() {
		return trans_type;
	}

	public void setTrans_type(String trans_type) {
		this.trans_type = trans_type;
	}

	/** 交易金额 */
	public String getTrans_amt() {
		return trans_amt;
	}

	public void setTrans_amt(String trans_amt) {
		this.trans_amt = trans_amt;
	}

	/** 交易日期 */
	public String getTrans_time() {
		return trans_time;
	}

	public void setTrans_time(String trans_time) {
		this.trans_time = trans_time;
	}

	/** 清算日期 */
	public String getJs_time() {
		return js_time;
	}

	public void setJs_time(String js_time) {
		this.js_time = js_time;
	}

	/** 交易结果 */
	public String getTrans_status() {
		return trans_status;
	}

	public void setTrans_status(String trans_status) {
		this.trans_status = trans_status;
	}
}
