package com.solderel.trans.vo;

/**
 * 查询参数（仅作参数类型）
 */
public class QueryParam {
}
