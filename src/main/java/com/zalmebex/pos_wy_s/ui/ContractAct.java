/*
 * Shows the contracts of one merchant user, who is passed in as the "userItem" extra. initViews
 * reads the user id and starts the query at once. The reply arrives on qryContractHandler on the
 * main thread, which builds a new adapter; if there is exactly one contract, it opens that
 * contract through the adapter and closes this screen. Tapping a row also hands the contract to
 * the adapter's jumpAct.
 */
package com.zalmebex.pos_wy_s.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.zalmebex.pos_wy_s.adapter.ContractAdapter;
import com.zalmebex.pos_wy_s.bean.ContractItem;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ContractAct extends BaseActivity {
	@ViewInject(R.id.lv_contract)
	private ListView lv_contract;
	@ViewInject(R.id.tv_titleview)
	private TextView tv_titleview;
	private CustomWaitDialog waitDialog;
	/**
	 * Empty until a reply succeeds, then replaced by the parsed contracts.
	 */
	private List<ContractItem> list;
	/**
	 * Null until the first successful reply, which is why the row click checks it.
	 */
	private ContractAdapter adapter;
	private String merUserId;  
	@Override
	public void initContentView() {
		 setContentView(R.layout.activity_contract) ;
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);  
		list = new ArrayList<ContractItem>();
		// The intent must carry a UserItem under "userItem"; with no extras, getExtras returns
		// null and this line throws.
		UserItem user = (UserItem) getIntent().getExtras().getSerializable("userItem");
		merUserId=user.getMerUserId(); 
		lv_contract.setOnItemClickListener(itemClickListener);
		qryContractList();
	}                  
	
	@OnClick({R.id.img_titleview_back})
	private void onClick(View v) {
		switch (v.getId()) {	      
			case R.id.img_titleview_back:
				finish();
				break;
		default:
			break;
		} 
	}   
	
	private AdapterView.OnItemClickListener itemClickListener =  new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, 
				int position, long id) {  
			if(adapter!=null){
				adapter.jumpAct(list.get(position));
			}
		}
	};
	
	Handler qryContractHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct)msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())) {
					
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
					
					if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
						// The old list object is cleared, then the field points at the parsed
						// list, which the new adapter receives.
						list.clear();
						list = JSON.parseArray(retInfo.getContent().toString(),
								ContractItem.class);
						adapter = new ContractAdapter(list, ContractAct.this);
						lv_contract.setAdapter(adapter);
						
						// With one contract the user skips this list: jumpAct opens it, and finish
						// removes this screen so back does not return here.
						if(list.size()==1){//只有一个合同
							adapter.jumpAct(list.get(0));
							finish() ;
						}
					} else { 
						// Error codes are only logged; the list stays as it was.
						Log.v("msg", "retInfo.getRetCode()="+retInfo.getRetCode());
					}
					
				} else { 
					Log.v("msg", "result.getRetCode()="+result.getRetCode());
				}
			break; 
		}
		};
	};
	/**
	 * 请求该用户所有的合同信息
	 */
	private void qryContractList() {
		waitDialog = new CustomWaitDialog(this, "正在查询用户缴费信息...");
		waitDialog.show();
		try {
			
			String busi_type = "qryMerUserContract";
			String mer_id = merId;
			// The TreeMap keeps keys sorted; sign is computed from the entries before it and added
			// last.
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);  
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType","0") ;
			paramsMap.put("merUserId", merUserId);
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
			// If there is no network the dialog is closed here, since no thread starts and no
			// reply will come.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net
					.checkNetwork().getRetCode())) {
				waitDialog.dismiss();
				
				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();
			} else {
				
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						
						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url,reqMsg,
								qryContractHandler);  
						
					}
				}).start();
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
