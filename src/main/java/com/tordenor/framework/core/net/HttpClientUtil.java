/*
 * Posts a UTF-8 JSON body and returns the UTF-8 reply; every failure is thrown to the caller.
 */
package com.tordenor.framework.core.net;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClientUtil {

	/**
	 * POST JSON，返回应答正文（UTF-8）
	 */
	public static String postWithJson(String url, String json) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(json.getBytes("UTF-8"));
		}
		// HttpURLConnection throws IOException here for a status of 400 or above, so error bodies
		// are not returned. The connection is closed in the finally block.
		try (InputStream in = conn.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
