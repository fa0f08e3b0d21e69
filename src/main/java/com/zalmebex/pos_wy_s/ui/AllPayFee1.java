/*
 * Lets staff pick a house's outstanding fee items up to a chosen end date and collect payment for
 * them. On start it reads the user and contract from the launching intent and queries the fee
 * list, whose handler fills the adapter, the prior balance and the amount field. Ticking items or
 * the balance box recomputes the selected total and, through checkChooseFee, either fixes the
 * amount to the shortfall or disables it when the balance covers everything. Committing either
 * opens SelectPayType with the amount in the intent extras, or, when the balance alone suffices,
 * runs a two-step addOrder then moneyPay request pair whose outcome is shown in PayResultAct.
 */
package com.zalmebex.pos_wy_s.ui;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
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
import com.zalmebex.pos_wy_s.adapter.FeeAdapter;
import com.zalmebex.pos_wy_s.adapter.FeeItemAdapter1;
import com.zalmebex.pos_wy_s.bean.FeeItem1;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.tree.bean.FeeData;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.util.Util;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class AllPayFee1 extends BaseActivity {
	@ViewInject(R.id.lv_mer_user_fee) private ListView lv_mer_user_fee;
	@ViewInject(R.id.tv_mer_user_name) private TextView tv_mer_user_name;
	@ViewInject(R.id.cb_user_balance) private CheckBox cb_user_balance;
	@ViewInject(R.id.tv_account_blance) private TextView tv_account_blance;
	@ViewInject(R.id.tv_min_fee) private TextView tv_min_fee;
	@ViewInject(R.id.ed_fee) private EditText ed_fee;
	@ViewInject(R.id.tv_pri_fee) private TextView tv_pri_fee;
	@ViewInject(R.id.tv_cur_fee) private TextView tv_cur_fee;
	@ViewInject(R.id.view_common) private View view_common;
	@ViewInject(R.id.tv_no_fee) private TextView tv_no_fee;
	@ViewInject(R.id.tv_cut_fee_time) private TextView tv_cut_fee_time;
	/**
	 * Date fields seed the end-date picker; monthOfYear keeps Calendar's zero-based month, so it
	 * is passed to the picker unchanged.
	 */
	private int year;// 年
    private int monthOfYear;// 月
    private int dayOfMonth;// 日
	private List<FeeData> list;
	private FeeItem1 feeItem1;
	private FeeItemAdapter1 adapter;
	private String merUserId;
	private String contractId;
	private String houseId;
	private CustomWaitDialog waitDialog;
	/**
	 * Selected total in yuan as a decimal string, taken from adapter.getFeeCodes()[0]; it starts
	 * at "0" so the balance check can parse it before any data arrives.
	 */
	private String chooseFee = "0";
	/**
	 * Codes of the ticked items from adapter.getFeeCodes()[1]; an empty string means nothing is
	 * selected and blocks committing.
	 */
	private String feeCodes = "";
	private String endDate;
	/**
	 * Account balance in yuan from the last fee query, compared in fen against chooseFee.
	 */
	private String balanceFee = "0";
	/**
	 * Order id returned by the addOrder request and sent back in the following moneyPay request.
	 */
	private String ordId;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.all_pay_fee1);
	}

	@Override
	public void initViews() {
		// Injection must run before any annotated view field is touched below.
		ViewUtils.inject(this);
		
		// The caller must pass a UserItem extra whose business params hold contractId and houseId;
		// both go into every later request.
		UserItem user = (UserItem)getIntent().getSerializableExtra("userItem");
		merUserId = user.getMerUserId();
		Map<String,String> map = (Map<String,String>)user.getBusiParam();
		contractId = map.get("contractId");
		houseId = map.get("houseId");
		
			tv_mer_user_name.setText("业主姓名：");
		
		// The end date starts as today and is sent with the first fee query.
		endDate = df.format(new Date());
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		monthOfYear = c.get(Calendar.MONTH);
		dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		tv_cut_fee_time.setText(endDate);
		
		cb_user_balance.setOnCheckedChangeListener(checkedChangeListener);
		tv_account_blance.setText("账户余额：");
		
		list = new ArrayList<FeeData>();
		adapter = new FeeItemAdapter1(list, this);
		lv_mer_user_fee.setAdapter(adapter);
		adapter.setmItemCheckedChangeListener(mItemCheckedChangeListener);
		// Sized here with an empty list, and again after each query fills the list.
		setListViewHeightBasedOnChildren();
		lv_mer_user_fee.setOnItemClickListener(itemListener);
		ed_fee.addTextChangedListener(watcher);
		
		// Results arrive asynchronously through searchBillInfoHandler, which overwrites the list,
		// balance and amounts.
		getFeeDetail();
		
	}
	
	@OnClick({R.id.view_choose_time,R.id.tv_commit_fee,R.id.img_titleview_back})
	private void onClick(View v){
		switch(v.getId()){
		case R.id.view_choose_time:
			chooseTime();
			break;
		case R.id.tv_commit_fee:
			if("".equals(feeCodes)){
				ToastUtil.showShortToastBottom(getApplicationContext(), "请选择您要缴费的项目!");
			}else{
				// A disabled amount field means checkChooseFee found the balance covers the
				// selected total, so only a confirmation is needed before charging it directly.
				if(!ed_fee.isEnabled()){
					showUserBalanceCollection();
					return;
				}
				if("".equals(ed_fee.getText().toString())){
					ToastUtil.showShortToastBottom(getApplicationContext(), getResources().getString(R.string.pls_input_fee));
					return;
				}
				if (!ToolUtil.isValidMoneyString(ed_fee.getText().toString())) {
					ToastUtil.showShortToastBottom(getApplicationContext(), "请输入规范的金额数值");
					return;
				} 
				// Amounts are compared in fen as longs to avoid decimal rounding; for example
				// 20.00 yuan typed with a 30.00 balance gives 2000 + 3000 = 5000, enough for a
				// 50.00 selection.
				BigDecimal bd100 = new BigDecimal("100");
				long long_fee = new BigDecimal(ed_fee.getText().toString()).multiply(bd100).longValue();
				long long_choose = new BigDecimal(chooseFee).multiply(bd100).longValue();
				long long_balance = new BigDecimal(balanceFee).multiply(bd100).longValue();
				// With the balance applied, the typed amount only needs to cover the shortfall,
				// and the toast names that shortfall rather than the full total.
				if(cb_user_balance.isChecked()){
					if(long_fee+long_balance<long_choose){
						ToastUtil.showShortToastBottom(getApplicationContext(), "至少缴费" + Util.fenToYuan(String.valueOf(long_choose-long_balance)) + "元");
						return;
					}
				}else{
				if(long_fee<long_choose){
					ToastUtil.showShortToastBottom(getApplicationContext(), "至少缴费" + chooseFee + "元");
					return;
				}
				}
				// The incoming intent is reused so SelectPayType also receives the original
				// extras, including userItem.
				Intent intent = getIntent();
				Bundle bundle = intent.getExtras();
				bundle.putString("fee_num", ed_fee.getText().toString());
				bundle.putString("choose_fee_num", chooseFee);
				bundle.putString("choose_fee_codes", feeCodes);
				bundle.putString("end_data", endDate);
				intent.putExtras(bundle);
				intent.setClass(this, SelectPayType.class);
				startActivity(intent);
			}
			break;
		case R.id.img_titleview_back:
			finish();
			break;
		}
	}
	
	/** 选中的费用项的总金额变化的监听 */
	private FeeAdapter.ItemCheckedChangeListener mItemCheckedChangeListener = new FeeAdapter.ItemCheckedChangeListener() {
		@Override
		public void onItemCheckedChangeListener() {
			String[] result = adapter.getFeeCodes();
			chooseFee = result[0];
			feeCodes = result[1];
			// setScale(2) without a rounding mode throws if chooseFee has more than two decimals,
			// so the adapter's total must stay at cent precision.
			tv_min_fee.setText(new BigDecimal(chooseFee).setScale(2).toString() + "元");
			// Focus is cleared before the amount label is refreshed; checkChooseFee then rewrites
			// the amount field.
			ed_fee.clearFocus();
			tv_cur_fee.setText(ed_fee.getText().toString() + "元");
			Log.v("feecodes", "feeCodes=======" + feeCodes);
			Log.v("chooseFee", "chooseFee=======" + chooseFee);
			checkChooseFee(cb_user_balance.isChecked());
		}
	};
	
	/**
	 * item选择事件监听
	 */
	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A row tap toggles the item itself, then redraws so its checkbox matches before
			// totals are recomputed from the adapter.
			FeeData bean = list.get(position);
			bean.setChecked(!bean.isChecked());
			adapter.notifyDataSetChanged();
			String[] result = adapter.getFeeCodes();
			chooseFee = result[0];
			feeCodes = result[1];
			tv_min_fee.setText(new BigDecimal(chooseFee).setScale(2).toString() + "元");
			ed_fee.clearFocus();
			tv_cur_fee.setText(ed_fee.getText().toString() + "元");
			Log.v("feecodes", "feeCodes=======" + feeCodes);
			Log.v("chooseFee", "chooseFee=======" + chooseFee);
			checkChooseFee(cb_user_balance.isChecked());
		}
	};
	
	/**
	 * Toggling use of the balance only re-runs the balance check against the current selected
	 * total.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			checkChooseFee(cb_user_balance.isChecked());
		}

	};
	
	/**
	 * Mirrors the typed amount into the current-fee label on every edit, including the
	 * programmatic setText calls in checkChooseFee.
	 */
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			tv_cur_fee.setText(s.toString() + "元");
		}
	};
	/**
	 * Decides whether the balance alone pays the selection: if balance in fen is at least the
	 * total, the field is locked; otherwise it is filled with the shortfall, e.g. total 5000 fen
	 * and balance 3000 fen give 2000 fen shown as 20.00. Unchecked, the field is reset to the full
	 * total, discarding any typed amount.
	 */
	private synchronized void checkChooseFee(boolean isUserBalance){
		long long_balanceFee = Long.parseLong(Util.yuanToFen(balanceFee));
		long long_chooseFee = Long.parseLong(Util.yuanToFen(chooseFee));
		if(isUserBalance){
			if(long_balanceFee>=long_chooseFee){
				ed_fee.setEnabled(false);
				ed_fee.setTextColor(getResources().getColor(R.color.bl_gray));
			}else{
				ed_fee.setEnabled(true);
				ed_fee.setTextColor(getResources().getColor(R.color.black));
				ed_fee.setText(new BigDecimal(Util.fenToYuan(String.valueOf(long_chooseFee-long_balanceFee))).setScale(2).toString());
			}
		}else{
			ed_fee.setEnabled(true);
			ed_fee.setTextColor(getResources().getColor(R.color.black));
			ed_fee.setText(new BigDecimal(chooseFee).setScale(2).toString());
		}
	}
	/**
	 * Timestamp format for the updTime value written when the payment fails.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	
	/**
	 * Handles the moneyPay reply; created on the UI thread, so this runs there and may touch
	 * views. Either outcome opens PayResultAct with pay_rlt set to S or F, while a transport
	 * failure only shows a toast.
	 */
	Handler responseOrdHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Every reply closes the wait dialog that forTransPayResponse opened.
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result
						.getRetCode())) {
					String retJson = (String) result.getRetObj();

					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);

					if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
						Log.v("responseOrd", retInfo.getContent().toString());
						Intent intent = getIntent();
						Bundle bundle = intent.getExtras();
						bundle.putString("pay_rlt", "S");
						intent.putExtras(bundle);
						intent.setClass(AllPayFee1.this, PayResultAct.class);
						startActivity(intent);
						
						
					} else {
						Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
						ToastUtil.showLongToastBottom(getApplicationContext(), retInfo.getRetMsg());
						ContentValues values = new ContentValues();
						values.put("updTime", sdf.format(new Date()));
						Intent intent = getIntent();
						Bundle bundle = intent.getExtras();
						bundle.putString("pay_rlt", "F");
						bundle.putString("pay_desc", retInfo.getRetMsg());
						intent.putExtras(bundle);
						intent.setClass(AllPayFee1.this,
								PayResultAct.class);
						startActivity(intent);
						
						
					}
				} else {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					ToastUtil.showLongToastBottom(getApplicationContext(), result.getRetMsg());
				}
				break;

			}
		}
	};
	
	/**
	 * Handles the addOrder reply: on success it keeps the returned order id and immediately sends
	 * the moneyPay request, so the two requests always run in that order.
	 */
	Handler initBillHandler = new Handler(){
		@Override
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
						Log.v("initBill", retInfo.getContent().toString());
						// ordId must be set before workBill, since forTransPayResponse reads it
						// into its request.
						ordId = retInfo.getContent().toString();
						workBill();
						
					} else {
						Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
						Intent intent = getIntent();
						Bundle bundle = intent.getExtras();
						bundle.putString("pay_rlt", "F");
						bundle.putString("pay_desc", retInfo.getRetMsg());
						intent.putExtras(bundle);
						intent.setClass(AllPayFee1.this,
								PayResultAct.class);
						startActivity(intent);
						// On a rejected order this screen is closed so the result page replaces
						// it.
						finish();
						ToastUtil.showLongToastBottom(getApplicationContext(), retInfo.getRetMsg());
					}
				} else {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					ToastUtil.showLongToastBottom(getApplicationContext(), result.getRetMsg());
				}
				break;

			}
		}
	};
	
	/**
	 * Handles the fee query reply, the only handler that reacts to code -1. On success it replaces
	 * the list, balance and totals, then re-runs the balance check so the amount field matches the
	 * new data.
	 */
	Handler searchBillInfoHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case -1:
				Log.v("msg","网络异常");
				Toast.makeText(getApplicationContext(),"网络异常", Toast.LENGTH_LONG).show();
				break;
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result
						.getRetCode())) {
					String retJson = (String) result.getRetObj();
					Log.v("msg","retJson==" + retJson);
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);

					if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
						feeItem1 = JSON.parseObject(retInfo.getContent().toString(), FeeItem1.class);
						// The adapter receives the new list instance, so list and the adapter's
						// data stay the same object for row clicks.
						list = feeItem1.getFeeData();
						adapter.setList(list);
						adapter.notifyDataSetChanged();
						setListViewHeightBasedOnChildren();
						tv_mer_user_name.setText("业主姓名：" + feeItem1.getUserName());
						
						balanceFee = feeItem1.getAvlBal();
						tv_account_blance.setText("上次结余：" + (new BigDecimal(balanceFee)).setScale(2).toString() + "元");
						// This label shows the server's total of all payable items, while the
						// following lines derive the selected total from whatever items the
						// adapter reports as checked.
						tv_min_fee.setText(new BigDecimal(feeItem1.getAllPayAmt()).setScale(2).toString() + "元");
						String[] str = adapter.getFeeCodes();
						chooseFee = str[0];
						feeCodes = str[1];
						
						ed_fee.clearFocus();
						ed_fee.setText(new BigDecimal(chooseFee).setScale(2).toString());
						tv_cur_fee.setText(ed_fee.getText().toString() + "元");
						Log.v("feecodes", "feeCodes=======" + feeCodes);
						Log.v("chooseFee", "chooseFee=======" + chooseFee);
						// A null or empty list swaps the fee panel for the no-fee message.
						if(list==null||list.size()==0){
							view_common.setVisibility(View.GONE);
							tv_no_fee.setVisibility(View.VISIBLE);
						}else{
							view_common.setVisibility(View.VISIBLE);
							tv_no_fee.setVisibility(View.GONE);
						}
						checkChooseFee(cb_user_balance.isChecked());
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
	
	/**
	 * Asks for confirmation before charging the balance; only the confirm button starts initBill,
	 * and either button closes the dialog.
	 */
	private void showUserBalanceCollection() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 
		View v = LayoutInflater.from(this).inflate(
				R.layout.money_collection_dialog_view, null);
		TextView tv_dia_title = (TextView) v.findViewById(R.id.tv_dia_title);
		TextView dialog_commit = (TextView) v.findViewById(R.id.tv_dialog_commit);
		TextView dialog_cancle = (TextView) v.findViewById(R.id.tv_dialog_cancle);
		tv_dia_title.setText("确认收款？");
		dialog_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//进行缴费
				initBill();
				dialog.dismiss();
			}
		});
		dialog_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// The dialog is sized to 80% of the screen width, e.g. 1080 px wide gives 864 px.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		android.app.ActionBar.LayoutParams params = new android.app.ActionBar.LayoutParams(
				width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setContentView(v, params);

		dialog.show();
	}
	
	/**
	 * Gives the list a fixed height equal to all rows plus dividers, so every row shows without
	 * the list scrolling by itself; three 60 px rows with a 1 px divider give 180 + 2 = 182 px.
	 */
	private void setListViewHeightBasedOnChildren() {
		ListAdapter adapter = lv_mer_user_fee.getAdapter();
		if (adapter == null) {
			return;
		}
		int totleHeight = 0;
		// Each row is built and measured unconstrained, so row layouts must have a measurable
		// natural height.
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, lv_mer_user_fee);
			listItem.measure(0, 0);
			totleHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = lv_mer_user_fee.getLayoutParams();
		params.height = totleHeight
				+ (lv_mer_user_fee.getDividerHeight() * (lv_mer_user_fee
						.getCount() - 1));
		lv_mer_user_fee.setLayoutParams(params);
	}
	
	/**
	 * Runs the second payment step once initBill's handler has stored ordId.
	 */
	private void workBill(){
		startTransResponse();
	}
	
	private void startTransResponse(){
		forTransPayResponse();
	}
	
	/**
	 * Sends the moneyPay request for the stored ordId, answered on responseOrdHandler.
	 */
	private void forTransPayResponse(){
		waitDialog = new CustomWaitDialog(this,"处理中...");
		waitDialog.show();
		try {
			String busi_type = "moneyPay";
			String mer_id = merId;
			// A TreeMap keeps keys sorted, giving the signing helper a fixed key order; the sign
			// is added only after all other fields.
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType", "0");
			paramsMap.put("payType", "06");
			paramsMap.put("ordId", ordId);
			paramsMap.put("chnType", "M");
			// for verify sign
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));

			final String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
			// If the network check fails the dialog closes at once and no request or handler call
			// follows.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0]
					.equals(net.checkNetwork().getRetCode())) {
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();

			} else {
				// The post runs off the UI thread; its result comes back as a message to the
				// handler given.
				new Thread(new Runnable() {
					public void run() {

						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url, reqMsg, responseOrdHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates the order for a balance-only payment, sending the selected total in fen, the ticked
	 * fee codes and the end date; the reply goes to initBillHandler.
	 */
	private void initBill(){
		waitDialog = new CustomWaitDialog(this,"正在缴费...");
		waitDialog.show();
		try {
			String busi_type = "addOrder";
			String mer_id = merId;
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType", "0");
			paramsMap.put("merUserId", merUserId);
			paramsMap.put("amount", "0");
			paramsMap.put("payType", "06");
			paramsMap.put("chnType", "M");
			paramsMap.put("payAmt", Util.yuanToFen(chooseFee));
			paramsMap.put("skUser", application.getLoginUser().getUsername());
			paramsMap.put("feeCodes", feeCodes);
			// Dashes are removed, so a picked year-month-day value is sent as digits only.
			paramsMap.put("endDate", endDate.replaceAll("-", ""));
			paramsMap.put("contractId", contractId);
			paramsMap.put("houseId", houseId);
			// for verify sign
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));

			final String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0]
					.equals(net.checkNetwork().getRetCode())) {
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();

			} else {
				new Thread(new Runnable() {
					public void run() {

						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url, reqMsg, initBillHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Queries the house's fees up to endDate; called at start and after each new date, and each
	 * call opens a fresh wait dialog that searchBillInfoHandler closes.
	 */
	private void getFeeDetail(){
		waitDialog = new CustomWaitDialog(this,"正在查询用户缴费信息...");
		waitDialog.show();
		try {
			String busi_type = "qryHouseFeeInfo";
			String mer_id = merId;
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType", "0");
			paramsMap.put("merUserId", merUserId);
			paramsMap.put("contractId", contractId);
			paramsMap.put("houseId", houseId);
			paramsMap.put("endDate", endDate);
			// for verify sign
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));

			final String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0]
					.equals(net.checkNetwork().getRetCode())) {
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();

			} else {
				new Thread(new Runnable() {
					public void run() {

						
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url, reqMsg, searchBillInfoHandler);
					}
				}).start();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	/** 缴费至那一年那一月 */
	private void chooseTime() {
		DatePickerDialog dpd = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
			            // The picker's month is zero-based, so one is added for display and the
			            // request, while the raw value is kept in the fields to reopen the picker
			            // on the same date.
			            endDate = new StringBuilder().append(year).append("-")
									.append((decf2.format((monthOfYear + 1))))
									.append("-")
									.append((decf2.format((dayOfMonth)))).toString();
			            tv_cut_fee_time.setText(endDate);
						AllPayFee1.this.year = year;
						AllPayFee1.this.monthOfYear = monthOfYear;
						AllPayFee1.this.dayOfMonth = dayOfMonth;
						getFeeDetail();
					}
				}, year, monthOfYear, dayOfMonth);
		// Dates before now are blocked; one second is subtracted so the current day stays
		// selectable.
		dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);// 设置最小时间
		dpd.show();
	}
}
