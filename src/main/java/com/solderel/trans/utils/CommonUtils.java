/*
 * Holds the names of the remote business services and the full URLs built from them. Each URL is
 * the server_url setting with a service name appended, fixed once when the class is first loaded,
 * so a changed setting only takes effect after a restart.
 */
package com.solderel.trans.utils;

import com.tordenor.framework.core.util.Config;

/**
 * 
 * @Comments   : 公共类
 *
 */
public class CommonUtils {


	/**
	 * 混合投注
	 */
	public static final String mixBet_service = "bet";
	/**
	 * 单式验证
	 */
	public static final String betCheck_service = "betCheck";
	/**
	 * 彩种开奖号码查询
	 */
	public static final String lotteryCodeQuery_service = "lotteryCodeQuery";
	/**
	 * 查询期次信息
	 */
	public static final String queryPeriodInfo_service = "queryPeriodInfo";
	/**
	 * 彩种投注服务
	 */
	public static final String lotteryBet_service = "lotteryBet";
	/**
	 * 查询订单信息
	 */
	public static final String queryOrder_service = "queryOrder";
	/**
	 * 查询彩种奖期列表
	 */
	public static final String queryOpenNotice_service = "queryOpenNotice";
	/**
	 * 查询中奖结果列表
	 */
	public static final String queryWinRecordPageList_service = "queryWinRecordPageList";
	/**
	 * 查询订单中奖明细
	 */
	public static final String orderPrizeQuery_service = "orderPrizeQuery";
	/**
	 * 查询代购订单
	 */
	public static final String queryAgentOrder_service = "queryAgentOrder";
	/**
	 * 订单通知
	 */
	public static final String orderNotify_service = "notify";
	/**
	 * Static finals that call Config are set in textual order at class load, so this field must
	 * stay above the URL fields; moved below them, each URL would start with "null". No separator
	 * is added, so a server_url of "base/" and "bet" give "base/bet".
	 */
	public final static String busiServerUrl         = Config.getProperty("server_url"); //业务服务器地址
	/**
	 * Read once at class load; of these three settings only server_url feeds the URLs below.
	 */
	public final static String md5Key                = Config.getProperty("md5_key");
	public final static String merchantId            = Config.getProperty("merchantId");	//商户号
	/**
	 * 彩种开奖号码查询
	 */
	public static final String lotteryCodeQueryURL      	= busiServerUrl + lotteryCodeQuery_service;
	/**
	 * 查询期次信息
	 */
	public static final String queryPeriodInfoURL   		= busiServerUrl + queryPeriodInfo_service;
	/**
	 * 彩种投注服务
	 */
	public static final String lotteryBetURL    			= busiServerUrl + lotteryBet_service;
	/**
	 * 查询订单信息
	 */
	public static final String queryOrderURL          		= busiServerUrl + queryOrder_service;
	/**
	 * 查询彩种奖期列表
	 */
	public static final String queryOpenNoticeURL          	= busiServerUrl + queryOpenNotice_service;
	/**
	 * 查询中奖结果列表
	 */
	public static final String queryWinRecordPageListURL    = busiServerUrl + queryWinRecordPageList_service;
	/**
	 * 查询订单中奖明细
	 */
	public static final String orderPrizeQueryURL    		= busiServerUrl + orderPrizeQuery_service;
	/**
	 * 混合投注
	 */
	public static final String mixBetURL  = busiServerUrl + mixBet_service;
	/**
	 * 单式验证
	 */
	public static final String betCheckURL  				= busiServerUrl + betCheck_service;
	/**
	 * 查询代购订单
	 */
	public static final String queryAgentOrderURL  			= busiServerUrl + queryAgentOrder_service;
}
