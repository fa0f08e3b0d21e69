package com.zenralio;

import com.tordenor.framework.core.util.Config;

import org.apache.log4j.Logger;

public class HandoutTaskManager {
	private static Logger log = Logger.getLogger(HandoutTaskManager.class);
	private static final long QRY_TRANS_PERIOD = Integer.parseInt(Config.getProperty("qry_trans_period")) * 60 * 1000;

	public HandoutTaskManager() {
		log.info("************* 充值提现交易查询 **************");
	}
}
