/*
 * Plain bean for one menu configuration row: code, name, logo, ordering, the memuStartMode and
 * memuApp fields, parMenuCode and a status, all held as text except the Integer id.
 */
package com.midelor.model;

/**
 * 菜单配置 xf_pos_menu_info_conf
 */
public class PosMenuInfoConf {
    private Integer id;
    private String menuCode;
    private String menuName;
    private String logo;
    /**
     * Stored as text, so any comparison on it goes by characters: "10" sorts before "2".
     */
    private String menuOrder;
    /**
     * The getters and setters keep the memu spelling, so renaming either field changes the bean
     * property name that any mapping reads.
     */
    private String memuStartMode;
    private String memuApp;
    private String parMenuCode;
    /**
     * Free text; nothing here restricts the status values.
     */
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getParMenuCode() {
        return parMenuCode;
    }

    public void setParMenuCode(String parMenuCode) {
        this.parMenuCode = parMenuCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
