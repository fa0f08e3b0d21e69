/*
 * Request bean for paying, querying, cancelling and refunding. It adds order, amount, mode, QR
 * code and type fields to what BaseParam provides, and holds every value, money included, as a
 * String.
 */
package com.midelor.vo;

/**
 * 支付请求：下单、查询、撤销、退货（金额单位：分）
 */
public class PayInfoVo extends BaseParam {
    /**
     * Amount in fen as text, so 12.34 yuan travels as "1234". Nothing here checks that the value
     * is numeric or positive.
     */
    private String total_fee;
    private String pay_order_id;
    private String pay_order_name;
    private String pay_order_desc;
    private String pay_mode;
    private String qr_codes;
    private String trans_type;
    /**
     * Refund amount, also text in fen. Nothing here compares it with total_fee, so any limit
     * against the order total is left to callers.
     */
    private String refund_fee;

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public String getPay_order_name() {
        return pay_order_name;
    }

    public void setPay_order_name(String pay_order_name) {
        this.pay_order_name = pay_order_name;
    }

    public String getPay_order_desc() {
        return pay_order_desc;
    }

    public void setPay_order_desc(String pay_order_desc) {
        this.pay_order_desc = pay_order_desc;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getQr_codes() {
        return qr_codes;
    }

    public void setQr_codes(String qr_codes) {
        this.qr_codes = qr_codes;
    }

    public String getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(String trans_type) {
        this.trans_type = trans_type;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }
}
