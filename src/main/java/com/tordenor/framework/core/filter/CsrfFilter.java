package com.tordenor.framework.core.filter;

/**
 * CSRF 日志类别（CsrfWhiteFilter 用其类名取 logger）
 */
public class CsrfFilter {
}
