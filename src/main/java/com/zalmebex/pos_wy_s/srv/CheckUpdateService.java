/*
 * Checks the server for a newer build of this app and offers to download it. On start it reads the
 * installed version name and builds a signed parameter-query request. If the network check passes,
 * it posts the request on a worker thread, and checkVersionHandler takes the reply on the main
 * thread. If the returned version differs from the installed one, a dialog is shown over
 * GlobalApplication's current activity, and accepting hands the download to UpdateService. When
 * the server marks the upgrade as required ("Y"), the dialog cannot be cancelled and either button
 * ends the whole process.
 */
package com.zalmebex.pos_wy_s.srv;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midelor.util.RetInfo;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.UpdateInfo;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.net.NetWrokInterface;
import com.zalmebex.pos_wy_s.ui.GlobalApplication;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.IphoneDialogBuilder;

import java.io.File;
import java.util.SortedMap;
import java.util.TreeMap;

public class CheckUpdateService extends Service {

	
	private static final String TAG = "CheckUpdateWyService";
	private Intent updateIntent;
	/**
	 * Kept as a field because the dialog button listeners read it after onCheckVersion has
	 * returned.
	 */
	private UpdateInfo info;
	private String version;
	private NetWrokInterface net;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every start command repeats the whole check with a fresh NetWrokInterface.
		version = getVersion();
		net = new NetWrokInterface(this.getApplicationContext());
		checkVersionUpt();
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * 检查后台至是否有新版本
	 * 如果有新版本调用弹出更新
	 * */
	private void onCheckVersion(RetInfo retInfo){
		info = JSON.parseObject(retInfo.getContent().toString(), UpdateInfo.class);
		// Only string equality is tested, so any different name shows the dialog, whether it is
		// higher or lower; for example, installed "1.2" against server "1.1" still prompts.
		if (!getVersion().equals(info.getVersion())) {
			GlobalApplication application = (GlobalApplication) getApplication();
			// The dialog needs an activity window, so it uses the activity held by
			// GlobalApplication rather than this service's context.
			IphoneDialogBuilder clientDialog = new IphoneDialogBuilder(application.activity);
			clientDialog.setTitle("版本更新");
			clientDialog.setMessage(info.getDescription());
			String negativeText = "暂不更新" ;
			// A required upgrade makes the dialog non-cancelable and relabels the second button
			// from "not now" to "exit app".
			if("Y".equals(info.getCheckUpgrade())){
				clientDialog.setMdCancelable(false);
				negativeText = "退出应用" ;
			}else {
				clientDialog.setMdCancelable(true);
			}
			clientDialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					updateIntent = new Intent(CheckUpdateService.this,
							UpdateService.class);
					updateIntent.putExtra("app_name", getResources()
							.getString(R.string.app_name));
					updateIntent.putExtra("down_url", info.getApkurl());
					String down_url = info.getApkurl();
					String filename = down_url.substring(down_url
							.lastIndexOf("/") + 1);
	
					File file;
					// With external storage mounted, the file goes in its root; otherwise it goes
					// in cacheDir/download, whose folder is created first.
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
	
						file = new File(Environment
								.getExternalStorageDirectory(), filename);
					} else {
						String apkPath = getCacheDir().getAbsolutePath()
								+ File.separator + "download";
						file = new File(apkPath, filename);
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
					}
					updateIntent.putExtra("save_path", file.getPath());
					startService(updateIntent);
					// This service stops here, and the download continues inside UpdateService.
					CheckUpdateService.this.stopSelf();
					if("Y".equals(info.getCheckUpgrade())){
						System.exit(0);
					}
				}
			});
	
			clientDialog.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					CheckUpdateService.this.stopSelf();
					// In an optional upgrade the process is left alive.
					if("Y".equals(info.getCheckUpgrade())){
						System.exit(0);
					}
				}
			});
			clientDialog.show();
		}else {
			stopSelf();
		}
	}
	//请求获取版本信息
	private void checkVersionUpt(){
		try {
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			// A TreeMap keeps the keys sorted for ToolUtil.getSign, and "sign" is added last so it
			// is not part of its own input.
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", "qryParamInfoById");	//按id查询参数
			paramsMap.put("merId", "YOUR_MER_ID");
			paramsMap.put("signType", "0");
			paramsMap.put("paramId", "0002");		//需要查询的参数id
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();
			Log.v("log", "msg=" + msg);
			
			final String reqMsg = msg;
			// checkNetwork is called once for the status code and again for the message shown.
			if(NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode())){
				Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG).show();
				stopSelf();
			}else {
				new Thread(new Runnable() {
					@Override
					public void run() {
						Log.v("reqmsg前", reqMsg);
						try {
							// The reply reaches checkVersionHandler, which was built with the
							// service on the main thread, so its Toasts and the dialog run there.
							net.postHttp(Const.url, reqMsg, checkVersionHandler);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		} catch (Exception e) {
		}	
	}
	/**
	 * 检查版本回调
	 * */
	Handler checkVersionHandler = new Handler() {
		@SuppressWarnings("unused")
		@Override
		public void handleMessage(Message msg) {
			// Only what == 100 is handled; there are two checks, transport status first and then
			// the business code "0000".
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				if(NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())){
					String retJson = (String) result.getRetObj();
					RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
					Log.v("login info", retJson);
					
					if(Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())){
						onCheckVersion(retInfo);	//回调
					}else{
						Toast.makeText(getApplicationContext(), retInfo.getRetMsg(), Toast.LENGTH_SHORT).show();  
						Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
						stopSelf();
					}
				}else {
					Toast.makeText(getApplicationContext(), result.getRetMsg(), Toast.LENGTH_SHORT).show();
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
					stopSelf();
				}
				break;
			}
		}
	};
	

	/**
	 * 
	 * 获取软件的版本名称
	 */
	private String getVersion() {
		PackageManager pm = getPackageManager();
		PackageInfo info;
		String versionName;
		try {
			// If the package cannot be found, the version falls back to "0.0", which then differs
			// from almost any server value.
			info = pm.getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionName = "0.0";
		}
		return versionName;
	}
}
