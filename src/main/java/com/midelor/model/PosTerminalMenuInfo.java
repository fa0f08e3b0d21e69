/*
 * Plain bean linking a merchant id to a menu code with an isShow flag, keyed by an Integer id.
 */
package com.midelor.model;

/**
 * 商户终端菜单 xf_pos_terminal_menu_info
 */
public class PosTerminalMenuInfo {
    private Integer id;
    private String merId;
    private String menuCode;
    /**
     * Flag kept as text; no values are checked here.
     */
    private String isShow;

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

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
