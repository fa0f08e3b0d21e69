package com.solderel.trans.model;

/**
 * 用户操作流水查询条件（仅见于 Mapper 签名）
 */
public class UserOperInfoExample {
}
