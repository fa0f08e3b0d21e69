/*
 * Channel summary: overall totalAmt and totalCnt plus one Datalist entry per channel, which
 * StatisticsAdapter turns into a row.
 */
package com.zalmebex.pos_wy_s.bean;

import java.util.List;

public class StatisticsItem {
	private String totalAmt;
	/**
	 * Only the overall count is an int; each Datalist.cnt is a string shown as received, so
	 * per-channel counts are never summed or parsed here.
	 */
	private int totalCnt;
	private List<Datalist> datalist;
	public String getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}
	public int getTotalCnt() {
		return totalCnt;
	}
	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
	}
	public List<Datalist> getDatalist() {
		return datalist;
	}
	public void setDatalist(List<Datalist> datalist) {
		this.datalist = datalist;
	}
	
	public static class Datalist{
		private String chnType;
		private String cnt;
		private String skUser;
		private String transAmt;
		public String getChnType() {
			return chnType;
		}
		public void setChnType(String chnType) {
			this.chnType = chnType;
		}
		public String getCnt() {
			return cnt;
		}
		public void setCnt(String cnt) {
			this.cnt = cnt;
		}
		public String getSkUser() {
			return skUser;
		}
		public void setSkUser(String skUser) {
			this.skUser = skUser;
		}
		public String getTransAmt() {
			return transAmt;
		}
		public void setTransAmt(String transAmt) {
			this.transAmt = transAmt;
		}
	}
}
