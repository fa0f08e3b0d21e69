package com.solderel.trans.model;

/**
 * 序列（仅见于 Mapper 签名）
 */
public class SeqGen {
}
