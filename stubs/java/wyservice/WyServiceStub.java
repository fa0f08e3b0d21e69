/*
 * Serves the app's encrypted form requests from a JSON data file and from an order list held in
 * memory for the life of one instance. Any request whose sign does not match gets 9001. Amounts in
 * orders are fen, while amounts in the data file are yuan strings, converted by fen and yuan.
 * Transaction lists take the orders of one merchant, skUser and creation day, newest first, ten to
 * a page. Totals and statistics count only orders with payStatus S, using the amount when it is
 * positive and the fees' sum otherwise.
 */
package wyservice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the property-fee service the POS app talks to (not part of this project). It takes
 * the form field data (DES of the JSON request, as DesUtil1 makes it), checks sign as
 * ToolUtil.getSign makes it, dispatches on busiType and answers plain JSON {retCode, retMsg, content}.
 * It answers from the data file beside it (merchants, operators, organisation tree, payers with
 * their houses, contracts and fees, the app version) and from the orders it keeps: addOrder sums
 * the chosen fees, moneyPay settles cash and balance orders, make2DCode answers the address of a QR
 * image whose code is the payer's wallet request (GET /wallet/pay?ordId=...), which pays the order.
 * It also serves merchant logos (/logo/ID.png) and the app's package (/apk/NAME).
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=wyservice.WyServiceStub -Dexec.args="18580 stubs/wy-service-data.json"
 */
public class WyServiceStub {

	private static final String DES_KEY = "YOUR_DES_KEY";
	private static final String SIGN_KEY = "YOUR_SIGN_KEY";
	private static final int PAGE_SIZE = 10;

	private final JSONObject data;
	private final String base;
	private final List<JSONObject> orders = new ArrayList<JSONObject>();
	private int seq;

	WyServiceStub(JSONObject data, String base) {
		this.data = data;
		this.base = base;
	}

	public static HttpServer start(int port, String dataFile) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		WyServiceStub stub = new WyServiceStub(JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8")), base);
		server.createContext("/", ex -> {
			try {
				stub.serve(ex);
			} catch (Exception e) {
				e.printStackTrace();
				send(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/wy-service-data.json");
	}

	private void serve(HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getQuery();
		if (path.startsWith("/logo/")) {
			JSONObject mer = find("merchants", "merId", path.substring(6).replace(".png", ""));
			send(ex, mer == null ? 404 : 200, "image/png", mer == null ? new byte[0] : png(Color.decode(mer.getString("logoColor"))));
		} else if (path.startsWith("/qr/")) {
			BitMatrix m = new QRCodeWriter().encode(base + "/wallet/pay?ordId=" + path.substring(4).replace(".png", ""), BarcodeFormat.QR_CODE, 240, 240);
			BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < m.getWidth(); x++) {
				for (int y = 0; y < m.getHeight(); y++) {
					img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
				}
			}
			send(ex, 200, "image/png", encode(img));
		} else if (path.startsWith("/wallet/pay")) {
			JSONObject order = order(query == null ? "" : query.replace("ordId=", ""));
			boolean ok = order != null && !"M".equals(order.getString("chnType")) && settle(order) == null;
			send(ex, ok ? 200 : 409, "text/plain;charset=UTF-8", (ok ? "支付成功" : "支付失败").getBytes("UTF-8"));
		} else if (path.startsWith("/apk/")) {
			ByteArrayOutputStream apk = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(apk)) {
				zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
				zip.write(("version " + data.getJSONObject("version").getString("version")).getBytes("UTF-8"));
			}
			send(ex, 200, "application/vnd.android.package-archive", apk.toByteArray());
		} else {
			String form = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
			String enc = URLDecoder.decode(form.startsWith("data=") ? form.substring(5) : form, "UTF-8");
			send(ex, 200, "application/json;charset=UTF-8", answer(decrypt(enc)).toJSONString().getBytes("UTF-8"));
		}
	}

	synchronized JSONObject answer(String msg) throws Exception {
		TreeMap<String, String> req = JSON.parseObject(msg, new com.alibaba.fastjson.TypeReference<TreeMap<String, String>>() {});
		if (!sign(req).equals(req.get("sign"))) {
			return ret("9001", "签名错误", null);
		}
		String merId = req.get("merId");
		switch (String.valueOf(req.get("busiType"))) {
		case "qryMerData": {
			JSONArray list = new JSONArray();
			for (JSONObject m : all("merchants")) {
				if (m.getString("merName").contains(nz(req.get("merName")))) {
					list.add(obj("merId", m.getString("merId"), "merName", m.getString("merName"), "logoUrl", base + "/logo/" + m.getString("merId") + ".png"));
				}
			}
			return ret("0000", "查询成功", list);
		}
		case "merUserLogin":
			for (JSONObject op : all("operators")) {
				if (op.getString("merId").equals(merId) && op.getString("userName").equals(req.get("userName"))) {
					return op.getString("password").equals(req.get("password"))
							? ret("0000", "登录成功", obj("username", op.getString("userName"), "wyDepartId", op.getString("wyDepartId")))
							: ret("1002", "密码错误", null);
				}
			}
			return ret("1001", "用户不存在", null);
		case "qryParamInfoById": {
			JSONObject v = data.getJSONObject("version");
			return "0002".equals(req.get("paramId")) ? ret("0000", "查询成功", obj("version", v.getString("version"), "description",
					v.getString("description"), "checkUpgrade", v.getString("checkUpgrade"), "apkurl", base + "/apk/" + v.getString("apk")))
					: ret("1003", "参数不存在", null);
		}
		case "qryMerDepartTree": {
			JSONArray tree = new JSONArray();
			for (JSONObject d : all("departs")) {
				JSONObject sub = d.getString("merId").equals(merId) ? subtree(d, req.get("wyDepartId")) : null;
				if (sub != null) {
					tree.add(sub);
				}
			}
			return ret("0000", tree.isEmpty() ? "没有查询到机构信息" : "查询成功", tree);
		}
		case "qryMerUserInfo": {
			JSONArray list = new JSONArray();
			for (JSONObject p : payers(merId)) {
				if (p.getString("name").contains(nz(req.get("userName"))) && inDepart(merId, p.getString("departId"), nz(req.get("departId")))) {
					list.add(obj("merUserId", p.getString("merUserId"), "feeAmt", yuan(unpaid(p, null)), "busiParam",
							obj("地址", p.getString("address"), "门牌号", p.getString("houseNo"), "客户名称", p.getString("name"),
									"contractId", p.getString("contractId"), "houseId", p.getString("houseId"))));
				}
			}
			return ret("0000", list.isEmpty() ? "没有符合条件的缴费用户" : "查询成功", obj("datalist", list));
		}
		case "qryMerUserContract": {
			JSONArray list = new JSONArray();
			JSONObject p = payer(merId, req.get("merUserId"));
			if (p != null) {
				list.add(obj("contractNo", p.getString("contractNo"), "merId", merId, "merUserId", p.getString("merUserId"), "totalAmt",
						yuan(unpaid(p, null)), "feeItemName", feeNames(p), "departName", departName(merId, p.getString("departId")), "houseNo",
						p.getString("houseNo")));
			}
			return ret("0000", "查询成功", list);
		}
		case "qryMerUserFeeItem": {
			JSONArray list = new JSONArray();
			JSONObject p = payer(merId, req.get("merUserId"));
			if (p != null) {
				list.add(obj("contractId", p.getString("contractId"), "contractNo", p.getString("contractNo"), "feeData", feeData(p, null)));
			}
			return ret("0000", "查询成功", list);
		}
		case "qryUserFeeDetail": {
			JSONArray list = new JSONArray();
			for (JSONObject p : payers(merId)) {
				if (p.getString("merUserId").equals(req.get("merUserId")) || p.getString("contractId").equals(req.get("contractId"))) {
					for (JSONObject f : unpaidFees(p, null)) {
						if (f.getString("feeItemId").equals(req.get("feeItemId"))) {
							list.add(obj("feeItemId", f.getString("feeItemId"), "feeCode", f.getString("feeCode"), "feeItemName", f.getString("feeItemName"),
									"payAmt", f.getString("payAmt"), "billStartDate", f.getString("billStartDate"), "billEndDate", f.getString("billEndDate")));
						}
					}
				}
			}
			return ret("0000", "查询成功", list);
		}
		case "qryHouseFeeInfo": {
			JSONObject p = payer(merId, req.get("merUserId"));
			if (p == null || !p.getString("houseId").equals(req.get("houseId"))) {
				return ret("1004", "房屋不存在", null);
			}
			String end = nz(req.get("endDate"));
			List<JSONObject> due = unpaidFees(p, end);
			return ret("0000", "查询成功", obj("userName", p.getString("name"), "avlBal", p.getString("balance"), "allPayAmt",
					yuan(unpaid(p, end)), "allFavAmt", "0.00", "lastDate", due.isEmpty() ? "" : due.get(due.size() - 1).getString("billEndDate"),
					"feeData", feeData(p, end)));
		}
		case "addOrder": {
			JSONObject p = payer(merId, req.get("merUserId"));
			if (p == null) {
				return ret("1005", "缴费用户不存在", null);
			}
			long fen = 0;
			for (String code : nz(req.get("feeCodes")).split(",")) {
				JSONObject fee = code.isEmpty() ? null : fee(p, code);
				if (!code.isEmpty() && (fee == null || fee.getBooleanValue("paid"))) {
					return ret("1006", "费用不存在或已缴：" + code, null);
				}
				fen += fee == null ? 0 : fen(fee.getString("payAmt"));
			}
			JSONObject order = obj("ordId", "ORD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq), "sysId", "SYS" + seq,
					"merId", merId, "merUserId", p.getString("merUserId"), "chnType", req.get("chnType"), "amount",
					Long.parseLong(req.get("amount")), "payAmt", fen, "feeCodes", nz(req.get("feeCodes")), "skUser", req.get("skUser"),
					"payStatus", "I", "crtTime", new Date(), "surplusAmt", p.getString("balance"));
			orders.add(order);
			return ret("0000", "下单成功", order.getString("ordId"));
		}
		case "moneyPay": {
			JSONObject order = order(req.get("ordId"));
			if (order == null) {
				return ret("1404", "订单不存在", null);
			}
			String error = "S".equals(order.getString("payStatus")) ? null : settle(order);
			return error == null ? ret("0000", "收款成功", obj("ordId", order.getString("ordId"), "sysId", order.getString("sysId")))
					: ret("1007", error, null);
		}
		case "make2DCode": {
			JSONObject order = order(req.get("ordId"));
			return order == null ? ret("1404", "订单不存在", null) : ret("0000", "生成成功", base + "/qr/" + order.getString("ordId") + ".png");
		}
		case "qry2DCodePay": {
			JSONObject order = order(req.get("ordId"));
			return order == null ? ret("1404", "订单不存在", null)
					: "S".equals(order.getString("payStatus")) ? ret("0000", "支付成功", "") : ret("1401", "未支付", "");
		}
		case "qryTransList": {
			List<JSONObject> day = new ArrayList<JSONObject>();
			long total = 0;
			for (JSONObject o : dayOrders(merId, req.get("userName"), req.get("qryTime"))) {
				JSONObject p = payer(merId, o.getString("merUserId"));
				if (nz(req.get("contractNo")).isEmpty() || p.getString("contractNo").equals(req.get("contractNo"))) {
					day.add(0, o);
					total += "S".equals(o.getString("payStatus")) ? transFen(o) : 0;
				}
			}
			int page = Integer.parseInt(req.get("curPage"));
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * PAGE_SIZE; i < Math.min(day.size(), page * PAGE_SIZE); i++) {
				JSONObject o = day.get(i);
				list.add(obj("chnType", o.getString("chnType"), "feeCodes", o.getString("feeCodes"), "merId", merId, "merUserId",
						o.getString("merUserId"), "ordId", o.getString("ordId"), "payStatus", o.getString("payStatus"), "payTime",
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(o.getDate("crtTime")), "resv", "", "skUser", o.getString("skUser"),
						"surplusAmt", o.getString("surplusAmt"), "sysId", o.getString("sysId"), "transAmt", yuan(transFen(o)), "transType", "P"));
			}
			return ret("0000", "查询成功", obj("pager", obj("totalRows", day.size(), "curPage", page, "pageSize", PAGE_SIZE), "datalist", list,
					"totalAmt", yuan(total)));
		}
		case "qryTransDetailList":
			for (JSONObject o : orders) {
				if (o.getString("sysId").equals(req.get("sysId")) && o.getString("merId").equals(merId)) {
					JSONObject p = payer(merId, o.getString("merUserId"));
					JSONArray vo = new JSONArray();
					for (String code : o.getString("feeCodes").split(",")) {
						JSONObject f = code.isEmpty() ? null : fee(p, code);
						if (f != null) {
							vo.add(obj("billStartDate", f.getString("billStartDate"), "billEndDate", f.getString("billEndDate"), "feeItemName",
									f.getString("feeItemName"), "payAmt", f.getString("payAmt")));
						}
					}
					return ret("0000", "查询成功", obj("ordId", o.getString("ordId"), "sysId", o.getString("sysId"), "merUserName",
							p.getString("name"), "departId", p.getString("departId"), "transAmt", yuan(transFen(o)), "makeAmt", "0.00", "chnType",
							o.getString("chnType"), "surplusAmt", o.getString("surplusAmt"), "merId", merId, "merUserId", o.getString("merUserId"),
							"voList", vo));
				}
			}
			return ret("1404", "交易不存在", null);
		case "qryStatistics": {
			Map<String, long[]> byChannel = new LinkedHashMap<String, long[]>();
			long total = 0;
			int count = 0;
			for (JSONObject o : dayOrders(merId, req.get("userName"), req.get("qryTime"))) {
				if ("S".equals(o.getString("payStatus"))) {
					long[] c = byChannel.computeIfAbsent(o.getString("chnType"), k -> new long[2]);
					c[0]++;
					c[1] += transFen(o);
					total += transFen(o);
					count++;
				}
			}
			JSONArray list = new JSONArray();
			for (Map.Entry<String, long[]> e : byChannel.entrySet()) {
				list.add(obj("chnType", e.getKey(), "cnt", String.valueOf(e.getValue()[0]), "skUser", req.get("userName"), "transAmt",
						yuan(e.getValue()[1])));
			}
			return ret("0000", "查询成功", obj("totalAmt", yuan(total), "totalCnt", count, "datalist", list));
		}
		default:
			return ret("9002", "不支持的业务类型：" + req.get("busiType"), null);
		}
	}

	/** Settles an order: the payer's balance takes what was handed over less the fees; null when done, else why not. */
	private String settle(JSONObject order) {
		JSONObject p = payer(order.getString("merId"), order.getString("merUserId"));
		long balance = fen(p.getString("balance")) + order.getLongValue("amount") - order.getLongValue("payAmt");
		if (balance < 0) {
			return "余额不足";
		}
		for (String code : order.getString("feeCodes").split(",")) {
			if (!code.isEmpty()) {
				fee(p, code).put("paid", true);
			}
		}
		p.put("balance", yuan(balance));
		order.put("surplusAmt", yuan(balance));
		order.put("payStatus", "S");
		return null;
	}

	private long transFen(JSONObject o) {
		return o.getLongValue("amount") > 0 ? o.getLongValue("amount") : o.getLongValue("payAmt");
	}

	private List<JSONObject> dayOrders(String merId, String skUser, String day) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject o : orders) {
			if (o.getString("merId").equals(merId) && o.getString("skUser").equals(skUser)
					&& new SimpleDateFormat("yyyy-MM-dd").format(o.getDate("crtTime")).equals(day)) {
				list.add(o);
			}
		}
		return list;
	}

	private JSONObject subtree(JSONObject node, String id) {
		if (node.getString("id").equals(id)) {
			return node;
		}
		JSONArray children = node.getJSONArray("children");
		for (int i = 0; children != null && i < children.size(); i++) {
			JSONObject sub = subtree(children.getJSONObject(i), id);
			if (sub != null) {
				return sub;
			}
		}
		return node.containsKey("merId") ? node : null;
	}

	private boolean inDepart(String merId, String departId, String under) {
		if (under.isEmpty()) {
			return true;
		}
		for (JSONObject d : all("departs")) {
			JSONObject sub = d.getString("merId").equals(merId) ? find(d, under) : null;
			if (sub != null && find(sub, departId) != null) {
				return true;
			}
		}
		return false;
	}

	private JSONObject find(JSONObject node, String id) {
		if (node.getString("id").equals(id)) {
			return node;
		}
		JSONArray children = node.getJSONArray("children");
		for (int i = 0; children != null && i < children.size(); i++) {
			JSONObject found = find(children.getJSONObject(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private String departName(String merId, String departId) {
		for (JSONObject d : all("departs")) {
			JSONObject found = d.getString("merId").equals(merId) ? find(d, departId) : null;
			if (found != null) {
				return found.getString("text");
			}
		}
		return "";
	}

	private List<JSONObject> unpaidFees(JSONObject p, String upTo) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < p.getJSONArray("fees").size(); i++) {
			JSONObject f = p.getJSONArray("fees").getJSONObject(i);
			if (!f.getBooleanValue("paid") && (upTo == null || f.getString("billStartDate").compareTo(upTo) <= 0)) {
				list.add(f);
			}
		}
		return list;
	}

	private long unpaid(JSONObject p, String upTo) {
		long fen = 0;
		for (JSONObject f : unpaidFees(p, upTo)) {
			fen += fen(f.getString("payAmt"));
		}
		return fen;
	}

	private JSONArray feeData(JSONObject p, String upTo) {
		JSONArray list = new JSONArray();
		for (JSONObject f : unpaidFees(p, upTo)) {
			list.add(obj("feeItemId", f.getString("feeItemId"), "feeCode", f.getString("feeCode"), "feeItemName", f.getString("feeItemName"),
					"payAmt", f.getString("payAmt"), "favAmt", "0.00", "lastDate", f.getString("billStartDate"), "endDate", f.getString("billEndDate")));
		}
		return list;
	}

	private String feeNames(JSONObject p) {
		StringBuilder sb = new StringBuilder();
		for (JSONObject f : unpaidFees(p, null)) {
			if (sb.indexOf(f.getString("feeItemName")) < 0) {
				sb.append(sb.length() == 0 ? "" : ",").append(f.getString("feeItemName"));
			}
		}
		return sb.toString();
	}

	private JSONObject fee(JSONObject p, String feeCode) {
		for (int i = 0; i < p.getJSONArray("fees").size(); i++) {
			if (p.getJSONArray("fees").getJSONObject(i).getString("feeCode").equals(feeCode)) {
				return p.getJSONArray("fees").getJSONObject(i);
			}
		}
		return null;
	}

	private List<JSONObject> all(String key) {
		return data.getJSONArray(key).toJavaList(JSONObject.class);
	}

	private JSONObject find(String key, String field, String value) {
		for (JSONObject o : all(key)) {
			if (o.getString(field).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private List<JSONObject> payers(String merId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject p : all("payers")) {
			if (p.getString("merId").equals(merId)) {
				list.add(p);
			}
		}
		return list;
	}

	private JSONObject payer(String merId, String merUserId) {
		for (JSONObject p : payers(merId)) {
			if (p.getString("merUserId").equals(merUserId)) {
				return p;
			}
		}
		return null;
	}

	private JSONObject order(String ordId) {
		for (JSONObject o : orders) {
			if (o.getString("ordId").equals(ordId)) {
				return o;
			}
		}
		return null;
	}

	private static JSONObject ret(String code, String msg, Object content) {
		return obj("retCode", code, "retMsg", msg, "content", content == null ? "" : content);
	}

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	private static String nz(String s) {
		return s == null ? "" : s;
	}

	private static long fen(String yuan) {
		return new BigDecimal(yuan).movePointRight(2).longValueExact();
	}

	private static String yuan(long fen) {
		return BigDecimal.valueOf(fen, 2).toPlainString();
	}

	private static String decrypt(String base64) throws Exception {
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes("UTF-8"))));
		return new String(c.doFinal(Base64.getDecoder().decode(base64)), "UTF-8");
	}

	/** The sign the app makes: MD5 of the sorted non-empty k=v pairs and key=SIGN_KEY, upper-case hex. */
	private static String sign(TreeMap<String, String> req) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : req.entrySet()) {
			if (e.getValue() != null && !e.getValue().isEmpty() && !"sign".equals(e.getKey())) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(sb.append("key=").append(SIGN_KEY).toString().getBytes("UTF-8"))) {
			hex.append(String.format("%02X", b & 0xff));
		}
		return hex.toString();
	}

	private static byte[] png(Color color) throws Exception {
		BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 96; x++) {
			for (int y = 0; y < 96; y++) {
				img.setRGB(x, y, color.getRGB());
			}
		}
		return encode(img);
	}

	private static byte[] encode(BufferedImage img) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws java.io.IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
