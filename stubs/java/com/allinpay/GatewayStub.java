package com.allinpay;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Allinpay gateway (an outside server that cannot be had here). It takes a
 * signed XML request, checks its signature against the merchant's certificate and answers the
 * same TRX_CODE and REQ_SN with RET_CODE 0000, or 0001 when the signature does not verify; the
 * answer is signed with the gateway's own PKCS12 key.
 *
 * Start: java com.allinpay.GatewayStub PORT GATEWAY.p12 PASSWORD MERCHANT.cer
 */
public class GatewayStub {

	public static HttpServer start(int port, String pfxPath, String pfxPassword, String merchantCer) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			try {
				String req = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
				boolean ok = XmlTools.verifySign(req, merchantCer, false, true);
				String resp = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><AIPG><INFO><TRX_CODE>" + tag(req, "TRX_CODE")
						+ "</TRX_CODE><REQ_SN>" + tag(req, "REQ_SN") + "</REQ_SN><RET_CODE>" + (ok ? "0000" : "0001")
						+ "</RET_CODE><ERR_MSG>" + (ok ? "处理完成" : "验签失败") + "</ERR_MSG><SIGNED_MSG></SIGNED_MSG></INFO></AIPG>";
				byte[] body = XmlTools.signMsg(resp, pfxPath, pfxPassword, false).getBytes("UTF-8");
				ex.sendResponseHeaders(200, body.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			} catch (Exception e) {
				ex.sendResponseHeaders(500, -1);
			}
		});
		server.start();
		return server;
	}

	private static String tag(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml);
		return m.find() ? m.group(1) : "";
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[1], args[2], args[3]);
	}
}
