/*
 * Plain holder for one summary row: a pay mode and transaction type pair with its record count and
 * fee total. All four fields are boxed and start null, so unboxing an unset count or totalFee
 * throws NullPointerException.
 */
package com.midelor.model;

/**
 * 按支付方式、交易类型汇总的笔数和金额
 */
public class CountByPayModMap {
    private String payMode;
    private String transType;
    private Integer count;
    private Long totalFee;

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }
}
