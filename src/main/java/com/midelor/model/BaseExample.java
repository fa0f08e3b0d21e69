/*
 * Collects query conditions as a list of Criteria groups, each holding Criterion entries, plus an
 * ordering clause. Subclasses only supply newCriteria, so every typed Criteria shares the same
 * storage, null checks and value-kind flags, which callers read back through getOredCriteria and
 * getCriteria.
 */
package com.midelor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * MyBatis 查询条件：Criteria 之间为 or，Criteria 内的条件为 and；orderByClause 原样拼入 SQL
 */
public abstract class BaseExample<C extends BaseExample.Criteria> {
    /**
     * Null by default; MideLorSrv sets it to a bare column name.
     */
    protected String orderByClause;

    protected List<C> oredCriteria = new ArrayList<C>();

    protected abstract C newCriteria();

    /**
     * Adds the new group only when the list is empty. The first call stores and returns it; a
     * later call returns a group that is never stored, so conditions added to it are dropped. Use
     * or for a further group.
     */
    public C createCriteria() {
        C criteria = newCriteria();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    public C or() {
        C criteria = newCriteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    public static class Criteria {
        protected List<Criterion> criteria = new ArrayList<Criterion>();

        /**
         * False for a group that has no conditions yet.
         */
        public boolean isValid() {
            return !criteria.isEmpty();
        }

        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }

        /**
         * A null value throws with the property in the message, e.g. "Value for sn cannot be
         * null"; the second value stays null, so the entry is single or list.
         */
        protected void addCriterion(String condition, Object value, String property) {
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value, null));
        }

        protected void addCriterion(String condition, Object value1, Object value2, String property) {
            if (value1 == null || value2 == null) {
                throw new RuntimeException("Between values for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value1, value2));
        }
    }

    public static class Criterion {
        private String condition;
        private Object value;
        private Object secondValue;

        Criterion(String condition, Object value, Object secondValue) {
            this.condition = condition;
            this.value = value;
            this.secondValue = secondValue;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public Object getSecondValue() {
            return secondValue;
        }

        /**
         * A List value counts as list, never single; any non-null second value makes the entry
         * between, whatever the first value is.
         */
        public boolean isSingleValue() {
            return secondValue == null && !(value instanceof List);
        }

        public boolean isBetweenValue() {
            return secondValue != null;
        }

        public boolean isListValue() {
            return value instanceof List;
        }
    }
}
