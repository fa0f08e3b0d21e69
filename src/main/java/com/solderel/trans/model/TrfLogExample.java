package com.solderel.trans.model;

/**
 * 转账流水查询条件（仅见于 Mapper 签名）
 */
public class TrfLogExample {
}
