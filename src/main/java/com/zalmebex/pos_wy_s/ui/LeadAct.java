/*
 * Shows a skip countdown on the alert view, then opens MerListAct and closes itself; tapping the
 * alert does the same at once. A java.util.Timer ticks on its own thread and hands each tick to
 * the UI thread, where i is read and decremented.
 */
package com.zalmebex.pos_wy_s.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.widget.CustomWaitDialog;

import java.util.Timer;
import java.util.TimerTask;

public class LeadAct extends BaseActivity {

	@ViewInject(R.id.alert) private TextView alert;
	private TimerTask task;
	private Timer timer;
	private CustomWaitDialog waitDialog;
	private int i=3;

	@Override
	public void initContentView() {
		setContentView(R.layout.lead);
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);
		timer = new Timer();
		task = new TimerTask() {
			public void run() {
				runOnUiThread(new Runnable() {// UI thread
					@Override
					public void run() {
						// Ticks at 0, 1 and 2 s show 3, 2 and 1; the tick at 3 s finds i at 0,
						// cancels the timer and opens the list, then still sets the text once
						// more.
						if (i == 0) {
							timer.cancel();
							startActivity(new Intent(LeadAct.this, MerListAct.class));
							finish();
						}
						alert.setText("跳过" + "\n" + i--);
					}
				});
			}
		};
		timer.schedule(task, 0, 1000); // timeTask
	}

	@OnClick( {R.id.alert} )
	private void onClick(View v){
		switch (v.getId()) {

		case R.id.alert:
			timer.cancel();
			startActivity(new Intent(LeadAct.this,MerListAct.class));
			finish();
			break;

		default:
			break;
			}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();// 离开后倒计时不再打开商户列表
	}

}
