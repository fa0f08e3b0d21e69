/*
 * Holds the result codes and status values used by the web layer, as public static fields with no
 * methods. Most fields are two-element String arrays: index 0 is the code string and index 1 the
 * Chinese message for it. A few status fields are bare one-letter Strings, and one field is an
 * int. The SOLDEREL and P2P families share one code space, so the same code string can mean
 * different things in each, and a code has to be compared within a single family. Lookup goes by
 * field name, because no member of this class maps a code string back to its message.
 */
package com.tordenor.framework.core.web;

/**
 * 接口与后台系统code常量类
 * 
 */
public class CodeConstants {

	/**
	 * The SOLDEREL 0000xx codes cover the request envelope: a missing merchant number, interface
	 * code, serial, signature or date, and a bad serial or message format. This family defines no
	 * 000013 or 000017, so the version-number checks exist only as P2P_CODE_000013 and
	 * P2P_CODE_000017.
	 */
	public static String[] SOLDEREL_CODE_000010 = { "000010", "参数错误" };

	public static String[] SOLDEREL_CODE_000011 = { "000011", "商户号为空" };

	public static String[] SOLDEREL_CODE_000012 = { "000012", "接口编码为空" };

	public static String[] SOLDEREL_CODE_000014 = { "000014", "请求流水为空" };

	public static String[] SOLDEREL_CODE_000015 = { "000015", "签名为空" };

	public static String[] SOLDEREL_CODE_000016 = { "000016", "请求日期为空" };

	public static String[] SOLDEREL_CODE_000018 = { "000018", "请求流水格式错误" };

	public static String[] SOLDEREL_CODE_000019 = { "000019", "请求报文格式错误" };

	/**
	 * The success code 000000 is defined only in the SOLDEREL family, and P2P has no 000000
	 * constant. Both families define 100000 for an accepted submission.
	 */
	public static String[] SOLDEREL_CODE_000000 = { "000000", "成功" };

	public static String[] SOLDEREL_CODE_100000 = { "100000", "提交成功" };

	public static String[] SOLDEREL_CODE_100001 = { "100001", "报文为空" };

	public static String[] SOLDEREL_CODE_100003 = { "100003", "重复提交" };

	public static String[] SOLDEREL_CODE_100004 = { "100004", "商户已存在" };

	public static String[] SOLDEREL_CODE_100005 = { "100005", "商户不存在" };

	public static String[] SOLDEREL_CODE_100006 = { "100006", "用户已存在" };

	public static String[] SOLDEREL_CODE_100007 = { "100007", "用户不存在或者非正常状态" };

	/**
	 * The catch-all codes 100009 (unknown error) and 100010 (system error) carry the same message
	 * in both families.
	 */
	public static String[] SOLDEREL_CODE_100009 = { "100009", "未知异常" };

	public static String[] SOLDEREL_CODE_100010 = { "100010", "系统异常" };

	public static String[] SOLDEREL_CODE_100013 = { "100013", "商户流水号为空" };

	public static String[] SOLDEREL_CODE_100014 = { "100014", "金额异常" };

	public static String[] SOLDEREL_CODE_100015 = { "100015", "用户账户号不存在" };

	public static String[] SOLDEREL_CODE_100016 = { "100016", "商户账号为空" };

	public static String[] SOLDEREL_CODE_100017 = { "100017", "商户账号异常" };

	public static String[] SOLDEREL_CODE_100018 = { "100018", "用户账号异常" };

	public static String[] SOLDEREL_CODE_100019 = { "100019", "账号可用余额不足" };

	public static String[] SOLDEREL_CODE_100020 = { "100020", "账号总金额异常" };

	public static String[] SOLDEREL_CODE_100021 = { "100021", "可提现资金不足" };

	public static String[] SOLDEREL_CODE_100022 = { "100022", "取现存在未复核订单" };

	public static String[] SOLDEREL_CODE_100023 = { "100023", "取现存在未出账订单" };

	public static String[] SOLDEREL_CODE_100025 = { "100025", "验证签名失败" };

	public static String[] SOLDEREL_CODE_100026 = { "100026", "用户虚拟账户不存在" };

	public static String[] SOLDEREL_CODE_100101 = { "100101", "手机号码已被注册" };

	public static String[] SOLDEREL_CODE_100102 = { "100102", "邮箱已注册" };

	public static String[] SOLDEREL_CODE_100106 = { "100106", "开户证件类型为空" };

	public static String[] SOLDEREL_CODE_100107 = { "100107", "证件号为空" };

	public static String[] SOLDEREL_CODE_100108 = { "100108", "姓名为空" };

	/**
	 * In this family 100109 means the ID number is already registered, but P2P_CODE_100109 is a
	 * user-name decryption failure. By contrast, 100101, 100102 and 100106 to 100108 read the same
	 * in both families.
	 */
	public static String[] SOLDEREL_CODE_100109 = { "100109", "证件号已被注册" };

	public static String[] SOLDEREL_CODE_100110 = { "100110", "操作员号已存在" };

	public static String[] SOLDEREL_CODE_100111 = { "100111", "操作员号不存在或者非正常状态" };

	public static String[] SOLDEREL_CODE_100112 = { "100112", "支付失败" };

	public static String[] SOLDEREL_CODE_100113 = { "100113", "交易记录不存在" };

	public static String[] SOLDEREL_CODE_100114 = { "100114", "充值已成功" };

	public static String[] SOLDEREL_CODE_100115 = { "100115", "操作员被锁定" };

	public static String[] SOLDEREL_CODE_100116 = { "100116", "密码错误" };

	// 取现申请
	public static String[] SOLDEREL_CODE_100201 = { "100201", "取现申请失败：申请数据落地失败" };
	/**
	 * The 1002xx block follows one withdrawal from application to fees. 100201 means the
	 * application could not be stored, 100207 means the request falls outside trading hours,
	 * 100208 means the amount cannot cover the fee, and 100210 means it is below the minimum
	 * withdrawal.
	 */
	public static String[] SOLDEREL_CODE_100202 = { "100202", "取现失败：用户取现数据不存在" };
	public static String[] SOLDEREL_CODE_100203 = { "100203", "取现失败：用户取现状态异常" };
	public static String[] SOLDEREL_CODE_100204 = { "100204", "取现失败：用户取现金额有误" };
	public static String[] SOLDEREL_CODE_100205 = { "100205", "取现失败：用户取现金额与实际申请结果差异" };
	public static String[] SOLDEREL_CODE_100206 = { "100206", "取现失败：保存流水号失败" };
	public static String[] SOLDEREL_CODE_100207 = { "100207", "取现失败：未在交易时间段！" };
	public static String[] SOLDEREL_CODE_100208 = { "100208", "取现失败：交易额扣除手续费用不足！" };
	public static String[] SOLDEREL_CODE_100209 = { "100209", "取现失败：交易费用计算失败！" };
	public static String[] SOLDEREL_CODE_100210 = { "100210", "取现失败：低于最低取现金额" };
	/**
	 * 100211 and 100212 are failures at the review stage. The first reports customer numbers that
	 * differ between the two sides, and the second an order whose status is wrong for review.
	 */
	public static String[] SOLDEREL_CODE_100211 = { "100211", "复核客户号异常（双方不通一）" };
	//    复核失败（流水订单状态有误）
	public static String[] SOLDEREL_CODE_100212 = { "100212", "复核失败（流水订单状态有误）" };

	// 绑定银行卡相关
	public static String[] SOLDEREL_CODE_100300 = { "100300", "取现绑卡失败！" };
	public static String[] SOLDEREL_CODE_100301 = { "100301", "取现绑卡未获取到！" };
	public static String[] SOLDEREL_CODE_100302 = { "100302", "取现失败！" };
	/**
	 * Unlike its neighbours, 100303 is not a final failure. The withdrawal is still being handled
	 * in the background, and its outcome has to be queried later.
	 */
	public static String[] SOLDEREL_CODE_100303 = { "100303", "取现后台处理中，请稍后查询处理结果！" };
	public static String[] SOLDEREL_CODE_100304 = { "100304", "绑卡失败，该银行卡已经绑定！" };
	public static String[] SOLDEREL_CODE_100305 = { "100305", "取现失败！不支持该银行所属银行卡！" };

	/**
	 * Two of these codes, 100401 and 100403, report that trade-password attempts have run out.
	 * With 100403 the password is also frozen for the rest of the day.
	 */
	public static String[] SOLDEREL_CODE_100400 = { "100400", "登陆密码校验失败" };

	public static String[] SOLDEREL_CODE_100401 = { "100401", "交易密码输入超过最大次数" };

	public static String[] SOLDEREL_CODE_100402 = { "100402", "交易密码校验失败" };

	public static String[] SOLDEREL_CODE_100403 = { "100403", "交易密码被冻结（今日输入次数超过最大错误次数）" };

	public static String[] SOLDEREL_CODE_100404 = { "100404", "终端校验密码有误" };

	// 查询银行卡相关信息
	public static String[] SOLDEREL_CODE_100501 = { "100501", "查询银行卡信息失败" };

	/**
	 * 100601 asks the caller not to repeat an operation that is still in progress. In P2P the same
	 * string means the batch already exists.
	 */
	public static String[] SOLDEREL_CODE_100601 = { "100601", "系统处理中....请勿重复操作！！" };

	//    查询终端信息
	public static String[] SOLDEREL_CODE_100701 = { "100701", "终端信息不存在" };

	/**
	 * Under these strings, 100701 and 100702 are terminal lookups here, but in P2P they are
	 * reinvestment failures.
	 */
	public static String[] SOLDEREL_CODE_100702 = { "100702", "终端信息异常或者已下线请联系管理员" };

	// 自助收银台支付处理
	public static String[] SOLDEREL_CODE_100801 = { "100801", "支付单已经存在" };
	/**
	 * The 1008xx self-service cashier codes cover payment orders, refunds and pre-authorisation.
	 * For example, 100803 means the refunded total already exceeds the paid amount, and 100808
	 * means a consumption exceeds its pre-authorised amount. P2P uses the same 1008xx strings for
	 * risk-deposit advances.
	 */
	public static String[] SOLDEREL_CODE_100802 = { "100802", "退款订单不存在" };
	public static String[] SOLDEREL_CODE_100803 = { "100803", "已退款金额大于支付金额" };
	public static String[] SOLDEREL_CODE_100804 = { "100804", "退款金额有误" };
	public static String[] SOLDEREL_CODE_100805 = { "100805", "支付单不存在" };
	public static String[] SOLDEREL_CODE_100806 = { "100806", "状态非法" };
	public static String[] SOLDEREL_CODE_100807 = { "100807", "预留金额有误" };
	public static String[] SOLDEREL_CODE_100808 = { "100808", "消费金额大于预授权金额" };

	/**
	 * The 1009xx codes describe the state of the payment channel. In P2P the same strings are
	 * repayment errors.
	 */
	public static String[] SOLDEREL_CODE_100901 = { "100901", "支付渠道未开通" };
	public static String[] SOLDEREL_CODE_100902 = { "100902", "支付渠道已关闭" };
	public static String[] SOLDEREL_CODE_100903 = { "100903", "支付地址位配置" };
	public static String[] SOLDEREL_CODE_100904 = { "100904", "支付渠道非法" };

	//交易查询

	// 查询交易类型有误

	public static String[] SOLDEREL_CODE_101100 = { "101100", "查询交易类型有误" };

	/**
	 * 101100 and 101101 are query errors about the transaction type and the order. P2P_CODE_101101
	 * instead means no record was found. Likewise P2P_CODE_101201 is an internal-transfer failure,
	 * not the settlement-batch error of SOLDEREL_CODE_101201.
	 */
	public static String[] SOLDEREL_CODE_101101 = { "101101", "查询交易订单有误" };

	//结算批次异常

	public static String[] SOLDEREL_CODE_101201 = { "101201", "结算批次异常" };
	/******************************************************************************************************************/

	public static String[] P2P_CODE_000010 = { "000010", "参数错误" };

	/**
	 * The P2P family reuses many of the same code strings as the SOLDEREL family above. From 100018
	 * on, the same code often carries a different meaning. For example, "100018" is "用户账号异常" for
	 * SOLDEREL but "用户已绑定机构" for P2P. A bare code is therefore only meaningful together with the
	 * family it came from.
	 */
	public static String[] P2P_CODE_000011 = { "000011", "商户号为空" };

	public static String[] P2P_CODE_000012 = { "000012", "接口编码为空" };

	/**
	 * 000013 (version number empty) and 000017 (version number wrong) have no SOLDEREL constants.
	 */
	public static String[] P2P_CODE_000013 = { "000013", "版本号为空" };

	public static String[] P2P_CODE_000014 = { "000014", "请求流水为空" };

	public static String[] P2P_CODE_000015 = { "000015", "签名为空" };

	public static String[] P2P_CODE_000016 = { "000016", "请求日期为空" };

	public static String[] P2P_CODE_000017 = { "000017", "版本号错误" };

	public static String[] P2P_CODE_000018 = { "000018", "请求流水格式错误" };

	public static String[] P2P_CODE_000019 = { "000019", "请求报文格式错误" };

	/**
	 * 000020 (user not logged in) is the last envelope-level code, and it too exists only in the
	 * P2P family.
	 */
	public static String[] P2P_CODE_000020 = { "000020", "用户未登录" };
	/******************************************************************************************************************/
	// 平台接口错误码

	public static String[] P2P_CODE_100000 = { "100000", "提交成功" };

	public static String[] P2P_CODE_100001 = { "100001", "报文为空" };

	public static String[] P2P_CODE_100003 = { "100003", "重复提交" };

	public static String[] P2P_CODE_100004 = { "100004", "商户已存在" };

	public static String[] P2P_CODE_100005 = { "100005", "商户不存在" };

	public static String[] P2P_CODE_100006 = { "100006", "用户已存在" };

	public static String[] P2P_CODE_100007 = { "100007", "用户不存在或者非正常状态" };

	/**
	 * 100008 (user not bound to a merchant), 100011 and 100012 use numbers that the SOLDEREL
	 * family leaves unassigned.
	 */
	public static String[] P2P_CODE_100008 = { "100008", "用户未绑定商户" };

	public static String[] P2P_CODE_100009 = { "100009", "未知异常" };

	public static String[] P2P_CODE_100010 = { "100010", "系统异常" };

	public static String[] P2P_CODE_100011 = { "100011", "p2p用户id为空" };

	public static String[] P2P_CODE_100012 = { "100012", "标的号为空" };

	public static String[] P2P_CODE_100013 = { "100013", "商户流水号为空" };

	public static String[] P2P_CODE_100014 = { "100014", "金额异常" };

	public static String[] P2P_CODE_100015 = { "100015", "用户账户号不存在" };

	public static String[] P2P_CODE_100016 = { "100016", "商户账号为空" };

	public static String[] P2P_CODE_100017 = { "100017", "商户账号异常" };

	/**
	 * Same code string as SOLDEREL_CODE_100018, but with a different meaning. Pick the constant from
	 * the family of the interface that returns it.
	 */
	public static String[] P2P_CODE_100018 = { "100018", "用户已绑定机构" };

	/**
	 * "100019" is "账号可用余额不足" in the SOLDEREL family. Codes 100019 to 100023 and 100026 all differ in
	 * meaning between the two families.
	 */
	public static String[] P2P_CODE_100019 = { "100019", "标的号已存在" };

	public static String[] P2P_CODE_100020 = { "100020", "未查询到标的交易信息" };

	public static String[] P2P_CODE_100021 = { "100021", "同一标的个人不能借款人投资人双重身份" };

	public static String[] P2P_CODE_100022 = { "100022", "同一个标的不能重复投资" };

	public static String[] P2P_CODE_100023 = { "100023", "商户出入账号不能为同一个" };

	public static String[] P2P_CODE_100024 = { "100024", "投资类型不能为空" };

	public static String[] P2P_CODE_100025 = { "100025", "验证签名失败" };

	/**
	 * This is the P2P balance-shortage code. The SOLDEREL family reports its shortage as "100019" and
	 * uses "100026" for a missing virtual account.
	 */
	public static String[] P2P_CODE_100026 = { "100026", "可用余额小于交易金额" };

	/**
	 * 100027 means the account system gave no clear answer, so the message reports the outcome as
	 * unknown rather than failed.
	 */
	public static String[] P2P_CODE_100027 = { "100027", "通讯失败,账户系统无明确应答" };

	public static String[] P2P_CODE_100028 = { "100028", "未查询到商户佣金风控信息" };

	public static String[] P2P_CODE_100029 = { "100029", "明细总笔数为空" };

	public static String[] P2P_CODE_100030 = { "100030", "费用类型不支持" };

	public static String[] P2P_CODE_100031 = { "100031", "业务信息配置不全,请联系客服" };

	/**************************************************************************************************/
	// 用户接口错误码

	public static String[] P2P_CODE_100101 = { "100101", "手机号码已被注册" };

	public static String[] P2P_CODE_100102 = { "100102", "邮箱已注册" };

	public static String[] P2P_CODE_100103 = { "100103", "操作类型为空" };

	public static String[] P2P_CODE_100104 = { "100104", "操作类型不支持修改" };

	/**
	 * 100105 and 100109 report that decrypting the ID number or the user name failed. They are
	 * separate from the "empty" codes 100106 to 100108.
	 */
	public static String[] P2P_CODE_100105 = { "100105", "证件号解密失败" };

	public static String[] P2P_CODE_100106 = { "100106", "开户证件类型为空" };

	public static String[] P2P_CODE_100107 = { "100107", "证件号为空" };

	public static String[] P2P_CODE_100108 = { "100108", "姓名为空" };

	public static String[] P2P_CODE_100109 = { "100109", "用户名解密失败" };

	public static String[] P2P_CODE_100114 = { "100114", "充值已成功" };
	/*************************************************************************************************************/
	//    用户账户接口错误码

	public static String[] P2P_CODE_100116 = { "100116", "密码错误" };

	/**
	 * "100202" is also a SOLDEREL withdrawal code, with a different meaning.
	 */
	public static String[] P2P_CODE_100202 = { "100202", "P2P平台用户id不存在" };

	/**
	 * The 1003xx block here is about account queries, while in the SOLDEREL family the same numbers
	 * are card-binding and withdrawal results.
	 */
	public static String[] P2P_CODE_100301 = { "100301", "查询账户系统异常" };

	public static String[] P2P_CODE_100302 = { "100302", "未查询到账户信息" };
	/*************************************************************************************************************/
	//    投标接口错误码

	public static String[] P2P_CODE_100401 = { "100401", "账户系统冻结失败" };

	/**
	 * The P2P 1004xx block is about bids. The SOLDEREL 1004xx block, with the same code strings, is
	 * about password checks.
	 */
	public static String[] P2P_CODE_100402 = { "100402", "确认截止日期为空" };

	/**
	 * Waiting for user confirmation is not a failure. The same message appears again as
	 * P2P_CODE_101301, so only the code tells which step is waiting.
	 */
	public static String[] P2P_CODE_100403 = { "100403", "等待用户确认" };

	public static String[] P2P_CODE_100404 = { "100404", "投标金额为空" };
	/*************************************************************************************************************/
	//    标的解冻

	public static String[] P2P_CODE_100501 = { "100501", "解冻的交易类型错误" };

	public static String[] P2P_CODE_100502 = { "100502", "账户系统解冻失败" };

	/**
	 * 100503 and 100504 are amount checks on unfreezing. 100503 reports an amount that differs
	 * from the order's transaction amount. 100504 reports a loan-release amount that differs from
	 * the order amount after the service fee is deducted.
	 */
	public static String[] P2P_CODE_100503 = { "100503", "解冻的金额和订单交易的金额不匹配" };

	public static String[] P2P_CODE_100504 = { "100504", "解冻放款的金额和订单扣过服务费的金额不一致" };

	//满标直接交易处理

	public static String[] P2P_CODE_100601 = { "100601", "批次已存在" };

	public static String[] P2P_CODE_100602 = { "100602", "存在未绑定的用户或用户状态非正常" };

	/**
	 * 100603, 100704 and 100901 share one message about an empty outgoing or incoming P2P user ID.
	 * They belong to full-bid trading, reinvestment and repayment respectively. In the same way,
	 * 100604/100705 and 100605/100706 repeat the total-amount and line-count mismatch messages.
	 * Mapping a message back to a code is therefore ambiguous.
	 */
	public static String[] P2P_CODE_100603 = { "100603", "出账P2P平台用户ID或者入账P2P平账用户ID为空" };

	public static String[] P2P_CODE_100604 = { "100604", "标的总金额和满标列表总额不匹配" };

	public static String[] P2P_CODE_100605 = { "100605", "明细总条数和满标列表总条数不匹配" };

	public static String[] P2P_CODE_100606 = { "100606", "账户系统投资失败" };

	public static String[] P2P_CODE_100607 = { "100607", "满标交易处理失败" };

	public static String[] P2P_CODE_100608 = { "100608", "满标列表的金额为空" };

	public static String[] P2P_CODE_100609 = { "100609", "满标交易信息和订单信息不一致" };

	//满标再投资
	public static String[] P2P_CODE_100701 = { "100701", "账户系统再投资失败" };

	public static String[] P2P_CODE_100702 = { "100702", "满标再投资列表金额为空" };

	public static String[] P2P_CODE_100703 = { "100703", "满标再投资交易处理失败" };

	public static String[] P2P_CODE_100704 = { "100704", "出账P2P平台用户ID或者入账P2P平账用户ID为空" };

	public static String[] P2P_CODE_100705 = { "100705", "标的总金额和满标列表总额不匹配" };

	public static String[] P2P_CODE_100706 = { "100706", "明细总条数和满标列表总条数不匹配" };

	public static String[] P2P_CODE_100707 = { "100707", "满标再投资交易信息和订单信息不一致" };
	//    风险保证金

	public static String[] P2P_CODE_100801 = { "100801", "账户系统垫支失败" };

	public static String[] P2P_CODE_100802 = { "100802", "已经做过平台垫资" };

	public static String[] P2P_CODE_100803 = { "100803", "商户垫资金额为空" };
	//还款

	public static String[] P2P_CODE_100901 = { "100901", "出账P2P平台用户ID或者入账P2P平账用户ID为空" };

	/**
	 * These messages compare declared totals with the detail list. For example, a declared total
	 * of 300 against list amounts of 100 and 150 is the mismatch that 100902 describes, and a
	 * declared count of 3 against two list lines is the case for 100903.
	 */
	public static String[] P2P_CODE_100902 = { "100902", "还款总金额和还款列表总额不匹配" };

	public static String[] P2P_CODE_100903 = { "100903", "还款总条数和还款列表总条数不匹配" };

	public static String[] P2P_CODE_100904 = { "100904", "账户系统还款失败" };

	public static String[] P2P_CODE_100905 = { "100905", "还款总金额为空" };

	public static String[] P2P_CODE_100906 = { "100906", "还款列表的金额为空" };

	public static String[] P2P_CODE_100907 = { "100907", "还款交易信息和订单信息不一致" };

	public static String[] P2P_CODE_100908 = { "100908", "明细总条数和还款列表总条数不匹配" };
	/////交易接口

	public static String[] P2P_CODE_101001 = { "101001", "费用超过风控设置" };

	/**
	 * 101001 reports a fee above the risk-control setting. 101003 reports that the merchant's
	 * risk-control parameters are empty.
	 */
	public static String[] P2P_CODE_101002 = { "101002", "账户系统转费用失败" };

	public static String[] P2P_CODE_101003 = { "101003", "商户风控参数为空" };

	//  手续费已经征收

	public static String[] P2P_CODE_101004 = { "101004", "手续费已经征收" };

	//  没有找到对应的订单

	public static String[] P2P_CODE_101005 = { "101005", "没有找到对应的订单" };

	//  暂时不支持佣金收取

	public static String[] P2P_CODE_101006 = { "101006", "暂时不支持佣金收取" };

	//  未查询到商户虚拟账户信息

	public static String[] P2P_CODE_101007 = { "101007", "未查询到商户虚拟账户信息" };

	//  订单已存在

	public static String[] P2P_CODE_101008 = { "101008", "订单已存在" };

	//  订单不存在

	public static String[] P2P_CODE_101009 = { "101009", "订单不存在" };
	/**************************************************************************************************************/
	//    交易查询

	public static String[] P2P_CODE_101101 = { "101101", "没有查询到记录" };
	/**************************************************************************************************************/
	//    内部账户转账到账户系统

	public static String[] P2P_CODE_101201 = { "101201", "内部转账-账户系统失败" };

	//	账户系统放款

	public static String[] P2P_CODE_101301 = { "101301", "等待用户确认" };

	public static String[] P2P_CODE_101302 = { "101302", "费用类型为空" };

	public static String[] P2P_CODE_101303 = { "101303", "未查询到投资人交易订单信息" };

	//    债权转让交易生成

	public static String[] P2P_CODE_101401 = { "101401", "债权转让出账P2P平台用户ID为空" };

	public static String[] P2P_CODE_101402 = { "101402", "债权转让入账P2P平台用户ID为空" };

	public static String[] P2P_CODE_101403 = { "101403", "债权转让金额为空" };

	public static String[] P2P_CODE_101404 = { "101404", "未查询到出账用户标的交易信息" };

	public static String[] P2P_CODE_101405 = { "101405", "债权转让交易仅支持一个借款人" };

	public static String[] P2P_CODE_101406 = { "101406", "债权转让交易生成失败" };
	//充值相关

	public static String[] P2P_CODE_101407 = { "101407", "充值失败" };

	/**
	 * In the 101407 to 101416 range, only 101407 to 101410 are outright failures. 101411 and
	 * 101414 to 101416 carry the same messages as PAY_STATUS_M, PAY_STATUS_P, PAY_STATUS_N and
	 * PAY_STATUS_U, and 101412 and 101413 name a refund and a closed order.
	 */
	public static String[] P2P_CODE_101408 = { "101408", "支付失败" };

	public static String[] P2P_CODE_101409 = { "101409", "关单失败" };

	public static String[] P2P_CODE_101410 = { "101410", "退费失败" };

	public static String[] P2P_CODE_101411 = { "101411", "等待用户输入密码" };

	public static String[] P2P_CODE_101412 = { "101412", "退费" };

	public static String[] P2P_CODE_101413 = { "101413", "关单" };

	public static String[] P2P_CODE_101414 = { "101414", "处理中" };

	public static String[] P2P_CODE_101415 = { "101415", "未支付" };

	public static String[] P2P_CODE_101416 = { "101416", "状态未知" };

	//    支付通信失败

	public static String[] P2P_CODE_101501 = { "101501", "支付通信失败" };
	////////////////////账户组件状态//////////////////////

	public static int ACCT_TRAN_PWD_ERR_TIMES = 3;

	/**
	 * The account and bank-card statuses are bare Strings rather than code/message pairs. Their
	 * letters overlap other groups: N is also a TERM_INFO_STATUS letter, and D appears in both
	 * USER_ACCT_STATUS and USER_BANK_STATUS. So compare each one only against fields of its own
	 * group. ACCT_TRAN_PWD_ERR_TIMES, just above, is the only int field and is set to 3.
	 */
	public static String USER_ACCT_STATUS_N = "N";

	public static String USER_ACCT_STATUS_C = "C";

	public static String USER_ACCT_STATUS_T = "T";

	public static String USER_ACCT_STATUS_L = "L";

	public static String USER_ACCT_STATUS_B = "B";

	public static String USER_ACCT_STATUS_D = "D";

	public static String USER_BANK_STATUS_S = "S";

	public static String USER_BANK_STATUS_F = "F";

	public static String USER_BANK_STATUS_D = "D";

	//取现相关操作

	public static String[] CASH_OPER_TYPE_1 = { "1", "复核" };

	/**
	 * Cash operation types are keyed by the digits 1 to 6. 1 and 2 are the review and the
	 * rejection of a withdrawal, 3 and 4 the interface payout and the result query, and 5 and 6 a
	 * deduction and its reversal.
	 */
	public static String[] CASH_OPER_TYPE_2 = { "2", "驳回" };

	public static String[] CASH_OPER_TYPE_3 = { "3", "接口放款" };

	public static String[] CASH_OPER_TYPE_4 = { "4", "交易结果查询" };

	public static String[] CASH_OPER_TYPE_5 = { "5", "扣款" };

	public static String[] CASH_OPER_TYPE_6 = { "6", "冲正" };

	//终端信息相关状态

	public static String[] TERM_INFO_STATUS_I = { "I", "入网审核中" };

	/**
	 * Terminal information statuses use I, Y, N and L. POS_TERMINAL_INFO_CONF_STATUS reuses I, Y
	 * and N with similar wording, while L (locked) exists only in this group.
	 */
	public static String[] TERM_INFO_STATUS_Y = { "Y", "有效" };

	public static String[] TERM_INFO_STATUS_N = { "N", "下线" };

	public static String[] TERM_INFO_STATUS_L = { "L", "锁定" };

	//支付模式

	public static String[] PAY_MODOL_00 = { "00", "全渠道" };

	/**
	 * Pay modes are two-digit strings from 00 to 04, with 00 meaning all channels. 01 and 04 are
	 * the two scan-to-pay modes, and 02 and 03 are card swipe and pre-authorisation.
	 */
	public static String[] PAY_MODOL_WX_WFT_ZDSM = { "01", "微信扫码" };

	public static String[] PAY_MODOL_TL_CARD = { "02", "刷卡" };

	public static String[] PAY_MODOL_TL_AUTH = { "03", "预授权" };

	public static String[] PAY_MODOL_ZFB_WFT_ZDSM = { "04", "支付宝扫码" };

	//=================    银商支付相关   =====================================//

	//**************************************
	// 支付流水的相关状态(银商支付)
	//**************************************

	// 支付流水的相关状态(银商支付)

	public static String[] PAY_STATUS_I = { "I", "初始" };

	/**
	 * Pay statuses start at I (initial). S and F report success and failure, while M, P, N and U
	 * mean waiting for a password, processing, unpaid and unknown.
	 */
	public static String[] PAY_STATUS_S = { "S", "成功" };

	public static String[] PAY_STATUS_M = { "M", "等待用户输入密码" };

	public static String[] PAY_STATUS_F = { "F", "失败" };

	public static String[] PAY_STATUS_P = { "P", "处理中" };

	public static String[] PAY_STATUS_N = { "N", "未支付" };

	public static String[] PAY_STATUS_U = { "U", "状态未知" };

	//**************************************
	// 对应银商，支付异步通知状态定义   tranType
	//**************************************
	// 1)	t=P  表示支付通知
	// 2)	t=C  表示撤销通知
	// 3)	t=T  表示退货通知
	// 4)	t=A  表示预授权通知
	// 5)	t=AC 表示预授权撤销通知
	// 6)	t=AE 表示预授权完成通知
	// 7)	t=EC 表示预授权完成撤销通知
	// 8)	t=Q 表示交易查询通知
	// 9)	t=U 表示更新状态通知

	public static String[] PAY_TRAN_TYPE_P = { "P", "支付" };

	public static String[] PAY_TRAN_TYPE_C = { "C", "撤销" };

	public static String[] PAY_TRAN_TYPE_T = { "T", "退货" };

	public static String[] PAY_TRAN_TYPE_A = { "A", "预授权" };

	/**
	 * Transaction types can be two letters long, and A is a prefix of AC and AE. A notification's
	 * type therefore has to be matched as a whole string, not by its first character.
	 */
	public static String[] PAY_TRAN_TYPE_AC = { "AC", "预授权撤销" };

	public static String[] PAY_TRAN_TYPE_AE = { "AE", "预授权完成" };

	public static String[] PAY_TRAN_TYPE_EC = { "EC", "预授权完成撤销" };

	public static String[] PAY_TRAN_TYPE_Q = { "Q", "查询" };

	public static String[] PAY_TRAN_TYPE_U = { "U", "订单状态更新" };

	//定义结算状态

	public static String[] PAY_JS_I = { "I", "未结算" };

	/**
	 * The settlement statuses use I, S and F for unsettled, settled and failed. These are the same
	 * letters as in PAY_STATUS but with different meanings, so a settlement letter must not be
	 * read as a pay status.
	 */
	public static String[] PAY_JS_S = { "S", "已结算" };

	public static String[] PAY_JS_F = { "F", "结算失败" };

	//定义终端状态
	public static String[] POS_TERMINAL_INFO_CONF_STATUS_I = { "I", "待入网" };

	public static String[] POS_TERMINAL_INFO_CONF_STATUS_Y = { "Y", "生效" };

	public static String[] POS_TERMINAL_INFO_CONF_STATUS_N = { "N", "失效" };

}
