/*
 * Converts amounts between yuan and fen as strings.
 */
package com.zalmebex.pos_wy_s.util;

import java.math.BigDecimal;

/**
 * 金额单位转换
 */
public class Util {

	private static final BigDecimal HUNDRED = new BigDecimal("100");

	/** 元转分（整数） */
	public static String yuanToFen(String yuan) {
		// 12.345 yuan becomes 1234.5, which rounds to 1235 fen.
		return new BigDecimal(yuan).multiply(HUNDRED).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/** 分转元（两位小数） */
	public static String fenToYuan(String fen) {
		// Divides exactly by 100, then scales to 2 without rounding; a fractional fen such as 12.5
		// gives 0.125, and setScale(2) throws.
		return new BigDecimal(fen).divide(HUNDRED).setScale(2).toPlainString();
	}
}
