/*
 * Conditions for batch rows; each and-method appends one equality to its group and returns the
 * same Criteria for chaining, and a null value throws from addCriterion.
 */
package com.midelor.model;

/**
 * 终端结算批次查询条件
 */
public class PosBatchInfoExample extends BaseExample<PosBatchInfoExample.Criteria> {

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
    }
}
