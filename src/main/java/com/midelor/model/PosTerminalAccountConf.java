/*
 * Plain bean for one row tying a merchant id to a pay mode with a status, keyed by an Integer id.
 */
package com.midelor.model;

/**
 * 商户结算通道 xf_pos_terminal_account_conf
 */
public class PosTerminalAccountConf {
    private Integer id;
    private String merId;
    private String payMode;
    /**
     * Free text; nothing here restricts the status values.
     */
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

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
