/*
 * Drives the /mideLor payment endpoint over HTTP, with a local QR-pay gateway stub on a free port
 * published through the qrpay_gateway_url system property. Each test starts with an empty
 * xf_pos_pay_info and one active terminal SN1 for merchant M1 with terminal code T1. Rows are
 * found by out_order_id, which the service forms as terminal code, underscore and pay_order_id,
 * and by trans_type; 000000 marks success.
 */
package com.midelor;

import static com.midelor.WebAppSupport.call;
import static com.midelor.WebAppSupport.db;
import static com.midelor.WebAppSupport.msg;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import com.tordenor.framework.core.net.HttpClientUtil;

import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Payments over HTTP on the running web app, with the QR-pay gateway stand-in.
 */
public class MideLorTest {

	private static HttpServer gateway;
	private static String gatewayUrl;
	private static final String PAYER = "134567890123456789";

	@BeforeClass
	public static void startGateway() throws Exception {
		// Forces WebAppSupport's static set-up to run before the gateway starts.
		WebAppSupport.BASE.length();
		// Port 0 lets the system pick a free port, which is read back from the server address.
		gateway = qrpay.QrPayGatewayStub.start(0);
		gatewayUrl = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/qrpay";
		System.setProperty("qrpay_gateway_url", gatewayUrl);
	}

	@AfterClass
	public static void stopGateway() {
		gateway.stop(0);
	}

	@Before
	public void data() {
		db().update("delete from xf_pos_pay_info");
		db().update("delete from xf_pos_terminal_info_conf");
		// Status Y with matching SN and merchant makes SN1 the terminal every pay() call uses.
		db().update("insert into xf_pos_terminal_info_conf (sn, mer_id, term_code, status, pwd) values ('SN1', 'M1', 'T1', 'Y', 'pw')");
	}

	private static JSONObject pay(String busiType, String more) throws Exception {
		// more starts with a comma because it is appended after the fields msg builds.
		return call("/mideLor", busiType, msg("SN1", "M1", more));
	}

	private static String order(String id, String fee, String mode) {
		// The fee is in fen as text. pay_mode values used below: 01 for scan pay with qr_codes, 02
		// and 03 for card orders, the latter stored under trans_type A.
		return ",\"pay_order_id\":\"" + id + "\",\"total_fee\":\"" + fee + "\",\"pay_order_name\":\"物业费\",\"pay_order_desc\":\"2026年12月\",\"pay_mode\":\"" + mode + "\"";
	}

	private static Map<String, Object> row(String outOrderId, String transType) {
		return db().queryForMap("select * from xf_pos_pay_info where out_order_id = ? and trans_type = ?", outOrderId, transType);
	}

	@Test
	public void cardPayRecordsTheOrderOnce() throws Exception {
		JSONObject r = pay("cardPay", order("A1", "1500", "02"));
		assertEquals("000000", r.getString("retCode"));
		assertEquals("T1_A1", r.getJSONObject("content").getString("outOrderId"));
		Map<String, Object> row = row("T1_A1", "P");
		assertEquals("I", row.get("status"));
		assertEquals(1500L, ((Number) row.get("total_fee")).longValue());
		assertEquals("I", row.get("hz_flag"));

		// Repeating A1 gives 100801 and a fee of 12.5 gives 000010. The unknown terminal SN9 gives
		// 100701, and busi_type pay with mode 02 also stores a P row in status I.
		assertEquals("100801", pay("cardPay", order("A1", "1500", "02")).getString("retCode"));
		assertEquals("000000", pay("cardPay", order("A2", "900", "03")).getString("retCode"));
		assertEquals("03", row("T1_A2", "A").get("pay_mode"));
		assertEquals("000010", pay("cardPay", order("A3", "12.5", "02")).getString("retCode"));
		assertEquals("100701", call("/mideLor", "cardPay", msg("SN9", "M1", order("A4", "1", "02"))).getString("retCode"));
		assertEquals("000000", pay("pay", order("A6", "500", "02")).getString("retCode"));
		assertEquals("I", row("T1_A6", "P").get("status"));
	}

	@Test
	public void uptPayInfoSetsResultsAndRecordsFollowUps() throws Exception {
		pay("cardPay", order("A1", "1500", "02"));
		// trans_type 0 with status S sets the result and stores pay_sn as out_pay_ret_order_id;
		// trans_type 2 adds a T row carrying the original 1500.
		JSONObject r = pay("uptPayInfo", ",\"trans_type\":\"0\",\"pay_order_id\":\"A1\",\"status\":\"S\",\"pay_sn\":\"REF777\"");
		assertEquals("000000", r.getString("retCode"));
		assertEquals("S", row("T1_A1", "P").get("status"));
		assertEquals("REF777", row("T1_A1", "P").get("out_pay_ret_order_id"));
		assertEquals("000000", pay("uptPayInfo", ",\"trans_type\":\"2\",\"pay_order_id\":\"A1\",\"pay_sn\":\"REF778\"").getString("retCode"));
		assertEquals(1500L, ((Number) row("T1_A1", "T").get("total_fee")).longValue());

		pay("cardPay", order("B1", "1000", "03"));
		// For B1 at 1000, trans_type 4 with 1001 is refused with 100808, while 800 is stored as an
		// AE row.
		assertEquals("100808", pay("uptPayInfo", ",\"trans_type\":\"4\",\"pay_order_id\":\"B1\",\"total_fee\":\"1001\"").getString("retCode"));
		assertEquals("000000", pay("uptPayInfo", ",\"trans_type\":\"4\",\"pay_order_id\":\"B1\",\"total_fee\":\"800\"").getString("retCode"));
		assertEquals(800L, ((Number) row("T1_B1", "AE").get("total_fee")).longValue());
		// Maps trans_type 1 to 5 to the row type each creates; 4 is skipped because it needs
		// total_fee and was checked above.
		String[] types = { "C", "T", "AC", "AE", "EC" };
		for (int i = 1; i <= 5; i++) {
			if (i != 4) {
				pay("uptPayInfo", ",\"trans_type\":\"" + i + "\",\"pay_order_id\":\"B1\"");
				assertEquals("S", row("T1_B1", types[i - 1]).get("status"));
			}
		}
		// An unknown order gives 100805; status X, which is not a known result, gives 100806.
		assertEquals("100805", pay("uptPayInfo", ",\"trans_type\":\"1\",\"pay_order_id\":\"NONE\"").getString("retCode"));
		assertEquals("100806", pay("uptPayInfo", ",\"trans_type\":\"0\",\"pay_order_id\":\"A1\",\"status\":\"X\"").getString("retCode"));
	}

	@Test
	public void tlCardPayRefnoFindsTheCardOrder() throws Exception {
		pay("cardPay", order("A1", "1500", "02"));
		// Finds the card order by pay_order_id and returns totalFee in fen; the scan-pay order Q1
		// is not found this way (100805).
		JSONObject r = pay("tlCardPayRefno", ",\"pay_order_id\":\"A1\"");
		assertEquals("000000", r.getString("retCode"));
		assertEquals(1500, r.getJSONObject("content").getInt("totalFee"));
		pay("pay", order("Q1", "100", "01") + ",\"qr_codes\":\"" + PAYER + "\"");
		assertEquals("100805", pay("tlCardPayRefno", ",\"pay_order_id\":\"Q1\"").getString("retCode"));
	}

	@Test
	public void scanPayGoesThroughTheGateway() throws Exception {
		// The stub accepts the PAYER code: content status is 成功 and a gateway reference starting
		// with QR is stored. A malformed code gives 100112 and marks the row F, and reusing Q1
		// gives 100801.
		JSONObject r = pay("pay", order("Q1", "2000", "01") + ",\"qr_codes\":\"" + PAYER + "\"");
		assertEquals("000000", r.getString("retCode"));
		assertEquals("成功", r.getJSONObject("content").getString("status"));
		assertTrue(row("T1_Q1", "P").get("out_pay_ret_order_id").toString().startsWith("QR"));

		assertEquals("100112", pay("pay", order("Q2", "2000", "01") + ",\"qr_codes\":\"not-a-code\"").getString("retCode"));
		assertEquals("F", row("T1_Q2", "P").get("status"));
		assertEquals("100801", pay("pay", order("Q1", "2000", "01") + ",\"qr_codes\":\"" + PAYER + "\"").getString("retCode"));
	}

	@Test
	public void qryPayAsksTheGatewayUntilTheOrderIsFinal() throws Exception {
		// The stub leaves a 200000 order waiting (status M), so qry_pay reports 等待用户输入密码. Once the
		// test posts confirm with the stored row id as out_trade_no, the next query sees 成功 and
		// stores S. pay_mode 04 doesn't find the order.
		pay("pay", order("Q3", "200000", "01") + ",\"qr_codes\":\"" + PAYER + "\"");
		assertEquals("M", row("T1_Q3", "P").get("status"));
		assertEquals("等待用户输入密码", pay("qry_pay", ",\"pay_order_id\":\"Q3\",\"pay_mode\":\"00\"").getJSONObject("content").getString("status"));
		String id = (String) row("T1_Q3", "P").get("id");
		HttpClientUtil.postWithJson(gatewayUrl, "{\"method\":\"confirm\",\"out_trade_no\":\"" + id + "\"}");
		JSONObject r = pay("qry_pay", ",\"pay_order_id\":\"Q3\",\"pay_mode\":\"01\"");
		assertEquals("成功", r.getJSONObject("content").getString("status"));
		assertEquals("S", row("T1_Q3", "P").get("status"));
		assertEquals("100805", pay("qry_pay", ",\"pay_order_id\":\"Q3\",\"pay_mode\":\"04\"").getString("retCode"));

		// A closed port makes the gateway call fail, which leaves the row in status U; the URL is
		// restored in finally for later tests.
		System.setProperty("qrpay_gateway_url", "http://127.0.0.1:1/qrpay");
		try {
			pay("pay", order("Q4", "100", "01") + ",\"qr_codes\":\"" + PAYER + "\"");
		} finally {
			System.setProperty("qrpay_gateway_url", gatewayUrl);
		}
		assertEquals("U", row("T1_Q4", "P").get("status"));
	}

	@Test
	public void reverseCancelsThePayment() throws Exception {
		// Reversing a scan payment stores a successful C row, and a second reverse gives 100112. A
		// card order can be reversed only after uptPayInfo marks it S: before that, and after the
		// reverse, it gives 100806, as does a refund. Exactly one C or T row results, and an
		// unknown order gives 100805.
		pay("pay", order("Q5", "300", "01") + ",\"qr_codes\":\"" + PAYER + "\"");
		assertEquals("000000", pay("reverse", ",\"pay_order_id\":\"Q5\"").getString("retCode"));
		assertEquals("S", row("T1_Q5", "C").get("status"));
		assertEquals("100112", pay("reverse", ",\"pay_order_id\":\"Q5\"").getString("retCode"));

		pay("cardPay", order("A5", "700", "02"));
		String a5 = ",\"pay_order_id\":\"A5\"";
		assertEquals("100806", pay("reverse", a5).getString("retCode"));
		pay("uptPayInfo", a5 + ",\"trans_type\":\"0\",\"status\":\"S\"");
		assertEquals("000000", pay("reverse", a5).getString("retCode"));
		assertEquals("100806", pay("reverse", a5).getString("retCode"));
		assertEquals("100806", pay("refund", a5 + ",\"pay_mode\":\"02\",\"trans_type\":\"1\"").getString("retCode"));
		assertEquals(1, db().queryForList("select id from xf_pos_pay_info where out_order_id = 'T1_A5' and trans_type in ('C', 'T')").size());
		assertEquals("100805", pay("reverse", ",\"pay_order_id\":\"NONE\"").getString("retCode"));
	}

	@Test
	public void refundsNeverExceedThePayment() throws Exception {
		// Q6 pays 1000. A partial refund of 300 passes, 701 exceeds the 700 left (100803) and 0 is
		// rejected (100804). trans_type 1 then refunds the remaining 700, a further full refund
		// gives 100803, and an unknown order gives 100802.
		pay("pay", order("Q6", "1000", "01") + ",\"qr_codes\":\"" + PAYER + "\"");
		String refund = ",\"pay_order_id\":\"Q6\",\"pay_mode\":\"01\",\"trans_type\":";
		assertEquals("000000", pay("refund", refund + "\"0\",\"refund_fee\":\"300\"").getString("retCode"));
		assertEquals("100803", pay("refund", refund + "\"0\",\"refund_fee\":\"701\"").getString("retCode"));
		assertEquals("100804", pay("refund", refund + "\"0\",\"refund_fee\":\"0\"").getString("retCode"));
		JSONObject all = pay("refund", refund + "\"1\"");
		assertEquals("000000", all.getString("retCode"));
		assertEquals(700, all.getJSONObject("content").getInt("totalFee"));
		assertEquals("100803", pay("refund", refund + "\"1\"").getString("retCode"));
		assertEquals("100802", pay("refund", ",\"pay_order_id\":\"NONE\",\"pay_mode\":\"01\",\"trans_type\":\"1\"").getString("retCode"));
	}
}
