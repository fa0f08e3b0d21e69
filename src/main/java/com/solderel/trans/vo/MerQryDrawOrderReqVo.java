package com.solderel.trans.vo;

/**
 * 商户提现订单查询（仅作参数类型）
 */
public class MerQryDrawOrderReqVo {
}
