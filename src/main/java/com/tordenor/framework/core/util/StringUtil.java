/*
 * String checks and a Luhn check-digit generator.
 */
package com.tordenor.framework.core.util;

/**
 * 字符串处理
 */
public class StringUtil {

	public static boolean empty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * 校验位（Luhn 模 10）
	 */
	public static String makeChecksum(String s) {
		int sum = 0;
		// Doubling starts at the rightmost digit. For "7992739871" the digits sum to 67, so the
		// check digit is 3.
		for (int i = s.length() - 1, j = 0; i >= 0; i--, j++) {
			int d = Character.digit(s.charAt(i), 36) % 10;
			if (j % 2 == 0) {
				d *= 2;
				if (d > 9) d -= 9;
			}
			sum += d;
		}
		return String.valueOf((10 - sum % 10) % 10);
	}
}
