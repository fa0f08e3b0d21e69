/*
 * Tests the framework's servlet filters, the IP access checker, start-up parameter caching and
 * operation logging against the running web app, using WebAppSupport.post for HTTP and db() for
 * direct SQL. Some tests call a filter directly with an HttpServletRequest proxy that answers null
 * to every method except the ones it needs. Tests that need settings write
 * target/test-classes/ipcrack.conf and delete it in finally, so later tests don't see the file.
 */
package com.midelor;

import static com.midelor.WebAppSupport.db;
import static com.midelor.WebAppSupport.post;
import static org.junit.Assert.*;

import com.solderel.trans.model.GlbParamInfo;
import com.tordenor.framework.core.cache.DataCacheManager;
import com.tordenor.framework.core.filter.CsrfWhiteFilter;
import com.tordenor.framework.core.filter.IpAttackFilter;
import com.tordenor.framework.core.log.LogFileUtil;
import com.tordenor.framework.core.spring.SpringInfo;
import com.tordenor.framework.core.util.DateOper;
import com.tordenor.framework.core.util.IpAttackChkUtil;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.SimpleLayout;
import org.junit.Test;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The framework's filters, checks and start-up work on the running web app.
 */
public class FrameworkWebTest {

	/**
	 * Minimal termInfo body for requests that only need to get through the filters.
	 */
	private static final String TERM_INFO = "{\"sn\":\"none\"}";

	@Test
	public void csrfWhiteFilterFollowsTheRefererWhitelist() throws Exception {
		// Requests with no Referer and with a localhost Referer pass; a foreign host is redirected
		// with 302. Then a proxy request whose methods all return null checks that the filter
		// wraps a downstream ServletException, so its cause carries the original message.
		assertTrue(post("/posInfo", null, null, "busi_type", "termInfo", "msg", TERM_INFO).startsWith("200 "));
		assertTrue(post("/posInfo", "Referer", "http://localhost:8080/pay.html", "busi_type", "termInfo", "msg", TERM_INFO).startsWith("200 "));
		assertTrue(post("/posInfo", "Referer", "http://evil.example/pay.html", "busi_type", "termInfo", "msg", TERM_INFO).startsWith("302 "));
		try {
			HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletRequest.class }, (p, m, a) -> null);
			new CsrfWhiteFilter().doFilter(req, null, (rq, rs) -> {
				throw new ServletException("downstream");
			});
			fail();
		} catch (ServletException e) {
			assertEquals("downstream", e.getCause().getMessage());
		}
	}

	@Test
	public void ipAttackFilterLogsAccessAndRefusesBlacklistedIps() throws Exception {
		// The access table name ends with a day suffix from DateOper.getDayTwoDe, so the test
		// reads today's table.
		String table = "tw_obh_ip_access" + DateOper.getDayTwoDe();
		post("/posInfo", "X-Forwarded-For", "203.0.113.5", "busi_type", "termInfo", "msg", TERM_INFO);
		// Polls up to 50 times at 100 ms, about 5 seconds, because the access row may be written
		// after the response returns.
		for (int i = 0; i < 50 && db().queryForObject("select count(*) from " + table + " where ip = '203.0.113.5'", Integer.class) == 0; i++) {
			Thread.sleep(100);
		}
		assertTrue(db().queryForObject("select count(*) from " + table + " where ip = '203.0.113.5'", Integer.class) > 0);

		// A row with flag 1 puts the address on the blacklist the filter loads.
		db().update("insert into tw_obh_ip_limit (ip, create_date, flag) values ('203.0.113.66', now(), 1)");
		String resp = "";
		// a refresh within five seconds of the last one is skipped, so ask again until it takes
		for (int i = 0; i < 8 && !resp.startsWith("403 "); i++) {
			// The first request carries the refresh parameter so the filter reloads its list; the
			// second shows the result. Up to 8 rounds with 1 s pauses outlast the five-second skip
			// window.
			post("/posInfo", "X-Forwarded-For", "203.0.113.66", "busi_type", "termInfo", "msg", TERM_INFO, "refresh", "refreshipsyrkj4ipcrack");
			resp = post("/posInfo", "X-Forwarded-For", "203.0.113.66", "busi_type", "termInfo", "msg", TERM_INFO);
			Thread.sleep(1000);
		}
		assertTrue(resp, resp.startsWith("403 "));
		// A neighbouring address that isn't on the list still gets through.
		assertTrue(post("/posInfo", "X-Forwarded-For", "203.0.113.67", "busi_type", "termInfo", "msg", TERM_INFO).startsWith("200 "));
	}

	@Test
	public void ipAttackFilterCanBeSwitchedOff() throws Exception {
		db().update("insert into tw_obh_ip_limit (ip, create_date, flag) values ('203.0.113.77', now(), 1)");
		File conf = new File("target/test-classes/ipcrack.conf");
		Files.write(conf.toPath(), "isUseTheFilter=0\n".getBytes());
		IpAttackFilter filter = new IpAttackFilter();
		try {
			filter.init(null);
		} finally {
			conf.delete();
		}
		// A one-element array, because a lambda can capture only effectively final locals.
		boolean[] passed = { false };
		HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletRequest.class },
				(p, m, a) -> "getRemoteAddr".equals(m.getName()) ? "203.0.113.77" : null);
		filter.doFilter(req, null, (rq, rs) -> passed[0] = true);
		assertTrue(passed[0]);
	}

	@Test
	public void ipAttackCheckBlacklistsIpsOverTheLimit() throws Exception {
		String table = "tw_obh_ip_access" + DateOper.getDayTwoDe();
		db().update("delete from tw_obh_ip_limit where ip like '198.51.100.%'");
		db().update("delete from " + table + " where ip like '198.51.100.%'");
		db().update("insert into " + table + " (ip, create_time) select '198.51.100.7', now() from seq_1_to_301");
		db().update("insert into " + table + " (ip, create_time) select '198.51.100.8', now() from seq_1_to_300");
		File conf = new File("target/test-classes/ipcrack.conf");
		Files.write(conf.toPath(), "chkPeroidMinuter=5\nmaxLimit=300\ntarget_ip=http://127.0.0.1:1/refresh\n".getBytes());
		try {
			IpAttackChkUtil.main(new String[0]);
			assertTrue(new String(Files.readAllBytes(conf.toPath())).matches("(?s).*lastPostStats *= *false.*"));
		} finally {
			conf.delete();
		}
		assertEquals(1, db().queryForList("select ip from tw_obh_ip_limit where ip = '198.51.100.7' and flag = 1").size());
		assertEquals(0, db().queryForList("select ip from tw_obh_ip_limit where ip = '198.51.100.8'").size());
		IpAttackChkUtil.main(new String[0]);
		assertEquals(1, db().queryForList("select ip from tw_obh_ip_limit where ip = '198.51.100.7'").size());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void globalParametersAreLoadedAtStartUp() {
		// Checks that Spring is up and that the init_cons_glb_param cache maps parameter names to
		// GlbParamInfo, with pos_batch_max at 20 in the test data.
		assertNotNull(SpringInfo.getBeanFactory());
		Map<String, GlbParamInfo> params = (Map<String, GlbParamInfo>) DataCacheManager.get("init_cons_glb_param");
		assertEquals("20", params.get("pos_batch_max").getParamValue());
	}

	@Test
	public void operationLogWritesInsideARequest() {
		// Captures the writeLog logger in memory. The proxy request is bound to
		// RequestContextHolder so LogFileUtil can read the remote address, and unbound in finally.
		// The expected line joins -1, the action, the text and the address with ||.
		StringWriter out = new StringWriter();
		Logger.getLogger("writeLog").addAppender(new WriterAppender(new SimpleLayout(), out));
		HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletRequest.class },
				(p, m, a) -> "getRemoteAddr".equals(m.getName()) ? "192.0.2.44" : null);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(req));
		try {
			LogFileUtil.log("signedChk", "终端签到");
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}
		assertTrue(out.toString(), out.toString().startsWith("INFO - -1||signedChk||终端签到||192.0.2.44||"));
	}
}
