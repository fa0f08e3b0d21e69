/*
 * Declares a Spring-managed account service, extending CommonSrv, that holds injected mappers for
 * account logs, cash, transfers, user, merchant and bank data, plus a sequence generator. Every
 * public and private method returns null without reading its arguments or calling any mapper, so
 * no data flows through them. Callers get no RetInfo and must handle null. Because the bean is a
 * singleton, its instance fields are shared by every caller.
 */
package com.solderel.trans.service;

import com.solderel.trans.dao.BaseAcctInfoMapper;
import com.solderel.trans.dao.CashLogMapper;
import com.solderel.trans.dao.CashOperLogMapper;
import com.solderel.trans.dao.CustAcctLogMapper;
import com.solderel.trans.dao.InsideAcctInfoMapper;
import com.solderel.trans.dao.MerInfoMapper;
import com.solderel.trans.dao.SaveLogMapper;
import com.solderel.trans.dao.TrfLogMapper;
import com.solderel.trans.dao.UserBankInfoMapper;
import com.solderel.trans.dao.UserInfoMapper;
import com.solderel.trans.dao.UserOperInfoMapper;
import com.solderel.trans.model.CashLog;
import com.solderel.trans.model.UserOperInfo;
import com.solderel.trans.vo.BaseParam;
import com.solderel.trans.vo.BatchTrfVo;
import com.solderel.trans.vo.DrawMoneyTransReqVo;
import com.solderel.trans.vo.InsideRechargeVo;
import com.solderel.trans.vo.MerQryDrawOrderReqVo;
import com.solderel.trans.vo.UnfreezeAccVo;
import com.solderel.trans.vo.UserAppBindBankReqVo;
import com.solderel.trans.vo.UserCardBinReqVo;
import com.solderel.trans.vo.UserInfoVo;
import com.solderel.trans.vo.UserMerChkPwdReqVo;
import com.solderel.trans.vo.UserMerDrawMoneyReqVo;

import java.util.LinkedHashMap;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.springframework.stereotype.Service;

import com.solderel.trans.utils.RetInfo;

/**
 * Spring registers this service under the bean name "solderelAcctSrv". Anything that looks it up or
 * injects it by that name depends on this exact string, so renaming it breaks those references.
 */
@Service("solderelAcctSrv")
public class UserAcctSrv extends CommonSrv {
	
	private Log log;
	@Resource
	private CustAcctLogMapper custAcctLogDao;
	@Resource
	private CashOperLogMapper cashOperLogDao;
	@Resource
	private CashLogMapper cashLogDao;
	@Resource
	private InsideAcctInfoMapper insideAcctInfoDao;
	@Resource
	private TrfLogMapper trfLogDao;
	@Resource
	private UserInfoMapper userInfoDao;
	@Resource
	private SaveLogMapper saveLogDao;
	@Resource
	private MerInfoMapper merInfoDao;
	@Resource
	private UserOperInfoMapper userOperInfoDao;
	@Resource
	private SeqGenSrv solderelSeqGenSrv;
	@Resource
	private BaseAcctInfoMapper baseAcctInfoDao;
	@Resource
	private UserBankInfoMapper userBankInfoDao;
	
	/**
	 * Spring services are singletons by default, so this field and resultJsonMap are shared across
	 * all threads that use this bean.
	 */
	private UserOperInfo userOperInfo;
	
	/**
	 * This field is public and never initialized, so it stays null until something assigns it. A
	 * LinkedHashMap keeps keys in insertion order.
	 */
	public LinkedHashMap<String, Object> resultJsonMap;
	
	/**
	 * 用户绑银行卡
	 */
	public RetInfo userAppBindBank(UserAppBindBankReqVo acctInfo) throws Exception {
		// Returns null whatever acctInfo holds, so callers must check for null before reading a
		// status from the result.
		return null;
	}
	
	public RetInfo userAppBindBankUnchk(UserAppBindBankReqVo acctInfo) throws Exception {
		return null;
	}
	
	public RetInfo userQryBindBank(UserAppBindBankReqVo acctInfo) throws Exception {
		return null;
	}
	
	/**
	 * 删除银行卡
	 */
	public RetInfo delBankCard(UserAppBindBankReqVo acctInfo) throws Exception {
		return null;
	}
	
	/**
	 * 设置默认银行卡
	 */
	public RetInfo defaultBankCard(UserAppBindBankReqVo acctInfo) throws Exception {
		return null;
	}

	/**
	 * The three draw-order methods take the same request type and each returns null without
	 * touching any mapper.
	 */
	public RetInfo reCheckDrawOrder(UserMerDrawMoneyReqVo acctInfo)
			throws Exception {
		return null;
	}
	public RetInfo useRollbackDrawOrder(UserMerDrawMoneyReqVo acctInfo)
			throws Exception {
		return null;
	}
	public RetInfo useOffLineDrawOrder(UserMerDrawMoneyReqVo acctInfo)
			throws Exception {
		return null;
	}
	
	/**
	 * Both cash-log handlers ignore mod and channel and return null.
	 */
	public RetInfo dealExcOrderCashLog(CashLog mod, String channel) throws Exception {
		return null;
	}

	public RetInfo updateBillUserCashLog(CashLog mod, String channel) throws Exception {
		return null;
	}

	/**
	 * Returns null instead of a JSON string, so callers that concatenate or parse the result need
	 * a null check.
	 */
	public String respToJson(RetInfo reqMsg) {
		return null;
	}

	public RetInfo userChkTransPwd(UserMerChkPwdReqVo pl) throws Exception {
		return null;
	}
	
	public RetInfo userQryCashLog(BaseParam pl) throws Exception {
		return null;
	}
	
	public RetInfo qryDrawOrder(MerQryDrawOrderReqVo pl) throws Exception {
		return null;
	}
	
	public RetInfo userTransFeeCal(BaseParam pl) throws Exception {
		return null;
	}
	
	public RetInfo qryUserCard(UserCardBinReqVo pl) throws Exception {
		return null;
	}
	
	public RetInfo insideRecharge(InsideRechargeVo acctInfo) throws Exception {
		return null;
	}
	
	/**
	 * The private checks commChk, chkAcct and tranSapnChk each return null for any input.
	 */
	private RetInfo commChk(BaseParam pl) {
		return null;
	}
	private RetInfo chkAcct(BaseParam pl) {
		return null;
	}
	private RetInfo tranSapnChk() {
		return null;
	}

	public RetInfo userAppDrawAcctAval(DrawMoneyTransReqVo acctInfo)
			throws Exception {
		return null;
	}

	public RetInfo userMerDrawAcctAval(UserMerDrawMoneyReqVo acctInfo)
			throws Exception {
		return null;
	}

	/**
	 * Freezing, the batch transfer against frozen balance, unfreezing and the two recharge methods
	 * each return null, so no balance changes through them.
	 */
	public RetInfo freezeUserAcctBal(UserInfoVo pl) throws Exception {
		return null;
	}

	public RetInfo batchTrfForFreezeBal(BatchTrfVo acctInfo, String channel)
			throws Exception {
		return null;
	}

	public RetInfo unfreezeAcc(UnfreezeAccVo pl) throws Exception {
		return null;
	}

	public RetInfo offlineRecharge(UnfreezeAccVo acctInfo) throws Exception {
		return null;
	}

	public RetInfo holdRecharge(UnfreezeAccVo acctInfo) throws Exception {
		return null;
	}
}
