/*
 * Holds one menu entry, with its code, name, logo, order, start mode, app and the parent menu's
 * code, plus a page number. parMenuCode points at another entry's menuCode, so a tree is rebuilt
 * by matching those two strings. Nothing here checks that the parent exists or that no cycle
 * forms.
 */
package com.midelor.vo;

import java.io.Serializable;

public class PosMenuVo implements Serializable {
    /**
     * With the ID fixed at 1L, adding a field keeps serialized data readable, but changing a
     * field's type does not.
     */
    private static final long serialVersionUID = 1L;

    /**
     * pageNo is an Integer, so it is null until set, whereas an int would default to 0.
     */
    private Integer pageNo;

    private String menuCode;

    private String menuName;

    private String logo;

    /**
     * menuOrder is a String, so a sort by text puts "10" before "9".
     */
    private String menuOrder;

    private String memuStartMode;

    private String memuApp;

    private String parMenuCode; // 父节点

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public String getParMenuCode() {
        return parMenuCode;
    }

    public void setParMenuCode(String parMenuCode) {
        this.parMenuCode = parMenuCode;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuOrder() {
        return menuOrder;
    }

    public void setMenuOrder(String menuOrder) {
        this.menuOrder = menuOrder;
    }

    public String getMemuStartMode() {
        return memuStartMode;
    }

    public void setMemuStartMode(String memuStartMode) {
        this.memuStartMode = memuStartMode;
    }

    public String getMemuApp() {
        return memuApp;
    }

    public void setMemuApp(String memuApp) {
        this.memuApp = memuApp;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
