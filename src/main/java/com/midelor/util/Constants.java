/*
 * Holds the shared keys, limits and one-letter or numeric codes the program compares against,
 * grouped by what they describe. Every field is public static but not final, so each read goes to
 * the field at runtime, and an assignment anywhere changes the value for every reader. Codes are
 * plain strings compared by content, and the same letter means different things in different
 * groups.
 */
package com.midelor.util;

public class Constants
{
    /**
     * These keys work by exact value: "sessionInfo_key" and "sessionInfoKey" are different keys,
     * so use the fields rather than retyped literals.
     */
    public static String LOGIN_SESSIONINFO = "sessionInfo_key";
    public static String USER_INFOVO = "userInfoVo";
    public static String CAS = "CAS";
    public static String INIT_CONS_GLB_PARAM = "init_cons_glb_param";
    public static String MD5_RAND_STRING = "REPLACE_WITH_MD5_RAND_STRING"; // 密钥因子
    public static int CHECK_SMS_RAND_CODE_LIMIT = 5; // 短信验证码校验次数限制5次
    public static int CHECK_LOGINPWD_LIMIT = 5; // 登录密码错误次数限制5次
    public static int SMS_RAND_EFF_TIME = 3; // 短信随机码有效时间3分钟

    /**
     * Any JSON built from these fields carries the string values, not the field names, so changing
     * a value such as "retCode" changes that message format.
     */
    public static String JSON_RETCODE = "retCode";
    public static String JSON_RETMSG = "retMsg";
    public static String JSON_CONTENT = "content";
    public static String JSON_LIST = "list";
    public static String JSON_SIGN = "sign";

    /**
     * Zero written with two decimals. As a string it equals only "0.00", so "0" and "0.0" do not
     * match it under String.equals. new BigDecimal("0.00").compareTo(BigDecimal.ZERO) gives 0, but
     * equals gives false because the scales differ.
     */
    public static String AMT_ZERO = "0.00";

    /**
     * The value "N" appears in several groups, including YES_OR_NO_FLAG_N, STATE_FLAG_N,
     * USER_STATE_N and OPER_STATE_N. A stored "N" therefore takes its meaning from the field it
     * was read into, not from the letter.
     */
    public static String YES_OR_NO_FLAG_Y = "Y";

    public static String YES_OR_NO_FLAG_N = "N";

    // 通用状态1
    public static String STATE_FLAG_N = "N"; // 无效

    public static String STATE_FLAG_C = "C"; // 生效

    // 通用状态2
    public static String LOG_STATUS_FLAG_S = "S"; // 成功

    public static String LOG_STATUS_FLAG_I = "I"; // 初始

    public static String LOG_STATUS_FLAG_F = "F"; // 失败

    public static String LOG_STATUS_FLAG_P = "P"; // 成功不能重复请求处理

    public static String LOG_STATUS_FLAG_H = "H"; // 初始处理中不能重复请求

    // 校验标志
    public static String CHECK_FLAG_I = "I"; // 未校验

    public static String CHECK_FLAG_C = "C"; // 已校验

    // 用户状态
    public static String USER_STATE_N = "N"; // 未注册

    /**
     * "C" recurs with different meanings: it is effective in STATE_FLAG_C, checked in
     * CHECK_FLAG_C, registered here, reported lost in USER_ACCT_STATUS_C and a channel in
     * BIND_CRAD_CHK_CHANNEL_C.
     */
    public static String USER_STATE_C = "C"; // 注册成功

    public static String USER_STATE_L = "L"; // 冻结

    public static String USER_STATE_A = "A"; // 主动挂失

    // 证件类型
    // 身份证
    public static String USER_CERT_TYPE_01 = "01";

    // 军官证
    public static String USER_CERT_TYPE_02 = "02";

    // 护照
    public static String USER_CERT_TYPE_03 = "03";

    // 港澳通行证
    public static String USER_CERT_TYPE_04 = "04";

    // 台湾通行证
    public static String USER_CERT_TYPE_05 = "05";

    // 其它证件
    public static String USER_CERT_TYPE_99 = "99";

    // 账户模式-相同模式
    public static String USER_ACCT_MODE_A = "A";

    // 账户模式-不相同模式
    public static String USER_ACCT_MODE_B = "B";

    // 需要企业信息认证
    public static String USER_TYPE_P = "P";

    // 需要个人信息认证
    public static String USER_TYPE_C = "C";

    // 账户状态
    // 正常有效
    public static String USER_ACCT_STATUS_A = "A";

    // 未激活
    public static String USER_ACCT_STATUS_N = "N";

    // 挂失
    public static String USER_ACCT_STATUS_C = "C";

    // 销户
    public static String USER_ACCT_STATUS_D = "D";

    // 冻结
    public static String USER_ACCT_STATUS_F = "F";

    // 卡过期
    public static String USER_ACCT_STATUS_L = "L";

    // 提现业务
    public static String CASH_CHANNEL_T = "T";

    /**
     * The ten cash states I, R, S, F, M, P, O, Y, D and G are distinct within this group, so a
     * stored cash state matches exactly one field here.
     */
    public static String CASH_STATE_I = "I"; // 进入提现列表（同银行提现，实时出款）

    public static String CASH_STATE_R = "R"; // 调用批扣成功

    public static String CASH_STATE_S = "S"; // 清算成功，即扣款成功

    public static String CASH_STATE_F = "F"; // 失败

    public static String CASH_STATE_M = "M"; // 手工审核成功

    public static String CASH_STATE_P = "P"; // 进入提现列表(资金池提现，T+1出款)

    public static String CASH_STATE_O = "O"; // 实时出款成功，即给第三方出款成功

    public static String CASH_STATE_Y = "Y"; // 审核中

    public static String CASH_STATE_D = "D"; // 人工冻结

    public static String CASH_STATE_G = "G"; // 人工拒绝

    public static String CASH_CHK_FLAG_I = "I"; // 对账滚动获取文件

    public static String CASH_CHK_FLAG_C = "C"; // 对账滚动对帐完成

    // 绑定业务状态
    public static String BIND_CRAD_STATE_S = "S"; // 绑定成功，完成账户密码验证

    public static String BIND_CRAD_STATE_F = "F"; // 绑定失败，

    public static String BIND_CRAD_STATE_D = "D"; // 发送短信验证成功，未进行账户密码验证

    /**
     * The channel codes reuse S and F from the bind states above, so compare a channel only with
     * channels and a bind state only with bind states.
     */
    public static String BIND_CRAD_CHK_CHANNEL_O = "O"; // 原交易渠道

    public static String BIND_CRAD_CHK_CHANNEL_S = "S"; // 互联网渠道

    public static String BIND_CRAD_CHK_CHANNEL_C = "C"; // CAS

    public static String BIND_CRAD_CHK_CHANNEL_F = "F"; // 风控

    // 订单日志业务状态
    public static String ORDER_LOG_STATE_I = "I"; // 初始

    public static String ORDER_LOG_STATE_S = "S"; // 成功

    public static String ORDER_LOG_STATE_F = "F"; // 失败

    public static String ORDER_LOG_ORG_C = "C"; // 原始交易

    public static String ORDER_LOG_ORG_S = "S"; // 互联网交易

    public static String ORDER_LOG_LIQ_STATE_L = "L"; // 已清算

    public static String ORDER_LOG_LIQ_STATE_N = "N"; // 未清算

    public static String ORDER_LOG_CHK_FLAG_I = "I"; // 未对账

    public static String ORDER_LOG_CHK_FLAG_C = "C"; // 已对账

    // 运营商状态
    public static String OPER_STATE_N = "N"; // 无效

    public static String OPER_STATE_C = "C"; // 生效

    public static String OPER_STATE_L = "L"; // 冻结

    // 商户状态
    // C=认证成功等同商户生效
    public static String MER_STATE_N = "N"; // 无效

    public static String MER_STATE_C = "C"; // 认证成功等同商户生效

    public static String MER_STATE_A = "A"; // 生效

    // 子账户类型B-业务户，H-保证金户
    public static String USER_ACCT_TYPE_B = "B";

    public static String USER_ACCT_TYPE_H = "H"; // 保证金户

    // 借贷标志
    // 借记
    public static String DC_FLAG_D = "D";

    // 贷记
    public static String DC_FLAG_C = "C";

    // 交易类型
    // 账户基础服务接口
    public static String TRANS_TYPE_1001 = "1001"; // 余额查询

    /**
     * Transaction codes are four-digit strings whose first digit follows the group heading: 1 for
     * account services, 2 for withdrawal, 3 for the cashier and recharge groups. As strings,
     * "1001" equals only "1001", never "01001".
     */
    public static String TRANS_TYPE_1002 = "1002"; // 开户申请接口

    public static String TRANS_TYPE_1003 = "1003"; // 企业信息上传接口

    public static String TRANS_TYPE_1004 = "1004"; // 增加绑卡接口

    public static String TRANS_TYPE_1005 = "1005"; // 验证绑卡申请接口

    public static String TRANS_TYPE_1006 = "1006"; // 账户认证接口

    public static String TRANS_TYPE_1007 = "1007"; // 删除绑卡接口

    public static String TRANS_TYPE_1008 = "1008"; // 查询绑卡信息接口

    // 提现代付接口
    public static String TRANS_TYPE_2001 = "2001"; // 实时提现

    public static String TRANS_TYPE_2002 = "2002"; // 操作员提现

    public static String TRANS_TYPE_2003 = "2003"; // 电子对账单文件获取接口

    public static String TRANS_TYPE_2004 = "2004"; // 电子回单文件获取接口

    public static String TRANS_TYPE_2005 = "2005"; // 提现查询接口

    public static String TRANS_TYPE_2006 = "2006"; // 操作员提现审核接口

    public static String TRANS_TYPE_2007 = "2007"; // 滚动提现接口

    public static String TRANS_TYPE_2008 = "2008"; // 操作员拒绝提现接口

    // 收银台服务接口
    public static String TRANS_TYPE_3101 = "3101"; // 快捷消费接口

    // 联动充值服务接口
    public static String TRANS_TYPE_3201 = "3201"; // 联动充值接口

}
