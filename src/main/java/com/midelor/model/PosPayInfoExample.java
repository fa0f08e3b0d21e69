/*
 * Conditions for payment-flow rows. MideLorSrv starts with sn, merchant and outOrderId equalities,
 * then appends trans_type or pay_mode lists and a status equality to the same group, so all of
 * them must hold together.
 */
package com.midelor.model;

import java.util.Date;
import java.util.List;

/**
 * 支付流水查询条件
 */
public class PosPayInfoExample extends BaseExample<PosPayInfoExample.Criteria> {

    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andSnEqualTo(String value) {
            addCriterion("sn =", value, "sn");
            return this;
        }

        public Criteria andMerIdEqualTo(String value) {
            addCriterion("mer_id =", value, "merId");
            return this;
        }

        public Criteria andOutOrderIdEqualTo(String value) {
            addCriterion("out_order_id =", value, "outOrderId");
            return this;
        }

        public Criteria andOutPayRetOrderIdEqualTo(String value) {
            addCriterion("out_pay_ret_order_id =", value, "outPayRetOrderId");
            return this;
        }

        public Criteria andStatusEqualTo(String value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * Stores the list as one list-valued Criterion; a null list throws, an empty list is
         * accepted.
         */
        public Criteria andTransTypeIn(List<String> values) {
            addCriterion("trans_type in", values, "transType");
            return this;
        }

        /**
         * Both dates are required, else "Between values for crtTime cannot be null" is thrown; the
         * pair becomes a between Criterion.
         */
        public Criteria andCrtTimeBetween(Date value1, Date value2) {
            addCriterion("crt_time between", value1, value2, "crtTime");
            return this;
        }

        /**
         * Added by MideLorSrv only when a pay mode filter is requested.
         */
        public Criteria andPayModeIn(List<String> values) {
            addCriterion("pay_mode in", values, "payMode");
            return this;
        }

        public Criteria andHzFlagEqualTo(String value) {
            addCriterion("hz_flag =", value, "hzFlag");
            return this;
        }

        public Criteria andHzBatchNoEqualTo(String value) {
            addCriterion("hz_batch_no =", value, "hzBatchNo");
            return this;
        }
    }
}
