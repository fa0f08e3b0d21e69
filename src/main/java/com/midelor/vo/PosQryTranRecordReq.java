/*
 * Adds a transaction type and an order id to the inherited request fields; both stay null until
 * set.
 */
package com.midelor.vo;

public class PosQryTranRecordReq extends BaseParam {
    private String trans_type;
    private String order_id;

    public String getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(String trans_type) {
        this.trans_type = trans_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }


}
