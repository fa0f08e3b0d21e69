/*
 * Plain bean for one print configuration row: a merchant id with print title and tail text, keyed
 * by an Integer id; no field is checked or derived here.
 */
package com.midelor.model;

/**
 * 终端打印配置 xf_pos_print_conf
 */
public class PosPrintConf {
    /**
     * Boxed, so null until set.
     */
    private Integer id;
    private String merId;
    private String printTitle;
    private String printTail;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getPrintTitle() {
        return printTitle;
    }

    public void setPrintTitle(String printTitle) {
        this.printTitle = printTitle;
    }

    public String getPrintTail() {
        return printTail;
    }

    public void setPrintTail(String printTail) {
        this.printTail = printTail;
    }
}
