package com.solderel.trans.model;

/**
 * 用户银行卡（仅见于 Mapper 签名）
 */
public class UserBankInfo {
}
