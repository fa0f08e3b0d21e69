/*
 * Merchant picker and launch gate: on entry it either forwards to LoginAct when a merchant is
 * already saved in spf, or loads the merchant list from the server. Each list request is a signed
 * qryMerData message posted on a worker thread, and merListHandler parses the reply and swaps the
 * new list into the adapter. Typing in the search box re-queries with the text as the merName
 * filter. Tapping a row saves that merchant's name, id and logo URL to spf and opens LoginAct.
 */
package com.zalmebex.pos_wy_s.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.midelor.util.RetInfo;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.adapter.MerListAdapter;
import com.zalmebex.pos_wy_s.bean.MerListItem;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.srv.CheckUpdateService;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 *	商户列表
 *
 */
public class MerListAct extends BaseActivity {
	
	@ViewInject(R.id.lv_mer)
	private ListView lv_mer;
	
	@ViewInject(R.id.img_mer_list_close)
	private ImageView img_mer_list_close;
	
	@ViewInject(R.id.ed_search_content)
	private EditText ed_search_content;
	
	private MerListAdapter adapter;
	private List<MerListItem> list;
	private CustomWaitDialog waitDialog;
	
	/**
	 * Name filter sent with every query; it is empty until the user types, so the first request
	 * asks with an empty merName.
	 */
	private String ordMerName = "";

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_mer_list);
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);
		
		// Started on every entry to this screen, including the path that immediately forwards to
		// LoginAct.
		startService(new Intent(this, CheckUpdateService.class));

		list = new ArrayList<MerListItem>();
		adapter = new MerListAdapter(list, this,lv_mer);
		lv_mer.setAdapter(adapter);
		lv_mer.setOnItemClickListener(itemClickListener);
		
		// Reached from LoginAct's merchant selector: the list is always queried, even when a
		// merchant is already saved.
		if(getIntent().getExtras()!=null&&getIntent().getExtras().getBoolean("change_mer_id", false))//如果是改变商户Id
		{
			waitDialog = new CustomWaitDialog(MerListAct.this, "正在查询...");
			waitDialog.show();
			getMerList();
			
		}else
		{
			merName = spf.getString("mer_name", "");
			merId = spf.getString("mer_id", "");
			merLogoImgUrl = spf.getString("mer_logo_url", "");
			
			// No saved merchant: the close icon is hidden so the user cannot leave without
			// choosing one.
			if("".equals(merName))//第一次加载
			{
				img_mer_list_close.setVisibility(View.INVISIBLE);

				waitDialog = new CustomWaitDialog(MerListAct.this, "正在查询...");
				waitDialog.show();
				getMerList();
			}else
			{
				// A merchant is already saved, so the list is skipped and this screen finishes
				// after opening LoginAct.
				startActivity(new Intent(this,LoginAct.class));
				finish();
			}
		}
		
		ed_search_content.addTextChangedListener(new TextWatcher()
        {
            // 内容变化后的回调方法
            public void afterTextChanged(Editable s)
            {
                Log.v("afterTextChanged",s.toString());
                
                try {
					ordMerName = new String(s.toString().getBytes(),"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
                // Every text change sends a new request with the updated filter.
                getMerList();
                
            }
            // 内容变化前的回调方法
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            	Log.v("beforeTextChanged",s.toString());
            }
            // 内容改变中的回调方法
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            	Log.v("onTextChanged",s.toString());
            }
        });
		
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
	{
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// list is the same object handed to the adapter in merListHandler, so the position
			// maps to the row that was tapped.
			MerListItem bean = list.get(position);
			merName = bean.getMerName();
			merId = bean.getMerId();
			merLogoImgUrl = bean.getLogoUrl();
			// These are the keys initViews reads, so on the next launch the app goes straight to
			// LoginAct.
			spf.edit().putString("mer_name", merName).commit();
			spf.edit().putString("mer_id", merId).commit();
			spf.edit().putString("mer_logo_url", merLogoImgUrl).commit();
			
			
			if(spf.getBoolean("isFirstRun", true))
			{
				spf.edit().putBoolean("isFirstRun", false).commit();
			}
			
			startActivity(new Intent(MerListAct.this,LoginAct.class));
			finish();
		}
		
	};

	
	@OnClick({R.id.img_mer_list_close,R.id.view_anchor})
	private void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.img_mer_list_close:
			finish();
			break;
		// view_anchor is bound as well but lands here and does nothing.
		default:
			break;
		}
	}
	
	private void getMerList()
	{
		final String reqMsg;
		try {
			String busi_type = "qryMerData";// 查询商户数据方法
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merName", ordMerName);
			paramsMap.put("signType", "0");//消息摘要签名类型
			// Signed over the sorted entries before sign itself is added, the same way as the
			// login request.
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();// 请求报文：未加密、无编码
			Log.v("log", "msg=" + msg);
			reqMsg = msg;

			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode())) {// 检查网络，成功后调用异步任务
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG).show();
			} else {
				new Thread(new Runnable() {// 开启线程Post方式请求商户列表
					@Override
					public void run() {
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url, reqMsg, merListHandler);
					}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	Handler merListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismissed for every message, including replies to search refreshes that did not show
			// the dialog again.
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())) {// 接收数据成功 RetCode
							
							String retJson = (String) result.getRetObj();
							RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
							Log.v("wuye info", "wuye info=" + retInfo);
							if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {// 成功
								// parseArray yields a new list; it replaces the field and is
								// passed to the adapter, so both keep pointing at the same rows.
								list = JSON.parseArray(retInfo.getContent().toString(), MerListItem.class);
								adapter.setList(list);
								adapter.notifyDataSetChanged();
							} else {
								Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
								ToastUtil.showLongToastBottom(getApplicationContext(), retInfo.getRetMsg());
							}
				} else {
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					ToastUtil.showLongToastBottom(getApplicationContext(), result.getRetMsg());
				}
				return;
			}
		}
	};

}
