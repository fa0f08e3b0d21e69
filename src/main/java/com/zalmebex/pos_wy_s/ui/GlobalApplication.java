package com.zalmebex.pos_wy_s.ui;

import android.app.Activity;
import android.app.Application;

import com.zalmebex.pos_wy_s.bean.User;

public class GlobalApplication extends Application {
	
	private User user;                              
	public Activity activity ;
	
	@Override
	public void onCreate() {
		super.onCreate() ;
	}



	/**
	 * Returns the User stored by setUser; null until setUser is called.
	 */
	public User getUser_2() {
		return user;
	}            

	public void setUser(User user) {
		this.user = user;
	}
		
 	
}
