/*
 * Records one access as an IP and its time. DateOper.getDayTwoDe supplies the two-digit day suffix
 * of its table.
 */
package com.tordenor.framework.core.que;

import java.util.Date;

/**
 * 访问记录（tw_obh_ip_access<DD>）
 */
public class TwObhIpAccess {
	private String ip;
	private Date createTime;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
