/*
 * Holds one account record for a customer under a merchant: identity and certificate data, contact
 * details, password state with error counters, and a set of permission flags. It declares fields
 * only, with no parent class and no methods.
 */
package com.solderel.trans.vo;

import java.util.Date;

public class OpenAcct {
    /**
     * 自增主键
     */
    private Integer id;

    /**
     * G宝系统用户编号
     */
    private String custId;

    /**
     * 第三方标示
     */
    private String merId;

    /**
     * 第三方用户编号  外部用户分配
     */
    private String operId;

    private String operName;

    private String operTel;

    private String operMail;

    private String operStatus;

    private String needCert;

    private String certChk;

    /**
     * 用户类型   0：个人用户 1：企业用户
     */
    private String userType;

    private String userProv;

    private String userArea;

    /**
     * 姓名/用户名
     */
    private String userName;

    /**
     * 短名称（5汉字/30英文）
     */
    private String userNameShort;

    /**
     * 性别： 0：男 1：女
     */
    private String userSex;

    /**
     * 证件类型
     */
    private String certType;

    /**
     * 证件号
     */
    private String certId;

    private String corpCode;

    private String userAddr;

    /**
     * 绑定手机号码
     */
    private String userTel;

    /**
     * 联系手机
     */
    private String phoneNo;

    private String userMail;

    private String userZip;

    private String acctMode;

    private String userStatus;

    /**
     * 支付密码设置   0：未设置  1：已设置
     */
    private String transPwd;

    /**
     * Counters are boxed Integer, so they are null rather than 0 until assigned.
     */
    private Integer transPwdErrCnt;

    /**
     * 登陆密码设置 0：未设置  1：已设置
     */
    private String loginPwd;
    
    private Integer loginPwdErrCnt;
    
    private String loginPwdQues;

    private String loginPwdAns;

    /**
     * Times are java.util.Date here, whereas UserBaseVo keeps the last login time as a String.
     */
    private Date lastLogTime;

    private Date lastUpdTime;

    /**
     * 是否开通出账权限 0：关闭 1开启
     */
    private String isOutTrf;

    /**
     * Like isOutTrf, these permission flags are strings, not booleans.
     */
    private String isIntTrf;

    private String isCash;

    private String isPay;

    private String isInqBase;

    private String isInqAllDtl;

    private String isOperMng;

    private String isUpdPwd;

    private String isUpdAcct;
    /**
     * 快捷卡提现权限
     */
    private String isCardCash;

    /**
     * Boxed like the error counters, so it can be null.
     */
    private Integer cashCnt;

}
