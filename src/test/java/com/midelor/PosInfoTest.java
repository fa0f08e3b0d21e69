/*
 * Tests the terminal-facing `/posInfo` endpoint end to end over HTTP against the running web app.
 * Before each test, `data()` empties the terminal, menu, payment and batch tables and seeds one
 * terminal `SN1` under merchant `M1`. The tests then add their own rows directly through
 * `JdbcTemplate` and send requests with `WebAppSupport.call`, which decrypts the reply and checks
 * its signature. Afterwards they check both the decoded reply and the database rows the server
 * changed.
 */
package com.midelor;

import static com.midelor.WebAppSupport.call;
import static com.midelor.WebAppSupport.db;
import static com.midelor.WebAppSupport.msg;
import static org.junit.Assert.*;

import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The terminal API over HTTP on the running web app.
 */
public class PosInfoTest {

	private JdbcTemplate db;

	@Before
	public void data() {
		// Reading `BASE` forces `WebAppSupport`'s static setup to run first, which loads the
		// schema and starts the web app; the Spring `jdbcTemplate` bean exists only after that.
		WebAppSupport.BASE.length();
		db = db();
		// Every table these tests touch is emptied, so each test sees only the rows it inserts
		// itself.
		for (String t : new String[] { "xf_pos_terminal_info_conf", "xf_pos_print_conf", "xf_pos_mer_rel", "xf_pos_terminal_menu_info",
				"xf_pos_menu_info_conf", "xf_pos_terminal_account_conf", "xf_pos_pay_info", "xf_pos_batch_info" }) {
			db.update("delete from " + t);
		}
		// Status `Y` is the unlocked state that the lockout test moves to `L`, and `hw-pwd` is the
		// `hardPwd` value that `signedChk` accepts.
		db.update("insert into xf_pos_terminal_info_conf (sn, mer_id, term_code, status, pwd) values ('SN1', 'M1', 'T1', 'Y', 'hw-pwd')");
		db.update("insert into xf_pos_mer_rel (mer_id, mer_name, mer_main_mode, mer_logo, out_mer_id) values ('M1', '物业一号', '01', 'logo.png', 'OUT-M1')");
	}

	/**
	 * `crt` is spliced into the SQL as an expression rather than bound, so callers can pass times
	 * relative to the database clock, such as `now() - interval 2 minute`. Every row starts with
	 * `hz_flag` `I`; settlement later switches rows to `S`.
	 */
	private void pay(String id, String outOrderId, String ref, String payMode, String transType, String status, long fee, String crt) {
		db.update("insert into xf_pos_pay_info (id, sn, mer_id, out_order_id, out_pay_ret_order_id, pay_mode, trans_type, status, total_fee, crt_time, hz_flag) "
				+ "values (?, 'SN1', 'M1', ?, ?, ?, ?, ?, ?, " + crt + ", 'I')", id, outOrderId, ref, payMode, transType, status, fee);
	}

	@Test
	public void termInfoAnswersTheTerminalSetUp() throws Exception {
		// Menus cover three cases: `PAY` is enabled and shown, `QRY` is enabled but hidden, and
		// `OFF` is shown but disabled. Only `PAY` should reach `menuList`.
		db.update("insert into xf_pos_print_conf (mer_id, print_title, print_tail) values ('M1', '收款凭证', '谢谢')");
		db.update("insert into xf_pos_menu_info_conf (menu_code, menu_name, memu_app, status) values ('PAY', '收款', 'pay.app', 'Y'), ('QRY', '查询', 'qry.app', 'Y'), ('OFF', '停用', 'off.app', 'N')");
		db.update("insert into xf_pos_terminal_menu_info (mer_id, menu_code, is_show) values ('M1', 'PAY', 'Y'), ('M1', 'QRY', 'N'), ('M1', 'OFF', 'Y')");
		db.update("insert into xf_pos_terminal_account_conf (mer_id, pay_mode, status) values ('M1', '01', 'Y')");

		// `termInfo` is sent with `sn` alone, without the common fields that `msg()` adds.
		JSONObject r = call("/posInfo", "termInfo", "{\"sn\":\"SN1\"}");
		assertEquals("000000", r.getString("retCode"));
		JSONObject c = r.getJSONObject("content");
		assertEquals("T1", c.getString("termCode"));
		assertEquals("物业一号", c.getString("merName"));
		assertEquals("OUT-M1", c.getString("outMerId"));
		// The stored password must not be sent back to the terminal.
		assertFalse(c.containsKey("pwd"));
		assertEquals("收款凭证", c.getJSONObject("printConfVo").getString("printTitle"));
		JSONArray menus = c.getJSONArray("menuList");
		assertEquals(1, menus.size());
		assertEquals("pay.app", menus.getJSONObject(0).getString("memuApp"));
		assertEquals("01", c.getJSONArray("payChannelVoList").getJSONObject(0).getString("payMode"));

		// An unknown serial number gives `100701`, while a request missing `sn` gives `000010`.
		assertEquals("100701", call("/posInfo", "termInfo", "{\"sn\":\"NOPE\"}").getString("retCode"));
		assertEquals("000010", call("/posInfo", "termInfo", "{}").getString("retCode"));
	}

	@Test
	public void signedChkChecksThePasswordAndLocksAtSix() throws Exception {
		// The extra member is appended after the common fields. A correct password is expected to
		// stamp `last_chk_time`.
		JSONObject r = call("/posInfo", "signedChk", msg("SN1", "M1", ",\"hardPwd\":\"hw-pwd\""));
		assertEquals("000000", r.getString("retCode"));
		assertNotNull(db.queryForObject("select last_chk_time from xf_pos_terminal_info_conf where sn = 'SN1'", Object.class));

		// Each wrong password adds one to `pwd_chk_cnt_err`. The status stays `Y` for failures 1
		// to 5 and becomes `L` on the sixth.
		for (int i = 1; i <= 6; i++) {
			assertEquals("100404", call("/posInfo", "signedChk", msg("SN1", "M1", ",\"hardPwd\":\"wrong\"")).getString("retCode"));
			Map<String, Object> row = db.queryForMap("select status, pwd_chk_cnt_err from xf_pos_terminal_info_conf where sn = 'SN1'");
			assertEquals(i, ((Number) row.get("pwd_chk_cnt_err")).intValue());
			assertEquals(i < 6 ? "Y" : "L", row.get("status"));
		}
		// Once the terminal is locked, even the right password is refused with `100702`.
		assertEquals("100702", call("/posInfo", "signedChk", msg("SN1", "M1", ",\"hardPwd\":\"hw-pwd\"")).getString("retCode"));
		assertEquals("100701", call("/posInfo", "signedChk", msg("SN9", "M1", ",\"hardPwd\":\"x\"")).getString("retCode"));
	}

	@Test
	public void commonFieldsAreRequired() throws Exception {
		// These are the five common members that `msg()` writes.
		String[] fields = { "sn", "mer_id", "time_stamp", "mch_create_ip", "nonce_str" };
		for (String field : fields) {
			// The message is rebuilt on each pass, so exactly one field is missing at a time.
			JSONObject m = JSONObject.fromObject(msg("SN1", "M1", ",\"trans_type\":\"00\""));
			m.remove(field);
			// The field name is the assertion message, so a failure reports which field was not
			// enforced.
			assertEquals(field, "000010", call("/posInfo", "qryTranRecord", m.toString()).getString("retCode"));
		}
		// An unknown `busi_type` is rejected with `100601`, even though the message is empty.
		assertEquals("100601", call("/posInfo", "czskfwdj", "{}").getString("retCode"));
	}

	@Test
	public void qryTranRecordFindsLatestAndByOrder() throws Exception {
		// The payments are two minutes old, one minute old and current. Only `P1` has status `S`;
		// `P3` is the newest and has trans type `A`.
		pay("P1", "T1_A1", "REF1", "02", "P", "S", 100, "now() - interval 2 minute");
		pay("P2", "T1_A2", "REF2", "01", "P", "F", 200, "now() - interval 1 minute");
		pay("P3", "T1_A3", "REF3", "03", "A", "I", 300, "now()");

		// Trans type `00` returns only the newest row, `P3`, and turns its trans type code into a
		// label.
		JSONArray latest = call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"00\"")).getJSONArray("content");
		assertEquals(1, latest.size());
		assertEquals("T1_A3", latest.getJSONObject(0).getString("outOrderId"));
		assertEquals("预授权", latest.getJSONObject(0).getString("transType"));

		// `order_id` `A1` matches `out_order_id` `T1_A1`, which is the terminal code `T1` plus an
		// underscore before it; `REF2` matches `out_pay_ret_order_id` instead.
		assertEquals("T1_A1", call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"01\",\"order_id\":\"A1\""))
				.getJSONArray("content").getJSONObject(0).getString("outOrderId"));
		assertEquals("T1_A2", call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"01\",\"order_id\":\"REF2\""))
				.getJSONArray("content").getJSONObject(0).getString("outOrderId"));
		// Type `01` without `order_id` gives `101101`, and an unknown type `08` gives `101100`.
		assertEquals("101101", call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"01\"")).getString("retCode"));
		assertEquals("101100", call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"08\"")).getString("retCode"));

		assertEquals(3, call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"02\"")).getJSONArray("content").size());

		// The total is 100 because only `P1` has status `S`: `P2` failed and `P3` is still `I`.
		JSONArray totals = call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"03\"")).getJSONArray("content");
		assertEquals(1, totals.size());
		assertEquals(100, totals.getJSONObject(0).getInt("totalFee"));

		// The scan lookup returns `P2` even though `P3` is newer, because `P3` has pay mode `03`.
		// The mode and status come back as labels.
		JSONObject scan = call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"04\"")).getJSONArray("content").getJSONObject(0);
		assertEquals("T1_A2", scan.getString("outOrderId"));
		assertEquals("微信扫码", scan.getString("payMode"));
		assertEquals("失败", scan.getString("status"));
		// A newer mode-`04` payment one minute ahead then takes the top place and gets a different
		// label.
		pay("P5", "T1_A5", "REF5", "04", "P", "S", 500, "now() + interval 1 minute");
		assertEquals("支付宝扫码", call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"04\"")).getJSONArray("content").getJSONObject(0).getString("payMode"));
	}

	@Test
	public void dailySettlementMarksScanPaymentsAndReprints() throws Exception {
		// Of these four rows, `P3` failed and `P4` has pay mode `02`. That leaves `P1` and `P2` as
		// the two rows settlement is expected to mark.
		pay("P1", "T1_A1", "W1", "01", "P", "S", 100, "now()");
		pay("P2", "T1_A2", "W2", "04", "P", "S", 250, "now()");
		pay("P3", "T1_A3", "W3", "01", "P", "F", 999, "now()");
		pay("P4", "T1_A4", "C4", "02", "P", "S", 500, "now()");

		// Type `05` settles into batch `000002`, marks the rows with `hz_flag` `S` and that batch
		// number, and records the batch number for `SN1`.
		JSONObject settle = call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"05\"")).getJSONObject("content");
		assertEquals("000002", settle.getString("batch"));
		assertEquals(2, settle.getJSONArray("mx").size());
		assertEquals(2, settle.getJSONArray("sj").size());
		assertEquals(2, db.queryForObject("select count(*) from xf_pos_pay_info where hz_flag = 'S' and hz_batch_no = '000002'", Integer.class).intValue());
		assertEquals("000002", db.queryForObject("select batch_no from xf_pos_batch_info where sn = 'SN1'", String.class));

		// Settling again with nothing left unmarked gives an empty string as content.
		assertEquals("", call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"05\"")).getString("content"));

		// Type `06` returns the last settled batch again without settling anything new.
		JSONObject reprint = call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"06\"")).getJSONObject("content");
		assertEquals("000002", reprint.getString("batch"));
		assertEquals(2, reprint.getJSONArray("mx").size());

		// Type `07` lists three of the four payments made today.
		JSONArray today = call("/posInfo", "qryTranRecord", msg("SN1", "M1", ",\"trans_type\":\"07\"")).getJSONArray("content");
		assertEquals(3, today.size());
	}
}
