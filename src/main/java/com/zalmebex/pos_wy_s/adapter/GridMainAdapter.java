/*
 * Fills grid cells from GridMainItem beans, a title and an image per cell, reusing cell views
 * through a ViewHolder tag.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.GridMainItem;
import com.zalmebex.pos_wy_s.bean.ViewHolder;

import java.util.List;

public class GridMainAdapter extends MyBaseAdapter {
	public GridMainAdapter(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			hold = new ViewHolder();
			convertView = inflater.inflate(R.layout.grid_main_item, null);
			hold.tv1 = (TextView) convertView.findViewById(R.id.tv_title);
			hold.img1 = (ImageView) convertView.findViewById(R.id.img_logo);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		GridMainItem bean = (GridMainItem) getItem(position);
		hold.tv1.setText(bean.getTitle());
		// getImgId must return a drawable resource id, since setImageResource resolves it as one.
		hold.img1.setImageResource(bean.getImgId());
		return convertView;
	}

}
