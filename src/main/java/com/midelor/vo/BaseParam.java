/*
 * Carries the fields shared by the request classes that extend it: merchant id, timestamp,
 * signature, business type, sn, nonce and client IP, all held as strings. Nothing here validates
 * or defaults a value, so an unset field stays null and subclasses add their own fields beside
 * these.
 */
package com.midelor.vo;

public class BaseParam {
    private String mer_id;
    private String time_stamp;
    private String sign;
    private String busi_type;
    private String sn;
    private String nonce_str;
    private String mch_create_ip;




    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBusi_type() {
        return busi_type;
    }

    public void setBusi_type(String busi_type) {
        this.busi_type = busi_type;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getMch_create_ip() {
        return mch_create_ip;
    }

    public void setMch_create_ip(String mch_create_ip) {
        this.mch_create_ip = mch_create_ip;
    }
}
