/*
 * Shows a paged list of payment records for one chosen day, with that day's record count and total
 * amount, and opens a detail dialog when a record is tapped. Each query builds a sorted, signed
 * parameter map, turns it into JSON and posts it from a worker thread. The reply comes back
 * through one of two Handlers, which parse it and update the views. The chosen date fields and
 * curTransPage are shared state: the date picker, the pull gestures and the query builder all read
 * or write them. The views and adapter set up in initViews are used by every later step.
 */
package com.zalmebex.pos_wy_s.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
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
import com.zalmebex.pos_wy_s.util.ToolUtil;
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

@SuppressLint("SimpleDateFormat")
public class QryTransAct extends BaseActivity{
	
	@ViewInject(R.id.pullToRefreshListView_shoukuan)
	private PullToRefreshListView pullToRefreshListView_shoukuan;//交易流水列表
	@ViewInject(R.id.tv_titleview)
	private TextView tv_titleview;
	@ViewInject(R.id.tv_timestamp)
	private TextView tv_timestamp;//当日交易
	@ViewInject(R.id.total_count)
	private TextView total_count;//笔数
	@ViewInject(R.id.total_fee)
	private TextView total_fee;//总计
	
	/**
	 * Starts at 1. Pull-down and a new date reset it to 1, pull-up adds 1, and an empty reply for
	 * a page above 1 moves it back down.
	 */
	private int curTransPage = 1;//交易信息当前页数 
	private TransRecordAdapter adapter;
	private List<RecordItem.Data> list;
	private int year;
    private int monthOfYear;
    private int dayOfMonth;
    /**
     * Each query replaces this dialog, and the handler that gets the reply dismisses it, so only
     * the latest dialog is tracked.
     */
    private CustomWaitDialog waitDialog;
    /**
     * Formats both the chosen date and today's date, so the two strings compared in chooseTime use
     * the same pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 

	@Override
	public void initContentView() {
		setContentView(R.layout.trans_qry);
	}
	@SuppressLint("SimpleDateFormat")
	@Override
	public void initViews() {
		ViewUtils.inject(this);
		tv_titleview.setText("查询");

        Calendar c = Calendar.getInstance();
        // Before any date is picked, the header shows today's date.
        tv_timestamp.setText("今日交易(" +  new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + ")");
		// The picker fields start at today, so the first query and the picker's default day are
		// both the current day.
		year = c.get(Calendar.YEAR);
        monthOfYear = c.get(Calendar.MONTH);//表示月份是从0到11，所以在使用指定月份的时候需要注意一下
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		
		list = new ArrayList<RecordItem.Data>();
		adapter = new TransRecordAdapter(list, this);
		pullToRefreshListView_shoukuan.setAdapter(adapter);
		// BOTH turns on pull-down, which reloads from page 1, and pull-up, which loads the next
		// page; refreshListener handles both.
		pullToRefreshListView_shoukuan.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_shoukuan.setOnRefreshListener(refreshListener);
		pullToRefreshListView_shoukuan.setOnItemClickListener(itemListener);
		
		// First load: page 1 of today's records.
		qryTransList();
	}
	
	@OnClick({R.id.img_titleview_back,R.id.img_waybill_qry,R.id.img_time_choose})
	private void onClick(View v){
		switch (v.getId()) {
		case R.id.img_titleview_back:
			finish();
			break;
		case R.id.img_time_choose://时间选择
			chooseTime();
			break;
		case R.id.img_waybill_qry:
			Intent intent = new Intent(this,QryTransByNameAct.class);
			Bundle bundle = new Bundle();
	        // Passes the currently chosen day as a yyyy-MM-dd string, which is not always today.
	        bundle.putString("aim_time", getFormatTime());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	
	private void chooseTime(){
		// The picker opens on the stored date, so it shows the last choice rather than today.
		DatePickerDialog ddp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				QryTransAct.this.year = year;
				QryTransAct.this.monthOfYear = monthOfYear;
				QryTransAct.this.dayOfMonth = dayOfMonth;
				String chooseDate=getFormatTime() ;
				//更新交易日期栏
				
				if(chooseDate.equals(sdf.format(new Date()))) {
					tv_timestamp.setText("今日交易(" +  sdf.format(new Date()) + ")");
				} else {
					tv_timestamp.setText("当日交易(" + chooseDate + ")");
				}

				//查询新日期交易流水
				curTransPage =1;
				// Clears the rows before the query because the list handler appends; without this,
				// the new day's rows would land below the old day's.
				adapter.clear();
				qryTransList();
			}
		}, year, monthOfYear, dayOfMonth);
		ddp.show();
	}
	
	private String getFormatTime() {
		Calendar c = Calendar.getInstance();
		// Only the date fields are set; the time of day stays at now, and the yyyy-MM-dd pattern
		// drops it. For example, monthOfYear 0 with dayOfMonth 5 formats as the fifth of January
		// of that year.
		c.set(year, monthOfYear, dayOfMonth);
		return sdf.format(c.getTime());
	}
	
	private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			curTransPage = 1;
			// Cleared before the reload because the handler appends the returned rows instead of
			// replacing them.
			adapter.clear();
			qryTransList();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			curTransPage = curTransPage + 1;
			// No clear here: the handler appends the new page below the rows already loaded.
			qryTransList();
		}
	};
	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position is shifted down by one before indexing the adapter, so row 0 of the
			// list view is treated as a non-data row. A tap on list row 1 reads adapter item 0.
			RecordItem.Data bean=(RecordItem.Data) adapter.getItem(position-1);
			qryTransDetailList(bean.getSysId());
		}
	};
	
	/**
	 * 交易信息查询
	 */
	Handler qryTransListHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Dismissed first so the dialog closes on every outcome, even a msg.what other than
			// 100.
			waitDialog.dismiss();
			switch(msg.what){ 
				// Only what 100 carries a result. The reply must pass the transport code check and
				// then the business code check before anything is shown; otherwise the codes are
				// only logged.
				case 100:{
					NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct)msg.obj;
					if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())) {
						String retJson=(String) result.getRetObj();
						RetInfo retInfo=JSON.parseObject(retJson, RetInfo.class);
						Log.v("wuye info", "wuye info=" + retInfo);
						if(Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())){
							RecordItem bean=JSON.parseObject(retInfo.getContent().toString(),RecordItem.class);
							// With 3 pages loaded, an empty page 4 sets the counter back to 3, so
							// the next pull-up asks for page 4 again.
							if(bean.getDatalist().size()==0&&curTransPage>1){//返回的记录数为0
								curTransPage--;
							}
							// totalRows comes from the pager map, so the count label shows the
							// server's total for the day, not the number of rows loaded so far.
							int totalRows=(Integer) ((Map)bean.getPager()).get("totalRows");
							
							total_fee.setText("￥"+bean.getTotalAmt());
							total_count.setText(totalRows+"笔");
							adapter.addList(bean.getDatalist());
							adapter.notifyDataSetChanged();
						}else{
							Log.v("msg", "retInfo.getRetCode()="+retInfo.getRetCode());
						}
					}else{
						Log.v("msg", "result.getRetCode()="+result.getRetCode());
					}
				} break;
			}
			// Ends the pull animation whatever the outcome.
			pullToRefreshListView_shoukuan.onRefreshComplete();
		}
	};
	
	/**
	 * 交易详细信息查询
	 */
	Handler qryTransDetailListHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Detail replies leave the pull-to-refresh state alone; only a reply that passes both
			// code checks opens the dialog.
			waitDialog.dismiss();
			switch(msg.what){ 
				case 100:{
					NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct)msg.obj;
					if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())) {
						String retJson=(String) result.getRetObj();
						RetInfo retInfo=JSON.parseObject(retJson, RetInfo.class);
						Log.v("wuye info", "wuye info=" + retInfo);
						if(Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())){
							TransDetailItem bean=JSON.parseObject(retInfo.getContent().toString(),TransDetailItem.class);
							showTransDetailDia(bean);
						}else{
							Log.v("msg", "retInfo.getRetCode()="+retInfo.getRetCode());
						}
					}else{
						Log.v("msg", "result.getRetCode()="+result.getRetCode());
					}
				} break;
			}
		}
		
	};

	/**
	 * 当日交易流水查询
	 */
	private void qryTransList() {
		
		waitDialog=new CustomWaitDialog(QryTransAct.this, "正在查询交易列表...");
		waitDialog.show();
		try {
			final String busi_type = "qryTransList";
		    // TreeMap keeps its keys in ascending order, so the map given to getSign and the JSON
		    // built from it list the fields in a fixed order.
		    SortedMap<String, String> paramsMap = new TreeMap<String, String>();
		    paramsMap.put("version", Const.VERSION_1_0[0]);
		    paramsMap.put("busiType", busi_type);
		    paramsMap.put("merId", merId);
			// Every list query sends payType "06" and an empty contractNo.
			paramsMap.put("payType", "06");
			paramsMap.put("userName", application.getLoginUser().getUsername());
			paramsMap.put("contractNo", "");
			paramsMap.put("qryTime", getFormatTime());
			// The page number is sent as text, for example "2" after one pull-up.
			paramsMap.put("curPage", String.valueOf(curTransPage));
			paramsMap.put("wyDepartId", application.getLoginUser().getWyDepartId());
		    paramsMap.put("signType", "0");
			// The sign is computed from the entries put so far, so any new field must be added
			// above this line to be covered by it.
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;

			// With no network, the wait dialog and the pull animation are closed here, because
			// this path never sends the request whose reply would close them.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode())) {// 无网络
				waitDialog.dismiss();
				pullToRefreshListView_shoukuan.onRefreshComplete();
				Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(),Toast.LENGTH_LONG).show();
			} else {// 网络正常
				new Thread(new Runnable() {
					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						// The request runs off the UI thread; qryTransListHandler is passed in to
						// receive the reply.
						net.postHttp(Const.url, reqMsg,qryTransListHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 交易详细信息查询
	 * @param sysId
	 */
	private void qryTransDetailList(String sysId) {
		
		// Replaces the tracked wait dialog; qryTransDetailListHandler dismisses it when the reply
		// arrives.
		waitDialog=new CustomWaitDialog(QryTransAct.this, "正在详细交易信息...");
		waitDialog.show();
		try {
			final String busi_type = "qryTransDetailList";
		    SortedMap<String, String> paramsMap = new TreeMap<String, String>();
		    paramsMap.put("version", Const.VERSION_1_0[0]);
		    paramsMap.put("busiType", busi_type);
		    paramsMap.put("merId", merId);
			paramsMap.put("sysId", sysId);
			paramsMap.put("signType", "0");
			// As in qryTransList, every field must be put before the sign so that it is covered.
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));

			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;

			// Only the wait dialog is closed here, since a detail query starts from a tap and not
			// from a pull gesture.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode())) {// 无网络
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(),Toast.LENGTH_LONG).show();
			} else {// 网络正常
				new Thread(new Runnable() {
					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url, reqMsg,qryTransDetailListHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void showTransDetailDia(TransDetailItem bean) {
		//交易详细信息
		final Dialog dialog=new Dialog(this, R.style.dialog_style);
		View v=LayoutInflater.from(this).inflate(R.layout.dia_trans_detail_list, null);
		ListView lv_fee_detail=(ListView) v.findViewById(R.id.lv_fee_detail);
		TextView tv_ordid=(TextView) v.findViewById(R.id.tv_ordid);//交易单号
		TextView tv_name=(TextView) v.findViewById(R.id.tv_name);//会员名
		TextView tv_address=(TextView) v.findViewById(R.id.tv_address);//地址
		TextView tv_payfee=(TextView) v.findViewById(R.id.tv_payfee);//实缴金额
		TextView tv_make_amt=(TextView) v.findViewById(R.id.tv_make_amt);//优惠金额
		TextView tv_paymode=(TextView) v.findViewById(R.id.tv_paymode);//交易方式
		TextView tv_dia_cancle=(TextView) v.findViewById(R.id.tv_dia_cancle);//关闭
		ImageView img_paymode=(ImageView) v.findViewById(R.id.img_paymode);//交易方式
		View view_make_amt=v.findViewById(R.id.view_make_amt);//优惠金额
		
		// The fee line items come from voList and are shown in the dialog's inner list.
		TransDetailListAdapter tAdapter=new TransDetailListAdapter(bean.getVoList(),this);
		lv_fee_detail.setAdapter(tAdapter);
		
		tv_ordid.setText(bean.getOrdId());
	    tv_name.setText(bean.getMerUserName());
		tv_payfee.setText(bean.getTransAmt()+"元");
		// An empty or zero discount hides the whole discount row. For example, "0.00" has signum 0
		// and is hidden, while "5" is shown as 5元.
		if(bean.getMakeAmt().isEmpty() ||(new BigDecimal(bean.getMakeAmt())).signum()==0){
			view_make_amt.setVisibility(View.GONE);
		}else{
			tv_make_amt.setText(bean.getMakeAmt()+"元");
		}
		tv_address.setText(bean.getDepartId());
		// If chnType matches none of the three modes, the pay-mode text and icon keep their layout
		// defaults.
		if(Const.PAY_MODE_MONEY[0].equals(bean.getChnType())) {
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
	    // The width is 95 percent of windowWidth in integer math, so 1080 gives 1026 pixels; the
	    // height wraps the content.
	    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(windowWidth*95/100, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setContentView(v, params);
		dialog.show();
	}
}
