/*
 * Plain mutable holder for one payment order message: amount, external order id, pay mode,
 * description, transaction type, name, device serial and merchant details. Every field is a String
 * that is set and read through matching accessors with no checks, so a field that was never set
 * reads as null.
 */
package com.alrezo.paysrvsdk.paydata;

public class PayMsgVo {
	
	/**
	 * amount and amount_yuan are stored separately, and setting one never updates the other, so a
	 * caller that fills both must keep them consistent itself.
	 */
	private String amount;		//金额
	private String out_order_id; //外部ID
	private String pay_mode;	//支付方式
	private String order_desc;	//订单描述
	private String trans_type;	//交易类型
	private String order_name;	//订单名称
	private String hardSn;
	private String mer_id;
	private String amount_yuan;//金额以元为单位
	private String mer_name;   //商户名称

	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getOut_order_id() {
		return out_order_id;
	}
	public void setOut_order_id(String out_order_id) {
		this.out_order_id = out_order_id;
	}
	public String getPay_mode() {
		return pay_mode;
	}
	public void setPay_mode(String pay_mode) {
		this.pay_mode = pay_mode;
	}
	public String getOrder_desc() {
		return order_desc;
	}
	public void setOrder_desc(String order_desc) {
		this.order_desc = order_desc;
	}
	public String getTrans_type() {
		return trans_type;
	}
	public void setTrans_type(String trans_type) {
		this.trans_type = trans_type;
	}
	public String getOrder_name() {
		return order_name;
	}
	public void setOrder_name(String order_name) {
		this.order_name = order_name;
	}
	public String getHardSn() {
		return hardSn;
	}
	public void setHardSn(String hardSn) {
		this.hardSn = hardSn;
	}
	public String getMer_id() {
		return mer_id;
	}
	public void setMer_id(String mer_id) {
		this.mer_id = mer_id;
	}
	/**
	 * No conversion happens here: whatever text is passed in, for example "12.50", is returned
	 * exactly as it was given.
	 */
	public String getAmount_yuan() {
		return amount_yuan;
	}
	public void setAmount_yuan(String amount_yuan) {
		this.amount_yuan = amount_yuan;
	}
	public String getMer_name() {
		return mer_name;
	}
	public void setMer_name(String mer_name) {
		this.mer_name = mer_name;
	}
	
	
	
}
