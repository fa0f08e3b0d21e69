package com.midelor.model;

/**
 * 打印日志查询条件（仅见于 Mapper 签名）
 */
public class PosPrintLogExample {
}
