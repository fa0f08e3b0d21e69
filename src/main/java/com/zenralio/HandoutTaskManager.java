/*
 * Schedules the transHandleTask bean on a daemon Timer. Both the first delay and the repeat
 * interval come from the qry_trans_period property, given in minutes.
 */
package com.zenralio;

import com.tordenor.framework.core.spring.SpringInfo;
import com.tordenor.framework.core.util.Config;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public class HandoutTaskManager {
	private static Logger log = Logger.getLogger(HandoutTaskManager.class);
	/**
	 * Converts minutes to milliseconds; for example, 5 gives 5 * 60 * 1000 = 300000.
	 */
	private static final long QRY_TRANS_PERIOD = Integer.parseInt(Config.getProperty("qry_trans_period")) * 60 * 1000;

	public HandoutTaskManager() {
		log.info("************* 充值提现交易查询 **************");
		// A daemon timer does not keep the JVM running, and each new manager starts another timer.
		new Timer("transHandleTask", true).schedule((TimerTask) SpringInfo.getBean("transHandleTask"), QRY_TRANS_PERIOD, QRY_TRANS_PERIOD);
	}
}
