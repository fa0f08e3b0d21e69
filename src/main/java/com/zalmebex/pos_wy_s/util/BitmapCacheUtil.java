/*
 * Keeps one process-wide LRU memory cache of bitmaps keyed by string. It is created lazily by
 * getInstance with a double-checked lock, and putBitmap and getBitmapByKey delegate to it.
 */
package com.zalmebex.pos_wy_s.util;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

/**
 * Bitmap内存缓存工具类
 */
public class BitmapCacheUtil {

	private static LruCache<String, Bitmap> lruCache;
	private static BitmapCacheUtil mBitmapCacheUtil;

	private BitmapCacheUtil() {
		// 缓存大小：5MB
		final int maxSize = 5 * 1024 * 1024;
		// Below API 12 the cache is capped at 100 entries. Above that, sizeOf counts bytes against
		// the 5 MB cap, so a 100x100 ARGB_8888 bitmap counts 40000 bytes.
		if (Build.VERSION.SDK_INT < 12) {
			lruCache = new LruCache<String, Bitmap>(100);
		} else {
			lruCache = new LruCache<String, Bitmap>(maxSize) {

				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount();
				}
			};
		}
	}

	public static BitmapCacheUtil getInstance() {
		if (mBitmapCacheUtil == null) {
			synchronized (BitmapCacheUtil.class) {
				if (mBitmapCacheUtil == null) {
					mBitmapCacheUtil = new BitmapCacheUtil();
				}
			}
		}
		return mBitmapCacheUtil;
	}

	public void putBitmap(String key, Bitmap value) {
		lruCache.put(key, value);
	}

	public Bitmap getBitmapByKey(String key) {
		return lruCache.get(key);
	}
}
