/*
 * Conditions for these rows, filtering only by mer_id equality; a null merId throws in
 * addCriterion.
 */
package com.midelor.model;

/**
 * 商户结算通道查询条件
 */
public class PosTerminalAccountConfExample extends BaseExample<PosTerminalAccountConfExample.Criteria> {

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
