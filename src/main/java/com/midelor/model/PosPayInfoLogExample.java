package com.midelor.model;

/**
 * 支付报文日志查询条件（仅见于 Mapper 签名）
 */
public class PosPayInfoLogExample {
}
