/*
 * Shows one fee item per row, with a check box, a name and an amount in yuan, and totals the
 * checked items for payment. Rows reuse their views through a ViewHolder tag. The check state
 * lives in each FeeData, so the box changes only when that state is toggled and the list is
 * refreshed.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.tree.bean.FeeData;
import com.zalmebex.pos_wy_s.util.Util;

import java.math.BigDecimal;
import java.util.List;

/**
 * 一户的费用项：勾选由行点击切换（勾选框不接收点击）
 */
public class FeeItemAdapter1 extends MyBaseAdapter {
	private FeeAdapter.ItemCheckedChangeListener mItemCheckedChangeListener;

	public FeeItemAdapter1(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			hold = new ViewHolder();
			convertView = inflater.inflate(R.layout.pay_fee_detail_item, null);
			hold.cb1 = (CheckBox) convertView.findViewById(R.id.cb_fee_item);
			hold.tv1 = (TextView) convertView.findViewById(R.id.tv_pay_fee_name);
			hold.tv2 = (TextView) convertView.findViewById(R.id.tv_pay_fee_amount);
			// Keeps the box from taking taps or focus, so the list row receives the click instead.
			hold.cb1.setClickable(false);
			hold.cb1.setFocusable(false);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		FeeData bean = (FeeData) getItem(position);
		hold.cb1.setChecked(bean.isChecked());
		hold.tv1.setText(bean.getFeeItemName());
		// setScale(2) without a rounding mode throws ArithmeticException if the amount has more
		// than two decimals. An amount of "5" shows as 5.00元.
		hold.tv2.setText(new BigDecimal(bean.getPayAmt()).setScale(2) + "元");
		return convertView;
	}

	/**
	 * [0] 勾选项金额合计（元），[1] 勾选项费用编码，逗号分隔（无勾选时为 ""）
	 */
	public String[] getFeeCodes() {
		long fen = 0;
		StringBuilder codes = new StringBuilder();
		for (int i = 0; i < getCount(); i++) {
			FeeData bean = (FeeData) getItem(i);
			if (bean.isChecked()) {
				// Sums in whole fen as a long to avoid decimal drift. If yuanToFen gives "1250"
				// and "300", fen is 1550 before fenToYuan.
				fen += Long.parseLong(Util.yuanToFen(bean.getPayAmt()));
				codes.append(codes.length() == 0 ? "" : ",").append(bean.getFeeCode());
			}
		}
		return new String[] { Util.fenToYuan(String.valueOf(fen)), codes.toString() };
	}

	public void setmItemCheckedChangeListener(FeeAdapter.ItemCheckedChangeListener mItemCheckedChangeListener) {
		this.mItemCheckedChangeListener = mItemCheckedChangeListener;
	}
}
