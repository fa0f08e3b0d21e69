package com.midelor.model;

/**
 * 序列查询条件（仅见于 Mapper 签名）
 */
public class SeqGenExample {
}
