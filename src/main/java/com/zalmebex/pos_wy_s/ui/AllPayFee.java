/*
 * Lists a payer's outstanding fees grouped by contract, lets the user tick fee lines and enter an
 * amount, then forwards the selection to SelectPayType. BaseActivity.onCreate calls initViews,
 * which reads the payer from the "userItem" extra and starts getFeeDetail. That method signs a
 * request and posts it on a worker thread, and searchBillInfoHandler fills the adapter from the
 * reply. Checkbox changes reach mItemCheckedChangeListener, which keeps chooseFee and feeCodes
 * current for the commit button. getFeeItemDetail follows the same request pattern, and its reply
 * opens a detail dialog.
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
import android.widget.AdapterView;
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
import com.zalmebex.pos_wy_s.adapter.FeeAdapter;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.tree.bean.FeeData;
import com.zalmebex.pos_wy_s.tree.bean.FeeDetail;
import com.zalmebex.pos_wy_s.tree.bean.FeeItem;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * @description 全收所有账目界面
 */
public class AllPayFee extends BaseActivity{
	/**
	 * Holds the FeeItem list last parsed from the server and handed to the adapter. onClick scans
	 * it for the latest end date.
	 */
	private List<FeeItem> list;
	@ViewInject(R.id.lv_all_fee_content)
	private ListView lv_all_fee_content;
	@ViewInject(R.id.tv_total_fee)
	private TextView tv_total_fee;
	@ViewInject(R.id.lv_tv_line)
	private View lv_tv_line;
	@ViewInject(R.id.tv_choose_fee)
	private TextView tv_choose_fee;
	@ViewInject(R.id.ed_all_fee)
	private EditText ed_all_fee;
	private String merUserId;
	private FeeAdapter adapter;
	private CustomWaitDialog waitDialog;
	private String curFeeName="";
	
	/**
	 * The selected total as a decimal string. It starts at "0" and is updated only by
	 * mItemCheckedChangeListener.
	 */
	private String chooseFee = "0";
	/**
	 * Comma-joined codes of the selected lines. It is empty until mItemCheckedChangeListener first
	 * runs, and onClick refuses to continue while it is empty.
	 */
	private String feeCodes = "";
	private String contractNo = "";

	@Override
	public void initContentView() {
		 setContentView(R.layout.all_pay_fee);
		
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);
        
        list = new ArrayList<>();
       
        adapter = new FeeAdapter(list,this);
        lv_all_fee_content.setAdapter(adapter);
        lv_all_fee_content.setOnItemClickListener(itemListener);
        // The starting screen must supply a Serializable UserItem under "userItem". The merUserId
        // read here feeds both request methods and the adapter.
        UserItem user = (UserItem) getIntent().getSerializableExtra("userItem");
		merUserId=user.getMerUserId();
        adapter.setMerUserId(merUserId);
        adapter.setMerId(merId);
        adapter.setmItemCheckedChangeListener(mItemCheckedChangeListener);
        
        // Runs last so the adapter exists before searchBillInfoHandler hands it the parsed list.
        getFeeDetail();
	}
	
	@OnClick({R.id.btn_commit_all_fee,R.id.img_titleview_back})
	private void onClick(View v){
		switch (v.getId()) {
		case R.id.btn_commit_all_fee:
			// An empty amount field is reported first, then an empty selection. Navigation happens
			// only when both checks pass.
			if ("".equals( ed_all_fee.getText().toString())) {
				ToastUtil.showShortToastBottom(getApplicationContext(), getResources().getString(R.string.pls_input_fee));
			}else if ("".equals(feeCodes)) {
				ToastUtil.showShortToastBottom(getApplicationContext(), "请选择您要缴费的项目!");
			}else{
				// Adds the payment fields to the extras this screen was started with, so userItem
				// and any other incoming extras reach SelectPayType too.
				Intent intent = getIntent();
				Bundle bundle = intent.getExtras();
				bundle.putString("fee_num", ed_all_fee.getText().toString());
				bundle.putString("choose_fee_num", chooseFee);
				bundle.putString("choose_fee_codes", feeCodes);
				String endData = "";// 所选账期中最晚的截止日期
				for (FeeItem item : list) {
					for (FeeData fee : item.getFeeData()) {
						// Any non-empty end date compares greater than the starting "". Plain
						// string comparison picks the latest date when all dates share one
						// zero-padded year-month-day format.
						if (fee.isChecked() && fee.getEndDate().compareTo(endData) > 0) {
							endData = fee.getEndDate();
						}
					}
				}
				bundle.putString("end_data", endData);
				intent.putExtras(bundle);
				intent.setClass(this, SelectPayType.class);
				startActivity(intent);
			}
			break;

		case R.id.img_titleview_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
	};
	
	private void showDetailDia(List<FeeDetail> list){
		DiaDetailAdapter ddAdapter = new DiaDetailAdapter(list, this);
		// A new dialog is built for each detail reply, using the dialog_style theme with no title
		// bar.
		final Dialog dialog = new Dialog(this,R.style.dialog_style);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View view =LayoutInflater.from(this).inflate(R.layout.dia_pay_fee_detail, null);
		TextView tv_detail_name = (TextView)view.findViewById(R.id.tv_detail_name);
		ListView lv_detail_dia=(ListView)view.findViewById(R.id.lv_detail_dia);
        lv_detail_dia.setAdapter(ddAdapter);
        tv_detail_name.setText(curFeeName);
        
		// The width is 90 percent of the screen width measured in BaseActivity, e.g. 720 pixels
		// gives 648. The height wraps the content.
		dialog.setContentView(view, new ViewGroup.LayoutParams(windowWidth*90/100, ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog.show();
	}
	
	private FeeAdapter.ItemCheckedChangeListener mItemCheckedChangeListener = new FeeAdapter.ItemCheckedChangeListener() {
		
		@Override
		public void onItemCheckedChangeListener() {
			// Index 0 of the adapter's result is the selected total and index 1 the joined fee
			// codes. Both are cached here for onClick.
			String[] result = adapter.getChooseFee();
        	chooseFee = result[0];
        	feeCodes  = result[1];
        	// setScale(2) pads to two decimals, e.g. "12.5" shows as "12.50元". With no rounding
        	// mode given, a value with more digits throws ArithmeticException.
        	tv_choose_fee.setText(new BigDecimal(chooseFee).setScale(2)+"元");
		}
	};
	
	/**
	 * 查询账目信息  
	 */
	Handler searchBillInfoHandler=new Handler(){
		 @Override
		 public void handleMessage(Message msg)
		 {
			 // Runs before the what check, so the wait dialog closes for every message. It closes
			 // whichever dialog waitDialog currently holds.
			 waitDialog.dismiss();
			 switch (msg.what) {
			// 100 is the only message code handled; any other code only closes the dialog.
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct)msg.obj;
				// The transport status from the network layer is checked first, then the business
				// code inside the RetInfo JSON. A failure at either level is only logged.
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode()))//判断接口状态请求是否成功 
				{
					//将返回的内容转换成字符串
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson,RetInfo.class);
					if(Const.RLT_CODE_0000[0].equals(retInfo.getRetCode()))
					{
						list.clear();
						// Replaces the field with a newly parsed list on every successful reply.
						list = JSON.parseArray(retInfo.getContent().toString(), FeeItem.class);
						if(list.size() == 0){
							lv_tv_line.setVisibility(View.GONE);
						}else{
							lv_tv_line.setVisibility(View.VISIBLE);
						}
						if (list.size()>0) {
							// Only the first contract's fee lines start expanded.
							list.get(0).setShowList(true);
						}
						adapter.setList(list);
						adapter.notifyDataSetChanged();
						// The adapter's total is shown with exactly two decimals followed by 元.
						tv_total_fee.setText(new BigDecimal(String.valueOf(adapter.getTotleFee())).setScale(2).toString()+"元" );
					}else{
						Log.v("msg", "retInfo.getRetCode()="+retInfo.getRetCode());
					}
				}else{
					Log.v("msg", "result.getRetCode()="+result.getRetCode());
				}
				break;

			}
		 }
	};
	
	/**
	 * 查询账目详细信息
	 */
	Handler searchBillDetailInfoHandler=new Handler(){
		 @Override
		 public void handleMessage(Message msg)
		 {
			 // Uses the same dismiss-first order and two-level status check as
			 // searchBillInfoHandler.
			 waitDialog.dismiss();
			 switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct)msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode()))//判断接口状态请求是否成功 
				{
					//将返回的内容转换成字符串
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson,RetInfo.class);
					if(Const.RLT_CODE_0000[0].equals(retInfo.getRetCode()))
					{
						// A local list of detail rows, separate from the list field, passed
						// straight to the dialog.
						List<FeeDetail> list = JSON.parseArray(retInfo.getContent().toString(), FeeDetail.class);
						showDetailDia(list);
					}else{
						Log.v("msg", "retInfo.getRetCode()="+retInfo.getRetCode());
					}
				}else{
					Log.v("msg", "result.getRetCode()="+result.getRetCode());
				}
				break;

			}
		 }
	};
	
	/**
	 * Sends the fee-list query for merUserId and contractNo. The Handler was created on the main
	 * thread, so searchBillInfoHandler's handleMessage runs on the UI thread and may update views.
	 */
	private void getFeeDetail(){
		waitDialog = new CustomWaitDialog(this, "正在查询用户缴费信息...");
		waitDialog.show();
		try {
			String busi_type = "qryMerUserFeeItem";//业务交易类型
			String mer_id = merId;//商户ID
			// A TreeMap iterates keys in sorted order, so signing and JSON serialization see the
			// parameters in a fixed order.
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();//请求参数
			paramsMap.put("version", Const.VERSION_1_0[0]);//版本号 
			paramsMap.put("busiType",busi_type );//业务交易类型
			paramsMap.put("merId", mer_id);//商户ID
			paramsMap.put("signType", "0");//签名类型
			paramsMap.put("merUserId",merUserId);//用户Id
			paramsMap.put("contractNo",contractNo);
			// The sign entry is put last, so the signature is computed from the other parameters
			// only.
			paramsMap.put("sign",ToolUtil.getSign(paramsMap));//签名
			
			String msg = JSONObject.toJSONString(paramsMap).toString();//将参数转换成json格式
			Log.v("log", "msg="+msg);
			final String reqMsg=msg;
			// When the network check fails, the dialog is closed, the checkNetwork message is
			// shown and no request is sent.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode()))
			{//判断网络连接状况是否为正常 
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG).show();
			}else{
				// The HTTP call runs off the UI thread, and the reply comes back through the
				// handler passed to postHttp.
				new Thread(new Runnable(){
					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url, reqMsg,searchBillInfoHandler);
					}
				}).start();
			}
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Queries the first page of detail rows for one fee item. searchBillDetailInfoHandler then
	 * shows them with showDetailDia.
	 */
	private void getFeeItemDetail(String feeItemId){
		
		waitDialog = new CustomWaitDialog(this, "正在查询信息...");
		waitDialog.show();
		
		try {
			String busi_type = "qryUserFeeDetail";//业务交易类型
			String mer_id = merId;//商户ID
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();//请求参数
			paramsMap.put("version", Const.VERSION_1_0[0]);//版本号 
			paramsMap.put("busiType",busi_type );//业务交易类型
			paramsMap.put("merId", mer_id);//商户ID
			paramsMap.put("signType", "0");//签名类型
			paramsMap.put("merUserId",merUserId);//用户ID
			paramsMap.put("feeItemId",feeItemId);//收费项目ID
			paramsMap.put("curPage","1");//当前页
			paramsMap.put("sign",ToolUtil.getSign(paramsMap));//签名
			
			String msg = JSONObject.toJSONString(paramsMap).toString();//将参数转换成json格式
			Log.v("log", "msg="+msg);
			final String reqMsg=msg;
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode()))
			{//判断网络连接状况是否为正常 
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG).show();
			}else{
				new Thread(new Runnable(){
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
	

}
