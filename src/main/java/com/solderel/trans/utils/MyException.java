/*
 * Exception that carries a RetInfo with an error code and message, which callers read through
 * getRetInfo.
 */
package com.solderel.trans.utils;


public class MyException extends Exception {
	private RetInfo retInfo = new RetInfo();

	public MyException() {
		super();
		retInfo.setRetCode(RetInfo.ERROR);
		retInfo.setRetMsg("系统错误！");
		retInfo.setExceptionMsg("");
	}

	public MyException(String message) {
		super(message);
		retInfo.setRetCode(RetInfo.ERROR);
		retInfo.setRetMsg("系统错误！");
		retInfo.setExceptionMsg("");
	}
	/**
	 * Copies only the code and message of ret; the exception's own message stays unset, so
	 * getMessage() returns null.
	 */
	public MyException(RetInfo ret) {
		super();
		retInfo.setRetCode(ret.getRetCode());
		retInfo.setRetMsg(ret.getRetMsg());
		retInfo.setExceptionMsg("");
	}

	public RetInfo getRetInfo() {
		return this.retInfo;
	}

	public void setRetInfo(RetInfo retInfo) {
		this.retInfo = retInfo;
	}

}
