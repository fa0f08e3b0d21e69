/*
 * Search result holder whose only field is the list of UserItem entries, null until set.
 */
package com.zalmebex.pos_wy_s.tree.bean;

import java.util.List;

/**
 * 缴费用户查询结果
 */
public class UserContent {
    private List<UserItem> datalist;

    public List<UserItem> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<UserItem> datalist) {
        this.datalist = datalist;
    }
}
