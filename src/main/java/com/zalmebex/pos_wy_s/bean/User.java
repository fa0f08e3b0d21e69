/*
 * Holds the logged-in collector's user name and department id; both are null until set.
 */
package com.zalmebex.pos_wy_s.bean;

/**
 * 登录的收费员
 */
public class User {
    private String username;
    private String wyDepartId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWyDepartId() {
        return wyDepartId;
    }

    public void setWyDepartId(String wyDepartId) {
        this.wyDepartId = wyDepartId;
    }
}
