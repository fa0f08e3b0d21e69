/*
 * Loads config.properties once, when the class loads. getProperty lets a system property of the
 * same name override the file value.
 */
package com.tordenor.framework.core.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取系统配置 config.properties（类路径），同名系统属性优先
 */
public class Config {

	private static Properties props = new Properties();

	static {
		try (InputStream in = Config.class.getClassLoader().getResourceAsStream("config.properties")) {
			props.load(new java.io.InputStreamReader(in, "UTF-8"));
		} catch (Exception e) {
			// A missing file makes the reader fail, so the class cannot load at all.
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String getProperty(String key) {
		return System.getProperty(key, props.getProperty(key));
	}
}
