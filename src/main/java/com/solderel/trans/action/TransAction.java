package com.solderel.trans.action;

/**
 * 交易处理（仅作 SaveFileCheckTask 的注入类型）
 */
public class TransAction {
}
