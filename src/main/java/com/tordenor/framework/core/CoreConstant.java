/*
 * Shared framework constants: key names used to look up a subsystem's constant-utility class,
 * portal-init class and session info, a refresh command name, a business-exception result pair and
 * an interface-type value.
 */
package com.tordenor.framework.core;

public class CoreConstant {
	public static final String CORE_CONSTANT_UTIL_CLASS_NAME = "constantUtilClassName"; //子系统常用工具类类名的key
	public static final String CORE_SESSION_INFO_KEY = "sessionInfoKey"; // 用来区分session名字的key值

	public static final String CORE_PORTAL_INIT_CLASS_NAME = "portalInitClassName"; //子系统portalInit类名的key

	public static final String IP_CRACK_FILTER_COMMAND_REFRESH = "COM_CORE_REFRESH_IP";
	public static final int BUS_EXCEPTION_RESULT = 1;
	public static final String BUS_EXCEPTION_RETCODE = "100000";
	public static final int InterfaceType_WebService = 1;
}
