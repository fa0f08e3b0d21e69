/*
 * Static helpers that share no state apart from the signing constant: MD5 request signing, image
 * download, status-name lookup, amount validation and app version lookup.
 */
package com.zalmebex.pos_wy_s.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.SortedMap;

/**
 * 签名、图片下载、支付状态、金额校验、版本号
 */
public class ToolUtil {

	/** 签名密钥 */
	public static final String SIGN_KEY = "YOUR_SIGN_KEY";

	/**
	 * 按键名顺序把非空参数拼成 k1=v1&k2=v2&key=密钥，取 MD5（32 位大写十六进制）
	 */
	public static String getSign(SortedMap<String, String> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			// Skips null and empty values and any existing sign entry, so a map that already holds
			// its signature hashes the same. SortedMap gives ascending keys: {b=2, a=1, sign=X}
			// hashes "a=1&b=2&key=" followed by the key.
			if (e.getValue() != null && e.getValue().length() > 0 && !"sign".equals(e.getKey())) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		sb.append("key=").append(SIGN_KEY);
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
			// %02X keeps leading zeros, so the result is always 32 characters.
			hex.append(String.format("%02X", b & 0xff));
		}
		return hex.toString();
	}

	/** 下载图片，失败时为 null */
	public static Bitmap getBitmapByURL(String url) {
		try {
			// Blocking network call, which Android does not allow on the main thread.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			// The stream closes before finally disconnects. A bad URL, a timeout or an HTTP error
			// all give null, and decodeStream also returns null for data that isn't an image.
			try (InputStream in = conn.getInputStream()) {
				return BitmapFactory.decodeStream(in);
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** 按状态码查状态名称，未知时为状态码本身 */
	public static String getPayStatu(String[][] table, String code) {
		// Each row needs at least two elements: the code and then its name.
		for (String[] status : table) {
			if (status[0].equals(code)) {
				return status[1];
			}
		}
		return code;
	}

	/** 金额：正数，至多两位小数 */
	public static boolean isValidMoneyString(String s) {
		// The first pattern accepts 0, 12, 12.5 and 0.05 but not 012 or 1.234; the second then
		// rejects zero written as 0, 0.0 or 0.00.
		return s != null && s.matches("(0|[1-9]\\d*)(\\.\\d{1,2})?") && !s.matches("0(\\.0{1,2})?");
	}

	/** 应用版本名称 */
	public static String getVersion(Context ctx) throws Exception {
		return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
	}
}
