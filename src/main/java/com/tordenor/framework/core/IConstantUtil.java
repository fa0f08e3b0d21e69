/*
 * Lists the system constants an implementation must supply, from session, JDBC, JNDI and log
 * settings to IP allow and deny files and access-log table names. The int getters cover account
 * types and the log queue, pool and peak values. No defaults exist here.
 */
package com.tordenor.framework.core;

/**
 * 系统常量提供者，由 CoreConstantUtil.setConstantUtil 注入
 */
public interface IConstantUtil {
	String getLoginSessionKey();
	String getSysId();
	String getJdbcBeanId();
	String getJdbcTemplateBeanId();
	String getUrlPrivKey();
	String getUrlAndRoleKey();
	String getAppSpringFiles();
	String getLogDomain();
	String getLogDebugSwitch();
	String getLogSeqName();
	String getAccessLogFilterWay();
	String getAccessLogFileTypes();
	String getJndiName();
	String getJndiUrl();
	String getAllowIpFile();
	String getDenyIpFile();
	String getXssExcludeUrl();
	String getAccessLogTableName();
	String getAccessLogSeqName();
	int getAcctTypeUnbind();
	int getAcctTypeBind();
	int getLogQueueSize();
	int getLogPoolSize();
	int getLogPeakPeriod();
}
