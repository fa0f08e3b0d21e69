package com.solderel.trans.vo;

/**
 * 支付（仅作参数类型）
 */
public class PaymentVo {
}
