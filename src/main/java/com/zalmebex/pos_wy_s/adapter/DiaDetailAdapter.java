/*
 * Binds FeeDetail records into the rows of the fee-detail dialog, one billing period and the
 * amount paid per row, reusing row views through a ViewHolder tag.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.tree.bean.FeeDetail;

import java.util.List;

public class DiaDetailAdapter extends MyBaseAdapter {

	public DiaDetailAdapter(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			hold = new ViewHolder();
			convertView = inflater.inflate(R.layout.dia_detail_item, null);
			hold.tv1 = (TextView) convertView.findViewById(R.id.tv_time);
			hold.tv2 = (TextView) convertView.findViewById(R.id.tv_fee);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		FeeDetail bean = (FeeDetail) getItem(position);
		// split(" ")[0] keeps only the text before the first space, so a date-time value keeps
		// just its date part and a value with no space is kept whole; a null date throws
		// NullPointerException.
		hold.tv1.setText(bean.getBillStartDate().split(" ")[0] + "~"
				+ bean.getBillEndDate().split(" ")[0]);
		hold.tv2.setText(bean.getPayAmt() + "元");
		return convertView;
	}
}
