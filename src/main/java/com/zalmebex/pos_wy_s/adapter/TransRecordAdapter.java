/*
 * Lists payment records from RecordItem.Data, one per row: a channel icon, the order id, a status
 * label, the pay time and the amount. Rows reuse views through ViewHolder tags. Status text comes
 * from ToolUtil.getPayStatu over Const.PAY_STATUS_LIST.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.RecordItem;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToolUtil;

import java.util.List;

public class TransRecordAdapter extends MyBaseAdapter{

	public TransRecordAdapter(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.record_item, null);
			holder.img1 = (ImageView) convertView.findViewById(R.id.img_type);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv_ordid);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv_pay_statue);
			// tv3 is left unused in this layout; time and amount go to tv4 and tv5.
			holder.tv4=(TextView) convertView.findViewById(R.id.tv_time);
			holder.tv5=(TextView) convertView.findViewById(R.id.tv_amount);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RecordItem.Data bean = (RecordItem.Data) getItem(position);
		// Channel codes "M", "Z" and "W" choose the cash_type, zfb_type and wx2 drawables. Any
		// other code, null included, falls back to wx2, so the icon from a recycled row is always
		// replaced.
		if("M".equals(bean.getChnType())){
			holder.img1.setImageResource(R.drawable.cash_type);
		}else if("Z".equals(bean.getChnType())){
			holder.img1.setImageResource(R.drawable.zfb_type);
		}else if("W".equals(bean.getChnType())){
			holder.img1.setImageResource(R.drawable.wx2);
		}else{
			holder.img1.setImageResource(R.drawable.wx2);
		}
		holder.tv1.setText(bean.getOrdId());
		holder.tv2.setText(ToolUtil.getPayStatu(Const.PAY_STATUS_LIST,bean.getPayStatus()));
		holder.tv4.setText(bean.getPayTime());
		holder.tv5.setText("￥"+bean.getTransAmt());
		return convertView;
	}
}
