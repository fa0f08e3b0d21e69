/*
 * Turns each visible tree node into one list row, while TreeListViewAdapter builds the nodes and
 * handles expand and collapse. A recycled convertView is reused, so the text, padding and colour
 * are set on every call.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.tree.bean.Node;
import com.zalmebex.pos_wy_s.tree.bean.TreeListViewAdapter;

import java.util.List;

/**
 * 机构树的行：按层级缩进，收起的分支前为 +，展开的为 -，选中的行高亮
 */
public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {

	public SimpleTreeAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel)
			throws IllegalArgumentException, IllegalAccessException {
		super(tree, context, datas, defaultExpandLevel);
	}

	@Override
	public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.tree_list_item, parent, false);
		}
		TextView label = (TextView) convertView.findViewById(R.id.tv_tree_label);
		label.setText((node.isLeaf() ? "  " : node.isExpand() ? "- " : "+ ") + node.getName());
		// Indent grows by 40 px per level, so a level-2 node gets 2 * 40 + 16 = 96 px of left
		// padding.
		convertView.setPadding(node.getLevel() * 40 + 16, 12, 16, 12);
		convertView.setBackgroundColor(mContext.getResources().getColor(node.isFocus() ? R.color.tree_focus : R.color.white));
		return convertView;
	}
}
