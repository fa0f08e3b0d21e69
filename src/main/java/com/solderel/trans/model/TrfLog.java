package com.solderel.trans.model;

/**
 * 转账流水（仅见于 Mapper 签名）
 */
public class TrfLog {
}
