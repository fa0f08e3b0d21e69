/*
 * Answer to terminal initialisation, bundling terminal and merchant fields with a print
 * configuration, a menu list and a list of settlement channels. The scalar fields are Strings,
 * while the three nested parts are separate objects assembled by the caller. Any of them stays
 * null when not set, so clients must handle a missing print configuration or list.
 */
package com.midelor.vo;

import java.util.List;

/**
 * 终端初始化应答：终端信息（不含密码）、打印配置、商户、菜单、结算通道
 */
public class PosTermInfoRspVo {
    private String sn;
    private String merId;
    private String termCode;
    private String status;
    private String merName;
    private String merMode;
    private String logo;
    private String outMerId;
    /**
     * A terminal gets a single print configuration, unlike menus and channels, which are lists.
     */
    private PosPrintConfVo printConfVo;
    private List<PosMenuVo> menuList;
    /**
     * Each entry pairs a pay mode with a status. The setter stores the list as passed rather than
     * a copy, so later changes by the caller show through.
     */
    private List<PosPayChannelVo> payChannelVoList;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getMerMode() {
        return merMode;
    }

    public void setMerMode(String merMode) {
        this.merMode = merMode;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOutMerId() {
        return outMerId;
    }

    public void setOutMerId(String outMerId) {
        this.outMerId = outMerId;
    }

    public PosPrintConfVo getPrintConfVo() {
        return printConfVo;
    }

    public void setPrintConfVo(PosPrintConfVo printConfVo) {
        this.printConfVo = printConfVo;
    }

    public List<PosMenuVo> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<PosMenuVo> menuList) {
        this.menuList = menuList;
    }

    public List<PosPayChannelVo> getPayChannelVoList() {
        return payChannelVoList;
    }

    public void setPayChannelVoList(List<PosPayChannelVo> payChannelVoList) {
        this.payChannelVoList = payChannelVoList;
    }
}
