package com.solderel.trans.model;

/**
 * 账户流水（仅见于 Mapper 签名）
 */
public class CustAcctLog {
}
