/*
 * Starts a daemon timer that builds and runs a fresh IpAttackChkUtil each period.
 */
package com.tordenor.framework.core.util;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * 每 chkPeroidMinuter 分钟执行一次黑名单检测
 */
public class IpAttackChkScheduleUtil {

	public void timer3() throws Exception {
		// chkPeroidMinuter minutes become milliseconds, so 5 gives 300000. The first run waits one
		// full period.
		long period = new PropertiesConfiguration("ipcrack.conf").getInt("chkPeroidMinuter") * 60 * 1000L;
		new Timer("ipAttackChk", true).schedule(new TimerTask() {
			public void run() {
				IpAttackChkUtil app = new IpAttackChkUtil();
				app.start(app);
			}
		}, period, period);
	}
}
