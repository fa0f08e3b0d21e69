/*
 * Adds payment order data, refund data, a pay serial and a pay mode to the inherited request
 * fields, all held as strings. trans_type is a separate field from the inherited busi_type, so the
 * two can be set independently.
 */
package com.midelor.vo;

public class PayInfoUptVo extends BaseParam {
    private String trans_type;

    private String pay_order_id;
    private String pay_order_name;
    private String pay_order_desc;
    /**
     * The amount is stored as text exactly as set, so "12.50" stays "12.50" and "12.5" stays
     * "12.5". Any parsing, scale and rounding happen wherever the amount is read, and nothing here
     * checks that it is numeric.
     */
    private String total_fee;
    private String qr_codes;

    private String out_refund_no; // 商户退款单号
    private String refund_fee; // 退款金额
    /**
     * This is free text; nothing here restricts it to the codes in Constants.
     */
    private String status; // 退款状态

    private String pay_sn;

    private String pay_mode;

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

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getQr_codes() {
        return qr_codes;
    }

    public void setQr_codes(String qr_codes) {
        this.qr_codes = qr_codes;
    }

    public String getOut_refund_no() {
        return out_refund_no;
    }

    public void setOut_refund_no(String out_refund_no) {
        this.out_refund_no = out_refund_no;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(String trans_type) {
        this.trans_type = trans_type;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }
}
