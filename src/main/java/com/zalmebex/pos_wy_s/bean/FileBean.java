/*
 * One flattened organization entry for TreeListViewAdapter, which reads id, parentId and name by
 * reflection through their annotations. Because of that, id needs no getter.
 */
package com.zalmebex.pos_wy_s.bean;

import com.zalmebex.pos_wy_s.tree.bean.TreeNodeId;
import com.zalmebex.pos_wy_s.tree.bean.TreeNodeLabel;
import com.zalmebex.pos_wy_s.tree.bean.TreeNodePid;

/**
 * 机构树平铺后的一项：id 为其在列表中的位置，parentId 为父项位置（根为 -1），obj 为机构 id
 */
public class FileBean {
    @TreeNodeId
    private int id;
    @TreeNodePid
    private int parentId;
    @TreeNodeLabel
    private String name;
    /**
     * Has no annotation, so the tree adapter ignores it; only getObj exposes it.
     */
    private String obj;

    public FileBean(int id, int parentId, String name, String obj) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.obj = obj;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getObj() {
        return obj;
    }
}
