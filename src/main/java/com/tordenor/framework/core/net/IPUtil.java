/*
 * Chooses a client address from the X-Forwarded-For header or, failing that, from the socket peer.
 */
package com.tordenor.framework.core.net;

import javax.servlet.http.HttpServletRequest;

public class IPUtil {

	/**
	 * 取客户端 IP：先看 X-Forwarded-For 的第一个地址
	 */
	public static String getClinetIpByReq(HttpServletRequest request) {
		String ip = request.getHeader("X-Forwarded-For");
		if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			return request.getRemoteAddr();
		}
		// For a header "A, B" the result is "A".
		return ip.split(",")[0].trim();
	}
}
