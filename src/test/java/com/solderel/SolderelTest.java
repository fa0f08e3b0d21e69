/*
 * Tests the deposit and notice parts of the web app, its sequence generators, and the signed
 * gateway message helper. `setUp` first starts the web app, then creates two RSA key pairs, one
 * for the merchant and one for the gateway. It also starts a local HTTP receiver that records
 * every request it gets and points the app's notice URLs at that receiver. Tests drain the
 * recorded requests with `takeNotices()` before and after the action under test. They check the
 * timer task's database updates, the notice contents and the RSA signatures, and a local gateway
 * server started per test checks the signed request-and-reply exchange.
 */
package com.solderel;

import static com.midelor.WebAppSupport.db;
import static org.junit.Assert.*;

import com.allinpay.GatewayStub;
import com.aipg.common.InfoReq;
import com.midelor.WebAppSupport;
import com.solderel.trans.service.SeqGenSrv;
import com.solderel.trans.utils.AllinPayUtil;
import com.solderel.trans.utils.LogFileUtil;
import com.solderel.trans.utils.MyException;
import com.solderel.trans.utils.RetInfo;
import com.sun.net.httpserver.HttpServer;
import com.tordenor.framework.core.spring.SpringInfo;
import com.tordenor.framework.core.util.DateOper;
import com.tordenor.framework.core.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import net.sf.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Deposits and notices on the running web app, with the Allinpay gateway stand-in and a
 * notice receiver on this machine.
 */
public class SolderelTest {

	/**
	 * Started once in `setUp` and stopped in `tearDown`.
	 */
	private static HttpServer receiver;
	/**
	 * Each entry has the form "method path rawQuery body". The list is filled on the receiver's
	 * threads and read by the tests, so every access is synchronized on it.
	 */
	private static final List<String> notices = new ArrayList<String>();

	@BeforeClass
	public static void setUp() throws Exception {
		// Reading `BASE` starts the web app before any Spring bean or system property is used.
		WebAppSupport.BASE.length();
		new File("target/keys").mkdirs();
		for (String who : new String[] { "merchant", "gateway" }) {
			// The old keystore is deleted because `keytool -genkeypair` fails when the alias
			// already exists in the store. Each run therefore gets fresh keys and certificates,
			// valid for 30 days.
			new File("target/keys/" + who + ".p12").delete();
			keytool("-genkeypair", "-alias", who, "-keyalg", "RSA", "-keysize", "2048", "-storetype", "PKCS12", "-keystore",
					"target/keys/" + who + ".p12", "-storepass", "123456", "-dname", "CN=" + who, "-validity", "30");
			keytool("-exportcert", "-rfc", "-alias", who, "-keystore", "target/keys/" + who + ".p12", "-storepass", "123456", "-file",
					"target/keys/" + who + ".cer");
		}
		// Port 0 lets the OS pick a free port; the real port is read back on the next lines.
		receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		receiver.createContext("/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
			synchronized (notices) {
				notices.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + ex.getRequestURI().getRawQuery() + " " + body);
			}
			// Length `-1` sends a 200 reply with no body.
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		receiver.start();
		String base = "http://127.0.0.1:" + receiver.getAddress().getPort();
		// These properties send the app's save, deposit-result and withdrawal-result notices to
		// this receiver.
		System.setProperty("solderel_save_notice_url", base + "/notice/save");
		System.setProperty("saveCashResult_url", base + "/notice/saveCashResult");
		System.setProperty("drawCashResult_url", base + "/notice/drawCashResult");
	}

	@AfterClass
	public static void tearDown() {
		receiver.stop(0);
	}

	/**
	 * Uses the `keytool` of the JDK running the tests and fails the setup if it exits with a
	 * non-zero code.
	 */
	private static void keytool(String... args) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool").inheritIO();
		pb.command().addAll(java.util.Arrays.asList(args));
		assertEquals(0, pb.start().waitFor());
	}

	/**
	 * Copying and clearing under one lock means each call returns only the requests that arrived
	 * since the previous call.
	 */
	private static List<String> takeNotices() {
		synchronized (notices) {
			List<String> copy = new ArrayList<String>(notices);
			notices.clear();
			return copy;
		}
	}

	@Test
	public void pendingDepositsAreCountedAndNoticedAfterThreeMinutes() throws Exception {
		// `L1` is pending and four minutes old, `L2` is pending but new, and `L3` has already
		// succeeded.
		db().update("delete from save_log");
		db().update("insert into save_log (id, mer_id, cust_id, sys_id, trans_type, trans_amt, trans_status, qry_cnt, sys_time) values "
				+ "('L1', 'M1', 'C1', 'S100', '1002', 12.50, 'I', 0, now() - interval 4 minute), "
				+ "('L2', 'M1', 'C2', 'S101', '1002', 3.00, 'I', 0, now()), "
				+ "('L3', 'M1', 'C3', 'S102', '1002', 3.00, 'S', 0, now() - interval 4 minute)");
		// Drops any requests left over from earlier tests.
		takeNotices();
		// The task is run directly, because `WebAppSupport` sets the timer period to 600 so the
		// timer does not interfere.
		TimerTask task = (TimerTask) SpringInfo.getBean("transHandleTask");
		for (int i = 0; i < 6; i++) {
			task.run();
		}
		// Six runs leave `L1` at 5, not 6. `L2` is too recent and `L3` is not pending, so neither
		// is counted.
		assertEquals(5, db().queryForObject("select qry_cnt from save_log where id = 'L1'", Integer.class).intValue());
		assertEquals(0, db().queryForObject("select qry_cnt from save_log where id = 'L2'", Integer.class).intValue());
		assertEquals(0, db().queryForObject("select qry_cnt from save_log where id = 'L3'", Integer.class).intValue());
		List<String> got = takeNotices();
		// One notice is expected for each of `L1`'s five counted queries.
		assertEquals(5, got.size());
		// The recorded entry starts with method, path and query, so the JSON body begins at the
		// first brace.
		JSONObject notice = JSONObject.fromObject(got.get(0).substring(got.get(0).indexOf('{')));
		assertTrue(got.get(0).startsWith("POST /notice/save "));
		assertEquals("S100", notice.getString("orderId"));
		assertEquals("12.50", notice.getString("transAmt"));
		assertEquals("I", notice.getString("status"));
		assertTrue(notice.getString("sysTime").matches("\\d{14}"));
	}

	@Test
	public void sequencesComeFromTheDatabase() {
		// One sequence name advances across all modes, giving a, a+1, a+2 and a+3. Mode `1` puts
		// today's `yyyyMMdd` in front of the number, and mode `2` adds one check character at the
		// end.
		com.midelor.service.SeqGenSrv pos = (com.midelor.service.SeqGenSrv) SpringInfo.getBean("seqGenSrv");
		long a = Long.parseLong(pos.genSeqValue("test_pos", "0"));
		assertEquals(a + 1, Long.parseLong(pos.genSeqValue("test_pos", "0")));
		assertEquals(DateOper.now2String("yyyyMMdd") + (a + 2), pos.genSeqValue("test_pos", "1"));
		String withCheck = pos.genSeqValue("test_pos", "2");
		assertEquals(String.valueOf(a + 3), withCheck.substring(0, withCheck.length() - 1));

		// For `01` the last character is `StringUtil.makeChecksum` of the digits before it, `03`
		// is prefixed with today's date, and `09` counts up by one.
		SeqGenSrv solderel = (SeqGenSrv) SpringInfo.getBean("solderelSeqGenSrv");
		String v = solderel.genSeqValue("01");
		String raw = v.substring(0, v.length() - 1);
		assertEquals(raw + StringUtil.makeChecksum(raw), v);
		assertTrue(solderel.genSeqValue("03").startsWith(DateOper.now2String("yyyyMMdd")));
		long b = Long.parseLong(solderel.genSeqValue("09"));
		assertEquals(b + 1, Long.parseLong(solderel.genSeqValue("09")));
	}

	@Test
	public void allinPayMessagesAreSignedSentAndVerified() throws Exception {
		// Per the comments below, the gateway signs replies with `gateway.p12` and checks requests
		// against the merchant certificate. Port 0 again means any free port.
		HttpServer gateway = GatewayStub.start(0, "target/keys/gateway.p12", "123456", "target/keys/merchant.cer");
		try {
			String url = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/aipg";
			AllinPayUtil util = new AllinPayUtil();
			// Code `300000` gets a `MERCHANT_ID` header and `100001` does not; two headers made
			// for the same code must still differ.
			InfoReq header = util.makeReq("300000");
			assertTrue(header.toString().contains("<MERCHANT_ID>PAYSRV_MER_ID</MERCHANT_ID>"));
			assertFalse(util.makeReq("100001").toString().contains("MERCHANT_ID"));
			assertNotEquals(util.makeReq("100001").toString(), util.makeReq("100001").toString());
			String req = "<AIPG>" + header + "<BODY><AMOUNT>100</AMOUNT></BODY></AIPG>";

			// `System.out` is captured to check that the request printed by `sendToTlt` shows the
			// user name but never the password. It is restored in `finally` even if the send
			// throws.
			PrintStream console = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			System.setOut(new PrintStream(printed, true));
			String answer;
			try {
				answer = util.sendToTlt(req, false, url);
			} finally {
				System.setOut(console);
			}
			assertTrue(printed.toString().contains("<USER_NAME>PAYSRV_USER</USER_NAME>") && !printed.toString().contains("PAYSRV_PASSWORD"));
			assertTrue(answer, answer.contains("<RET_CODE>0000</RET_CODE>") && answer.contains("<TRX_CODE>300000</TRX_CODE>"));
			// Verification with the gateway certificate accepts the reply as received and rejects
			// it once its `0000` code is changed.
			assertTrue(util.verifyMsg(answer, "target/keys/gateway.cer", true));
			assertFalse(util.verifyMsg(answer.replace("0000", "0001"), "target/keys/gateway.cer", true));

			// a request the merchant did not sign is refused by the gateway
			assertTrue(util.sendXml(req, url, true).contains("<RET_CODE>0001</RET_CODE>"));
			// an answer signed by another key does not pass
			System.setProperty("tltcerPath", "target/keys/merchant.cer");
			// With `tltcerPath` pointing at the merchant certificate, the reply fails
			// verification, and `sendToTlt` returns a message starting with `请求链接中断` instead of
			// the reply.
			assertTrue(util.sendToTlt(req, false, url).startsWith("请求链接中断"));
		} finally {
			// The property is cleared and the gateway stopped in `finally`, so later tests see the
			// default certificate path.
			System.clearProperty("tltcerPath");
			gateway.stop(0);
		}
	}

	@Test
	public void cashResultNoticesCarryTheSignedResult() throws Exception {
		takeNotices();
		// The save notice is expected first and the draw notice second; the asserts below index
		// them by that order.
		LogFileUtil.saveCashResultNotice("CL1", "0000", "成功", "ORG", "f.txt", "10.00", "0.50");
		LogFileUtil.drawCashResultNotice("PL2", "0001", "no", "ORG", "g.txt", "5.00", "0.10");
		List<String> got = takeNotices();
		assertEquals(2, got.size());
		assertTrue(got.get(1).startsWith("GET /notice/drawCashResult merchant_no=PAYSRV_MER_ID&cashLogId=PL2&data="));
		Map<String, String> query = new HashMap<String, String>();
		// `split(" ")[2]` is the URL-encoded raw query, which holds no spaces. Each pair is split
		// at its first `=` only, so an `=` inside a value, such as Base64 padding in `data`, is
		// kept.
		for (String pair : got.get(0).split(" ")[2].split("&")) {
			query.put(URLDecoder.decode(pair.split("=", 2)[0], "UTF-8"), URLDecoder.decode(pair.split("=", 2)[1], "UTF-8"));
		}
		assertTrue(got.get(0).startsWith("GET /notice/saveCashResult "));
		assertEquals("CL1", query.get("cashLogId"));
		String data = query.get("data");
		// `data` is pipe-separated. Field 2 is the result code, 3 the message, 6 the amount, and
		// the last field, 8, is a Base64 signature.
		String[] fields = data.split("\\|");
		assertEquals("0000", fields[2]);
		assertEquals("成功", fields[3]);
		assertEquals("10.00", fields[6]);
		Signature s = Signature.getInstance("SHA1withRSA");
		s.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(new FileInputStream("target/keys/merchant.cer")));
		// The signature is SHA1withRSA over everything before the last pipe, checked against the
		// merchant certificate.
		s.update(data.substring(0, data.lastIndexOf('|')).getBytes("UTF-8"));
		assertTrue(s.verify(Base64.getDecoder().decode(fields[8])));
	}

	@Test
	public void myExceptionCarriesItsRetInfo() {
		// The message-only constructor reports `RetInfo.ERROR`, while the `RetInfo` constructor
		// keeps the given code and message.
		assertEquals(RetInfo.ERROR, new MyException("x").getRetInfo().getRetCode());
		RetInfo ret = new RetInfo();
		ret.setRetCode("1001");
		ret.setRetMsg("余额不足");
		MyException e = new MyException(ret);
		assertEquals("1001", e.getRetInfo().getRetCode());
		assertEquals("余额不足", e.getRetInfo().getRetMsg());
	}
}
