/*
 * Central table of string constants for a payment SDK. It holds field-name keys for transaction
 * data such as amount, card, merchant, trace and batch numbers, two short transaction-type codes,
 * and pay-mode pairs. There is no state or logic here; other code reads these constants so that
 * both sides of an exchange use the same spelling.
 */
package com.alrezo.paysrvsdk.paydata;

public class PayBaseData {
	
	
	public static final String AMOUNT 			= "AMOUNT";				//金额
	public static final String TRANS_TYPE 		= "TRANS_TYPE";			//交易类型
	public static final String EXP_DATE 		= "EXP_DATE";			//卡有效期
	public static final String TRANS_MODE 		= "TRANS_MODE";			//交易方式
	public static final String DATE				= "DATE";				//日期
	public static final String TER_ID 			= "TER_ID";				//终端号
	public static final String CARDBACK			= "CARDBACK";			//卡磁道信息
	public static final String AUTH_NO 			= "AUTH_NO";			//授权码
	public static final String MERCH_ID			= "MERCH_ID";			//商户号
	public static final String TIME				= "TIME";				//时间
	public static final String BATCH_NO			= "BATCH_NO";			//批次号
	public static final String OFFLINE_FLAG 	= "OFFLINE_FLAG";		//离线标识
	public static final String TRACE_NO			= "TRACE_NO";			//流水号
	public static final String MERCH_NAME		= "MERCH_NAME";			//商户名称
	public static final String TRANS_STATUS		= "TRANS_STATUS";		//交易状态
	public static final String REF_NO 			= "REF_NO";				//参考号
	public static final String ISS_NAME 		= "ISS_NAME";			//发卡行名称
	/**
	 * The key string is "CARDNO" with no underscore, unlike the constant name, so code that writes
	 * the key by hand instead of using this constant will not match it.
	 */
	public static final String CARD_NO 			= "CARDNO";				//卡号
	public static final String TRANS_TIME		= "TRANS_TIME";			//交易时间
	public static final String TRANS_DESC		= "TRANS_DESC";			//交易描述
	public static final String TRANS_MONEY		= "TRANS_MONEY";		//交易金额
	public static final String TRANS_CHECK		= "TRANS_CHECK";		//交易审核
	public static final String TRANS_CODE		= "TRANS_CODE";			//交易码
	public static final String ORIG_TRACE_NO	= "ORIG_TRACE_NO";		//原交易流水号
	public static final String TIPS				= "TIPS";				//小费
	public static final String TOTAL			= "TOTAL";				//实付款
	public static final String MEMO				= "MEMO";				//备注
	public static final String ISS_NO			= "ISS_NO";				//发卡行编号
	public static final String TRANS_NUM		= "TRANS_NUM";			//交易笔数
	public static final String ORDER_ID = "ORDER_ID";                  //订单号
	public static final String BALANCE_AMOUNT = "BALANCE_AMOUNT";  //卡余额金额
	
	/**
	 * Unlike the keys above, these are numeric codes kept as strings, so comparisons must use
	 * equals and keep the leading zeros, for example "001" and not "1".
	 */
	public static final String TRANS_SEARCH 	= "010";				//查询
	public static final String TRANS_SALE 		= "001";				//消费
	
	public static final String TRANS_REF_NO 	= "TRANS_REF_NO";		//交易参照号
	
	public static final int RESULTCODE 			= 6547894;
	
	
	
	/**
	 * Each pay mode is a two-element array: index 0 holds the code, from "01" to "05", and index 1
	 * holds the label shown to people.
	 */
	public static final String[] PAY_MODE_WX = new String[]{"01","扫码-微信"};
	public static final String[] PAY_MODE_CARD = new String[]{"02","刷卡"};
	public static final String[] PAY_MODE_AUTH = new String[]{"03","预授权"};
	public static final String[] PAY_MODE_ZFB = new String[]{"04","扫码-支付宝"};
	public static final String[] PAY_MODE_XJ = new String[]{"05","现金"};
}
