/*
 * Delegates to IPUtil, so the client address comes from X-Forwarded-For first, then from the
 * socket peer.
 */
package com.tordenor.framework.core.util;

import com.tordenor.framework.core.net.IPUtil;

import javax.servlet.http.HttpServletRequest;

public class GmsUtil {

	public static String getRemoteIpAddr(HttpServletRequest request) {
		return IPUtil.getClinetIpByReq(request);
	}
}
