/*
 * Wraps Toast.makeText and show for short and long durations. Neither method sets a gravity, so
 * each toast appears at the platform's default position.
 */
package com.zalmebex.pos_wy_s.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类
 */
public class ToastUtil {

	/**
	 * 底部显示短Toast
	 */
	public static void showShortToastBottom(Context ctx, String msg) {
		Toast toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 底部显示长Toast
	 */
	public static void showLongToastBottom(Context ctx, String msg) {
		Toast toast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
		toast.show();
	}

}
