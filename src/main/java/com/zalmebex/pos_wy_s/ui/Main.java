/*
 * Home screen: a logo sized to the screen width and a four-cell grid whose cells open the
 * collection, query and statistics screens or ask to quit. Back must be pressed twice within two
 * seconds to close it, the same rule the login screen uses.
 */
package com.zalmebex.pos_wy_s.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.adapter.GridMainAdapter;
import com.zalmebex.pos_wy_s.bean.GridMainItem;

import java.util.ArrayList;
import java.util.List;

/**
 *	首页
 *
 */
public class Main extends BaseActivity {

	@ViewInject(R.id.img_mian_logo)
	private ImageView img_mian_logo;
	
	@ViewInject(R.id.gv_main)
	private GridView gv_main;
	
	private GridMainAdapter adapter;
	
	private List<GridMainItem> list;
	
	private long exitTime ;
	
	@Override
	public void initContentView() {
		setContentView(R.layout.main);
	}

	@Override
	public void initViews() {
		ViewUtils.inject(this);
		
		// Height keeps a 640:276 width-to-height ratio; with windowWidth 720 it is 720*276/640 =
		// 310 after integer division.
		img_mian_logo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (windowWidth*276/640)));
		
		// Order matters: itemListener switches on position, so cells 0 to 3 must stay in this
		// order or the switch must change with them.
		list = new ArrayList<GridMainItem>();
		list.add(new GridMainItem("收  款", R.drawable.collection));
		list.add(new GridMainItem("查  询", R.drawable.search));
		list.add(new GridMainItem("统  计", R.drawable.statistics));
		list.add(new GridMainItem("退  出", R.drawable.quit));
		adapter = new GridMainAdapter(list, this);
		
		gv_main.setAdapter(adapter);
		
		gv_main.setOnItemClickListener(itemListener);
		
	}
	
	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			
			switch (position) {
			case 0:
				startActivity(new Intent(Main.this,CollectionAct.class));
				break;
			case 1:
				
				startActivity(new Intent(Main.this,QryTransAct.class));
				break;
			case 2:
				startActivity(new Intent(Main.this,StatisticsAct.class));
				break;
			case 3:
				beQuit();
				break;
			default:
				break;
			}
			
		}
	
	};
	
	private void beQuit()
	{
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setMessage("确认退出吗？");
		build.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}

		});
		// A null listener lets Cancel just close the dialog without further action.
		build.setNegativeButton("取消", null);
		build.show();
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
		// The first press shows a hint and records the time; a second press within 2000 ms
		// finishes the activity.
		if ((System.currentTimeMillis()-exitTime) > 2000) { 
			Toast toast = Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT);  
			toast.show(); 
			exitTime = System.currentTimeMillis(); 
		}else { 
			finish(); 
		}
	}

}
