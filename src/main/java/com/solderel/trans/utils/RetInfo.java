/*
 * Serializable result of a depository operation, with a code, a message, a separate exception
 * message and untyped content.
 */
package com.solderel.trans.utils;

import java.io.Serializable;

/**
 * 存管处理结果
 */
public class RetInfo implements Serializable {
    /**
     * Preset retCode value for callers to assign; no other codes are defined here.
     */
    public static final String ERROR = "9999";

    private String retCode;
    private String retMsg;
    private String exceptionMsg;
    /**
     * Serializing the result succeeds only if the object stored here is itself serializable.
     */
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

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
