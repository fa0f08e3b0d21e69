package com.midelor.model;

/**
 * 支付报文日志（含大字段）
 */
public class PosPayInfoLogWithBLOBs extends PosPayInfoLog {
}
