/*
 * Checks each request's Referer header against allowed host names loaded once from whiteUrl.txt on
 * the classpath. init fills the shared static list and sets isReady only when the file exists and
 * has lines; until then every request passes. A request whose referer isWhiteReq rejects is
 * redirected to the site root and logged through regLog.
 */
package com.tordenor.framework.core.filter;

import com.tordenor.framework.core.net.IPUtil;
import com.tordenor.framework.core.util.DateOper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.Loader;

/**
 * 类名：CSRF 预防过滤器
 * 
 * 【使用方法】 先看看是否有需要放行的，然后再安排拦截
 */
public class CsrfWhiteFilter implements Filter {

	private static List<String> whiteUrls;

	private static Logger logger = Logger.getLogger(CsrfFilter.class);
	private static Logger csrfWhiteFilter = Logger
			.getLogger("csrfWhiteFilter");

	/**
	 * Static and shared by all instances; it stays false when the file is missing, empty or fails
	 * to read, and the filter then passes every request.
	 */
	private static boolean isReady = false;

	@SuppressWarnings("unchecked")
	public void init(FilterConfig filterConfig) {
		try {
			logger.info("XSRF防攻击过滤器初始化白名单域名--开始！");
			URL url = Loader.getResource("whiteUrl.txt");
			if (url == null) {
				logger.error("whiteUrl.txt文件不存在，XSRF过滤器将不工作。请核实！");
			} else {
				// new File(url.getFile()) needs the resource to be a plain file; any read error
				// goes to the catch below and leaves isReady false.
				whiteUrls = FileUtils.readLines(new File(url.getFile()));
				if (whiteUrls.size() > 0) {
					logger.info("XSRF域名白名单：" + whiteUrls);
					isReady = true;
				} else {
					logger.warn("whiteUrl.txt为空，XSRF过滤器将不工作。请核实！");
				}
			}
			logger.info("XSRF防攻击过滤器初始化白名单域名--完成！");
		} catch (Exception e) {
			logger.error("XSRF防攻击过滤器初始化白名单域名失败！", e);
		}

	}

	/**
	 * 执行过滤操作
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		try {
			if (!isReady) { // 如果未初始化，直接不工作
				chain.doFilter(request, response);
			} else {
				HttpServletRequest req = (HttpServletRequest) request;
				HttpServletResponse res = (HttpServletResponse) response;

				// Referer页面来源头信息
				String referurl = req.getHeader("Referer");
				logger.info("referurl="+referurl);
				if (isWhiteReq(referurl)) {
					chain.doFilter(request, response);
				}else{
					logger.info("referurl**************=");
					// The chain is not called for a rejected request, so it ends at the redirect;
					// the log record is written after the redirect is sent.
					res.sendRedirect("/");
					regLog(req, referurl);
				}
			}
		} catch (Exception e) {
			logger.error("XSRF防攻击过滤器处理失败！", e);
			throw new ServletException(e);
		}
	}

	public void destroy() {
	}

	/**
	 * 是否是白名单来源URL
	 * 
	 * @param referUrl
	 * @return
	 */
	protected boolean isWhiteReq(String referUrl) {
		boolean allowed = true;
		if (referUrl!=null && !"".equals(referUrl)) {
			String refHost = "";			
			String lowerUrl = referUrl.toLowerCase();
			if (lowerUrl.startsWith("http://")) {
				refHost = lowerUrl.substring(7);
			} else if (lowerUrl.startsWith("https://")) {
				refHost = lowerUrl.substring(8);
			}
			refHost = extractAuthority(refHost);
			String refHostName = stripPort(refHost);
			logger.info("refHost2="+refHost);
			
			for (String urlTemp : whiteUrls) {
				logger.info("refHost3="+urlTemp);
				if (urlTemp == null) {
					continue;
				}
				String white = urlTemp.trim().toLowerCase();
				if (white.length() == 0) {
					continue;
				}
				
				// 来源主机为白名单域名或其子域名即放行
				if (refHost.equals(white) || refHostName.equals(white)
						|| refHost.endsWith("." + white)
						|| refHostName.endsWith("." + white)) {
					return true;
				}
			}

			allowed = false;
		}


		return allowed;
	}

	private static String extractAuthority(String rest) {
		int end = rest.length();
		for (int i = 0; i < rest.length(); i++) {
			char c = rest.charAt(i);
			// The authority ends at the first path, query, fragment or backslash character;
			// everything up to the last '@' is user info and is dropped.
			if (c == '/' || c == '?' || c == '#' || c == '\\') {
				end = i;
				break;
			}
		}
		String authority = rest.substring(0, end);
		int at = authority.lastIndexOf('@');
		return at >= 0 ? authority.substring(at + 1) : authority;
	}

	private static String stripPort(String authority) {
		// A bracketed IPv6 literal keeps its brackets and loses only the port after ']', e.g.
		// "[::1]:80" gives "[::1]".
		if (authority.startsWith("[")) {
			int close = authority.indexOf(']');
			return close >= 0 ? authority.substring(0, close + 1) : authority;
		}
		int colon = authority.indexOf(':');
		return colon >= 0 ? authority.substring(0, colon) : authority;
	}

	/**
	 * 日志记录
	 * 
	 * @param req
	 * @param referurl
	 */
	protected void regLog(HttpServletRequest req, String referurl) {
		try {
			StringBuilder logInfo = new StringBuilder();
			String sessionId = "";
			// getSession(false) does not create a session for a rejected request; with none, the
			// first field stays empty.
			if (req.getSession(false) != null) {
				sessionId = req.getSession(false).getId();
			}

			// Fields are joined by "||" and written to the separate csrfWhiteFilter logger; any
			// failure is caught below and does not affect the redirect.
			logInfo.append(sessionId).append("||"); // 1--- sessionid
			logInfo.append(DateOper.dateFormat(new Date(), "yyyyMMddHHmmss"))
					.append("||"); // 2 ---访问日期时间

			logInfo.append(referurl).append("||"); // 3 ---页面来源

			logInfo.append(req.getRequestURL().toString()).append("||"); // 4 ---访问URL

			logInfo.append(IPUtil.getClinetIpByReq(req)).append("||");// 5---IP

			// 记录拦截日志
			csrfWhiteFilter.info(logInfo.toString());
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("XSRF防攻击过滤器日志记录失败！", e);
		}
	}
}
