/*
 * Fills a contract list from ContractItem beans, reusing row views through a ViewHolder tag and
 * showing contract number, fee item, total amount, address and house number. The pay view in each
 * row passes the row's bean to jumpAct, which opens AllPayFee carrying the host screen's own
 * intent extras plus that bean.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.ContractItem;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.ui.AllPayFee;

import java.math.BigDecimal;
import java.util.List;

@SuppressLint("InflateParams")
public class ContractAdapter extends MyBaseAdapter {

	public ContractAdapter(List<?> list, Context ctx) {
		super(list, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			hold = new ViewHolder();
			// Views are looked up only when a row is first inflated; recycled rows get them back
			// from the tag, so the tag must be set before any reuse.
			convertView = inflater.inflate(R.layout.layout_contract_item, null);
			hold.tv1 = (TextView) convertView.findViewById(R.id.tv_contract);
			hold.tv2 = (TextView) convertView.findViewById(R.id.tv_to_pay_fee);
			hold.tv3 = (TextView) convertView.findViewById(R.id.tv_fee_citing);
			hold.tv4 = (TextView) convertView.findViewById(R.id.tv_fee_total);
			hold.tv5 = (TextView) convertView.findViewById(R.id.tv_fee_departname);
			hold.tv6 = (TextView) convertView.findViewById(R.id.tv_fee_houseno);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		final ContractItem bean = (ContractItem) getItem(position);
		hold.tv1.setText("合同号：" + bean.getContractNo());
		hold.tv3.setText("缴费项目：" + bean.getFeeItemName());
		// setScale(2) with no rounding mode only pads or keeps digits, so an amount of 12.5 shows
		// as 12.50元, while an amount with more than two decimals makes it throw
		// ArithmeticException.
		hold.tv4.setText(new BigDecimal(bean.getTotalAmt()).setScale(2)+"元");
		hold.tv5.setText("地址："+bean.getDepartName());
		hold.tv6.setText("门牌号："+bean.getHouseNo());
		// The listener is set again on every bind, so a recycled row always opens the bean now at
		// its position, not the one it first showed.
		hold.tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpAct(bean);
			}
		});
		return convertView;
	}
	public void jumpAct(ContractItem bean) {
		// Copying the host Activity's intent forwards its extras to the next screen; ctx must be
		// an Activity or this cast throws ClassCastException.
		Intent intent = new Intent(((Activity) ctx).getIntent());
		Bundle bundle = new Bundle();
		bundle.putSerializable("contract_item", bean);
		intent.putExtras(bundle);
		// setClass replaces the component taken from the copied intent, so the target is always
		// AllPayFee.
		intent.setClass(ctx, AllPayFee.class);
		ctx.startActivity(intent);
	}

}
