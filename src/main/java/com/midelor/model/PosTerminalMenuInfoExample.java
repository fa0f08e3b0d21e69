/*
 * Conditions for merchant menu rows; andMerIdEqualTo and andIsShowEqualTo both append to the same
 * group, so chaining them requires both equalities, and a null value throws.
 */
package com.midelor.model;

/**
 * 商户终端菜单查询条件
 */
public class PosTerminalMenuInfoExample extends BaseExample<PosTerminalMenuInfoExample.Criteria> {

    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andMerIdEqualTo(String value) {
            addCriterion("mer_id =", value, "merId");
            return this;
        }

        public Criteria andIsShowEqualTo(String value) {
            addCriterion("is_show =", value, "isShow");
            return this;
        }
    }
}
