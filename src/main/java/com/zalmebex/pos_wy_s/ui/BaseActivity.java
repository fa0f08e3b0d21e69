/*
 * Base for the app's screens. onCreate sets up shared helpers and then calls the subclass hooks
 * initContentView and initViews in that order, so the hooks can use net, spf, windowWidth and
 * application. merId, merName and merLogoImgUrl are static, so every screen shares one value. The
 * lifecycle overrides only call through to Activity.
 */
package com.zalmebex.pos_wy_s.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.zalmebex.pos_wy_s.net.NetWrokInterface;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * @description 所有界面的父类
 */
public abstract class BaseActivity extends Activity {
	
	/**
	 * Read by AllPayFee when it builds requests and configures its adapter; it starts empty.
	 */
	public static String merId = "";
	public static String merName= "";
	public static String merLogoImgUrl;
	public int windowWidth = 0;
	public int windowHeight = 0;
	public GlobalApplication application;
	public NetWrokInterface net=null;
	public static final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Pads to at least two digits, e.g. 5 formats as "05".
	 */
	public static final DecimalFormat decf2 = new DecimalFormat("00");		//两位数字,不足补零
	public SharedPreferences spf = null;//加载配置文件
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initContentView calls setContentView, because Android rejects window
		// features requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			application = (GlobalApplication)getApplication();
			net =new NetWrokInterface(this);
			spf = getSharedPreferences("WuYeSharedPreferences", Context.MODE_PRIVATE);   
			// Display size in pixels taken at creation; AllPayFee uses the width to size its
			// dialog.
			windowWidth = getWindowManager().getDefaultDisplay().getWidth(); 
			windowHeight = getWindowManager().getDefaultDisplay().getHeight(); 
			// Records this screen on the application object.
			application.activity = this;
			initContentView();
			// Any exception from setup or from the two hooks is caught here, printed and shown as
			// a toast. The screen then stays open even if setup stopped partway.
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "应用出现错误", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();	
	}	
	
	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	
	/**
	 * 初始设置加载布局
	 */
	public abstract void initContentView();
	/**
	 * 初始化view
	 */
	public abstract void initViews();

	public SharedPreferences getSpf() {
		return spf;
	}

	public void setSpf(SharedPreferences spf) {
		this.spf = spf;
	}
}
