/*
 * Resubmits payment orders stored in wy_ord_log to the server, with a growing delay between tries.
 * A Timer ticks every 10 s from the first start, and each tick begins a pass only when isRunning
 * is false. A pass takes the first row whose crtTime plus its back-off delay has passed, raises
 * its sendCnt and posts a moneyPay request for it. A success reply deletes that row and rescans at
 * once for the next due row; a failure sets updTime and ends the pass, so the next tick retries.
 * The timer thread, the worker thread and the main-thread handler share isRunning, ordId and
 * totleCount.
 */
package com.zalmebex.pos_wy_s.srv;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midelor.util.RetInfo;
import com.zalmebex.pos_wy_s.db.DBManager;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.net.NetWrokInterface;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * 刷新数据服务
 */
@SuppressLint("SimpleDateFormat")
public class RefreshDataService extends Service {
	/**
	 * This stays null until the first start, and it guards against scheduling the task twice.
	 */
	private Timer timer;
	private DBManager manager;
	private NetWrokInterface net;
	/**
	 * Counts the rows deleted during the current pass; it is reset when a pass begins.
	 */
	private int totleCount;
	/**
	 * Back-off delays in ms, indexed by sendCnt capped at 5: 0 waits 10 s, 1 waits 30 s, 2 waits 2
	 * min, 3 waits 5 min, 4 waits 10 min, and 5 or more waits 30 min.
	 */
	private long [] periodTime = {10*1000, 30*1000, 120*1000, 300*1000, 600*1000, 1800*1000};
	private long period = 10*1000;
	/**
	 * True from the start of a pass until no due row is left, an exception occurs, the network
	 * check fails, or a failure reply arrives.
	 */
	private boolean isRunning;
	/**
	 * This is overwritten for every row scanned; after the loop breaks it holds the order sent,
	 * which the reply handler deletes or updates.
	 */
	private String ordId;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A repeated start command keeps the existing timer and schedule.
		if (timer != null) {// 已在定时刷新
			return super.onStartCommand(intent, flags, startId);
		}
		timer = new Timer();
		manager = DBManager.getManager(this);
		net = new NetWrokInterface(this);
		//定时刷新数据
		timer.schedule(task, 0, period);
		return super.onStartCommand(intent, flags, startId);
	}
	
	private void startRefreshData(){
		try {
			//循环数据，刷新订单状态
			SQLiteDatabase db = manager.getWriter();
			// Every pass scans the whole table from its first row.
			Cursor c = db.rawQuery("select * from wy_ord_log", null);
			
			//查询订单数据，选取条件的第一条数据
			while (c.moveToNext()) {
				String payStatus = c.getString(c.getColumnIndex("payStatus"));
				String mer_id = c.getString(c.getColumnIndex("merId"));
				ordId = c.getString(c.getColumnIndex("ordId"));
				String payTime = c.getString(c.getColumnIndex("payTime"));
				String payType = c.getString(c.getColumnIndex("payType"));
				String payAmt = c.getString(c.getColumnIndex("payAmt"));
				String paySysId = c.getString(c.getColumnIndex("paySysId"));
				String crtTime = c.getString(c.getColumnIndex("crtTime"));
				String sendCnt = c.getString(c.getColumnIndex("sendCnt"));
				
				// sendCnt is stored as text; a non-numeric value throws and ends the pass through
				// the catch below.
				int sendCntInt = Integer.valueOf(sendCnt);
				if(sendCntInt > 5){
					sendCntInt = 5;
				}
				//当前时间大于交易时间+间隔时间
				Log.v("service", "crtTime=====" + crtTime);
				Log.v("service", "currentTimeMillis=====" + System.currentTimeMillis());
				// crtTime must be in epoch milliseconds; for example, with sendCnt "2" the row is
				// due once now > crtTime + 120000.
				if(System.currentTimeMillis() > Long.parseLong(crtTime) + periodTime[sendCntInt]){
					//sendCnt + 1，更新表，再提交服务器
					ContentValues values = new ContentValues();
					// The count is saved before sending, so the next try waits longer even if no
					// reply arrives; a stored 5 becomes "6" and is capped back to 5 when next
					// read.
					sendCntInt ++;
					values.put("sendCnt", String.valueOf(sendCntInt));
					manager.modify("wy_ord_log", values, "ordId = ?",
							new String [] {ordId});	
					forTransPayResponse(payStatus, mer_id, payTime, payType, payAmt, paySysId);
					// Only one order is in flight at a time, and isRunning stays true until its
					// reply is handled.
					break;
				}
			}
			//判断是否通知循环结束
			if(c.isAfterLast()){
				isRunning = false;
				Log.v("service", totleCount + "条订单数据提交完成");
			}
			c.close();
		} catch (Exception e) {
			// Clearing the flag lets the next timer tick start again.
			isRunning = false;
		}
	}
	
	private TimerTask task = new TimerTask() {
		@Override
		public void run() {
			//未在运行时才开始
			if(!isRunning){
				totleCount = 0;
				isRunning = true;
				//循环获取数据信息，按着条件提交
				startRefreshData();
			}
		}
	};
	//订单状态刷新，提交交易，响应
	private void forTransPayResponse(String payStatus, String mer_id, String payTime, String payType, String payAmt, String paySysId){
		try {
			String busi_type = "moneyPay";
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", mer_id);			//商户号
			paramsMap.put("signType", "0");
			paramsMap.put("payType", payType);		//支付渠道
			// Uses the ordId field chosen by startRefreshData, not a parameter.
			paramsMap.put("ordId", ordId);
			paramsMap.put("chnType", "M");
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
			if(NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode())){
				isRunning = false;//下次定时再提交
				responseOrdHandler.post(new Runnable() {// 定时器线程没有 Looper，在主线程提示
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG).show();
					}
				});
			}else {
				new Thread(new Runnable() {
					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						// postHttp runs off the timer thread, and the reply reaches
						// responseOrdHandler on the main thread.
						net.postHttp(Const.url, reqMsg, responseOrdHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 回扫订单回调
	 * */
	Handler responseOrdHandler = new Handler() {
		@SuppressWarnings("unused")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if(NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())){
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
					if(Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())){
						Log.v("responseOrd", retInfo.getContent().toString());
						//回调成功，删除表中数据
						manager.delete("wy_ord_log", "ordId = ?", new String[] { ordId });
						Log.v("service", "服务更新数据成功");
						totleCount ++;
						//继续查找数据，执行
						startRefreshData();
					}else{
						Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
						ToastUtil.showLongToastBottom(getApplicationContext(), retInfo.getRetMsg());
						
						//更新时间
						ContentValues values = new ContentValues();
						// The time is written as yyyyMMddHHmmss through sdf.
						values.put("updTime", sdf.format(new Date()));
						manager.modify("wy_ord_log", values, "ordId = ?",
								new String [] {ordId});	
						isRunning = false;
					}
				}else {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					ToastUtil.showLongToastBottom(getApplicationContext(), result.getRetMsg());
					isRunning = false;
				}
				break;
			// A what of -1 also ends the pass, so the next tick retries.
			case -1:
				isRunning = false;
				break;
			}
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops future ticks; a request already sent can still reach the handler.
		timer.cancel();
		Log.v("service", "RefreshDataService=========onDestroy");
	}
}
