package com.solderel.trans.vo;

/**
 * 商户提现（仅作参数类型）
 */
public class UserMerDrawMoneyReqVo {
}
