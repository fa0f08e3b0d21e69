/*
 * Holds a cash log mapper and an account service, both injected by @Resource. run does nothing and
 * readTxtFile returns null for any path; only the account service also has a getter and setter for
 * wiring.
 */
package com.solderel.allinpay.check;

import com.solderel.trans.dao.CashLogMapper;
import com.solderel.trans.service.UserAcctSrv;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

import com.solderel.trans.utils.RetInfo;

/**
 * 代收付账单对账
 */
public class CheckCashBillFileHandleTask {
	private static Logger log;
	@Resource
	private CashLogMapper cashLogDao;
	@Resource
	private UserAcctSrv solderelAcctSrv;

	public void run() {
	}
	/**
	 * @param f - 账单文件
	 * */
	public static RetInfo readTxtFile(String f) {
		return null;
		
	}
	public UserAcctSrv getSolderelAcctSrv() {
		return this.solderelAcctSrv;
	}

	public void setSolderelAcctSrv(UserAcctSrv solderelAcctSrv) {
		this.solderelAcctSrv = solderelAcctSrv;
	}
}
