/*
 * Wires three dependencies by @Resource: a cash log mapper, a cash operation log mapper and an
 * account service, and only the account service has a getter and setter. run does nothing, and
 * queryTrade returns null for every CashLog it is given, null included.
 */
package com.solderel.allinpay.check;

import com.solderel.trans.dao.CashLogMapper;
import com.solderel.trans.dao.CashOperLogMapper;
import com.solderel.trans.model.CashLog;
import com.solderel.trans.service.UserAcctSrv;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

import com.solderel.trans.utils.RetInfo;

/**
 * 代收付对账，处理异常提现记录
 */
public class DealCashExceptionOrderTask {
	private static Logger log;
	@Resource
	private CashLogMapper cashLogDao;
	@Resource
	private CashOperLogMapper cashOperLogDao;
	@Resource
	private UserAcctSrv solderelAcctSrv;

	public void run() {
	}
	/**
     * 提现查询
     * */
    private RetInfo queryTrade(CashLog cashLog){
        return null;
    }
    public UserAcctSrv getSolderelAcctSrv() {
		return this.solderelAcctSrv;
	}
	public void setSolderelAcctSrv(UserAcctSrv solderelAcctSrv) {
		this.solderelAcctSrv = solderelAcctSrv;
	}
}
