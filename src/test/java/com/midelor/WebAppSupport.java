package com.midelor;

import com.tordenor.framework.core.spring.SpringInfo;
import com.tordenor.framework.core.util.Config;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import net.sf.json.JSONObject;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Loads the schema into MariaDB and starts the web app from src/main/webapp in Jetty, once per test
 * run; then talks to it over HTTP as a POS terminal does.
 */
public final class WebAppSupport {

	public static final String BASE;

	static {
		try {
			mariadb(new File("src/main/resources/sql/schema.sql"));
			mariadb(null, "paysrv", "-e", "replace into hef_glb_param_info values ('pos_batch_max', 'POS', '结算批次最大笔数', '20', null)");
			// the deposit query runs on its own timer too; the tests run it themselves
			System.setProperty("qry_trans_period", "600");
			Server server = new Server(0);
			WebAppContext app = new WebAppContext("src/main/webapp", "/");
			app.setParentLoaderPriority(true);
			app.setThrowUnavailableOnStartupException(true);
			server.setHandler(app);
			server.start();
			BASE = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private static void mariadb(File input, String... args) throws Exception {
		ProcessBuilder pb = new ProcessBuilder("mariadb", "-uroot").inheritIO();
		pb.command().addAll(java.util.Arrays.asList(args));
		if (pb.redirectInput(input == null ? ProcessBuilder.Redirect.INHERIT : ProcessBuilder.Redirect.from(input)).start().waitFor() != 0) {
			throw new IllegalStateException("mariadb " + pb.command());
		}
	}

	public static JdbcTemplate db() {
		return (JdbcTemplate) SpringInfo.getBean("jdbcTemplate");
	}

	/** Posts the form and returns the status code and body as "code body". */
	public static String post(String path, String header, String headerValue, String... form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(BASE + path).openConnection();
		conn.setInstanceFollowRedirects(false);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		if (header != null) {
			conn.setRequestProperty(header, headerValue);
		}
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < form.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		}
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		int code = conn.getResponseCode();
		InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
		return code + " " + (in == null ? "" : new String(in.readAllBytes(), "UTF-8"));
	}

	/** A terminal request: msg is the plain JSON; the DES reply is decoded and its signature checked. */
	public static JSONObject call(String path, String busiType, String msg) throws Exception {
		String resp = post(path, null, null, "busi_type", busiType, "msg", msg);
		if (!resp.startsWith("200 ")) {
			throw new AssertionError(resp);
		}
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(Config.getProperty("des_key").getBytes("UTF-8"))));
		JSONObject json = JSONObject.fromObject(new String(c.doFinal(Base64.getDecoder().decode(resp.substring(4))), "UTF-8"));
		String sign = (String) json.remove("sign");
		String salt = com.midelor.util.Constants.MD5_RAND_STRING;
		if (!new com.tordenor.framework.core.security.MD5(salt + json + salt).getStrDigest().equals(sign)) {
			throw new AssertionError("bad sign " + json);
		}
		return json;
	}

	/** The common fields every terminal request carries, followed by the given JSON members. */
	public static String msg(String sn, String merId, String more) {
		return "{\"sn\":\"" + sn + "\",\"mer_id\":\"" + merId + "\",\"time_stamp\":\"20261217101010\",\"mch_create_ip\":\"127.0.0.1\",\"nonce_str\":\"n1\"" + more + "}";
	}
}
