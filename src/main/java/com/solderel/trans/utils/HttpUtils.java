package com.solderel.trans.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET，返回应答正文；失败时记日志并返回 null
 */
public class HttpUtils {

	public static String get(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			LogFileUtil.getSolderelLog().error("GET " + url + " 失败", e);
			return null;
		}
	}
}
