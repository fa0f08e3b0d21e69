/*
 * Lets the user pick a payment channel for an amount handed over in the intent extras, then
 * creates a server order and either settles it directly or hands it to a QR-code screen. initViews
 * reads the extras into string fields and converts the money values to integer hundredths. A
 * commit goes through onInitBill: while ordId is empty it posts an "addOrder" request, and
 * initBillHandler stores the returned id and calls workBill. For channel "M", workBill writes a
 * local wy_ord_log row and posts "moneyPay", whose reply responseOrdHandler turns into a
 * PayResultAct launch. All network calls run on a worker thread and report back through Handler
 * fields.
 */
package com.zalmebex.pos_wy_s.ui;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.midelor.util.RetInfo;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.db.DBManager;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 选择支付方式
 * 
 */

public class SelectPayType extends BaseActivity {
	@ViewInject(R.id.img_xj)
	private ImageView img_xj; 	//现金
	@ViewInject(R.id.img_zfb)
	private ImageView img_zfb;	//支付宝
	@ViewInject(R.id.img_wx)
	private ImageView img_wx;	//微信
	@ViewInject(R.id.tv_fee)
	private TextView tv_fee;
	/**
	 * Shown before each request; it is dismissed either on the offline path or as the first step
	 * of each handler, so every outcome closes it.
	 */
	private CustomWaitDialog waitDialog;
	/**
	 * Gives a 14-digit local timestamp, used for the payTime and updTime columns of the local
	 * order log.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	private DBManager manager;
	private String merUserId;
	/**
	 * Starts as the entered amount string and is replaced in initViews by the same value as an
	 * integer count of hundredths, which is what both the request and the local log carry.
	 */
	private String amount = "";
	/**
	 * Only the local log row reads this field; both requests put the literal "06" instead.
	 */
	private String payType = "06";
	/**
	 * Defaults to "W", so committing without tapping a picker uses the img_wx channel, which
	 * matches no icon being reset first.
	 */
	private String chnType = "W";
	private String payAmt = "";//多笔账单金额
	private String feeCodes = "";
	/**
	 * Stays empty until "addOrder" succeeds; once set, later commits in this activity reuse the
	 * order instead of creating another.
	 */
	private String ordId = "";
	private String contractId;
	private String houseId;
	private String endDate;

	@Override
	public void initContentView() {
		setContentView(R.layout.slt_pay_type);
	}

	@Override
	public void initViews() {
		// Must run before any injected view is touched, since tv_fee and the picker images are
		// null until then.
		ViewUtils.inject(this);
		manager = DBManager.getManager(SelectPayType.this);
		Bundle b = getIntent().getExtras();
		UserItem user = (UserItem) b.getSerializable("userItem");
		merUserId = user.getMerUserId();
		Map<String, String> busiMap = (Map<String, String>) user.getBusiParam();

		contractId = busiMap.get("contractId");
		houseId = busiMap.get("houseId");
		amount = b.getString("fee_num");
		// With no rounding mode, setScale(2) throws ArithmeticException for input with more than
		// two decimals; "12.5" shows as "12.50" and is then sent as "1250".
		tv_fee.setText(new BigDecimal(amount).setScale(2).toString());// 显示元
		// 金额转成分发送
		amount = String.valueOf(new BigDecimal(amount)
				.multiply(new BigDecimal("100")).intValue());
		payAmt = b.getString("choose_fee_num");

		// Same conversion for the selected bills' total, e.g. "30.00" becomes "3000"; intValue
		// drops anything below one hundredth.
		payAmt = String.valueOf(new BigDecimal(payAmt)
				.multiply(new BigDecimal("100")).intValue());

		feeCodes = b.getString("choose_fee_codes");
		// Strips dashes so a "yyyy-MM-dd" style date is sent as "yyyyMMdd"; a missing end_data
		// extra would throw here.
		endDate = b.getString("end_data").replaceAll("-", "");
		// A zero total is sent as an empty string rather than "0", e.g. "0.00" gives "0" and then
		// "".
		if (!"".equals(payAmt) && Integer.valueOf(payAmt) == 0) {
			payAmt = "";
		}
		waitDialog = new CustomWaitDialog(this, "处理中...");
	}

	@OnClick({ R.id.img_wx, R.id.img_zfb, R.id.img_xj, R.id.btn_commit,
			R.id.img_titleview_back })
	private void onClick(View view) {
		// Each picker case sets its own icon active, resets the other two to inactive and records
		// the channel letter, so exactly one icon is highlighted at a time.
		switch (view.getId()) {
		case R.id.img_wx:
			img_zfb.setImageResource(R.drawable.zfb);
			img_xj.setImageResource(R.drawable.cash);
			img_wx.setImageResource(R.drawable.wx_active);
			chnType = "W";
			break;
		case R.id.img_zfb:
			img_wx.setImageResource(R.drawable.wx);
			img_xj.setImageResource(R.drawable.cash);
			img_zfb.setImageResource(R.drawable.zhifu_active);
			chnType = "Z";
			break;
		case R.id.img_xj:
			img_zfb.setImageResource(R.drawable.zfb);
			img_wx.setImageResource(R.drawable.wx);
			img_xj.setImageResource(R.drawable.cash_active);
			chnType = "M";
			break;
		case R.id.btn_commit:
			// Channel "M" must be confirmed in a dialog first; the other channels go straight to
			// order creation.
			if ("M".equals(chnType)) {
				showMoneyPayDia();
			} else {
				onInitBill();
			}

			break;
		case R.id.img_titleview_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * 现金收取确认框
	 */
	private void showMoneyPayDia() {
		// Builds a fresh confirmation dialog on every commit; nothing is kept between calls.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v = LayoutInflater.from(this).inflate(
				R.layout.money_collection_dialog_view, null);
		TextView dialog_commit = (TextView) v
				.findViewById(R.id.tv_dialog_commit);
		TextView dialog_cancle = (TextView) v
				.findViewById(R.id.tv_dialog_cancle);
		dialog_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Confirming starts the same order flow as the other channels; cancelling only
				// closes the dialog, leaving ordId and chnType unchanged.
				onInitBill();
				dialog.dismiss();
			}
		});

		dialog_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		// Dialog width is 80% of the display, e.g. 1080 pixels gives 864.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(width * 80 / 100,
				ActionBar.LayoutParams.WRAP_CONTENT);

		dialog.setContentView(v, layoutParams);
		dialog.show();
	}

	/**
	 * 现金收取
	 */
	private void startTransResponse() {

		// The local row is written before the "moneyPay" request is sent, so responseOrdHandler
		// can later update it by ordId; sendCnt starts at "0".
		ContentValues values = new ContentValues();
		values.put("crtTime", String.valueOf(System.currentTimeMillis()));
		values.put("merId", merId);
		values.put("ordId", ordId);
		values.put("payAmt", amount);
		values.put("payTime", sdf.format(new Date()));
		values.put("updTime", sdf.format(new Date()));
		values.put("payType", payType);
		values.put("sendCnt", "0");
		manager.add("wy_ord_log", values);
		forTransPayResponse();
	}

	/**
	 * 判断订单是否存在
	 */
	private void onInitBill() {
		// An order is created at most once per activity instance; a retry after a successful
		// "addOrder" skips straight to workBill.
		if (ordId.isEmpty()) {
			Log.v("wy", "订单不存在，生成预订单");
			initBill();
		} else {

			Log.v("wy", "订单已存在");
			workBill();
		}
	}

	/**
	 * Reuses this activity's incoming extras, so InitQRcodeAct receives everything SelectPayType
	 * got plus ordId and chnType.
	 */
	private void workBill() {
		if ("M".equals(chnType)) {
			startTransResponse();
		} else {
			Intent intent = getIntent();
			Bundle b = intent.getExtras();
			b.putString("ordId", ordId);
			b.putString("chnType", chnType);
			intent.putExtras(b);

			intent.setClass(SelectPayType.this, InitQRcodeAct.class);
			startActivity(intent);
		}

	}

	@SuppressWarnings({ "unused", "rawtypes" })
	private void initBill() {
		// Shown before the network check, so the offline branch must dismiss it itself.
		waitDialog.show();
		try {
			String busi_type = "addOrder";
			String mer_id = merId;

			// A TreeMap keeps the parameters in sorted key order for signing and serialising.
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType", "0");

			paramsMap.put("merUserId", merUserId);
			paramsMap.put("amount", amount);
			paramsMap.put("payType", "06");
			paramsMap.put("chnType", chnType);
			paramsMap.put("payAmt", payAmt);
			paramsMap
					.put("skUser", application.getLoginUser().getUsername());
			paramsMap.put("feeCodes", feeCodes);
			paramsMap.put("endDate", endDate);
			paramsMap.put("contractId", contractId);
			paramsMap.put("houseId", houseId);
			// The sign entry is added last so it is computed over every other field and is not
			// part of its own input.
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
			// When the network check fails, a toast shows its message and no request or thread is
			// started.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net
					.checkNetwork().getRetCode())) {
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();
			} else {
				// postHttp runs off the main thread; its result comes back through
				// initBillHandler, which was created on the main thread and runs there.
				new Thread(new Runnable() {
					public void run() {
						LinkedHashMap params = new LinkedHashMap();
						params.put("msg", reqMsg);
						net.postHttp(
								Const.url,
								reqMsg, initBillHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * http交易
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	private void forTransPayResponse() {
		waitDialog.show();
		try {
			String busi_type = "moneyPay";
			String mer_id = merId;

			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType", "0");
			paramsMap.put("payType", "06");
			paramsMap.put("ordId", ordId);
			// The channel is fixed to "M" here, because only that channel reaches this request
			// through workBill.
			paramsMap.put("chnType", "M");
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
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
								reqMsg, responseOrdHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only messages with what equal to 100 are handled; any other code just closes the wait
	 * dialog.
	 */
	Handler initBillHandler = new Handler() {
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
						// Storing the id before workBill means a later commit reuses this order.
						ordId = retInfo.getContent().toString();

						workBill();

					} else {
						Log.v("msg", "retInfo.getRetCode()="
								+ retInfo.getRetCode());
						// 失败
						Intent i = getIntent();
						Bundle b = i.getExtras();
						// A server-side refusal is reported as result "F" with the server's
						// message, and this activity finishes so Back skips it.
						b.putString("pay_rlt", "F");
						b.putString("pay_desc", retInfo.getRetMsg());
						i.putExtras(b);
						i.setClass(SelectPayType.this, PayResultAct.class);
						startActivity(i);
						finish();
						ToastUtil.showLongToastBottom(getApplicationContext(),
								retInfo.getRetMsg());

					}
				} else {
					// On a transport failure only a toast appears; ordId stays empty, so the next
					// commit tries "addOrder" again.
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					ToastUtil.showLongToastBottom(getApplicationContext(),
							result.getRetMsg());
				}
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Handles the "moneyPay" reply; unlike initBillHandler it never calls finish, so this screen
	 * stays on the back stack.
	 */
	Handler responseOrdHandler = new Handler() {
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
						Log.v("responseOrd", retInfo.getContent().toString());
						Intent i = getIntent();
						Bundle b = i.getExtras();
						// Success adds only pay_rlt "S" to the extras already carried from the
						// earlier screens.
						b.putString("pay_rlt", "S");
						i.putExtras(b);
						i.setClass(SelectPayType.this, PayResultAct.class);
						startActivity(i);

					} else {
						Log.v("msg", "retInfo.getRetCode()="
								+ retInfo.getRetCode());
						// On a refused payment the local row for this ordId only gets a new
						// updTime; the rest of the row keeps the values written before the
						// request.
						ContentValues values = new ContentValues();
						values.put("updTime", sdf.format(new Date()));
						manager.modify("wy_ord_log", values, "ordId = ?",
								new String[] { ordId });
						// 失败
						Intent i = getIntent();
						Bundle b = i.getExtras();
						b.putString("pay_rlt", "F");
						b.putString("pay_desc", retInfo.getRetMsg());
						i.putExtras(b);
						i.setClass(SelectPayType.this, PayResultAct.class);
						startActivity(i);

					}
				} else {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					ToastUtil.showLongToastBottom(getApplicationContext(),
							result.getRetMsg());
				}
				break;
			default:
				break;
			}
		};
	};

}
