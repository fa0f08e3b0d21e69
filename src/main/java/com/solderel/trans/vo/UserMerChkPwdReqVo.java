/*
 * Carries a password check request for a customer and operator, keeping both ids in its own fields
 * by overriding BaseParam's accessors. The password is held as a plain string and returned
 * unchanged.
 */
package com.solderel.trans.vo;

public class UserMerChkPwdReqVo extends BaseParam {

    private String operId;
    private String custId;
    private String pwd;

    @Override
    public String getCustId() {
        return custId;
    }

    @Override
    public String getOperId() {
        return operId;
    }

    public String getPwd() {
        return pwd;
    }

    @Override
    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public void setOperId(String operId) {
        this.operId = operId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
