/*
 * Stores tree nodes in a growable array where each node refers to its parent by array index, with
 * the root at index 0. Nodes go into the first free slot, the array grows two slots at a time when
 * full, and depth is found by walking parent indices upward.
 */
package com.tordenor.framework.core.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 树形结构
 * 
 */
public class Tree<T> {
	
	private final int DEFAULT_SIZE = 2;
	private int size = DEFAULT_SIZE;//记录数组的总大小
	private Object[] nodes;
	private int count;//记录树中节点的数目
	
	/**
	 * 构造函数，赋值默认值
	 * 
	 */
	public Tree() {
		size = DEFAULT_SIZE;
		nodes = new Object[size];
		count = 0;
	}

	/**
	 * 根据所传数据，赋值
	 * 
	 * @param root
	 * @param size
	 */
	public Tree(Node<T> root, int size) {
		this.size = size;
		nodes = new Object[this.size];
		count = 1;
		nodes[0] = root;
	}
	
	public Tree(Node<T> root) {
		this();
		count = 1;
		nodes[0] = root;
	}

	/**
	 * 方法：add
	 * 说明：添加一个节点元素
	 * 传递：@param node
	 * 返回：void
	 */
	public void add(Node<T> node) {
		check();
		// Slots are filled in order and never cleared, so the first null slot is index count;
		// check() has already made room for it.
		for (int i = 0; i < size; i++) {
			if (nodes[i] == null) {
				nodes[i] = node;
				break;
			}
		}
		count++;
	}
	
	public void check() {
		if (count >= size) {
			enlarge();
		}
	}

	/**
	 * 方法：add 说明：添加一个节点元素 传递：@param node 传递：@param parent 返回：void
	 */
	public void add(Node<T> node, Node<T> parent){
		check();
		// The parent is stored as its array index, found by identity; a parent not in the tree
		// gives -1. add(node) then runs check() a second time.
		node.setParent(position(parent));
		add(node);
	}

	/**
	 * 方法：position 说明：找到该节点在数组中的下标 传递：@param node 传递：@return 返回：int
	 */
	public int position(Node<T> node) {
		for (int i = 0; i < size; i++) {
			if (nodes[i] == node) {
				return i;
			}
		}
		return -1;
	}
	
	public int getSize() {
		return count;
	}
	
	public Node<T> getRoot() {
		return (Node<T>)nodes[0];
	}
	
	/**
	 * 
	 * 方法：getAllNodes
	 * 说明：获取所有实际存在的节点
	 * 传递：@return
	 * 返回：List<Node<T>>
	 */
	@SuppressWarnings("unchecked")
	public List<Node<T>> getAllNodes(){
		List<Node<T>> list = new ArrayList<Node<T>>();
		for (int i = 0; i < size; i++) {
			if (nodes[i] != null) {
				list.add((Node<T>) nodes[i]);
			}
		}
		return list;
	}
	
	/**
	 * 方法：getDepth
	 * 说明：获取树的深度
	 * 传递：@return
	 * 返回：int
	 */
	@SuppressWarnings("unchecked")
	public int getDepth() {
		if (nodes[0] == null) {
			return 0;
		} else {
			int maxDepth = 1;
			int location;
			int tempDepth;
			// For each node, follows parent indices until -1 or an empty slot; e.g. node 2 with
			// parents 1, then 0, then -1 reaches tempDepth 3.
			for (int i = 0; i < count; i++) {
				tempDepth = 1;
				location = ((Node<T>) nodes[i]).getParent();
				while (location != -1 && nodes[location] != null) {
					location = ((Node<T>) nodes[location]).getParent();
					tempDepth++;
				}
				if (maxDepth < tempDepth) {
					maxDepth = tempDepth;
				}
			}
			return maxDepth;
		}
	}
	
	/**
	 * 方法：enlarge 方法说明:扩大节点集合
	 */
	public void enlarge() {
		// Arrays.copyOf keeps the existing entries and pads the new slots with null, e.g. 2 slots
		// become 4.
		size = size + 2;
		nodes = Arrays.copyOf(nodes, size);
	}
	
}
