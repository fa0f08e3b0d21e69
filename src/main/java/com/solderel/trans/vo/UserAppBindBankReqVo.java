/*
 * Carries a request to bind a bank card to a customer: the card's bank, number, holder name,
 * identity document and reserved phone. It extends BaseParam and overrides the customer and
 * operator accessors to keep those values in its own fields.
 */
package com.solderel.trans.vo;

/**
 * 绑定银行卡信息需要传递的信息
 * 绑定银行卡信息（必需）：
 * * bank_code - 银行代码
 * * account_no - 银行卡号
 * * account_name - 真实姓名
 * * id_type - 身份证件类型，01为身份证，02为港澳台通行证，03为护照，04为军官证
 * * tel - 银行预留手机号
 */
public class UserAppBindBankReqVo extends BaseParam {

    private String operId;
    private String custId;

    //======银行卡信息===

    /**
     * 银行代码
     */
    private String bank_code;
    /**
     * 银行账号
     */
    private String account_no;
    /**
     * 真实姓名
     */
    private String account_name;
    /**
     * 身份证/军官证类型
     */
    private String id_type;
    /**
     * 手机号
     */
    private String tel;


    @Override
    public String getCustId() {
        return custId;
    }

    @Override
    public String getOperId() {
        return operId;
    }

    /**
     * Accessor names follow the snake_case field names, so the getter is getBank_code, not
     * getBankCode.
     */
    public String getBank_code() {
        return bank_code;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getId_type() {
        return id_type;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Values pass through unchanged: nothing is trimmed, and id_type is not checked against the
     * document codes listed above.
     */
    @Override
    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public void setOperId(String operId) {
        this.operId = operId;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * The identity number and bank name are declared below the methods and are missing from the
     * class comment's list of required fields, but they are stored and returned the same way.
     */
    private String id_no;

    private String bank_name;

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
