package com.solderel.trans.model;

/**
 * 提现操作流水（仅见于 Mapper 签名）
 */
public class CashOperLog {
}
