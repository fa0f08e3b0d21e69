/*
 * Carries one bank card account number, adding only that field to BaseParam.
 */
package com.solderel.trans.vo;

public class UserCardBinReqVo extends BaseParam {

    /**
     * 银行卡账号
     */
    private String openAcctId;

    public String getOpenAcctId() {
        return openAcctId;
    }

    public void setOpenAcctId(String openAcctId) {
        this.openAcctId = openAcctId;
    }
}
