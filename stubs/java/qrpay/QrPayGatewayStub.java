package qrpay;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * Stand-in for the QR-pay gateway that MideLorSrv calls for scan-code payments (an outside server
 * that cannot be had here). It takes JSON {method, out_trade_no, ...} and keeps the orders it is
 * given in memory:
 * pay (auth_code, total_fee): a payer's code is 18 digits starting with 1; above 1000.00 yuan the
 * payment waits for the payer's password (M) until "confirm"; otherwise S. query: the order's state.
 * reverse: cancels a paid or waiting order. refund (refund_fee): up to what is left of a paid order.
 * Answers {status: S|F|M, transaction_id, msg}.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=qrpay.QrPayGatewayStub -Dexec.args=8091
 */
public class QrPayGatewayStub {

	private static final long PASSWORD_ABOVE = 100000;

	private final Map<String, long[]> amounts = new HashMap<String, long[]>();
	private final Map<String, String> states = new HashMap<String, String>();

	public static HttpServer start(int port) throws Exception {
		QrPayGatewayStub gateway = new QrPayGatewayStub();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			JSONObject req = JSONObject.fromObject(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] body = gateway.answer(req).toString().getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	synchronized JSONObject answer(JSONObject req) {
		String no = req.optString("out_trade_no");
		String method = req.optString("method");
		String state = states.get(no);
		if ("pay".equals(method)) {
			if (state != null) {
				return reply("F", no, "订单号重复");
			}
			if (!req.optString("auth_code").matches("1\\d{17}")) {
				return reply("F", no, "付款码无效");
			}
			long fee = Long.parseLong(req.optString("total_fee"));
			amounts.put(no, new long[] { fee, 0 });
			states.put(no, fee > PASSWORD_ABOVE ? "M" : "S");
			return reply(states.get(no), no, fee > PASSWORD_ABOVE ? "等待用户输入密码" : "支付成功");
		}
		if (state == null) {
			return reply("F", no, "订单不存在");
		}
		if ("query".equals(method)) {
			return reply("C".equals(state) ? "F" : state, no, "C".equals(state) ? "订单已撤销" : "查询成功");
		}
		if ("confirm".equals(method) && "M".equals(state)) {
			states.put(no, "S");
			return reply("S", no, "支付成功");
		}
		if ("reverse".equals(method) && ("S".equals(state) || "M".equals(state))) {
			states.put(no, "C");
			return reply("S", no, "撤销成功");
		}
		if ("refund".equals(method) && "S".equals(state)) {
			long[] a = amounts.get(no);
			long fee = Long.parseLong(req.optString("refund_fee"));
			if (fee > 0 && fee <= a[0] - a[1]) {
				a[1] += fee;
				return reply("S", no, "退款成功");
			}
			return reply("F", no, "退款金额有误");
		}
		return reply("F", no, "订单状态不允许 " + method);
	}

	private JSONObject reply(String status, String no, String msg) {
		JSONObject r = new JSONObject();
		r.put("status", status);
		r.put("transaction_id", no == null || !amounts.containsKey(no) ? "" : "QR" + Math.abs(no.hashCode()));
		r.put("msg", msg);
		return r;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}
}
