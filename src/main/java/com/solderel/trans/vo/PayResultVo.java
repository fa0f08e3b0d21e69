package com.solderel.trans.vo;

/**
 * 支付结果（仅作参数类型）
 */
public class PayResultVo {
}
