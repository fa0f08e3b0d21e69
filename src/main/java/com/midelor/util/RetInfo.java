/*
 * Carries a processing result as a return code, a message and an untyped content object. All three
 * start null and are filled in by whoever builds the result.
 */
package com.midelor.util;

/**
 * 处理结果：返回码、返回信息、内容
 */
public class RetInfo {
    private String retCode;
    private String retMsg;
    private Object content;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
