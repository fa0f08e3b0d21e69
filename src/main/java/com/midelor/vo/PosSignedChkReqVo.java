/*
 * Adds one string, hardPwd, to the inherited request fields.
 */
package com.midelor.vo;

public class PosSignedChkReqVo extends BaseParam {
    private String hardPwd;

    public String getHardPwd() {
        return hardPwd;
    }

    public void setHardPwd(String hardPwd) {
        this.hardPwd = hardPwd;
    }
}
