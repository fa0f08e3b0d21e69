/*
 * Shows one contract's fee lines as checkbox rows, writes each check back into its FeeData bean
 * and reports user changes through the FeeAdapter listener. The parent reads the select-all state
 * through isAllChecked and sets it through setAllChecked.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.tree.bean.FeeData;

import java.math.BigDecimal;
import java.util.List;

public class FeeDataAdapter extends MyBaseAdapter {
	private FeeAdapter.ItemCheckedChangeListener mItemCheckedChangeListener;

	public FeeDataAdapter(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			hold = new ViewHolder();
			convertView = inflater.inflate(R.layout.pay_fee_detail_item, null);
			hold.cb1 = (CheckBox) convertView.findViewById(R.id.cb_fee_item);
			hold.tv1 = (TextView) convertView.findViewById(R.id.tv_pay_fee_name);
			hold.tv2 = (TextView) convertView.findViewById(R.id.tv_pay_fee_amount);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		FeeData bean = (FeeData) getItem(position);
		hold.cb1.setOnCheckedChangeListener(null);// 复用的行先摘掉上一位置的监听
		// The listener is already removed here, so applying the bean's state does not fire the
		// callback or write into another position's bean.
		hold.cb1.setChecked(bean.isChecked());
		hold.tv1.setText(bean.getFeeItemName());

		// Same two-decimal rule as the contract list: padding works, and more than two decimals
		// throws ArithmeticException.
		hold.tv2.setText(new BigDecimal(bean.getPayAmt()).setScale(2) + "元");

		// The bean is updated before the parent is told, so the parent's isAllChecked already sees
		// the new value.
		hold.cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				((FeeData) getItem(position)).setChecked(isChecked);
				if (mItemCheckedChangeListener != null)
					mItemCheckedChangeListener.onItemCheckedChangeListener();
			}
		});
		return convertView;
	}

	/**
	 * Stops at the first unchecked line; an empty list returns true.
	 */
	public boolean isAllChecked() {
		boolean flag = true;
		for (int i = 0; i < list.size(); i++) {
			if (!((FeeData) getItem(i)).isChecked()) {
				flag = false;
				break;
			}
		}
		return flag;
	}
	/**
	 * Stops at the first checked line; an empty list also returns true.
	 */
	public boolean isAllNoChecked() {
		boolean flag = true;
		for (int i = 0; i < list.size(); i++) {
			if (((FeeData) getItem(i)).isChecked()) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 * Changes only the beans and fires no callback; the caller must refresh the views, as
	 * FeeAdapter does with notifyDataSetChanged.
	 */
	public void setAllChecked(boolean isChecked) {
		for (int i = 0; i < list.size(); i++) {
			((FeeData) getItem(i)).setChecked(isChecked);
		}
	}

	public FeeAdapter.ItemCheckedChangeListener getmItemCheckedChangeListener() {
		return mItemCheckedChangeListener;
	}

	public void setmItemCheckedChangeListener(FeeAdapter.ItemCheckedChangeListener mItemCheckedChangeListener) {
		this.mItemCheckedChangeListener = mItemCheckedChangeListener;
	}
}
