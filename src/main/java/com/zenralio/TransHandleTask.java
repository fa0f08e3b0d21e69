/*
 * Timer job that loads SaveLog records with status ORDER_LOG_STATE_I, type 1002 and a query count
 * below "5". It passes each record that clears a three-minute time check to
 * PaymentSrv.saveTransHandle. paymentSrv comes through its setter and saveLogDao through
 * @Resource.
 */
package com.zenralio;

import com.solderel.trans.dao.SaveLogMapper;
import com.solderel.trans.model.SaveLog;
import com.solderel.trans.model.SaveLogExample;
import com.solderel.trans.service.PaymentSrv;
import com.solderel.trans.utils.Constants;
import com.tordenor.framework.core.util.DateOper;

import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

public class TransHandleTask extends TimerTask {
	private static Logger log = Logger.getLogger(TransHandleTask.class);

	private PaymentSrv paymentSrv;

	@Resource
	private SaveLogMapper saveLogDao;

	@Override
	public void run() {
		try {
			SaveLogExample example = new SaveLogExample();
			SaveLogExample.Criteria criteria = example.createCriteria();
			criteria.andTransStatusEqualTo(Constants.ORDER_LOG_STATE_I); // 交易状态
			criteria.andQryCntLessThan("5");
			criteria.andTransTypeEqualTo(Constants.TRANS_TYPE_1002);
			List<SaveLog> list = this.saveLogDao.selectByExample(example);
			for (SaveLog saveLog : list) {
				// Recomputed for each record, so the cutoff follows the clock during a long loop.
				String threeMinutesAgo = DateOper.evalTime(DateOper.date2String(new Date()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "minute", -3);
				// Skips a record when DateOper.compare of the three-minutes-ago time against its
				// sysTime returns false.
				if (!DateOper.compare(threeMinutesAgo, "yyyy-MM-dd HH:mm:ss", DateOper.date2String(saveLog.getSysTime()), "yyyy-MM-dd HH:mm:ss")){
					continue;
				}
				this.paymentSrv.saveTransHandle(saveLog);
			}
		} catch (Exception e) {
			// Catching here keeps the timer alive; an exception escaping run() would end the Timer
			// thread and every later run. It also skips the rest of this batch.
			log.error("待处理交易查询失败", e);
		}
	}

	public PaymentSrv getPaymentSrv() {
		return this.paymentSrv;
	}

	public void setPaymentSrv(PaymentSrv paymentSrv) {
		this.paymentSrv = paymentSrv;
	}
}
