package com.solderel.trans.model;

/**
 * 存管流水（仅见于 Mapper 签名）
 */
public class CustSaveLog {
}
