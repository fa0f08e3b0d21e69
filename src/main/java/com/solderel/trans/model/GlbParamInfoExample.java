package com.solderel.trans.model;

/**
 * 全局参数查询条件（仅见于 Mapper 签名）
 */
public class GlbParamInfoExample {
}
