/*
 * Renders one summary row per payment channel. The channel code of each StatisticsItem.Datalist
 * picks a label and icon from the Const pay-mode pairs, and the amount and count are shown as
 * text. Rows reuse views through ViewHolder tags.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.StatisticsItem;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.util.Const;

import java.util.List;

public class StatisticsAdapter extends MyBaseAdapter{

	public StatisticsAdapter(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.statistics_item, null);
			holder = new ViewHolder();
			holder.img1 = (ImageView) convertView.findViewById(R.id.img_type);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv_type);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv_fee);
			holder.tv3=(TextView) convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		StatisticsItem.Datalist bean = (StatisticsItem.Datalist) getItem(position);
		// Each Const.PAY_MODE_* array holds the channel code at index 0 and its display label at
		// index 1. Comparing from the constant side means a null chnType matches nothing rather
		// than throwing.
		if(Const.PAY_MODE_MONEY[0].equals(bean.getChnType())){
			holder.tv1.setText(Const.PAY_MODE_MONEY[1]);
			holder.img1.setImageResource(R.drawable.cash_type);
		}else if(Const.PAY_MODE_ZFB[0].equals(bean.getChnType())){
			holder.tv1.setText(Const.PAY_MODE_ZFB[1]);
			holder.img1.setImageResource(R.drawable.zfb_type);
		}else if(Const.PAY_MODE_WX[0].equals(bean.getChnType())){
			holder.tv1.setText(Const.PAY_MODE_WX[1]);
			holder.img1.setImageResource(R.drawable.wx2);
		}
		// The amount is shown exactly as received, with only the yuan sign put in front and no
		// formatting or rounding.
		holder.tv2.setText("￥"+bean.getTransAmt());
		holder.tv3.setText("笔数："+bean.getCnt()+"笔");
		return convertView;
	}
}
