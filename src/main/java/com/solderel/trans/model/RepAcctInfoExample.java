package com.solderel.trans.model;

/**
 * 备付金账户查询条件（仅见于 Mapper 签名）
 */
public class RepAcctInfoExample {
}
