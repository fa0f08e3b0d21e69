/*
 * Fetches a bitmap off the main thread and returns it through a callback. imageDownload creates a
 * Handler on the calling thread, which therefore needs a Looper. A worker thread tries
 * ToolUtil.getBitmapByURL and, if that yields null, decodes the bundled default drawable instead.
 * Either bitmap is posted to the handler, which calls onImageLoadSucc with the original url and
 * view.
 */
package com.zalmebex.pos_wy_s.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.zalmebex.pos_wy_s.R;

import java.io.InputStream;

/**
 * 异步加载图片
 */
public class AsynImageLoadUtil {

	public interface OnImageDownLoad {
		public void onImageLoadSucc(String url, ImageView imageView, Bitmap bitmap);
	}

	public static void imageDownload(final Context context, final String imgUrl, final ImageView imageView, final OnImageDownLoad downLoad) {

		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bitmap bmp = (Bitmap) msg.obj;
				downLoad.onImageLoadSucc(imgUrl, imageView, bmp);
			};
		};

		// 线程去请求
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 请求网络
				Bitmap bmp = ToolUtil.getBitmapByURL(imgUrl);
				Message msg = new Message();

				// Both branches send a bitmap, so the callback cannot tell a fetched image from
				// the fallback.
				if (bmp != null) {
					// 请求成功
					msg.obj = bmp;
					handler.sendMessage(msg);
				} else {
					// 请求失败，使用默认图片
					InputStream is = context.getResources().openRawResource(R.drawable.defalut);
					bmp = BitmapFactory.decodeStream(is);
					msg.obj = bmp;
					handler.sendMessage(msg);
				}
			}
		}).start();

	}
}
