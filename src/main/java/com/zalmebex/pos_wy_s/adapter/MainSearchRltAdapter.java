/*
 * Lists search results, reading the customer name, house number and address of each UserItem from
 * its busiParam map and reusing row views through a ViewHolder tag.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;

import java.util.List;
import java.util.Map;

public class MainSearchRltAdapter extends MyBaseAdapter {

	public MainSearchRltAdapter(Context ctx) {
		super(ctx);
	}
	public MainSearchRltAdapter(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_slt_item, null);
			hold = new ViewHolder();
			hold.tv1 = (TextView) convertView.findViewById(R.id.tv_name);
			hold.tv2 = (TextView) convertView.findViewById(R.id.tv_user_name);
			hold.tv3 = (TextView) convertView.findViewById(R.id.tv_addres);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		UserItem bean = (UserItem) getItem(position);
		// The cast is unchecked, so busiParam must really map strings to strings; a value of
		// another type fails only when it is read.
		@SuppressWarnings("unchecked")
		Map<String, String> map = (Map<String, String>) bean.getBusiParam();
		// Lookups use the Chinese keys exactly as written; a missing key returns null, which
		// TextView shows as empty text.
		hold.tv1.setText(map.get("客户名称") );
		hold.tv2.setText(map.get("门牌号"));
		hold.tv3.setText(map.get("地址"));
		return convertView;
	}

}
