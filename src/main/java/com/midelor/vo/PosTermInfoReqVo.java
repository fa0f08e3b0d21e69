/*
 * Asks for terminal initialisation data, keyed by the terminal serial number sn.
 */
package com.midelor.vo;

/**
 * 终端初始化请求（按序列号）
 */
public class PosTermInfoReqVo {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
