/*
 * Shows one fee item passed in the intent extras and lets the user enter a custom amount to
 * collect for it. Tapping the fee row loads its detail lines from the server once
 * ("qryUserFeeDetail", first page only), caches them in slist and shows them in a dialog; later
 * taps reuse the cache. Committing a non-empty amount forwards the same extras, plus fee_num,
 * choose_fee_num, choose_fee_codes and end_data, to SelectPayType, which reads exactly those keys.
 * The network request runs on a worker thread and its result is handled on the main thread by
 * searchBillDetailInfoHandler.
 */
package com.zalmebex.pos_wy_s.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.midelor.util.RetInfo;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.adapter.DiaDetailAdapter;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.tree.bean.FeeDetail;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 适用于有明细的缴费和无明细的缴费
 * 
 */
public class SinglePayFee extends BaseActivity {

	@ViewInject(R.id.ed_single_fee)
	private EditText ed_single_fee; // 自定义收费金额
	@ViewInject(R.id.tv_pay_fee_name)
	private TextView tv_pay_fee_name;
	@ViewInject(R.id.tv_pay_fee_amount)
	private TextView tv_pay_fee_amount;
	@ViewInject(R.id.cb_fee_item)
	private CheckBox cb_fee_item;
	@ViewInject(R.id.tv_single_total_fee)
	private TextView tv_single_total_fee; // 应收金额
	/**
	 * Created anew on each detail query, so it is null until the first query starts.
	 */
	private CustomWaitDialog waitDialog;
	private String merUserId;
	private FeeDetail fdi;
	private UserItem user;
	/**
	 * Identifies the fee item in the detail query.
	 */
	private String feeItemId;

	/**
	 * Null until a detail query succeeds; it stays null after a failed query, so the next tap
	 * queries again.
	 */
	private List<FeeDetail> slist;
	private String curFeeName = "";

	@Override
	public void initContentView() {
		setContentView(R.layout.single_pay_fee);
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);
		// The checkbox from the shared row layout is hidden, because this screen shows a single
		// item.
		cb_fee_item.setVisibility(View.GONE);
		Bundle b = getIntent().getExtras();
		fdi = (FeeDetail) b.getSerializable("payFeeItem");
		user = (UserItem) b.getSerializable("userItem");
		tv_pay_fee_name.setText(fdi.getFeeItemName());
		tv_pay_fee_amount.setText(fdi.getPayAmt());
		tv_single_total_fee.setText(fdi.getPayAmt());
		feeItemId = fdi.getFeeItemId();
		curFeeName = fdi.getFeeItemName();
		merUserId = user.getMerUserId();
	}

	@OnClick({ R.id.view_pay_fee, R.id.btn_commit_single_fee,
			R.id.img_titleview_back })
	private void onClick(View mView) {
		switch (mView.getId()) {
		case R.id.view_pay_fee: // 显示收费详情
			// A null list means no successful load yet; an empty list from the server still counts
			// as loaded and just shows an empty dialog.
			if (slist == null) {
				getFeeItemDetail();
			} else {
				showDetailDia();
			}
			break;
		case R.id.btn_commit_single_fee: // 自定义收费
			// Only an empty field is rejected; the text is forwarded unparsed, and SelectPayType
			// converts it to hundredths.
			if ("".equals(ed_single_fee.getText().toString())) {
				ToastUtil.showShortToastBottom(getApplicationContext(),
						getResources().getString(R.string.pls_input_fee));
			} else {
				Intent i = getIntent();
				Bundle b = i.getExtras();
				b.putString("collection_mode", "collection_single");
				b.putString("fee_num", ed_single_fee.getText().toString());
				// The item's own amount goes as choose_fee_num while the typed amount goes as
				// fee_num, so the two can differ.
				b.putString("choose_fee_num", fdi.getPayAmt());
				b.putString("choose_fee_codes", fdi.getFeeCode());
				b.putString("end_data", fdi.getBillEndDate());
				i.putExtras(b);
				i.setClass(SinglePayFee.this, SelectPayType.class);
				startActivity(i);
			}
			break;
		case R.id.img_titleview_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a new adapter and dialog from the cached list on every call.
	 */
	private void showDetailDia() {
		DiaDetailAdapter ddAdapter = new DiaDetailAdapter(slist,
				SinglePayFee.this);
		final Dialog dialog = new Dialog(this, R.style.dialog_style);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(this).inflate(
				R.layout.dia_pay_fee_detail, null);
		TextView tv_detail_name = (TextView) view
				.findViewById(R.id.tv_detail_name);
		ListView lv_detail_dia = (ListView) view
				.findViewById(R.id.lv_detail_dia);
		lv_detail_dia.setAdapter(ddAdapter);
		tv_detail_name.setText(curFeeName);
		// Dialog width is 90% of windowWidth, e.g. 1080 gives 972.
		dialog.setContentView(view, new ViewGroup.LayoutParams(windowWidth * 90 / 100,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.show();
	}

	@SuppressWarnings({ "unused", "rawtypes" })
	private void getFeeItemDetail() {
		waitDialog = new CustomWaitDialog(this, "正在查询信息...");
		waitDialog.show();
		try {
			String busi_type = "qryUserFeeDetail";
			String mer_id = merId;

			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType", "0");
			paramsMap.put("merUserId", merUserId);
			paramsMap.put("feeItemId", feeItemId);
			// Only the first page is requested, and no later page is loaded.
			paramsMap.put("curPage", "1");
			// Added last so the signature covers every other parameter in sorted key order.
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
			// When the network check fails, the wait dialog is closed and a toast is shown instead
			// of sending the request.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net
					.checkNetwork().getRetCode())) {
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();
			} else {
				new Thread(new Runnable() {
					public void run() {
						LinkedHashMap params = new LinkedHashMap();
						params.put("msg", reqMsg);
						net.postHttp(
								Const.url,
								reqMsg, searchBillDetailInfoHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like the handlers in SelectPayType, only messages with what equal to 100 are handled; server
	 * and transport failures are only logged, and the user sees no message.
	 */
	Handler searchBillDetailInfoHandler = new Handler() {
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result
						.getRetCode())) {
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
					if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
						// The content is parsed as a JSON array of FeeDetail and cached before the
						// dialog opens, so later taps skip the query.
						slist = JSON.parseArray(retInfo.getContent()
								.toString(), FeeDetail.class);
						showDetailDia();
					} else {
						Log.v("msg", "retInfo.getRetCode()="
								+ retInfo.getRetCode());

					}
				} else {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());

				}
				break;
			default:
				break;
			}
		};
	};
}
