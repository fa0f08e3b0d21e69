/*
 * Carries a user's basic profile as a request parameter: the fields of UserBaseInfoVo plus
 * merchant id, outside user id and last login time. It extends BaseParam and overrides the
 * merchant, customer and operator accessors, so code reading those through a BaseParam reference
 * gets this class's fields.
 */
package com.solderel.trans.vo;

public class UserBaseVo extends BaseParam {

    private String custId;
    private String merId;
    private String operId;
    private String outUserId;

    private String certType;

    private String certId;

    private String userName;
    
    private String phoneNo;

    private String userStatus;

    private String certChk;
    
    /**
     * Last login time is a string here, not the Date used in OpenAcct; this class does no
     * conversion between the two.
     */
    private String lastLogTime;

    @Override
    public String getMerId() {
        return merId;
    }

    public String getOutUserId() {
        return outUserId;
    }

    @Override
    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    @Override
    public String getCustId() {
        return custId;
    }

    /**
     * Stored unchanged, without the trimming BatchTrfVo applies to the customer id.
     */
    @Override
    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public String getOperId() {
        return operId;
    }

    @Override
    public void setOperId(String operId) {
        this.operId = operId;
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

    public String getUserStatus() {
        return userStatus;
    }

    public String getCertChk() {
        return certChk;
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

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setCertChk(String certChk) {
        this.certChk = certChk;
    }

    /**
     * The phone number accessors sit apart from the other profile accessors but behave the same
     * way.
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
    
    public String getLastLogTime() {
        return lastLogTime;
    }

    public void setLastLogTime(String lastLogTime) {
        this.lastLogTime = lastLogTime;
    }
}
