/*
 * Shows a payment QR code for an order and polls the server until the payment settles. initViews
 * reads ordId, chnType and fee_num from the launching intent, shows the amount and calls
 * initQrcode, which sends a signed make2DCode request on a worker thread. initCodeHandler takes
 * the reply on the UI thread, loads the returned image URL and starts polling. Each poll is one
 * qry2DCodePay request scheduled 3 s ahead through qryPayOrderHandler. qryHandler either
 * reschedules it on code 1401 or forwards the received extras with pay_rlt to PayResultAct and
 * finishes, while onStop and onRestart pause and resume the pending poll.
 */
package com.zalmebex.pos_wy_s.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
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
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.net.NetWrokInterface;
import com.zalmebex.pos_wy_s.scan.ScanCaptureAct;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.StringUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.io.InputStream;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 生成二维码界面
 */

public class InitQRcodeAct extends BaseActivity {
	@ViewInject(R.id.img_qrcode) private ImageView img_qrcode;//二维码
	@ViewInject(R.id.tv_titleview) private TextView tv_titleview;//标题
	@ViewInject(R.id.pay_fee) private TextView pay_fee;//付款费用
	private String ordId,chnType,amount;
	private CustomWaitDialog waitDialog;
	private boolean stopped;// onStop 后不再续查，onRestart 时恢复
	/**
	 * Serves both requests; the handlers below act only on what 100 and cast obj to
	 * NetInterfaceStatusDataStruct.
	 */
	final NetWrokInterface net = new NetWrokInterface(this);
	
	/**
	 * One shared instance, so removeCallbacks in onClick and onStop can cancel a poll posted by
	 * qryPayOrderTimer or onRestart.
	 */
	private Runnable runQryOrder = new Runnable() {
		public void run() {
			qryOrder();
		}
	};
	/*******************Handler*********************/
	//查询订单
	private Handler qryPayOrderHandler = new Handler(){
	};
	Handler payHandler = new Handler() {
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0]
						.equals(result.getRetCode())) {

					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson,
							RetInfo.class);
					Log.v("search info", retJson);
					if (!Const.RLT_CODE_0000[0].equals(retInfo
							.getRetCode())) {
						Toast.makeText(getApplicationContext(),
								retInfo.getRetMsg(), Toast.LENGTH_SHORT)
								.show();
						Log.v("msg", "retInfo.getRetCode()="
								+ retInfo.getRetCode());
					}

				} else {
					// 提示网络错误
					Toast.makeText(getApplicationContext(), result.getRetMsg(), Toast.LENGTH_SHORT)
							.show();
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
				}
				break;
			}
		}
	};
	/**
	 * Reply to make2DCode: code 0000 shows the QR image and starts polling, any other parsed code
	 * opens PayResultAct with pay_rlt F and the server message in pay_desc, and a transport
	 * failure only shows a toast.
	 */
	Handler initCodeHandler = new Handler() {
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0]
						.equals(result.getRetCode())) {
					
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson,
							RetInfo.class);
					Log.v("init2Dcode", retJson);
					if (Const.RLT_CODE_0000[0].equals(retInfo
							.getRetCode())) {
						//查询订单
						qryPayOrderTimer();
						// The content is used as an image URL; getBitmapByURL does blocking HTTP,
						// so it runs on a new thread and only setImageBitmap is posted back to the
						// UI thread.
						final String url = retInfo.getContent().toString();
						Log.v("url", url);
						new Thread(new Runnable() {
							public void run() {
								final Bitmap bm = getBitmapByURL(url);
								runOnUiThread(new Runnable() {
									public void run() {
										// A null bitmap, from a non-200 status or any failure,
										// leaves the view unchanged.
										if(bm != null){
											img_qrcode.setImageBitmap(bm);
										}
									}
								});
							};
						}).start();
						
					}else {
						// getExtras returns a copy of the extras, so the edited bundle must be put
						// back with putExtras before the same intent is reused for PayResultAct.
						Intent intent = getIntent();
						Bundle bundle = intent.getExtras();
						bundle.putString("pay_rlt", "F");
						bundle.putString("pay_desc", retInfo.getRetMsg());
						intent.putExtras(bundle);
						intent.setClass(InitQRcodeAct.this, PayResultAct.class);
						startActivity(intent);
						finish();
						Toast.makeText(getApplicationContext(),
	                    		retInfo.getRetMsg(), Toast.LENGTH_SHORT)
								.show();
						Log.v("msg", "retInfo.getRetCode()="
								+ retInfo.getRetCode());
					}

				} else {
					// 提示网络错误
					Toast.makeText(getApplicationContext(), result.getRetMsg(), Toast.LENGTH_SHORT)
							.show();
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
				}
				break;
			}
		}
	};
	
	//查询
	Handler qryHandler = new Handler() {
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0]
						.equals(result.getRetCode())) {
					
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson,
							RetInfo.class);
					Log.v("qry info", retJson);
					// Code 0000 means paid, 1401 means not paid yet and schedules another query,
					// and any other code ends with a failed result. Example: replies 1401, 1401,
					// 0000 give queries roughly 3 s apart plus network time, then PayResultAct
					// with S.
					if (Const.RLT_CODE_0000[0].equals(retInfo
							.getRetCode())) {
						Intent intent = getIntent();
						Bundle bundle = intent.getExtras();
						bundle.putString("pay_rlt", "S");
						intent.putExtras(bundle);
						intent.setClass(InitQRcodeAct.this, PayResultAct.class);
						startActivity(intent);
						finish();
					} else if(Const.RLT_CODE_1401[0].equals(retInfo.getRetCode())){
						Log.v("msg", "retInfo.getRetCode()="
								+ retInfo.getRetCode());
						qryPayOrderTimer();
					}else {
						Log.v("msg", "retInfo.getRetCode()="
								+ retInfo.getRetCode());
						Intent intent = getIntent();
						Bundle bundle = intent.getExtras();
						bundle.putString("pay_rlt", "F");
						bundle.putString("pay_desc", retInfo.getRetMsg());
						intent.putExtras(bundle);
						intent.setClass(InitQRcodeAct.this, PayResultAct.class);
						startActivity(intent);
						finish();
					}
				} else {
					// A transport failure is only logged and schedules nothing, so polling stops
					// until onRestart posts a new query.
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
				}
				break;
			}
		}
	};

	@Override
	public void initContentView() {
		setContentView(R.layout.init_qrcode);
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);
		waitDialog = new CustomWaitDialog(this,"正在生成二维码");
		// The launching intent must carry extras; a null bundle would throw here.
		Bundle extras = getIntent().getExtras();
		ordId = extras.getString("ordId");
		chnType = extras.getString("chnType");
		amount = extras.getString("fee_num");
		// Only Z and W set a title; any other chnType keeps the layout's title text.
		if ("Z".equals(chnType)) {
			tv_titleview.setText("支付宝支付");
		} else if ("W".equals(chnType)) {
			tv_titleview.setText("微信支付");
		}
		SpannableString ss = new SpannableString(
				"收款金额" + StringUtil.double2amt(amount) + "元");
		// The span starts after the four characters of 收款金额 and stops before 元. Example: if
		// double2amt gives 12.00, the text is 收款金额12.00元 of length 10, and the span covers indices
		// 4 to 9, just the amount.
		ss.setSpan(new TextAppearanceSpan(this,R.style.style_text_red), 4,
				ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		pay_fee.setText(ss);
		initQrcode();
	}
	
	@OnClick( {R.id.active_qrcode,R.id.img_titleview_back} )
	private void onClick(View v){
		switch (v.getId()) {
		case R.id.img_titleview_back://返回
			finish();
			break;
		case R.id.active_qrcode://切换到已激活支付
			// The pending poll is cancelled before scanning; this activity is not finished, so
			// onStop and onRestart stop and resume polling around ScanCaptureAct.
			qryPayOrderHandler.removeCallbacks(runQryOrder);
			Intent intent = getIntent();
			Bundle extras = getIntent().getExtras();
			// mer_id is added from merId beside the extras this screen received.
			extras.putString("mer_id", merId);
			intent.putExtras(extras);
			intent.setClass(this, ScanCaptureAct.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 查询订单
	 */
	private void qryPayOrderTimer() {
		// This schedules one query 3 s from now, not a repeating timer; a reply after onStop
		// leaves it to onRestart.
		if (!stopped) {
			qryPayOrderHandler.postDelayed(runQryOrder, 3000);
		}
		
	}
	/**
	 *生成二维码
	 */
	private void initQrcode(){
		try {
			// TreeMap keeps keys in sorted order, and sign is put in last because getSign is given
			// the map as filled so far.
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", "make2DCode");
			paramsMap.put("merId", merId);
			paramsMap.put("signType", "0");
			paramsMap.put("payType", "06");
			paramsMap.put("chnType", chnType);
			paramsMap.put("ordId", ordId);
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String receiptStr = msg;
			// With no network only a toast is shown; no dialog or request starts, so no handler
			// runs and polling never begins.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0]
					.equals(net.checkNetwork().getRetCode())) {
				Toast.makeText(getApplicationContext(), net.checkNetwork()
						.getRetMsg(), Toast.LENGTH_LONG).show();
			} else {
				// Replaces the dialog made in initViews; the handlers dismiss whichever one is
				// current.
				waitDialog = new CustomWaitDialog(InitQRcodeAct.this,
						"正在生成二维码...");
				waitDialog.show();
				new Thread(new Runnable() {
					public void run() {
						Log.v("reqmsg前", receiptStr.toString());
						try {
							// The reply goes to initCodeHandler, which was created on the UI
							// thread, so its handleMessage runs there.
							net.postHttp(Const.url, receiptStr,
									initCodeHandler);
						} catch (Exception e) {
							e.printStackTrace();
						}

					};
				}).start();
			}
		} catch (Exception e) {
			
		}
	}
	/**
	 *查询生成二维码的订单状态
	 */
	private void qryOrder(){
		// Same signing scheme as initQrcode but without payType and chnType; no wait dialog is
		// shown for the background poll.
		try {
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", "qry2DCodePay");
			paramsMap.put("merId", merId);
			paramsMap.put("ordId", ordId);
			paramsMap.put("signType", "0");
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String receiptStr = msg;
			// With no network a toast appears and no next poll is scheduled.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0]
					.equals(net.checkNetwork().getRetCode())) {
				Toast.makeText(getApplicationContext(), net.checkNetwork()
						.getRetMsg(), Toast.LENGTH_LONG).show();
			} else {
				
				new Thread(new Runnable() {
					public void run() {
						Log.v("reqmsg前", receiptStr.toString());
						try {
							net.postHttp(Const.url, receiptStr,
									qryHandler);
						} catch (Exception e) {
							e.printStackTrace();
						}

					};
				}).start();
			}
		} catch (Exception e) {
			
		}
	}
	@Override
	public void onRestart() {
		super.onRestart();
		stopped = false;
		// Resumes with a query 3 s after returning, whether or not the activity was polling before
		// it stopped.
		qryPayOrderHandler.postDelayed(runQryOrder, 3000);
	}
	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
		// Cancels a query still waiting on its 3 s delay; one already sent can still deliver its
		// reply to qryHandler.
		qryPayOrderHandler.removeCallbacks(runQryOrder);
	}
	
	/**
	 * Downloads and decodes synchronously and returns null on any non-200 status or exception, so
	 * it must run off the UI thread.
	 */
	private Bitmap getBitmapByURL(String string) {
		Bitmap bitmap = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(string);
	    try {
	    	HttpResponse response = httpClient.execute(httpGet);
	        if (response.getStatusLine().getStatusCode() == 200) {
	            HttpEntity entity = response.getEntity();
	            InputStream is = entity.getContent();
	            bitmap = BitmapFactory.decodeStream(is);
	        }
	    } catch (Exception e) {
	        
	    }
		return bitmap;
	}
}
