/*
 * Serializable key/value bag for a payment request: callers put values under the string keys
 * declared below and read them back as text.
 */
package com.alrezo.paysrvsdk.paydata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayRequestData implements Serializable {
	private static final long serialVersionUID = 166494L;
	private Map map = new HashMap();

	public static final String AMOUNT     		= "amount";		 	//金额
	public static final String PAY_MODE  		= "payMode"; 		//支付方式  
	public static final String MER_ID           = "merId";
	public static final String MER_NAME      	 = "merName";
	public static final String ORDER_ID 		   = "orderId";
	public static final String TRANS_TYPE 		= "transType"; //交易类型
	public static final String ORDER_DESC 		= "orderDesc";
	public static final String ORDER_NAME 		= "orderName";
	public static final String SN 				= "sn";	
	public static final String KEY_ERTRAS = "request";

	public PayRequestData() {
	}

	public void putValue(String key, Object value) {
		this.map.put(key, value);
	}

	/**
	 * A missing key gives "" rather than null, and a stored value comes back through toString, so
	 * putValue(AMOUNT, 100) reads back as "100".
	 */
	public String getValue(String key) {
		return (!this.map.containsKey(key)) ? "" : this.map.get(key) .toString();
	}
}
