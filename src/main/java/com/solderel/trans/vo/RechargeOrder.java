package com.solderel.trans.vo;

/**
 * 充值订单（仅作参数类型）
 */
public class RechargeOrder {
}
