/*
 * Tree node with links in both directions. TreeListViewAdapter fills the parent and children after
 * all nodes exist, and level and visibility are worked out on each call by walking up the parent
 * chain.
 */
package com.zalmebex.pos_wy_s.tree.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：id、父 id（根为 -1）、名称，展开和选中状态
 */
public class Node {
	private int id;
	private int pId;
	private String name;
	private Node parent;
	/**
	 * Starts empty, not null, so isLeaf is true until children are added.
	 */
	private List<Node> children = new ArrayList<Node>();
	private boolean expand;
	private boolean focus;

	public Node(int id, int pId, String name) {
		this.id = id;
		this.pId = pId;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public int getpId() {
		return pId;
	}

	public String getName() {
		return name;
	}

	public Node getParent() {
		return parent;
	}

	public void setParent(Node parent) {
		this.parent = parent;
	}

	public List<Node> getChildren() {
		return children;
	}

	public boolean isLeaf() {
		return children.isEmpty();
	}

	/** 根为 0 级 */
	public int getLevel() {
		// Recursive: a node two parents below a root is level 2; cost grows with depth.
		return parent == null ? 0 : parent.getLevel() + 1;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	/** 所有祖先都展开时可见 */
	public boolean isVisible() {
		// && binds tighter than ||, so this means: a root, or a node whose parent is expanded and
		// itself visible.
		return parent == null || parent.isExpand() && parent.isVisible();
	}

	public boolean isFocus() {
		return focus;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}
}
