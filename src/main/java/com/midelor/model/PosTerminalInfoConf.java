/*
 * Plain bean for one POS terminal row. MideLorSrv finds the terminal by sn and builds every
 * outOrderId from termCode, so changing a terminal's termCode leaves its earlier orders
 * unreachable by their pay order id.
 */
package com.midelor.model;

import java.util.Date;

/**
 * POS终端信息 xf_pos_terminal_info_conf
 */
public class PosTerminalInfoConf {
    private Integer id;
    /**
     * Lookup key in MideLorSrv.termPrefix; if several rows share an sn, the first row returned is
     * used.
     */
    private String sn;
    private String merId;
    /**
     * Becomes the outOrderId prefix: T01 turns into T01_ ahead of the pay order id.
     */
    private String termCode;
    private String status;
    private String pwd;
    /**
     * Boxed Integer; unboxing an unset value into int throws NullPointerException.
     */
    private Integer pwdChkCntErr;
    /**
     * Dates are returned as the stored object, not a copy.
     */
    private Date lastChkTime;
    private Date lastPwdChkTime;
    private Date uptTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public Integer getPwdChkCntErr() {
        return pwdChkCntErr;
    }

    public void setPwdChkCntErr(Integer pwdChkCntErr) {
        this.pwdChkCntErr = pwdChkCntErr;
    }

    public Date getLastChkTime() {
        return lastChkTime;
    }

    public void setLastChkTime(Date lastChkTime) {
        this.lastChkTime = lastChkTime;
    }

    public Date getLastPwdChkTime() {
        return lastPwdChkTime;
    }

    public void setLastPwdChkTime(Date lastPwdChkTime) {
        this.lastPwdChkTime = lastPwdChkTime;
    }

    public Date getUptTime() {
        return uptTime;
    }

    public void setUptTime(Date uptTime) {
        this.uptTime = uptTime;
    }
}
