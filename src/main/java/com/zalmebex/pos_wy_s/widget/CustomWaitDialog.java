/*
 * Modal loading dialog. The constructor inflates the loading layout, sets the message text, dims
 * the screen behind it and loads an animation; show starts that animation and displays the window,
 * and dismiss hides it. The constructor must finish before show or dismiss can be used, because
 * both rely on the fields it sets.
 */
package com.zalmebex.pos_wy_s.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;

public class CustomWaitDialog {
	private Dialog waitDialog;
	private RelativeLayout loading_pic_bigView;
	private ImageView image;
	private Animation mAnimation;
	private TextView doingText;
	public CustomWaitDialog(Context mContext , String showMsg){
		waitDialog = new Dialog(mContext ,R.style.common_dialog);
		View view = LayoutInflater.from(mContext).inflate(R.layout.loading, null);
		waitDialog.setContentView(view);
		doingText = (TextView) view.findViewById(R.id.pay_doing);
		doingText.setText(showMsg);
		waitDialog.setCanceledOnTouchOutside(false);//点击外部不取消
		// The system-alert window type lets the dialog appear outside an activity's own window,
		// but Android requires the overlay permission for this type.
		waitDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		final  Window window = waitDialog.getWindow();  
	    WindowManager.LayoutParams wl = window.getAttributes();  
	    wl.dimAmount = (float) 0.8;  
	    window.setAttributes(wl);  
	    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);   //背景变暗  
		// These lookups go through the dialog rather than the inflated view, which works because
		// setContentView was already called above.
		image = (ImageView)waitDialog.findViewById(R.id.loading_pic_big);
		loading_pic_bigView = (RelativeLayout) waitDialog.findViewById(R.id.loading_pic_bigView);
		loading_pic_bigView.setAlpha(0.6f);
		mAnimation = AnimationUtils.loadAnimation(mContext, R.drawable.loading_an);
		
	}
	
	public void show(){
		// The animation is started again each time show runs, just before the window appears.
		image.startAnimation(mAnimation);
		waitDialog.show();
	}
	
	public void dismiss(){
		waitDialog.dismiss();
	}
}
