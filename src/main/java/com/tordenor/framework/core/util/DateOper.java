/*
 * Formats, parses and shifts dates with SimpleDateFormat and Calendar in the JVM's default time
 * zone. The string methods all funnel into date2String and string2Date.
 */
package com.tordenor.framework.core.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理
 */
public class DateOper {

	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static Timestamp getCurTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	public static String date2String(Date date) {
		return date2String(date, DEFAULT_PATTERN);
	}

	public static String date2String(Date date, String pattern) {
		// A new SimpleDateFormat is made per call because the class is not thread-safe. A null
		// date yields null, not an exception.
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	public static String dateFormat(Date date, String pattern) {
		return date2String(date, pattern);
	}

	public static String now2String() {
		return now2String(DEFAULT_PATTERN);
	}

	public static String now2String(String pattern) {
		return date2String(new Date(), pattern);
	}

	/** 今天 yyyyMMdd */
	public static String getDateFormat1() {
		return now2String("yyyyMMdd");
	}

	/** 两位日期（访问表后缀） */
	public static String getDayTwoDe() {
		return now2String("dd");
	}

	public static Date string2Date(String time, String pattern) throws ParseException {
		// Parsing is lenient by default, so an out-of-range field such as month 13 rolls into the
		// next year. Text left over after the pattern is ignored.
		return new SimpleDateFormat(pattern).parse(time);
	}

	/**
	 * 时间加减
	 * @param unit year, month, day, hour, minute, second
	 */
	public static String evalTime(String time, String inPattern, String outPattern, String unit, int amount) throws ParseException {
		Calendar c = Calendar.getInstance();
		c.setTime(string2Date(time, inPattern));
		// Any unit not listed, including a misspelled one, falls through to seconds.
		int field = "year".equals(unit) ? Calendar.YEAR : "month".equals(unit) ? Calendar.MONTH
				: "day".equals(unit) ? Calendar.DATE : "hour".equals(unit) ? Calendar.HOUR_OF_DAY
				: "minute".equals(unit) ? Calendar.MINUTE : Calendar.SECOND;
		// Calendar clamps the day, so adding one month to the 31st of a month lands on the last
		// day of a shorter month.
		c.add(field, amount);
		return date2String(c.getTime(), outPattern);
	}

	/** d1 晚于 d2 时为 true */
	public static boolean compare(String d1, String f1, String d2, String f2) throws ParseException {
		return string2Date(d1, f1).after(string2Date(d2, f2));
	}

	public static Date adjustDays(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, days);
		return c.getTime();
	}
}
