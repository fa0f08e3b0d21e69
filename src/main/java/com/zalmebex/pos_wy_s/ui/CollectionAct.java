/*
 * Lets the operator find merchant users by name, optionally narrowed to one department, and open
 * the fee screen for a chosen user. Search and department-tree requests are built as sorted,
 * signed parameter maps and posted on a background thread. Replies come back through Handler
 * fields that run on the main thread, dismiss the shared wait dialog and update state. The
 * department tree is fetched once, flattened into flist by addList, and shown in a dialog; a tree
 * tap builds a pending id and path, which only the confirm button copies into organizationId. A
 * separate contract query chooses between the single-contract payment screen and the contract
 * list.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.midelor.util.RetInfo;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.adapter.MainSearchRltAdapter;
import com.zalmebex.pos_wy_s.adapter.SimpleTreeAdapter;
import com.zalmebex.pos_wy_s.bean.ContractItem;
import com.zalmebex.pos_wy_s.bean.FileBean;
import com.zalmebex.pos_wy_s.bean.OrganizationItem;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.tree.bean.Node;
import com.zalmebex.pos_wy_s.tree.bean.TreeListViewAdapter;
import com.zalmebex.pos_wy_s.tree.bean.UserContent;
import com.zalmebex.pos_wy_s.tree.bean.UserItem;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 查询用户信息
 *
 */
public class CollectionAct extends BaseActivity {

	@ViewInject(R.id.ed_user_name)
	private EditText ed_user_name;
	@ViewInject(R.id.lv_search_slt)
	private ListView lv_search_slt;

	private CustomWaitDialog waitDialog;

	/**
	 * Rows shown in the result list. The search handler replaces this reference and hands the new
	 * list to the adapter, so the adapter and the item click listener read the same list.
	 */
	private List<UserItem> list;
	private MainSearchRltAdapter adapter;
	
	/**
	 * Picks the user from list for qryContractList and qryContractHandler; it starts at 0.
	 */
	private int curPosition;
	
	@ViewInject(R.id.ed_wy_name)
	private EditText ed_wy_name;
	private String orgCode = "";
	/**
	 * Top-level departments parsed from the last successful tree reply.
	 */
	private List<OrganizationItem> olist;
	private String organizationName = "";
	/**
	 * Flattened department tree. It stays null until a tree reply succeeds, and the click handler
	 * checks this to decide between fetching and just reopening the dialog. Each entry's position
	 * equals its id.
	 */
	private List<FileBean> flist;
	private TreeListViewAdapter tadapter;
	/**
	 * Confirmed department, sent as departId in the user search; empty until one is confirmed.
	 */
	private String organizationId = "";
	private String chooseOrganizationId = "";// 树上点选、尚未确定的机构
	/**
	 * Next id handed out by addList; reset to 0 before each flatten so ids match positions in
	 * flist.
	 */
	private int pId = 0;

	@Override
	public void initContentView() {
		setContentView(R.layout.collection);
	}

	@Override
	public void initViews() {
		// Fills the @ViewInject fields, so it must run before lv_search_slt is used below.
		ViewUtils.inject(this); 
		list = new ArrayList<UserItem>();
		 adapter = new MainSearchRltAdapter(list, this);
		lv_search_slt.setAdapter(adapter);
		lv_search_slt.setOnItemClickListener(itemListener);
	}

	@OnClick({ R.id.img_titleview_back,  R.id.btn_search,R.id.ed_wy_name,R.id.img_choose_organization_name})
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_choose_organization_name://选择机构
			if(flist == null){
				getOrganizationInfo();
			}else{
				showOrganizationDia();
			}
			break;
		case R.id.ed_wy_name://选择机构
			if(flist == null){
				getOrganizationInfo();
			}else{
				showOrganizationDia();
			}
			break;
		case R.id.img_titleview_back://finish
			finish();
			break;
		case R.id.btn_search://查询
			// An empty name stops the search with a toast; a name of only spaces still passes.
			if("".equals(ed_user_name.getText().toString())){
				ToastUtil.showShortToastBottom(this, "请输入"+getResources().getString(R.string.user_name_hint));
				return;
			}
			// The old rows are cleared before the request so they don't stay visible while
			// waiting; new rows arrive later through searchUserInfoHandler.
			list.clear();
			adapter.notifyDataSetChanged();
			getUserInfoList();
			break;
		default:
			break;
		}
	}

	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();	
			Bundle extras = new Bundle() ;
			// Passes the tapped user to AllPayFee1 as the Serializable extra "userItem"; position
			// indexes the current list.
			extras.putSerializable("userItem", list.get(position));
			intent.putExtras(extras) ;
			intent.setClass(CollectionAct.this, AllPayFee1.class) ;
			startActivity(intent);
			
		}
	};


	/**
	 * 将机构树展开为平铺列表
	 */
	private void addList(int parentId,String text,List<OrganizationItem> list,String id){
			// Pre-order walk: the node takes the current pId as its id, with the passed parentId
			// as its parent (-1 for roots), then its children get this id as their parent.
			// Example: root A with children B and C, then root D gives A=0 (parent -1), B=1 (0),
			// C=2 (0), D=3 (-1), so flist.get(id) finds each node.
			flist.add(new FileBean(pId,parentId,text,id));
			parentId = pId;
			pId++;
			// A null children list ends the recursion for this branch.
			if(list!=null){

			for(OrganizationItem oi : list){
				addList(parentId,oi.getText(),oi.getChildren(),oi.getId());
			}
			}
		}
	private void showOrganizationDia()  {
		
		try {
			// A new dialog and tree adapter are built on every open, from the current flist.
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCanceledOnTouchOutside(false);

			// 获取布局
			View view = LayoutInflater.from(this).inflate(R.layout.main_dia_view, null);
			// 自定义Dialog宽高
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(windowWidth * 95 / 100,ViewGroup.LayoutParams.WRAP_CONTENT);

			// Width is 95% of windowWidth; height wraps the content.
			dialog.setContentView(view, params);
			ListView lv = (ListView) view.findViewById(R.id.dia_listview);
			Button dia_commit = (Button) view.findViewById(R.id.dia_commit);
			Button dia_cancle = (Button) view.findViewById(R.id.dia_cancle);
			
			dia_commit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Copies the path built by the tree click handler into the field and its
					// department into the search. Cancel leaves both unchanged.
					ed_wy_name.setText(organizationName);
					organizationId = chooseOrganizationId;
					dialog.dismiss();
				}
			});
			
			dia_cancle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			tadapter = new SimpleTreeAdapter<FileBean>(lv, this,
					flist, 1);
			tadapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener(){
				@Override
				public void onClick(Node node, int position) {
					// Rebuilds the pending choice on every tap: resets the path, toggles focus on
					// this node and clears the others. It takes the id from flist by node id,
					// which works because addList gives each node its list index as id.
					organizationName = "";
					node.setFocus(!node.isFocus());
					tadapter.setOthersNoFocus(position);
					tadapter.notifyDataSetChanged();
					chooseOrganizationId=flist.get(node.getId()).getObj();
					organizationName+=flist.get(node.getId()).getName();
					// Appends each ancestor name after a '*', following parent ids until -1. This
					// gives leaf-first order, such as "C*A" for C under A.
					int mpId = node.getpId();
					while (mpId != -1) {
						
						organizationName+="*"+flist.get(mpId).getName();
						mpId = flist.get(mpId).getParentId();
					}
					// Reverses the leaf-first parts into a root-first path joined by a backslash:
					// "C*A" splits to [C, A] and becomes "A\C". A root alone has no '*' and keeps
					// its own name.
					if(organizationName.contains("*")){
						String[] on = organizationName.split("\\*");
						organizationName = on[on.length-1];
						for(int i = on.length-2;i>-1;i--){
							organizationName += "\\"+on[i];
						}
					}
				}
			});
			lv.setAdapter(tadapter);
			dialog.show();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Receives replies to getOrganizationInfo on the main thread. It dismisses the wait dialog for
	 * every message, but only what 100 is processed.
	 */
	Handler searchOrganizationInfoHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())) {
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
					Log.v("wuye info", "wuye info="+retInfo);
					if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
						olist = JSON.parseArray(retInfo.getContent()
								.toString(), OrganizationItem.class) ;
						// An empty tree only shows a toast. flist is still set to an empty list
						// and the empty dialog opens, so later clicks reopen it without fetching
						// again.
						if(olist.size()==0){
							ToastUtil.showShortToastBottom(getApplicationContext(), "没有查询到机构信息");
						}
								// pId is reset and flist replaced before flattening, so ids again
								// equal list positions.
								pId=0;
								flist = new ArrayList<FileBean>();
								for(OrganizationItem oi : olist){
									addList(-1,oi.getText(),oi.getChildren(),oi.getId());
								}
								showOrganizationDia();
					} else {
						// On an error code flist is left as it was (null on a first try), so the
						// next click requests again.
						ToastUtil.showLongToastBottom(getApplicationContext(), retInfo.getRetMsg());
						Log.v("msg", "retInfo.getRetCode()="+retInfo.getRetCode());
					}
				} else {
					
					ToastUtil.showLongToastBottom(getApplicationContext(), result.getRetMsg());
					Log.v("msg", "result.getRetCode()="+result.getRetCode());
				}
				break;
			default:
				break;
			}
		};
	};
	/**
	 * 请求组织结构
	 */
	public void getOrganizationInfo() {
		// The dialog field is replaced on each request; the reply handler dismisses whichever one
		// is current.
		waitDialog = new CustomWaitDialog(this, "正在查询...");
		waitDialog.show();
		try {

			String busi_type = "qryMerDepartTree";
			String mer_id = merId;
			// The TreeMap keeps the keys sorted. sign is computed from every entry put before it,
			// then added last.
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);  
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType","0") ;
			paramsMap.put("orgCode", orgCode) ;
			paramsMap.put("wyDepartId", application.getLoginUser().getWyDepartId());
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));

			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			final String reqMsg = msg;
			// Connectivity is checked before any thread starts. On failure no reply will come, so
			// the dialog is closed here.
			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net
					.checkNetwork().getRetCode())) {
				waitDialog.dismiss();

				Toast.makeText(getApplicationContext(),
						net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG)
						.show();
			} else {
				
				// The post runs off the main thread; postHttp reports back through
				// searchOrganizationInfoHandler.
				new Thread(new Runnable() {

					@Override
					public void run() {

						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url,reqMsg,
								searchOrganizationInfoHandler);

					}
				}).start();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Receives replies to getUserInfoList on the main thread and dismisses the wait dialog first.
	 */
	Handler searchUserInfoHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())) {
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
					if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {
					UserContent uc =JSON.parseObject(retInfo.getContent()
								.toString(), UserContent.class) ;
					// Replaces the list field with the returned rows. A null or empty datalist
					// becomes a new empty list and the server message is shown.
					list = uc.getDatalist();
						if(list==null||list.size()==0){
							list = new ArrayList<UserItem>();
							ToastUtil.showLongToastBottom(getApplicationContext(), retInfo.getRetMsg());
						} 
						
					} else {
						ToastUtil.showLongToastBottom(getApplicationContext(), retInfo.getRetMsg());
						Log.v("msg", "retInfo.getRetCode()="+retInfo.getRetCode());
					}
				} else {
					
					ToastUtil.showLongToastBottom(getApplicationContext(), result.getRetMsg());
					Log.v("msg", "result.getRetCode()="+result.getRetCode());
				}
				break;
			default:
				break;
			}
			// Runs after every message, failures included, so the adapter always gets the current
			// list. After a failure this is the list that was cleared before the request.
			adapter.setList(list) ;
			adapter.notifyDataSetChanged();
		};
	};

	/**
	 * 请求用户
	 */
	private void getUserInfoList() {
		waitDialog = new CustomWaitDialog(this, "正在查询...");
		waitDialog.show();
		try {
			
			String busi_type = "qryMerUserInfo";
			String mer_id = merId;
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			// Asks for page 1 with page size 10; no other page is requested in this class.
			paramsMap.put("curPage", "1");
			paramsMap.put("pageSize", "10");
			paramsMap.put("version", ToolUtil.getVersion(this));
			paramsMap.put("busiType", busi_type);  
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType","0") ;
			// Empty until a department is confirmed in the dialog; tapping a tree node without
			// confirming leaves it unchanged.
			paramsMap.put("departId", organizationId);
			paramsMap.put("userName", ed_user_name.getText().toString());
			paramsMap.put("wyDepartId", application.getLoginUser().getWyDepartId());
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

					@Override
					public void run() {

						LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
						requestParams.put("msg", reqMsg);
						net.postHttp(Const.url,reqMsg,
								searchUserInfoHandler);

					}
				}).start();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reply to qryContractList. Exactly one contract opens AllPayFee with it as "contract_item".
	 * Zero or several open ContractAct with the user at curPosition, and that screen queries the
	 * contracts again. Error codes are only logged.
	 */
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
						
						List<ContractItem> cList = JSON.parseArray(
								retInfo.getContent().toString(),
								ContractItem.class);
						
						Intent intent = new Intent() ;
						Bundle extras = new Bundle() ;
						if(cList.size()==1){//只有一个合同
							extras.putSerializable("contract_item",cList.get(0));
							intent.putExtras(extras);
							intent.setClass(CollectionAct.this, AllPayFee.class);
			
							startActivity(intent);
						}else{
							extras.putSerializable("userItem", list.get(curPosition));
							intent.putExtras(extras) ;
							intent.setClass(CollectionAct.this,
									ContractAct.class);
							startActivity(intent);
						}
					} else {
						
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
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);  
			paramsMap.put("merId", mer_id);
			paramsMap.put("signType","0") ;
			// The user is taken from list at curPosition, so list must hold that index when this
			// runs.
			paramsMap.put("merUserId", list.get(curPosition).getMerUserId());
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
	@Override
	public void onDestroy() {
		super.onDestroy() ;
	}
	
};
