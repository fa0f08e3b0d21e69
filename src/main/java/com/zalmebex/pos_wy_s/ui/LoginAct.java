/*
 * Login screen for the merchant chosen in MerListAct: it shows that merchant's name and logo,
 * takes a user name and password, and posts a signed merUserLogin request on a worker thread. The
 * reply comes back through userLoginHandler, which checks the transport code and then the business
 * code before storing the User on the application and opening Main. Remembered credentials live in
 * spf under is_remember_pwd, remembered_name and remembered_pwd. initViews reads them, and the
 * handler writes them only after a successful login. Back must be pressed twice within two seconds
 * to close the screen.
 */
package com.zalmebex.pos_wy_s.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.zalmebex.pos_wy_s.bean.User;
import com.zalmebex.pos_wy_s.net.NetInterfaceStatusDataStruct;
import com.zalmebex.pos_wy_s.util.BitmapCacheUtil;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.ToastUtil;
import com.zalmebex.pos_wy_s.util.ToolUtil;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.util.LinkedHashMap;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressLint("HandlerLeak")
public class LoginAct extends BaseActivity {

	@ViewInject(R.id.ed_login_name)
	private EditText ed_login_name;
	
	@ViewInject(R.id.ed_login_pwd)
	private EditText ed_login_pwd;
	
	@ViewInject(R.id.login_pwd_show)
	private ImageView login_pwd_show;
	
	@ViewInject(R.id.remember_pwd)
	private CheckBox remember_pwd;
	
	@ViewInject(R.id.tv_mer_name)
	private TextView tv_mer_name;
	
	@ViewInject(R.id.ed_login_mer_name)
	private EditText ed_login_mer_name;
	
	@ViewInject(R.id.img_login_logo)
	private ImageView img_login_logo;
	
	
	private long exitTime ;
	
	private CustomWaitDialog waitDialog;
	
	/**
	 * True while the password field is masked; each tap on login_pwd_show flips it together with
	 * the transformation method and the eye icon.
	 */
	private boolean isHindPwd = true;

	@Override
	public void initContentView() {
		setContentView(R.layout.login);
	}
	

	@Override
	public void initViews() {
		// Must run first: the @ViewInject fields stay null and the @OnClick handler is not bound
		// until xUtils injects them.
		ViewUtils.inject(this);
		
		// Fields are filled only while is_remember_pwd is true, so unticking the box on a later
		// login hides the old saved values even though they stay in spf.
		if(spf.getBoolean("is_remember_pwd", false))
		{
			remember_pwd.setChecked(true);
			ed_login_name.setText(spf.getString("remembered_name", ""));
			ed_login_pwd.setText(spf.getString("remembered_pwd", ""));
		}else
		{
			remember_pwd.setChecked(false);
		}
		
	}
	
	@OnClick({R.id.btn_login,R.id.login_name_cancle,R.id.login_pwd_show,R.id.view_mer_list})
	private void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.view_mer_list://选择商户
			Intent intent = new Intent(LoginAct.this, MerListAct.class);
			Bundle b = new Bundle();
			// change_mer_id makes MerListAct query the merchant list instead of sending the user
			// straight back here.
			b.putBoolean("change_mer_id", true);
			intent.putExtras(b);
			startActivity(intent);
			break;
		case R.id.login_name_cancle:
			ed_login_name.setText("");
			break;
		case R.id.login_pwd_show:
			if (isHindPwd) {  
	            //设置EditText文本为可见的  
	            ed_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  
	            isHindPwd = false;  
	            login_pwd_show.setImageResource(R.drawable.login_open);
	        } else {  
	            //设置密码为隐藏的  
	            ed_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());  
	            isHindPwd = true; 
	            login_pwd_show.setImageResource(R.drawable.login_closemm);
	        }
			break;
		case R.id.btn_login://登录
			String userName = ed_login_name.getText().toString();
			String passWord = ed_login_pwd.getText().toString();
			// Both fields must be non-empty; text made only of spaces passes this check and is
			// sent to the server.
			if(!"".equals(userName)&&!"".equals(passWord))
			{
				userLogin(userName,passWord);

			}else
			{
				ToastUtil.showShortToastBottom(getApplicationContext(), "请您完善登录信息");
			}
			break;
		
		default:
			break;
		}
	}
	
	
	Handler userLoginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismissed before the message code is checked, so the wait dialog closes for any
			// message this handler receives.
			waitDialog.dismiss();
			switch (msg.what) {
			case 100:
				NetInterfaceStatusDataStruct result = (NetInterfaceStatusDataStruct) msg.obj;
				// Success has two levels: the transport result code first, then the RetCode inside
				// the parsed RetInfo; each failure shows its own RetMsg.
				if (NetInterfaceStatusDataStruct.STATUS_SUCCESS[0].equals(result.getRetCode())) {// 接收数据成功 RetCode
							String retJson = (String) result.getRetObj();
							RetInfo retInfo = JSON.parseObject(retJson, RetInfo.class);
							Log.v("wuye info", "wuye info=" + retInfo);
							if (Const.RLT_CODE_0000[0].equals(retInfo.getRetCode())) {// 成功
								User user = JSON.parseObject(retInfo.getContent().toString(), User.class);
								application.setUser(user);
								
								// The flag is written on every successful login, but name and
								// password only when it is checked.
								spf.edit().putBoolean("is_remember_pwd", remember_pwd.isChecked()).commit();
								if(remember_pwd.isChecked())
								{
									spf.edit().putString("remembered_name", ed_login_name.getText().toString()).commit();
									spf.edit().putString("remembered_pwd", ed_login_pwd.getText().toString()).commit();
								}
								
								startActivity(new Intent(LoginAct.this,Main.class));
								// finish() removes the login screen so Back from Main does not
								// return here.
								finish();
							} else {
								ToastUtil.showLongToastBottom(getApplicationContext(), retInfo.getRetMsg());
								Log.v("msg", "retInfo.getRetCode()=" + retInfo.getRetCode());
							}
				} else {
					ToastUtil.showLongToastBottom(getApplicationContext(), result.getRetMsg());
					Log.v("msg", "result.getRetCode()=" + result.getRetCode());
				}
				return;
			}
		}
	};

	
	private void userLogin(String userName,String password)
	{
		// Shown before the network check; the failure branch below dismisses it, otherwise
		// userLoginHandler does.
		waitDialog = new CustomWaitDialog(LoginAct.this, "正在登录...");
		waitDialog.show();
		final String reqMsg;
		try {
			String busi_type = "merUserLogin";// 商户登录方法
			SortedMap<String, String> paramsMap = new TreeMap<String, String>();
			paramsMap.put("version", Const.VERSION_1_0[0]);
			paramsMap.put("busiType", busi_type);
			paramsMap.put("merId", merId);
			paramsMap.put("userName", userName);
			paramsMap.put("password", password);
			paramsMap.put("signType", "0");//消息摘要签名类型
			// The signature is computed over the entries already in the TreeMap, whose keys are
			// kept sorted, and is then added under sign, so it does not cover itself.
			paramsMap.put("sign", ToolUtil.getSign(paramsMap));
			String msg = JSONObject.toJSONString(paramsMap).toString();// 请求报文	说明：未加密、无编码
			reqMsg = msg;

			if (NetInterfaceStatusDataStruct.STATUS_FAILED[0].equals(net.checkNetwork().getRetCode())) {// 检查网络，成功后调用异步任务
				waitDialog.dismiss();
				Toast.makeText(getApplicationContext(), net.checkNetwork().getRetMsg(), Toast.LENGTH_LONG).show();
			} else {
				// The post runs off the UI thread; userLoginHandler was created on the UI thread,
				// so its handleMessage runs there and may touch views.
				new Thread(new Runnable() {//开启线程Post方式请求登录
							@Override
							public void run() {
								LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
								requestParams.put("msg", reqMsg);
								net.postHttp(Const.url, reqMsg, userLoginHandler);
							}
				}).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{ 
			exit(); 
			return false; 
		} 
		return super.onKeyDown(keyCode, event); 
	} 
	
	public void exit(){ 
		// exitTime starts at 0, so the first press always shows the hint; a second press 1500 ms
		// later finishes the activity, while one 2500 ms later only shows the hint again.
		if ((System.currentTimeMillis()-exitTime) > 2000) { 
			Toast toast = Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT);  
			toast.show(); 
			exitTime = System.currentTimeMillis(); 
		}else { 
			finish(); 
		}
	}
	
	@Override  
	protected void onResume() {
		tv_mer_name.setText(merName);
		// Cleared first so a previous merchant's logo is not left on screen while the new one
		// loads.
		img_login_logo.setImageBitmap(null);
		if(merLogoImgUrl==null||"".equals(merLogoImgUrl))
		{
			img_login_logo.setImageResource(R.drawable.defalut);
		}else
		{
			// The logo URL is the cache key. On a miss the bitmap is downloaded on a worker thread
			// and applied through runOnUiThread, because views may only be changed on the UI
			// thread. The default image is used when the download returns null.
			Bitmap bitmap = BitmapCacheUtil.getInstance().getBitmapByKey(merLogoImgUrl);
			if(bitmap!=null)
			{
				img_login_logo.setImageBitmap(bitmap);
				Log.v(LoginAct.class.getSimpleName(), "使用缓存中的图片");
			}else
			{
				new Thread(new Runnable() // 新建一个线程访问服务器
				{ 
				public void run() 
				{ 
					final Bitmap bmp = ToolUtil.getBitmapByURL(merLogoImgUrl);
					runOnUiThread(new Runnable() 
					{ 
						public void run() 
						{
							if(bmp!=null)
							{
								img_login_logo.setImageBitmap(bmp);
								
							}else
							{
								img_login_logo.setImageResource(R.drawable.defalut);
							}
							
						}
					});
				} 
				}).start();

			}

		}
		
		
		super.onResume();
	}

}
