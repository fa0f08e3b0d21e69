package com.midelor.model;

/**
 * 序列（仅见于 SeqGenMapper；取值走 genSeqId）
 */
public class SeqGen {
}
