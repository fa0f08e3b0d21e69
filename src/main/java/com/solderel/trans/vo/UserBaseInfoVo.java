/*
 * Holds a user's basic profile for callers: ids, certificate type and number, name, phone, status
 * and certificate check value. It stands alone without BaseParam, and each field is a string with
 * a plain getter and setter. UserBaseVo carries the same profile fields plus merchant id, outside
 * user id and last login time.
 */
package com.solderel.trans.vo;

public class UserBaseInfoVo {

    private String custId;

    private String operId;

    private String certType;

    private String certId;

    private String userName;
    
    private String phoneNo;

    private String userStatus;

    /**
     * certChk and userStatus are free text; no allowed values are checked here.
     */
    private String certChk;

    public String getCustId() {
        return custId;
    }

    public String getOperId() {
        return operId;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertId() {
        return certId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
    
    public String getUserStatus() {
        return userStatus;
    }

    public String getCertChk() {
        return certChk;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
    
    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setCertChk(String certChk) {
        this.certChk = certChk;
    }
}
