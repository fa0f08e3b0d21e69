/*
 * Tree node stored in an array. parent holds the index of the parent node, and -1 marks a root
 * until setParent changes it.
 */
package com.tordenor.framework.core.data;

/**
 * 树节点；parent 为父节点在数组中的下标，新节点为 -1（根）
 */
public class Node<T> {
	private T data;
	private int parent = -1;

	public Node(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public int getParent() {
		return parent;
	}

	public void setParent(int parent) {
		this.parent = parent;
	}
}
