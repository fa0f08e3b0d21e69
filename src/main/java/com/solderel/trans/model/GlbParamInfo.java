/*
 * Maps a global parameter row to five String columns. Numeric or flag settings therefore arrive as
 * text, and each caller must parse paramValue itself.
 */
package com.solderel.trans.model;

/**
 * 全局参数 hef_glb_param_info
 */
public class GlbParamInfo {
    private String paramId;
    private String paramType;
    private String paramDesc;
    /**
     * This is always a String; a caller that needs a number must parse it and handle a null or
     * non-numeric value.
     */
    private String paramValue;
    private String resv;

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getResv() {
        return resv;
    }

    public void setResv(String resv) {
        this.resv = resv;
    }
}
