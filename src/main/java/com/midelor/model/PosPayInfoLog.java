package com.midelor.model;

/**
 * 支付报文日志（仅见于 PosPayInfoLogMapper）
 */
public class PosPayInfoLog {
}
