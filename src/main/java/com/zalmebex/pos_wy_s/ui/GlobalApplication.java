/*
 * Holds the logged-in user for the whole process and starts RefreshDataService when the process
 * launches.
 */
package com.zalmebex.pos_wy_s.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zalmebex.pos_wy_s.bean.User;
import com.zalmebex.pos_wy_s.srv.RefreshDataService;

public class GlobalApplication extends Application {
	
	private User user;                              
	public Activity activity ;
	
	@Override
	public void onCreate() {
		super.onCreate() ;
		startService(new Intent(this, RefreshDataService.class));
	}



	/**
	 * Returns null until setUser is called.
	 */
	public User getLoginUser() {
		return user;
	}            

	public void setUser(User user) {
		this.user = user;
	}
		
 	
}
