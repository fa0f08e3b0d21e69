package com.solderel.trans.model;

/**
 * 内部账户（仅见于 Mapper 签名）
 */
public class InsideAcctInfo {
}
