package com.solderel.trans.model;

/**
 * 账户流水查询条件（仅见于 Mapper 签名）
 */
public class CustAcctLogExample {
}
