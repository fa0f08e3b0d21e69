/*
 * Formats amounts as strings.
 */
package com.zalmebex.pos_wy_s.util;

import java.math.BigDecimal;

/**
 * 字符串格式化
 */
public class StringUtil {

	/** 金额两位小数，如 12.5 → 12.50 */
	public static String double2amt(String amount) {
		// Ties round up (2.345 gives 2.35); null or non-numeric input throws.
		return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
