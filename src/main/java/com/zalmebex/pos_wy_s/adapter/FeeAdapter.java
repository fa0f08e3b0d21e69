/*
 * Lists one row per contract (FeeItem), each holding a nested checkbox list of its FeeData fee
 * lines. getView builds a FeeDataAdapter for the row and links its checkbox callback back to the
 * bean's select-all flag. notifyDataSetChanged also fires the outer listener so the host can
 * recompute totals with getChooseFee and getTotleFee. Tapping a fee line calls getFeeItemDetail,
 * which stores curFeeName and waitDialog and posts a signed request on a background thread.
 * searchBillDetailInfoHandler then reads them back on the looper thread and shows the detail
 * dialog. setMerId and setMerUserId must be called before a detail tap, since their values go
 * straight into the request.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midelor.util.RetInfo;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.net.NetWrokInterface;
import com.zalmebex.pos_wy_s.tree.bean.FeeData;
import com.zalmebex.pos_wy_s.tree.bean.FeeDetail;
import com.zalmebex.pos_wy_s.tree.bean.FeeItem;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.util.Util;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class FeeAdapter extends MyBaseAdapter {
	// Called after every refresh of this adapter, including refreshes caused by nested checkbox
	// changes.
	private ItemCheckedChangeListener mItemCheckedChangeListener;
	private String merUserId;
	private String merId;
	public NetWrokInterface net ;
	private CustomWaitDialog waitDialog;
	
	// Set when a fee line is tapped and read later by the handler as the dialog title, so it
	// reflects the most recent tap.
	private String curFeeName = "";
	// Bound to the looper of the thread that builds the adapter. It first dismisses the wait
	// dialog, then handles only what 100. The dialog opens only when both the transport status and
	// the RetInfo code report success; any other result is just logged.
	Handler searchBillDetailInfoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0]
						.equals(result.getRetCode())) {
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
					if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
						// The content object is turned back into JSON text and parsed again as a
						// typed FeeDetail list.
						List<FeeDetail> slist = JSON.parseArray(retInfo.getContent().toString(), FeeDetail.class);
						showDetailDia(slist);
					} else {
						Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
					}
				} else {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
				}
				break;
			}
		}
	};
	public FeeAdapter(List<?> list, Context ctx) {
		super(list, ctx);
		// One network helper per adapter, reused by every detail request.
		net = new NetWrokInterface(ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fee_item, null);
			hold = new ViewHolder();
			hold.tv1 = (TextView) convertView.findViewById(R.id.tv_hetong_num);
			hold.tv2 = (TextView) convertView.findViewById(R.id.tv_quanxuan);
			hold.img1 = (ImageView) convertView.findViewById(R.id.img_manager_listview);
			hold.listView1 = (ListView) convertView.findViewById(R.id.lv_listview);
			hold.v1 = convertView.findViewById(R.id.view_line);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		final FeeItem bean = (FeeItem) getItem(position);

		hold.tv1.setText("合同号：" + bean.getContractNo());
		if (bean.isSelectAll()) {
			hold.tv2.setText("取消全选");
		} else {
			hold.tv2.setText("全选");
		}
		if (bean.isShowList()) {
			hold.img1.setImageResource(R.drawable.xl);
			hold.v1.setVisibility(View.VISIBLE);
			hold.listView1.setVisibility(View.VISIBLE);
		} else {
			hold.img1.setImageResource(R.drawable.up_xl);
			hold.v1.setVisibility(View.GONE);
			hold.listView1.setVisibility(View.GONE);
		}
		// A new child adapter is made on each bind, but it wraps the same FeeData list, so the
		// checked state lives in the beans and survives rebuilding.
		final FeeDataAdapter mFeeDataAdapter = new FeeDataAdapter(bean.getFeeData(), ctx);
		// Any child checkbox change recomputes the select-all flag from all fee lines;
		// notifyDataSetChanged then rebinds the rows and fires the outer listener.
		ItemCheckedChangeListener itemCheckedChangeListener = new ItemCheckedChangeListener() {
			@Override
			public void onItemCheckedChangeListener() {
				if (mFeeDataAdapter.isAllChecked()) {
					bean.setSelectAll(true);
				} else {
					bean.setSelectAll(false);
				}
				notifyDataSetChanged();
			}
		};
		mFeeDataAdapter.setmItemCheckedChangeListener(itemCheckedChangeListener);
		hold.listView1.setAdapter(mFeeDataAdapter);
		// The nested list is sized to its full content so every fee line shows inside the row
		// instead of scrolling on its own.
		setListViewHeightBasedOnChildren(hold.listView1);

		hold.listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// arg2 is the position within the nested list, which indexes bean.getFeeData().
				getFeeItemDetail(bean, arg2);
			}
		});
		hold.tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the flag, pushes it to every fee line, then rebinds so the label and
				// checkboxes match.
				bean.setSelectAll(!bean.isSelectAll());
				mFeeDataAdapter.setAllChecked(bean.isSelectAll());
				notifyDataSetChanged();
			}
		});

		hold.img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles expand or collapse; the arrow image and visibility are applied on the
				// next bind.
				bean.setShowList(!bean.isShowList());
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	// Overridden so the host listener runs after every redraw, whether the change came from the
	// host, a row button or a child checkbox.
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (mItemCheckedChangeListener != null)
			mItemCheckedChangeListener.onItemCheckedChangeListener();
	}

	public interface ItemCheckedChangeListener {
		public void onItemCheckedChangeListener();
	}

	// Sums each contract's chosen fee in fen as a long and joins the non-empty fee codes with
	// commas. Example: chosen fees 1.50 and 2.25 give 150 + 225 = 375 fen, which fenToYuan turns
	// back for result[0]; codes "a", "" and "b" build ",a,b", trimmed to "a,b" for result[1]. With
	// no codes, result[1] stays empty. A value yuanToFen cannot render as a whole number makes
	// parseLong throw NumberFormatException.
	public String[] getChooseFee() {
		String[] result = new String[2];
		long totleFee = 0;
		String feeCodes = "";
		for (int i = 0; i < list.size(); i++) {
			FeeItem bean = (FeeItem) list.get(i);
			totleFee = totleFee + Long.parseLong(Util.yuanToFen(bean.getChooseFee()));
			feeCodes += "".equals(bean.getFeeCodes()) ? "" : "," + bean.getFeeCodes();
		}
		result[0] = Util.fenToYuan(String.valueOf(totleFee));
		if (!"".equals(feeCodes)) {
			feeCodes = feeCodes.substring(1);
		}
		result[1] = feeCodes;
		return result;
	}
	
	// Adds every contract's full fee in fen, so no decimal rounding happens while summing; an
	// empty list gives fenToYuan("0").
	public String getTotleFee() {
		long totleAllFee = 0;
		FeeItem bean = new FeeItem();
		for (int i = 0; i < list.size(); i++) {
			bean = (FeeItem) list.get(i);

			long payamt = Long.parseLong(Util.yuanToFen(bean.getTotleAllFee()));
			totleAllFee += payamt;
		}
		return Util.fenToYuan(String.valueOf(totleAllFee));
	}

	/**
	 * 动态设置listView的高度
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totleHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built once and measured with no size limit, because measure(0, 0) passes
			// UNSPECIFIED for both width and height.
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totleHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// n rows have n - 1 dividers between them. Example: three rows of 40px with a 1px divider
		// give 120 + 2 = 122.
		params.height = totleHeight + (listView.getDividerHeight() * (listView.getCount() - 1));
		listView.setLayoutParams(params);
	}
	
	//弹出缴费明细列表
	@SuppressWarnings("deprecation")
	private void showDetailDia(List<FeeDetail> slist){
		// ctx must be an Activity for the width lookup. The dialog is 90% of the screen width,
		// e.g. 1080 gives 972, and -2 is WRAP_CONTENT for its height.
		DiaDetailAdapter ddAdapter = new DiaDetailAdapter(slist, ctx);
		final Dialog dialog = new Dialog(ctx, R.style.dialog_style);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(ctx).inflate(R.layout.dia_pay_fee_detail, null);
		TextView tv_detail_name = (TextView) view.findViewById(R.id.tv_detail_name);
		ListView lv_detail_dia = (ListView) view.findViewById(R.id.lv_detail_dia);
		lv_detail_dia.setAdapter(ddAdapter);
		tv_detail_name.setText(curFeeName);
		int windowWidth = ((Activity) ctx).getWindowManager().getDefaultDisplay().getWidth();
		dialog.setContentView(view, new ViewGroup.LayoutParams(windowWidth * 90 / 100, -2));
		dialog.show();
	}
	
	//获取缴费项目明细详情
	private void getFeeItemDetail(FeeItem feeItem, int position) {
		// position comes from the nested list click and indexes this contract's fee lines.
		FeeData feeData = feeItem.getFeeData().get(position);
		curFeeName = feeData.getFeeItemName();
		// A new wait dialog replaces the field on each tap; the handler dismisses whichever one
		// the field holds when the reply arrives.
		waitDialog = new CustomWaitDialog(ctx, "正在查询详细缴费信息...");
		waitDialog.show();
		try {
			String busi_type = "qryUserFeeDetail";
			String mer_id = merId;
			// A TreeMap keeps the keys sorted for ToolUtil.getSign. The sign is computed over all
			// the other fields first and only then added to the map.
			final SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType", "0");
			
			paramsMap.put("merUserId", merUserId);
			paramsMap.put("contractId", feeItem.getContractId());
			paramsMap.put("feeItemId", feeData.getFeeItemId());
			paramsMap.put("curPage", "1");
			
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log","msg="+msg);
			final String reqMsg = msg;
			// Connectivity is checked before any thread is started; on failure the wait dialog
			// closes and checkNetwork is called again for the message shown in the toast.
			NetInterfaceStatusDataStruct netStatus = net.checkNetwork();
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(netStatus.getRetCode())) {
				waitDialog.dismiss();
				Toast.makeText(ctx.getApplicationContext(), net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG).show();
			} else {
				// The request runs off the main thread, and postHttp hands its result to
				// searchBillDetailInfoHandler, which touches the views.
				new Thread(new Runnable() {
					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url, reqMsg, searchBillDetailInfoHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ItemCheckedChangeListener getmItemCheckedChangeListener() {
		return mItemCheckedChangeListener;
	}

	public void setmItemCheckedChangeListener(ItemCheckedChangeListener mItemCheckedChangeListener) {
		this.mItemCheckedChangeListener = mItemCheckedChangeListener;
	}
	
	public String getMerUserId() {
		return merUserId;
	}
	
	// Sent as merUserId in every detail request.
	public void setMerUserId(String merUserId) {
		this.merUserId = merUserId;
	}
	
	public String getMerId() {
		return merId;
	}
	
	// Sent as merId in every detail request.
	public void setMerId(String merId) {
		this.merId = merId;
	}
}
