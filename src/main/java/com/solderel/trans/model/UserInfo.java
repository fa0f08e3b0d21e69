package com.solderel.trans.model;

/**
 * 用户信息（仅见于 Mapper 签名）
 */
public class UserInfo {
}
