package com.solderel.trans.model;

/**
 * 内部账户查询条件（仅见于 Mapper 签名）
 */
public class InsideAcctInfoExample {
}
