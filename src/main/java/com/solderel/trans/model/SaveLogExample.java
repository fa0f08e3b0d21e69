/*
 * Builds query conditions on save_log through a Criteria subclass. Each of its methods adds an SQL
 * fragment with its bound value and property name, and returns the same Criteria so calls can be
 * chained.
 */
package com.solderel.trans.model;

import com.midelor.model.BaseExample;

/**
 * 存管交易流水查询条件
 */
public class SaveLogExample extends BaseExample<SaveLogExample.Criteria> {

    /**
     * Overridden so BaseExample creates this subclass, which exposes the typed conditions below.
     */
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andTransStatusEqualTo(String value) {
            addCriterion("trans_status =", value, "transStatus");
            return this;
        }

        public Criteria andQryCntLessThan(String value) {
            addCriterion("qry_cnt <", value, "qryCnt");
            return this;
        }

        public Criteria andTransTypeEqualTo(String value) {
            addCriterion("trans_type =", value, "transType");
            return this;
        }
    }
}
