/*
 * Conditions for terminal rows, filtering only by sn equality as MideLorSrv.termPrefix uses it; a
 * null sn throws.
 */
package com.midelor.model;

/**
 * POS终端信息查询条件
 */
public class PosTerminalInfoConfExample extends BaseExample<PosTerminalInfoConfExample.Criteria> {

    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andSnEqualTo(String value) {
            addCriterion("sn =", value, "sn");
            return this;
        }
    }
}
