package com.solderel.trans.vo;

/**
 * 用户信息（仅作参数类型）
 */
public class UserInfoVo {
}
