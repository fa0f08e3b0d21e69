/*
 * Holds constants shared across the app: the service endpoint, code and label pairs, Intent and
 * SharedPreferences keys, and column names for the order log table. Each two-element array keeps
 * the wire code at index 0 and a display label at index 1. Code compares against index 0, as
 * StatisticsAct does with VERSION_1_0[0] and RLT_CODE_0000[0].
 */
package com.zalmebex.pos_wy_s.util;

/**
 * 常量类
 */
public class Const {

	/**
	 * Every request from the app is posted to this endpoint; the system property wy_service_url
	 * points it elsewhere.
	 */
	public static final String url = System.getProperty("wy_service_url", "https://pay.example/wyService/cpay/apptrans");

	/**
	 * StatisticsAct treats a response as successful only when RetInfo's code equals element 0 of
	 * this pair.
	 */
	public static String[] RLT_CODE_0000 = { "0000", "成功" }; // 查询订单返回结果
	public static String[] RLT_CODE_1401 = { "1401", "未支付" }; // 查询订单返回结果

	// 固定数据
	public static final String[] VERSION_1_0 = { "1.0", "1.0版本" }; // 版本号

	public static final String[] PAY_MODE_MONEY = { "M", "现金" }; // 支付方式：现金
	public static final String[] PAY_MODE_ZFB = { "Z", "支付宝" }; // 支付方式：支付宝
	public static final String[] PAY_MODE_WX = { "W", "微信" }; // 支付方式：微信

	public static final String[] PAY_STATUS_I = { "I", "未支付" }; // 支付状态：未支付
	public static final String[] PAY_STATUS_S = { "S", "支付成功" }; // 支付状态：支付成功
	public static final String[] PAY_STATUS_F = { "F", "支付失败" }; // 支付状态：支付失败
	public static final String[] PAY_STATUS_P = { "P", "处理中" }; // 支付状态：支付处理中
	/**
	 * This pair has the same label as PAY_STATUS_F, so the two differ only by their code at index
	 * 0.
	 */
	public static final String[] PAY_STATUS_C = { "C", "支付失败" }; // 支付状态：支付失败
	public static final String[] PAY_STATUS_R = { "R", "退款" }; // 支付状态：退款
	/**
	 * Lists the six statuses in the order I, S, F, P, C, R, so a status code can be matched by
	 * scanning element 0 of each pair.
	 */
	public static final String[][] PAY_STATUS_LIST = { PAY_STATUS_I, PAY_STATUS_S, PAY_STATUS_F, PAY_STATUS_P, PAY_STATUS_C, PAY_STATUS_R };
	public static final String tempOutMerId = "20160001"; // 物业临时用测试商户号
	public static final String tempMerId = "HFWYGS"; // 物业临时用测试商户ID
	public static final String tempOrgCode = "01";
	public static final String COLLECTION_MODE = "collection_mode";// 记录是二合一模式还是单模式
	public static final String COLLECTION_SINGLE = "collection_single";// 二合一，使用单机模式
	public static final String COLLECTION_ALL = "collection_all";// 二合一,使用全拼模式
	public static final String tempMerName = "测试商户"; // 物业临时用测试商户名称

	public static final String KEY_AIM_TIME = "aim_time"; // 页面刷新时间
	public static final String KEY_CONTRACT_ITEM = "contract_item"; // 合同
	public static final String KEY_PAYFEE_ITEM = "payFeeItem"; // 组装的payFeeDetailList
	public static final String KEY_CHNTYPE = "chnType"; // 渠道编号

	public static final String SPF_REMEMBERED_NAME = "remembered_name"; // 用户名
	public static final String SPF_REMEMBERED_PWD = "remembered_pwd"; // 密码
	public static final String SPF_IS_REMEMBER_PWD = "is_remember_pwd"; // 是否记住密码

	public static final String KEY_USER_ITEM = "userItem"; // 用户对象

	public static final String KEY_PAY_RLT = "pay_rlt"; // 支付结果
	public static final String KEY_FEE = "fee_num"; // 收费列表
	public static final String KEY_CHOOSE_FEE = "choose_fee_num"; // 选择的收费列表
	public static final String KEY_FEE_CODES = "choose_fee_codes"; // 选择的费用编码列表
	public static final String KEY_ORD_ID = "ordId"; // 订单号
	public static final String KEY_END_DATE = "end_data"; // 费用截止日期
	public static final String KEY_PAY_DESC = "pay_desc"; // 支付项描述

	public static final String SPF_MER_LOGO_URI = "mer_logo_url"; // 商户logo url
	public static final String SPF_MER_ID = "mer_id"; // 当前商户ID
	public static final String SPF_MER_NAME = "mer_name"; // 当前商户名称
	/**
	 * Has the same value as SPF_MER_ID, but one is an Intent extra key and the other a preferences
	 * key.
	 */
	public static final String KEY_MER_ID = "mer_id"; // Intent传值merId
	public static final String KEY_CHANGE_MER_ID = "change_mer_id"; // 标记切换商户id存储标识

	// 订单表字段
	public static final String DB_TABLE_NAME_ORD = "wy_ord_log"; // 交易日志表表名
	public static final String DB_ORD_ORDID = "ordId"; // 订单ID
	public static final String DB_ORD_BZ = "bz"; // 备注
	public static final String DB_ORD_CRTTIME = "crtTime"; // 创建时间
	public static final String DB_ORD_MERID = "merId"; // 商户ID
	public static final String DB_ORD_PAYAMT = "payAmt"; // 支付金额
	public static final String DB_ORD_PAYSTATUS = "payStatus"; // 支付结果
	public static final String DB_ORD_PAYSYSID = "paySysId"; // 支付系统ID
	public static final String DB_ORD_PAYTIME = "payTime"; // 支付时间
	public static final String DB_ORD_PAYTYPE = "payType"; // 支付类型
	public static final String DB_ORD_SENDCNT = "sendCnt"; // 发送次数
	public static final String DB_ORD_UPDTIME = "updTime"; // 修改时间
	public static final String DB_ORD_VERSION = "version"; // 信息版本号

}
