/*
 * Shared holder of row widgets stored as a view tag. Each adapter fills only the slots it needs
 * and leaves the rest null.
 */
package com.zalmebex.pos_wy_s.bean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ViewHolder {
	public ImageView img1;
	public TextView tv1;
	public TextView tv2;
	public TextView tv3;
	public TextView tv4;
	public TextView tv5;
	public TextView tv6;
	public CheckBox cb1;
	public ListView listView1;
	public View v1;
}
