package com.solderel.trans.model;

/**
 * 提现流水（仅见于 Mapper 签名）
 */
public class CashLog {
}
