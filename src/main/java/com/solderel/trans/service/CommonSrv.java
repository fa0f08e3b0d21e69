/*
 * Builds a JSON notice from a SaveLog and posts it to the URL configured under
 * solderel_save_notice_url, logging the body first; PaymentSrv inherits it and calls it after
 * updating a record.
 */
package com.solderel.trans.service;

import com.solderel.trans.model.SaveLog;
import com.tordenor.framework.core.net.HttpClientUtil;
import com.tordenor.framework.core.util.Config;
import com.tordenor.framework.core.util.DateOper;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 通用交易服务
 */
public class CommonSrv {
	private Log log = LogFactory.getLog(this.getClass());

	/**
	 * 存管异步通知发送
	 * 
	 * @param saveLog
	 */
	public void pushSaveNotice(SaveLog saveLog) {
		// Any exception, such as a NullPointerException from an unset transAmt, is caught and
		// logged, so a failed notice never reaches the caller.
		try {
			Map<String, String> topublic = new HashMap<String, String>();
			topublic.put("merId", saveLog.getMerId());
			topublic.put("custId", saveLog.getCustId());
			topublic.put("outUserId", "");
			topublic.put("orderId", saveLog.getSysId());
			topublic.put("transAmt", saveLog.getTransAmt().toString());
			topublic.put("status", saveLog.getTransStatus());
			topublic.put("sysTime", DateOper.date2String(saveLog.getSysTime(), "yyyyMMddHHmmss"));
			log.info(JSONObject.fromObject(topublic).toString());
			HttpClientUtil.postWithJson(Config.getProperty("solderel_save_notice_url"), JSONObject.fromObject(topublic).toString());
			log.info("发送通知成功");
		} catch (Exception e) {
			log.info("系统异常", e);
		}
	}
}
