package com.solderel.trans.vo;

/**
 * 内部充值（仅作参数类型）
 */
public class InsideRechargeVo {
}
