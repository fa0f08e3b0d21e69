/*
 * Wraps a request so that getParameter returns null for every name on GET requests and behaves
 * normally otherwise.
 */
package com.tordenor.framework.core.filter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * 重写request的getParameter
 * 
 *
 */
public class PostRequestWarpper extends HttpServletRequestWrapper{

	public PostRequestWarpper(HttpServletRequest request) {
		super(request);
	}

	@Override
	public String getParameter(String name) {
		
		// The method check ignores case; only getParameter is overridden, so getParameterValues
		// and getParameterMap still delegate to the wrapped request.
		if (super.getMethod().equalsIgnoreCase("GET")) // 如果是GET请求直接跳过
			return null;
		else
			return super.getParameter(name);
	}

}
