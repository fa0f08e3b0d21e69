/*
 * Conditions for merchant rows, filtering only by mer_id equality; a null merId throws.
 */
package com.midelor.model;

/**
 * 终端商户查询条件
 */
public class PosMerRelExample extends BaseExample<PosMerRelExample.Criteria> {

    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andMerIdEqualTo(String value) {
            addCriterion("mer_id =", value, "merId");
            return this;
        }
    }
}
