package com.solderel.trans.utils;

/**
 * Every field is public static and not final. Assigning one changes it for all code in the JVM.
 * Values are Strings, so compare them with equals, never ==.
 */
public class Constants {
	public static String LOGIN_SESSIONINFO				= "sessionInfo_key";
	public static String USER_INFOVO				    = "userInfoVo";
	public static String CAS                            = "CAS";
	// 初始化配置参数
	public static String INIT_CONS_GLB_PARAM    =   "init_cons_glb_param";
	public static String INIT_POS_TERM_INFO_CONF    =   "xf_pos_terminal_info_conf";
	public static String MD5_RAND_STRING = "YOUR_MD5_RAND_STRING";
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////// 安全参数
    public static int CHECK_SMS_RAND_CODE_LIMIT        	= 5;// 验证手机是绑定 的时候可以尝试的次数
    /**
     * Counts of attempts allowed before a check is refused.
     */
    public static int CHECK_LOGINPWD_LIMIT        		= 5;// 验证登陆密码的时候可以尝试的次数
    /**
     * Unit is minutes, counted from when the code is sent.
     */
    public static int SMS_RAND_EFF_TIME        			= 3;// 发送手机验证码后可以尝试的时间(分钟)
    /////////////////// 安全参数
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 常用返回常量
	public static String JSON_RETCODE	= "retCode";
	public static String JSON_RETMSG	= "retMsg";
	public static String JSON_CONTENT	= "content";
	public static String JSON_LIST		= "list";
	public static String JSON_SIGN		= "sign";
	/**
	 * A zero amount written as a string with two decimal places.
	 */
	public static String AMT_ZERO       = "0.00";
	
	
	/**
	 * The same letter means different things in different groups. "C" is 完成 for states, 商户 for
	 * USER_TYPE and 贷 for DC_FLAG. Compare a field only with constants from its own group.
	 */
	public static String YES_OR_NO_FLAG_Y="Y";
	public static String YES_OR_NO_FLAG_N="N";

	//公共状态标志
	public static String STATE_FLAG_N = "N";//新建
	public static String STATE_FLAG_C = "C";//完成
	
	//日志状态标志
	public static String LOG_STATUS_FLAG_S = "S";//成功
	public static String LOG_STATUS_FLAG_I = "I";//新建
	public static String LOG_STATUS_FLAG_F = "F";//失败
	public static String LOG_STATUS_FLAG_P = "P";//处理中
	public static String LOG_STATUS_FLAG_H = "H";//后补
	
	//日志检查标识
	public static String CHECK_FLAG_I = "I";//新建
	public static String CHECK_FLAG_C = "C";//完成

	//用户信息状态
	public static String USER_STATE_N = "N";//新建
	public static String USER_STATE_C = "C";//完成
	public static String USER_STATE_L = "L";//初始化
	public static String USER_STATE_A = "A";

	//虚拟账户账户状态
	public static String USER_ACCT_STATUS_A = "A";//新建
	public static String USER_ACCT_STATUS_N = "N";//新建
	public static String USER_ACCT_STATUS_C = "C";//完成
	public static String USER_ACCT_STATUS_D = "D";//停用
	public static String USER_ACCT_STATUS_F = "F";//停用
	public static String USER_ACCT_STATUS_L = "L";//锁定

	
	//用户证件类型
	public static String USER_CERT_TYPE_01 = "01";//军官证
	public static String USER_CERT_TYPE_02 = "02";//外国护照
	public static String USER_CERT_TYPE_03 = "03";//回乡证
	public static String USER_CERT_TYPE_04 = "04";//台胞证
	public static String USER_CERT_TYPE_05 = "05";//台胞证
	public static String USER_CERT_TYPE_99 = "99";//其他
	
	//虚拟账户账户类型
	public static String USER_ACCT_MODE_A = "A";//普通账户
	public static String USER_ACCT_MODE_B = "B";//存管账户
	
	//用户类型
	public static String USER_TYPE_P = "P";//个人用户
	public static String USER_TYPE_C = "C";//商户
	
	//提现请求渠道
	public static String CASH_CHANNEL_T = "T";//提现
	
	//提现请求状态
	public static String CASH_STATE_I = "I";//新建
	public static String CASH_STATE_R = "R";//风险审批
	public static String CASH_STATE_S = "S";//等待后台审批
	public static String CASH_STATE_F = "F";//失败
	public static String CASH_STATE_M = "M";//重新处理的状态
	public static String CASH_STATE_P = "P";//后台审批完成等待代付
	public static String CASH_STATE_O = "O";//外部机构处理中
	public static String CASH_STATE_Y = "Y";//等待自动出款
	public static String CASH_STATE_D = "D";//用户或运营人员取消
	public static String CASH_STATE_G = "G";//代付失败

	
	//提现对账标志
	public static String CASH_CHK_FLAG_I = "I";//新建
	public static String CASH_CHK_FLAG_C = "C";//完成
	
	//充值请求状态
	public static String ORDER_LOG_STATE_S = "S";//成功
	public static String ORDER_LOG_STATE_F = "F";//失败
	public static String ORDER_LOG_STATE_I = "I";//初始化

	
	//绑卡状态
	public static String BIND_CRAD_STATE_S = "S";//新建
	public static String BIND_CRAD_STATE_F = "F";//失败
	public static String BIND_CRAD_STATE_D = "D";//删除
	
	//绑卡对账标志
	public static String BIND_CRAD_CHK_CHANNEL_O = "O";//未与外部机构对账
	/**
	 * O means not yet reconciled and S means waiting. It then ends in C or F.
	 */
	public static String BIND_CRAD_CHK_CHANNEL_S = "S";//等待与外部机构或者内部对账
	public static String BIND_CRAD_CHK_CHANNEL_C = "C";//与外部机构对账完成
	public static String BIND_CRAD_CHK_CHANNEL_F = "F";//与外部机构对账失败
	
	//充值渠道
	public static String ORDER_LOG_ORG_C="C";   //平安银行
	public static String ORDER_LOG_ORG_S="S";   //双乾支付
	
	//充值清算状态
	public static String ORDER_LOG_LIQ_STATE_L="L";  //待清算
	public static String ORDER_LOG_LIQ_STATE_N="N";  //清算完成
	
	//充值状态流水对账状态
	public static String ORDER_LOG_CHK_FLAG_I="I";  //初始化
	public static String ORDER_LOG_CHK_FLAG_C="C";  //完成
	
	//系统操作人员状态
	public static String OPER_STATE_N="N";  //新建
	public static String OPER_STATE_C="C";  //完成
	public static String OPER_STATE_L="L";  //锁定
	
	//商户状态
	public static String MER_STATE_N="N";  //新建
	public static String MER_STATE_C="C";  //完成
	public static String MER_STATE_A="A";  //停用	
	
	//用户账户类型	
	public static String USER_ACCT_TYPE_B="B"; //营运
	public static String USER_ACCT_TYPE_H="H"; //手续费
	
	//DC标志位
	public static String DC_FLAG_D="D"; //借
	public static String DC_FLAG_C="C"; //贷
	
	//交易类型
	public static String TRANS_TYPE_1001="1001";
	public static String TRANS_TYPE_1002="1002";
	public static String TRANS_TYPE_1003="1003";
	public static String TRANS_TYPE_1004="1004";
	/**
	 * 1005/1006, 1007/1008, 2005/2006 and 2007/2008 each pair an amount code with its fee code.
	 */
	public static String TRANS_TYPE_1005="1005"; //积分兑现转账-兑现金额
	public static String TRANS_TYPE_1006="1006"; //积分兑现转账-兑现手续费
	public static String TRANS_TYPE_1007="1007"; //奖金兑/认购入账
	public static String TRANS_TYPE_1008="1008"; //奖金兑/认购手续费入账
	public static String TRANS_TYPE_2001="2001";
	public static String TRANS_TYPE_2002="2002";
	public static String TRANS_TYPE_2003="2003";
	public static String TRANS_TYPE_2004="2004"; //充值手续费	
	public static String TRANS_TYPE_2005="2005"; //提现(预处理) -提现金额
	public static String TRANS_TYPE_2006="2006"; //提现(预处理)-提现手续费
	public static String TRANS_TYPE_2007="2007"; //提现  -提现金额
	public static String TRANS_TYPE_2008="2008"; //提现  -提现手续费
	/**
	 * 3101 freezes funds and 3201 releases them.
	 */
	public static String TRANS_TYPE_3101="3101"; //冻结 
	public static String TRANS_TYPE_3201="3201"; //解除冻结

}
