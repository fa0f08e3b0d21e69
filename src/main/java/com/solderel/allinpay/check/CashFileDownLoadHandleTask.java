/*
 * Declares a logger and an empty run; downBillFile always returns null without downloading
 * anything.
 */
package com.solderel.allinpay.check;

import org.apache.log4j.Logger;

import com.solderel.trans.utils.RetInfo;

/**
 * 代收付账单下载
 */
public class CashFileDownLoadHandleTask {
	private static Logger log;

	public void run() {
	}

	private RetInfo downBillFile() throws Exception{
		return null;
	}
}
