/*
 * Sends a GET after encoding each query value and returns the UTF-8 body. On any failure it logs
 * the error and returns null.
 */
package com.solderel.trans.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * HTTP GET，返回应答正文；失败时记日志并返回 null。
 * 查询串各参数值按 UTF-8 编码后发送，接收方按标准方式解码即得原值。
 */
public class HttpUtils {

	public static String get(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(encodeQuery(url)).openConnection();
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

	/**
	 * Rebuilds the query string. Each pair keeps its name and has the value after its first '='
	 * encoded, while pairs without '=' pass unchanged. The prefix is q characters long, so only
	 * the first pair gets '?'. For example, path?a=x y&b becomes path?a=x+y&b. Values that are
	 * already encoded get encoded again, so pass raw values.
	 */
	private static String encodeQuery(String url) throws Exception {
		int q = url.indexOf('?');
		if (q < 0) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url.substring(0, q));
		for (String pair : url.substring(q + 1).split("&")) {
			int eq = pair.indexOf('=');
			sb.append(sb.length() == q ? '?' : '&');
			sb.append(eq < 0 ? pair : pair.substring(0, eq + 1) + URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
		}
		return sb.toString();
	}
}
