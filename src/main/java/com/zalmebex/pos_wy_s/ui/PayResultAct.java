/*
 * Payment result screen driven by the launching intent's extras: a pay_rlt of S shows success, and
 * any other value or none shows failure with pay_desc. The bottom button then returns to Main on
 * success or to AllPayFee1 on failure, and the title back icon just closes the screen.
 */
package com.zalmebex.pos_wy_s.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zalmebex.pos_wy_s.R;

/**支付结果
 *	
 *
 */
public class PayResultAct extends BaseActivity{

	@ViewInject(R.id.img_payrlt) 
	private ImageView img_payrlt;
	
	@ViewInject(R.id.tv_payrlt)
	private TextView tv_payrlt;
	
	@ViewInject(R.id.tv_paydesc)
	private TextView tv_paydesc;
	
	@ViewInject(R.id.btn_back)
	private Button btn_back;
	
	private String payRlt;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.pay_result);
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);
		
		// Expects the launching intent to carry an extras bundle, since getExtras() returns null
		// otherwise.
		Bundle b = getIntent().getExtras();
		payRlt = b.getString("pay_rlt");
		if("S".equals(payRlt))
		{
			img_payrlt.setImageResource(R.drawable.check);
			tv_payrlt.setText("缴费成功");
			tv_paydesc.setVisibility(View.GONE);
			
			btn_back.setText("返回首页");
		}else
		{
			img_payrlt.setImageResource(R.drawable.error);
			tv_payrlt.setText("缴费失败");
			tv_paydesc.setText(b.getString("pay_desc"));
			
			btn_back.setText("返回重新操作");
		}
	}
	
	@OnClick({R.id.img_titleview_back,R.id.btn_back})
	private void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.btn_back:
			if("S".equals(payRlt))
			{
				startActivity(new Intent(this,Main.class));
			}else
			{
				// The failure path passes all of this intent's extras on to AllPayFee1.
				startActivity(new Intent(this,AllPayFee1.class).putExtras(getIntent()));
			}
			finish();
			break;
		case R.id.img_titleview_back:
			finish();
			break;
		}
	}

	

}
