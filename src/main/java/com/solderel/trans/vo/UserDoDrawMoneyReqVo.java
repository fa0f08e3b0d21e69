/*
 * Carries a user's withdrawal request: a bank code id, the amount to draw and the payment
 * password, all as text. Unlike most request objects here, it adds no operator or customer fields
 * and overrides nothing from BaseParam.
 */
package com.solderel.trans.vo;

public class UserDoDrawMoneyReqVo extends BaseParam {
    private String bank_code_id;
    private String will_draw_money;
    private String pay_pwd;

    public String getBank_code_id() {
        return bank_code_id;
    }

    public String getWill_draw_money() {
        return will_draw_money;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setBank_code_id(String bank_code_id) {
        this.bank_code_id = bank_code_id;
    }

    public void setWill_draw_money(String will_draw_money) {
        this.will_draw_money = will_draw_money;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }
}
