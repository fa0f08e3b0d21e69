/*
 * Holds a title and an int image id for one grid cell; both are set only by the constructor.
 */
package com.zalmebex.pos_wy_s.bean;

/**
 * 主页宫格：标题和图标
 */
public class GridMainItem {
    private String title;
    private int imgId;

    public GridMainItem(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }
}
