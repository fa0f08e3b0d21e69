/*
 * Payment service in which saveTransHandle reloads the SaveLog matching an incoming one on sysId,
 * sysTime, transAmt and transStatus, increments its qryCnt counter, writes it back and then sends
 * the notice inherited from CommonSrv. Spring injects the mappers and the sequence service through
 * @Resource.
 */
package com.solderel.trans.service;

import com.solderel.trans.dao.BaseAcctInfoMapper;
import com.solderel.trans.dao.CustAcctLogMapper;
import com.solderel.trans.dao.CustSaveLogMapper;
import com.solderel.trans.dao.MerInfoMapper;
import com.solderel.trans.dao.SaveCashLogMapper;
import com.solderel.trans.dao.SaveLogMapper;
import com.solderel.trans.dao.TrfLogMapper;
import com.solderel.trans.dao.UserInfoMapper;
import com.solderel.trans.dao.UserOperInfoMapper;
import com.solderel.trans.model.SaveLog;
import com.solderel.trans.vo.PayResultVo;
import com.solderel.trans.vo.PaymentVo;
import com.solderel.trans.vo.QueryParam;
import com.tordenor.framework.core.util.DateOper;
import com.tordenor.framework.core.util.StringUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

import com.solderel.trans.utils.RetInfo;

@Service
public class PaymentSrv extends CommonSrv {
	private Log log = LogFactory.getLog(this.getClass());

	@Resource
	private MerInfoMapper merInfoDao;

	@Resource
	private SaveLogMapper saveLogDao;

	@Resource
	private SeqGenSrv solderelSeqGenSrv;
	
	@Resource
	private BaseAcctInfoMapper baseAcctInfoDao;
	
	@Resource
	private CustSaveLogMapper custSaveLogDao;
	
	@Resource
	private CustAcctLogMapper custAcctLogDao;
	
	@Resource
	private UserInfoMapper userInfoDao;
	
	@Resource
	private UserOperInfoMapper userOperInfoDao;
	
	@Resource
	private SaveCashLogMapper saveCashLogDao;
	
	@Resource
	private TrfLogMapper trfLogDao;
	
	public static void main(String[] args) throws Exception {
		Date d1 = new Date();
		Date d2 = new Date();
		System.out.println(d1.after(DateOper.adjustDays(d2, -1)));;
	}
	
	public void test(QueryParam param){
		StringUtil.makeChecksum("aaaa");
	}

	public RetInfo qrySaveCashLog(QueryParam param) throws Exception {
		throw new UnsupportedOperationException();
	}

	public RetInfo saveSaveOrder(PaymentVo vo, String merId) throws Exception {
		throw new UnsupportedOperationException();
	}

	public RetInfo updateSaveOrderForSucc(PayResultVo vo) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The parameter named log hides the logger field, so log here is the incoming SaveLog.
	 */
	public void saveTransHandle(SaveLog log) {
		SaveLog saveLog = saveLogDao.select2ForUpdate(log.getSysId(), log.getSysTime(), log.getTransAmt(), log.getTransStatus());
		// No matching record means nothing is updated and no notice is sent.
		if (saveLog == null) {
			return;
		}
		// qryCnt is kept as text: "2" is parsed, incremented and stored as "3"; a null or
		// non-numeric value throws NumberFormatException before anything is written.
		saveLog.setQryCnt(String.valueOf(Integer.parseInt(saveLog.getQryCnt()) + 1));
		saveLogDao.updateByPrimaryKey(saveLog);
		// The notice goes out only after the update returns, and since pushSaveNotice swallows its
		// own errors, a failed post leaves the update in place.
		pushSaveNotice(saveLog);
	}

	public RetInfo checkPayTrans(String merId, String custId, String orderId, String transAmt) throws Exception {
		throw new UnsupportedOperationException();
	}

}
