/*
 * Gives shared access to five named log4j loggers and sends two kinds of cash result notices to
 * remote URLs. Each notice joins the merchant number, a log id, result fields and amounts with
 * "|", signs that string with the configured private key and sends it in an HTTP GET. The loggers
 * live in static fields, so a setter swaps the logger for every caller in the process.
 */
package com.solderel.trans.utils;

import com.tordenor.framework.core.util.Config;

import org.apache.log4j.Logger;

public class LogFileUtil {

	/**
	 * Looked up by name, so output goes wherever the log4j configuration routes that name.
	 */
	private static Logger solderelLog = Logger.getLogger("SolderelLog");
	private static Logger cashChkLog = Logger.getLogger("CashChkLog");
	private static Logger cashFileDLLog = Logger.getLogger("CashFileDLLog");
	private static Logger chkCashFileDLLog = Logger.getLogger("ChkCashFileDLLog");
	private static Logger dealExcOrderLog = Logger.getLogger("DealExcOrderLog");
	
	
	public static Logger getSolderelLog() {
		return solderelLog;
	}
	public static void setSolderelLog(Logger solderelLog) {
		LogFileUtil.solderelLog = solderelLog;
	}
	public static Logger getCashChkLog() {
		return cashChkLog;
	}
	public static void setCashChkLog(Logger compareLog) {
		LogFileUtil.cashChkLog = compareLog;
	}
	/**
	 * The data string joins merchant number, log id, code, message, org id, file, amount and fee
	 * in that order; a "|" inside any value would look like an extra separator.
	 */
	public static void saveCashResultNotice(String cashLogId,
			String retCode, String retMsg, String orgId, String retFile,
			String order_amt, String order_fee) {
		String merchant_no = Config.getProperty("merchant_no");
		String data = merchant_no + "|" + cashLogId + "|" + retCode
				+ "|" + retMsg + "|" + orgId + "|" + retFile+"|" + order_amt + "|" + order_fee;
		data = SignUtils.sign(data, Config.getProperty("privateKeyPath"),
				Config.getProperty("privateKeyPassword"));
		
		HttpUtils.get(Config.getProperty("saveCashResult_url")+"?merchant_no="+merchant_no+"&cashLogId="+cashLogId+"&data="+data);
	}
	
	/**
	 * Same format and signing as saveCashResultNotice, but sent to drawCashResult_url with the
	 * pre-log id under the cashLogId parameter.
	 */
	public static void drawCashResultNotice(String cashPreLogId,
			String retCode, String retMsg, String orgId, String retFile,String order_amt,String order_fee) {
			String merchant_no = Config.getProperty("merchant_no");
			String data = merchant_no + "|" + cashPreLogId + "|" + retCode
					+ "|" + retMsg + "|" + orgId + "|" + retFile + "|"+ order_amt + "|" + order_fee;
		data = SignUtils.sign(data, Config.getProperty("privateKeyPath"),
				Config.getProperty("privateKeyPassword"));
		
		HttpUtils.get(Config.getProperty("drawCashResult_url")+"?merchant_no="+merchant_no+"&cashLogId="+cashPreLogId+"&data="+data);
	}
	
	public static Logger getCashFileDLLog() {
		return cashFileDLLog;
	}
	public static void setCashFileDLLog(Logger cashFileDLLog) {
		LogFileUtil.cashFileDLLog = cashFileDLLog;
	}
	public static Logger getChkCashFileDLLog() {
		return chkCashFileDLLog;
	}
	public static void setChkCashFileDLLog(Logger chkCashFileDLLog) {
		LogFileUtil.chkCashFileDLLog = chkCashFileDLLog;
	}
	public static Logger getDealExcOrderLog() {
		return dealExcOrderLog;
	}
	public static void setDealExcOrderLog(Logger dealExcOrderLog) {
		LogFileUtil.dealExcOrderLog = dealExcOrderLog;
	}
}
