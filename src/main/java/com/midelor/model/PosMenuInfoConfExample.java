/*
 * Conditions for menu rows with one filter, menu_code in a list; a null list throws, while an
 * empty list is stored as a list-valued Criterion.
 */
package com.midelor.model;

import java.util.List;

/**
 * 菜单配置查询条件
 */
public class PosMenuInfoConfExample extends BaseExample<PosMenuInfoConfExample.Criteria> {

    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andMenuCodeIn(List<String> values) {
            addCriterion("menu_code in", values, "menuCode");
            return this;
        }
    }
}
