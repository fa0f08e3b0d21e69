package com.solderel.trans.model;

/**
 * 存管流水查询条件（仅见于 Mapper 签名）
 */
public class CustSaveLogExample {
}
