package com.solderel.trans.model;

/**
 * 用户操作流水（仅见于 Mapper 签名）
 */
public class UserOperInfo {
}
