/*
 * Static facade over a single IConstantUtil instance that supplies system settings: session key,
 * system id, JDBC bean ids, account types, URL keys, logging, JNDI, IP files and access-log names.
 * Startup code must call setConstantUtil first. Until then every getter returns a fallback instead
 * of failing, null for String settings and -9999 for int settings, and isInit reports which state
 * applies.
 */
package com.tordenor.framework.core;

public class CoreConstantUtil {
	/**
	 * This is the single shared delegate; a later setConstantUtil call replaces it for every
	 * caller, and passing null sends every getter back to its fallback.
	 */
	private static IConstantUtil constantUtil = null;

	/**
	 * The private constructor means the class is used only through its static methods.
	 */
	private CoreConstantUtil() {

	}

	/**
	 * The delegate is stored without any check; each getter reads this field when it is called, so
	 * results always come from the instance set most recently.
	 */
	public static void setConstantUtil(IConstantUtil tconstantUtil) {
		constantUtil = tconstantUtil;
	}

	/**
	 * Lets callers tell a real null setting apart from an unset delegate, since both make the
	 * String getters return null.
	 */
	public static boolean isInit() {
		return constantUtil != null;
	}

	public static String getLoginSessionKey() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getLoginSessionKey();
		}
		return ret;
	}

	public static String getSysId() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getSysId();
		}
		return ret;
	}

	public static String getJdbcBeanId() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getJdbcBeanId();
		}
		return ret;
	}

	public static String getJdbcTemplateBeanId() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getJdbcTemplateBeanId();
		}
		return ret;
	}
	
	//未绑定账号类型
	public static int getAcctTypeUnbind() {
		// -9999 marks an unset delegate; for example, before setConstantUtil is called,
		// getAcctTypeUnbind and getAcctTypeBind both return -9999, so the two account types
		// compare as equal.
		int ret = -9999;
		if (constantUtil != null) {
			ret = constantUtil.getAcctTypeUnbind();
		}
		return ret;
	}

	//绑定账号类型
	public static int getAcctTypeBind() {
		int ret = -9999;
		if (constantUtil != null) {
			ret = constantUtil.getAcctTypeBind();
		}
		return ret;
	}

	public static String getUrlPrivKey() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getUrlPrivKey();
		}
		return ret;
	}

	public static String getUrlAndRoleKey() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getUrlAndRoleKey();
		}
		return ret;
	}

	public static String getAppSpringFiles() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getAppSpringFiles();
		}
		return ret;
	}

	public static String getLogDomain() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getLogDomain();
		}
		return ret;
	}

	public static int getLogQueueSize() {
		// This uses the same -9999 fallback as the account types, so a caller that sizes a queue
		// or pool from this value should check isInit first, or it receives a negative size.
		int ret = -9999;
		if (constantUtil != null) {
			ret = constantUtil.getLogQueueSize();
		}
		return ret;
	}

	public static int getLogPoolSize() {
		int ret = -9999;
		if (constantUtil != null) {
			ret = constantUtil.getLogPoolSize();
		}
		return ret;
	}

	public static String getLogDebugSwitch() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getLogDebugSwitch();
		}
		return ret;
	}

	public static int getLogPeakPeriod() {
		int ret = -9999;
		if (constantUtil != null) {
			ret = constantUtil.getLogPeakPeriod();
		}
		return ret;
	}

	public static String getLogSeqName() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getLogSeqName();
		}
		return ret;
	}

	public static String getAccessLogFilterWay() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getAccessLogFilterWay();
		}
		return ret;
	}

	public static String getAccessLogFileTypes() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getAccessLogFileTypes();
		}
		return ret;
	}

	public static String getJndiName() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getJndiName();
		}
		return ret;
	}

	public static String getJndiUrl() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getJndiUrl();
		}
		return ret;
	}

	public static String getAllowIpFile() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getAllowIpFile();
		}
		return ret;
	}

	public static String getDenyIpFile() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getDenyIpFile();
		}
		return ret;
	}

	public static String getXssExcludeUrl() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getXssExcludeUrl();
		}
		return ret;
	}

	public static String getAccessLogTableName() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getAccessLogTableName();
		}
		return ret;
	}

	public static String getAccessLogSeqName() {
		String ret = null;
		if (constantUtil != null) {
			ret = constantUtil.getAccessLogSeqName();
		}
		return ret;
	}
}
