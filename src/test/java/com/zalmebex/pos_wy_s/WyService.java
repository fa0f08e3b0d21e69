package com.zalmebex.pos_wy_s;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zalmebex.pos_wy_s.util.Const;
import com.zalmebex.pos_wy_s.util.DesUtil1;
import com.zalmebex.pos_wy_s.util.ToolUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import wyservice.WyServiceStub;

/**
 * The property-fee stand-in for the app's tests: a fresh one, with the data file's state, on the
 * port Const.url names; and requests to it as the app makes them.
 */
final class WyService {

	static void restart() throws Exception {
		Object old = System.getProperties().get("wy_service_stub");
		if (old != null) {
			((HttpServer) old).stop(0);
		}
		System.getProperties().put("wy_service_stub", WyServiceStub.start(new URL(Const.url).getPort(), "stubs/wy-service-data.json"));
	}

	/** Runs the main looper, its clock too, until the condition holds (requests answer on their own threads). */
	static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** A request signed and encrypted as the app's NetWrokInterface sends it. */
	static JSONObject call(String... kv) throws Exception {
		TreeMap<String, String> m = new TreeMap<String, String>();
		m.put("version", "1.0");
		m.put("signType", "0");
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		m.put("sign", ToolUtil.getSign(m));
		String body = "data=" + URLEncoder.encode(DesUtil1.encrypt(JSON.toJSONString(m), "YOUR_DES_KEY"), "UTF-8");
		return JSON.parseObject(http(Const.url, body));
	}

	/** A GET or POST to the stand-in itself, such as the payer's wallet request. */
	static String http(String path, String body) throws Exception {
		URL url = new URL(new URL(Const.url), path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		if (body != null) {
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.getBytes("UTF-8"));
			}
		}
		try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
