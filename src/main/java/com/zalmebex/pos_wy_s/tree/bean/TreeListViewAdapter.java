/*
 * Builds a Node tree from any beans by reading annotated fields with reflection, then serves only
 * the visible nodes to a ListView. Construction has three passes: one Node per bean, then parent
 * and child links made by matching pId to id, then a depth-first walk from each root into
 * mAllNodes that sets the starting expand state. mNodes is rebuilt from mAllNodes on each toggle,
 * and row positions index mNodes.
 */
package com.zalmebex.pos_wy_s.tree.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表：由带 @TreeNodeId、@TreeNodePid、@TreeNodeLabel 字段的数据建树，点击节点展开或收起
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

	public interface OnTreeNodeClickListener {
		void onClick(Node node, int position);
	}

	protected Context mContext;
	protected LayoutInflater mInflater;
	/** 全部节点（先序） */
	protected List<Node> mAllNodes = new ArrayList<Node>();
	/** 可见节点 */
	protected List<Node> mNodes = new ArrayList<Node>();
	private OnTreeNodeClickListener onTreeNodeClickListener;

	public TreeListViewAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel)
			throws IllegalArgumentException, IllegalAccessException {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		List<Node> nodes = new ArrayList<Node>();
		for (T t : datas) {
			// A bean missing an annotated field keeps -1 for id or pId and null for the label.
			int id = -1, pId = -1;
			String label = null;
			// getDeclaredFields sees only the bean's own class, not superclass fields; getInt
			// needs the id fields to be int or a narrower primitive.
			for (Field f : t.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				if (f.getAnnotation(TreeNodeId.class) != null) {
					id = f.getInt(t);
				} else if (f.getAnnotation(TreeNodePid.class) != null) {
					pId = f.getInt(t);
				} else if (f.getAnnotation(TreeNodeLabel.class) != null) {
					label = (String) f.get(t);
				}
			}
			nodes.add(new Node(id, pId, label));
		}
		// Compares every pair. A bean whose pId matches no id stays parentless and becomes a root
		// below. With duplicate ids, a child joins each match's list but keeps only the last match
		// as its parent.
		for (Node n : nodes) {
			for (Node m : nodes) {
				if (m.getpId() == n.getId()) {
					n.getChildren().add(m);
					m.setParent(n);
				}
			}
		}
		// Roots are added in input order, each followed by its subtree in pre-order.
		for (Node n : nodes) {
			if (n.getParent() == null) {
				addNode(n, defaultExpandLevel);
			}
		}
		refreshVisible();
		tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Indexes mNodes just as getView does, so this works only while the ListView has
				// no header rows.
				Node n = mNodes.get(position);
				// Leaves don't toggle, but they still reach the listener.
				if (!n.isLeaf()) {
					n.setExpand(!n.isExpand());
					refreshVisible();
					notifyDataSetChanged();
				}
				if (onTreeNodeClickListener != null) {
					onTreeNodeClickListener.onClick(n, position);
				}
			}
		});
	}

	private void addNode(Node n, int defaultExpandLevel) {
		mAllNodes.add(n);
		// With defaultExpandLevel 1, roots (level 0) start expanded and show their level-1
		// children, which start collapsed. With 0, only roots are visible.
		n.setExpand(n.getLevel() < defaultExpandLevel);
		for (Node c : n.getChildren()) {
			addNode(c, defaultExpandLevel);
		}
	}

	/**
	 * Keeps the pre-order of mAllNodes, so each visible child follows its parent.
	 */
	private void refreshVisible() {
		mNodes.clear();
		for (Node n : mAllNodes) {
			if (n.isVisible()) {
				mNodes.add(n);
			}
		}
	}

	public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
		this.onTreeNodeClickListener = onTreeNodeClickListener;
	}

	/** 除 position 处的节点外都取消选中 */
	public void setOthersNoFocus(int position) {
		for (int i = 0; i < mNodes.size(); i++) {
			if (i != position) {
				mNodes.get(i).setFocus(false);
			}
		}
	}

	@Override
	public int getCount() {
		return mNodes.size();
	}

	@Override
	public Object getItem(int position) {
		return mNodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so a node's id changes when branches above it are toggled.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getConvertView(mNodes.get(position), position, convertView, parent);
	}

	public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
