/*
 * Holds the title and tail text a terminal prints on its receipts. Both are plain Strings and may
 * be null until set.
 */
package com.midelor.vo;

/**
 * 终端打印配置
 */
public class PosPrintConfVo {
    private String printTitle;
    private String printTail;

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
