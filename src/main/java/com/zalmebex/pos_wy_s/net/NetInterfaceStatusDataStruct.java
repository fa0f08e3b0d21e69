/*
 * Outcome of a network call: a code and a message, plus the response body.
 */
package com.zalmebex.pos_wy_s.net;

/**
 * 网络请求结果：状态码、信息，以及应答正文 retObj
 */
public class NetInterfaceStatusDataStruct {

	/**
	 * Element 0 is the code and element 1 its message, as in new
	 * NetInterfaceStatusDataStruct(STATUS_SUCCESS[0], STATUS_SUCCESS[1]).
	 */
	public static String[] STATUS_SUCCESS = { "0", "请求成功" };
	public static String[] STATUS_FAILED = { "1", "请求失败" };

	private String retCode;
	private String retMsg;
	/**
	 * An untyped body that callers cast to the type they expect; both constructors leave it null.
	 */
	private Object retObj;

	public NetInterfaceStatusDataStruct() {
	}

	public NetInterfaceStatusDataStruct(String retCode, String retMsg) {
		this.retCode = retCode;
		this.retMsg = retMsg;
	}

	public String getRetCode() {
		return retCode;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}

	public Object getRetObj() {
		return retObj;
	}

	public void setRetObj(Object retObj) {
		this.retObj = retObj;
	}
}
