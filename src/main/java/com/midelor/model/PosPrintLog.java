package com.midelor.model;

/**
 * 打印日志（仅见于 PosPrintLogMapper）
 */
public class PosPrintLog {
}
