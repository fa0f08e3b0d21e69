/*
 * Conditions for print configuration rows, filtering only by mer_id equality; a null merId throws.
 */
package com.midelor.model;

/**
 * 终端打印配置查询条件
 */
public class PosPrintConfExample extends BaseExample<PosPrintConfExample.Criteria> {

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
