/*
 * Lets the user enter a contract number, loads that contract's transactions for one date page by
 * page from a remote service, and shows a tapped transaction's details in a dialog. The query
 * button and both pull gestures set the page and call qryTransList, which signs the parameters,
 * posts them on a background thread and hands the reply to qryTransListHandler. That handler runs
 * on the thread that created the activity, appends rows to the adapter and rolls curTransPage back
 * when a page fails. A row tap calls qryTransDetailList, whose handler parses the reply and calls
 * showTransDetailDia; both requests share the waitDialog field.
 */
package com.zalmebex.pos_wy_s.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zalmebex.pos_wy_s.adapter.TransDetailListAdapter;
import com.zalmebex.pos_wy_s.adapter.TransRecordAdapter;
import com.zalmebex.pos_wy_s.bean.RecordItem;
import com.zalmebex.pos_wy_s.bean.TransDetailItem;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.pulltorefresh.PullToRefreshBase;
import com.zalmebex.pos_wy_s.pulltorefresh.PullToRefreshListView;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 交易记录
 */
public class QryTransByNameAct extends BaseActivity {

	@ViewInject(R.id.tv_titleview)
	private TextView tv_titleview;
	@ViewInject(R.id.lv_qry_by_name)
	private PullToRefreshListView lv_qry_by_name;
	@ViewInject(R.id.tv_timestamp2)
	private TextView tv_timestamp2;
	@ViewInject(R.id.ed_qry_contract_no)
	private EditText ed_qry_contract_no;
	/**
	 * Used only to compare today's date with aimTime, so aimTime must be in the same yyyy-MM-dd
	 * form to get the "today" label.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	// 数据处理相关
	private TransRecordAdapter adapter;
	/**
	 * Backing list handed to the adapter, which clears and appends to it.
	 */
	private List<RecordItem.Data> list;
	/**
	 * Taken from the "aim_time" intent extra and sent unchanged as qryTime in every list request.
	 */
	private String aimTime;

	// contract_no用户信息
	private String contractNo;

	// 网络相关
	protected CustomWaitDialog waitDialog;
	/**
	 * One-based page sent as curPage; it is moved forward before a pull-up request and moved back
	 * when that page fails or comes back empty.
	 */
	private int curTransPage = 1;

	@Override
	public void initContentView() {
		setContentView(R.layout.trans_qry_by_name);
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);

		tv_titleview.setText("查询");

		// 获取日期
		aimTime = getIntent().getExtras().getString("aim_time");

		// Only an exact string match with today's formatted date selects the "today" label; any
		// other value, null included, gets the other label.
		if (sdf.format(new Date()).equals(aimTime)) {
			tv_timestamp2.setText("今日交易(" + aimTime + ")");
		} else {
			tv_timestamp2.setText("当日交易(" + aimTime + ")");
		}

		list = new ArrayList<>();

		adapter = new TransRecordAdapter(list, QryTransByNameAct.this);

		lv_qry_by_name.setAdapter(adapter);
		// Pull-down restarts from page one, and pull-up requests the next page.
		lv_qry_by_name.setMode(PullToRefreshBase.Mode.BOTH);// 上拉、下拉均可刷新
		lv_qry_by_name.setOnRefreshListener(refreshListener);
		lv_qry_by_name.setOnItemClickListener(itemListener);

	}

	@OnClick({ R.id.img_titleview_back, R.id.btn_trans_qry_waybill })
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_titleview_back:
			finish();
			break;
		case R.id.btn_trans_qry_waybill:
			// 点击查询按钮 业务执行
			contractNo = ed_qry_contract_no.getText().toString();
			// Only a fully empty field is rejected; text made only of spaces is still sent as the
			// contract number.
			if (("").equals(contractNo)) {
				ToastUtil.showShortToastBottom(getApplicationContext(),
						getResources().getString(R.string.user_name_hint));
				return;
			}
			// A new search resets the page and drops old rows, so results from two contracts never
			// mix.
			curTransPage = 1;
			adapter.clear();
			qryTransList();
			break;
		default:
			break;
		}

	}

	private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			curTransPage = 1;
			adapter.clear();
			qryTransList();

		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Incremented before the request; the handler or the network check steps it back if
			// nothing usable arrives.
			curTransPage++;
			qryTransList();
		}

	};

	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Subtracts one from the click position to get the adapter index, which assumes one
			// row sits before the data in this list view.
			RecordItem.Data bean = (com.zalmebex.pos_wy_s.bean.RecordItem.Data) adapter
					.getItem(position - 1);
			String sysId = bean.getSysId();
			qryTransDetailList(sysId);
		}
	};

	/**
	 * Builds and shows a dialog for one detail record: header fields, the per-item list from
	 * getVoList, an optional adjustment row and a payment-method icon.
	 */
	private void showTransDetailDia(TransDetailItem bean) {
		final Dialog dialog = new Dialog(QryTransByNameAct.this,
				R.style.dialog_style);
		View v = LayoutInflater.from(QryTransByNameAct.this).inflate(
				R.layout.dia_trans_detail_list, null);

		ListView lv_fee_detail = (ListView) v.findViewById(R.id.lv_fee_detail);

		TextView tv_ordid = (TextView) v.findViewById(R.id.tv_ordid);
		TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
		TextView tv_address = (TextView) v.findViewById(R.id.tv_address);
		TextView tv_payfee = (TextView) v.findViewById(R.id.tv_payfee);
		TextView tv_make_amt = (TextView) v.findViewById(R.id.tv_make_amt);
		TextView tv_paymode = (TextView) v.findViewById(R.id.tv_paymode);
		TextView tv_dia_cancle = (TextView) v.findViewById(R.id.tv_dia_cancle);

		ImageView img_paymode = (ImageView) v.findViewById(R.id.img_paymode);

		View view_make_amt = v.findViewById(R.id.view_make_amt);

		// 创建ListView数据适配器
		TransDetailListAdapter tAdapter = new TransDetailListAdapter(
				bean.getVoList(), QryTransByNameAct.this);

		// 加载适配器数据
		lv_fee_detail.setAdapter(tAdapter);

		tv_ordid.setText(bean.getSysId());
		tv_name.setText(bean.getMerUserName());
		tv_payfee.setText(bean.getTransAmt() + "元");

		// A zero adjustment such as 0.00 has signum 0 and hides the whole row; any nonzero value,
		// e.g. 5.00, is shown as "5.00元".
		BigDecimal bd = new BigDecimal(bean.getMakeAmt());
		int amt = bd.signum();
		if (amt != 0)
			tv_make_amt.setText(bean.getMakeAmt() + "元");
		else
			view_make_amt.setVisibility(View.GONE);

		tv_address.setText(bean.getDepartId());

		// 显示支付方式
		if (Const.PAY_MODE_MONEY[0].equals(bean.getChnType())) {
			// Each PAY_MODE array holds the code at index 0, compared with the channel type, and
			// the display label at index 1; an unmatched type leaves the layout's default text and
			// image.
			tv_paymode.setText(Const.PAY_MODE_MONEY[1]);
			img_paymode.setImageResource(R.drawable.cash_type);
		} else if (Const.PAY_MODE_ZFB[0].equals(bean.getChnType())) {
			tv_paymode.setText(Const.PAY_MODE_ZFB[1]);
			img_paymode.setImageResource(R.drawable.zfb_type);
		} else if (Const.PAY_MODE_WX[0].equals(bean.getChnType())) {
			tv_paymode.setText(Const.PAY_MODE_WX[1]);
			img_paymode.setImageResource(R.drawable.wx2);
		}

		tv_dia_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// The dialog is 95% of the window width, e.g. 1080 * 95 / 100 = 1026 pixels, with height
		// fitted to its content.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				windowWidth * 95 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setContentView(v, params);
		dialog.show();
	}

	/**
	 * Receives list-query replies; it must undo the page increment on every failure path so the
	 * next pull-up asks for the same page again.
	 */
	Handler qryTransListHandler = new Handler() {

		public void handleMessage(Message msg) {
			// Dismissed first, so the spinner closes for every message code, not just the handled
			// one.
			waitDialog.dismiss();

			switch (msg.what) {
			// Only message code 100 is parsed; any other code skips straight to ending the
			// refresh.
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;

				if (!NetInterfaceStatusDataStruct.STATUS_SUCCESS[0]
						.equals(result.getRetCode())) {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					curTransPage--;// 本页未取到，下次上拉仍取这一页
					break;
				}

				String retJson = (String) result.getRetObj();

				RetInfo retInfo = JSON.parseObject(retJson,
						RetInfo.class);
				Log.v("wuye info", "wuye info=" + retInfo);

				if (!Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
					Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
					// Business-level failure is treated like a transport failure: the page is
					// rolled back and no rows are added.
					curTransPage--;
					break;
				}

				RecordItem bean = JSON.parseObject(retInfo.getContent()
						.toString(), RecordItem.class);
				// Rows are appended before the empty check, so an empty page adds nothing but
				// still reaches the branch below.
				adapter.addList(bean.getDatalist());

				// On an empty page: page 1 just warns; a later page steps back, e.g. an empty page
				// 3 leaves curTransPage at 2, and warns only if no rows are shown; a page below 1
				// is reset to 1.
				if (bean.getDatalist().size() == 0) {
					if (curTransPage == 1) {
						// 未查到记录
						ToastUtil.showLongToastBottom(getApplicationContext(),
								"未查询到缴费记录");
					} else if (curTransPage > 1) {
						curTransPage--;
						if (adapter.getCount() == 0) {
							ToastUtil.showLongToastBottom(
									getApplicationContext(), "未查询到缴费记录");
						}

					} else {
						curTransPage = 1;
					}
				}

				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}

			// Always ends the pull animation, whether the page loaded, failed or came back empty.
			lv_qry_by_name.onRefreshComplete();
		};
	};

	/**
	 * Sends one signed page request for the current contract, date and page number.
	 */
	private void qryTransList() {
		waitDialog = new CustomWaitDialog(QryTransByNameAct.this,
				"正在查询交易列表...");
		waitDialog.show();
		try {
			String busi_type = "qryTransList";
			// A TreeMap keeps keys sorted so the signature covers parameters in a fixed order;
			// sign is put in only after it is computed, so it is not part of its own input.
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", merId);
			paramsMap.put("payType", "06");
			paramsMap.put("userName", application.getLoginUser().getUsername());
			paramsMap.put("contractNo", contractNo);
			paramsMap.put("qryTime", aimTime);
			paramsMap.put("curPage", String.valueOf(curTransPage));
			paramsMap.put("wyDepartId", application.getLoginUser()
					.getWyDepartId());
			paramsMap.put("signType", "0");
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));

			String msg = JSONObject.toJSONString(paramsMap).toString();

			Log.v("log", "msg=" + msg);

			final String reqMsg = msg;

			// When the network check reports failure, no thread is started and the caller's state
			// is restored right here.
			boolean networkRet = (NetInterfaceStatusDataStruct.STATUS_FAILED[0]
					.equals(net.checkNetwork().getRetCode()));
			if (networkRet) {
				waitDialog.dismiss();
				lv_qry_by_name.onRefreshComplete();
				// Undoes the pull-up increment, because no request was sent for this page.
				curTransPage--;
				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();
			} else {
				/** 下面开始实现网络连接 */
				new Thread(new Runnable() {

					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();

						requestParams.put("msg", reqMsg);

						// The network call runs off the UI thread, and its result comes back only
						// through qryTransListHandler.
						net.postHttp(Const.url,
										reqMsg, qryTransListHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends one signed request for the details of a single transaction identified by its system
	 * id.
	 */
	private void qryTransDetailList(String sysId) {
		waitDialog = new CustomWaitDialog(QryTransByNameAct.this,
				"正在详细交易信息...");
		waitDialog.show();
		try {
			String busi_type = "qryTransDetailList";
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", merId);
			paramsMap.put("sysId", sysId);
			paramsMap.put("signType", "0");
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));

			String msg = JSONObject.toJSONString(paramsMap).toString();

			Log.v("log", "msg=" + msg);

			final String reqMsg = msg;

			boolean networkRet = (NetInterfaceStatusDataStruct.STATUS_FAILED[0]
					.equals(net.checkNetwork().getRetCode()));
			// Unlike the list query, there is no page to roll back and no pull refresh to end
			// here.
			if (networkRet) {
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();
			} else {
				/** 下面开始实现网络连接 */
				new Thread(new Runnable() {

					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();

						requestParams.put("msg", reqMsg);

						net.postHttp(
								Const.url,

								reqMsg, qryTransDetailListHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Receives detail replies and opens the detail dialog only when both the transport code and
	 * the business code report success.
	 */
	Handler qryTransDetailListHandler = new Handler() {

		public void handleMessage(Message msg) {
			// Closes the spinner for every reply, so a failed lookup leaves no dialog and only a
			// log line.
			waitDialog.dismiss();

			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;

				if (!NetInterfaceStatusDataStruct.STATUS_SUCCESS[0]
						.equals(result.getRetCode())) {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					break;
				}

				String retJson = (String) result.getRetObj();

				RetInfo retInfo = JSON.parseObject(retJson,
						RetInfo.class);
				Log.v("wuye info", "wuye info=" + retInfo);

				if (!Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
					Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
					break;
				}

				TransDetailItem bean = JSON.parseObject(retInfo.getContent()
						.toString(), TransDetailItem.class);

				// Parsing happens before the dialog is built, so a reply that fails to parse never
				// opens a half-filled dialog.
				showTransDetailDia(bean);

				break;

			default:
				break;
			}
		};
	};
}
