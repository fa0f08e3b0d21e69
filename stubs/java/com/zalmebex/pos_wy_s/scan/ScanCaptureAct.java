package com.zalmebex.pos_wy_s.scan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the camera scanner screen (a device that cannot be had here): it only says that
 * scanning needs the camera, and for which merchant it was opened.
 */
public class ScanCaptureAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("扫码收款需要摄像头，此处为替身界面\n商户：" + getIntent().getStringExtra("mer_id"));
		setContentView(tv);
	}
}
