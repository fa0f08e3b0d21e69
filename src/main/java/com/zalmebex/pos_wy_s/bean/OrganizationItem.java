/*
 * Recursive organization node: an id, display text and child items of the same type. Children stay
 * null until setChildren runs, so a leaf may hold either null or an empty list, and code walking
 * the tree must check for both.
 */
package com.zalmebex.pos_wy_s.bean;

import java.util.List;

/**
 * 机构树节点
 */
public class OrganizationItem {
    private String id;
    private String text;
    private List<OrganizationItem> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<OrganizationItem> getChildren() {
        return children;
    }

    public void setChildren(List<OrganizationItem> children) {
        this.children = children;
    }
}
