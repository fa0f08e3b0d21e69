/*
 * Shows the fee lines of a transaction detail, one TransDetailItem.VoList per row, with the fee
 * name, its billing period and the paid amount. Rows reuse views through ViewHolder tags.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.TransDetailItem;
import com.zalmebex.pos_wy_s.bean.ViewHolder;

import java.util.List;

public class TransDetailListAdapter extends MyBaseAdapter{

	public TransDetailListAdapter(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.trans_detail_list_item, null);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv_fee_name);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv_fee_time);
			holder.tv3=(TextView) convertView.findViewById(R.id.tv_fee_amount);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TransDetailItem.VoList bean = (TransDetailItem.VoList) getItem(position);
		holder.tv1.setText(bean.getFeeItemName());
		// Joins start and end with "~" and turns every hyphen into a dot, so "A-B" and "C-D"
		// become "A.B~C.D". A missing date appears as "null".
		String time=(bean.getBillStartDate() + "~"+bean.getBillEndDate()).replaceAll("-", ".");
		holder.tv2.setText(time);
		holder.tv3.setText(bean.getPayAmt()+"元");
		return convertView;
	}
	
}
