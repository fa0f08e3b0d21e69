/*
 * Binds merchant rows, a name and a logo, into a ListView, reusing row views through ViewHolder
 * tags. A logo comes from the BitmapCacheUtil singleton when it is there. Otherwise
 * AsynImageLoadUtil fetches it, and the callback finds the row again in the ListView by its url
 * tag before showing and caching the bitmap.
 */
package com.zalmebex.pos_wy_s.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmebex.pos_wy_s.R;
import com.zalmebex.pos_wy_s.bean.MerListItem;
import com.zalmebex.pos_wy_s.bean.ViewHolder;
import com.zalmebex.pos_wy_s.util.AsynImageLoadUtil;
import com.zalmebex.pos_wy_s.util.BitmapCacheUtil;

import java.util.List;

public class MerListAdapter extends MyBaseAdapter {
	/**
	 * The list these rows live in. The download callback searches only this view, so it must be
	 * the one this adapter feeds.
	 */
	private ListView mListView;

	public MerListAdapter(List<?> list, Context ctx, ListView mListView) {
		super(list, ctx);
		this.mListView = mListView;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mer_list_item, null);
			holder = new ViewHolder();
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv_name);
			holder.img1 = (ImageView) convertView.findViewById(R.id.img_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MerListItem bean = (MerListItem) getItem(position);

		holder.tv1.setText(bean.getMerName());
		// The url tag and placeholder are set on every bind, so a recycled row drops the previous
		// logo. A late download for an old url then no longer matches this row.
		holder.img1.setTag(bean.getLogoUrl());
		holder.img1.setImageResource(R.drawable.defalut);
		if (bean.getLogoUrl() != null) {
			Bitmap bitmap = BitmapCacheUtil.getInstance().getBitmapByKey(
					bean.getLogoUrl());
			if (bitmap != null) {
				holder.img1.setImageBitmap(bitmap);
				Log.v("info", "使用缓存中的图片");
			} else {
				AsynImageLoadUtil.OnImageDownLoad downLoad = new AsynImageLoadUtil.OnImageDownLoad() {
					@Override
					public void onImageLoadSucc(String imgUrl, ImageView imageView, Bitmap bitmap) {
						// The view may have been recycled for another row; look it up by its url tag
						ImageView img = (ImageView) mListView
								.findViewWithTag(imgUrl);
						if (img != null) {
							img.setImageBitmap(bitmap);
							img.setTag("");
							BitmapCacheUtil.getInstance().putBitmap(imgUrl,
									bitmap);
						}
					}
				};
				AsynImageLoadUtil.imageDownload(ctx, bean.getLogoUrl(),
						holder.img1, downLoad);
			}
		}

		return convertView;
	}
}
