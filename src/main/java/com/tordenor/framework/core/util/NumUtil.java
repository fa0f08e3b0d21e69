package com.tordenor.framework.core.util;

import java.math.BigDecimal;

/**
 * <p>类名: NumUtil</p> 
 * <p>描述: 数字处理工具类<p> 
 */
public class NumUtil {
	private NumUtil() {}
	
	/**
	 * <p>描述: 将长整型转换为整型类型,转换过程中出错,返回defaultValue <p>
	 * @param l
	 * @param defaultValue
	 * @return int
	 */
	public static int long2Int(Long l, int defaultValue) {
		int i = defaultValue;
		try{
			// A null Long becomes "null" and fails to parse. Values outside the int range also
			// fail. Both cases return defaultValue rather than a truncated number.
			i = Integer.parseInt(String.valueOf(l));
		}catch(Exception e) {}
		
		return i;
	}
	
	/**
	 * <p>描述: 将长整型转换为整型类型,转换过程中出错,返回0 <p>
	 * @param l
	 * @return int
	 */
	public static int long2Int(Long l) {
		return long2Int(l, 0);
	}
	
	/**
	 * <p>描述: 位四舍五入取整</p>
	 * @param num 数字
	 * @param x 精确位数。即小数位数
	 * @return double
	 */
	public static double round(double num, int x) {
		// Negative x returns num unchanged. new BigDecimal(num) keeps the exact binary value, so
		// 2.675 with x=2 gives 2.67.
		return (x >= 0) ? new BigDecimal(num).setScale(x, BigDecimal.ROUND_HALF_UP).doubleValue() : num;
	}
}
