/*
 * One settlement channel of a merchant: a pay mode paired with its status, both plain text that
 * stays null until set.
 */
package com.midelor.vo;

/**
 * 商户结算通道
 */
public class PosPayChannelVo {
    private String payMode;
    private String status;

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
