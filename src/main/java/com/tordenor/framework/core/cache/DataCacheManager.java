package com.tordenor.framework.core.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据存储管理
 * 
 */
public class DataCacheManager {

	/**
	 * 存储数据缓存
	 */
	private static Map dataCacheHashMap = new HashMap();

	/**
	 * 存储数据
	 * 
	 * @param key
	 * @param value
	 */
	public static void put(Object key, Object value) {
		synchronized (dataCacheHashMap) {
			dataCacheHashMap.put(key, value);
		}
	}

	/**
	 * 移除数据
	 * 
	 * @param key
	 */
	public static void remove(Object key) {
		synchronized (dataCacheHashMap) {
			dataCacheHashMap.remove(key);
		}
	}

	/**
	 * 获取数据
	 * 
	 * @param key
	 * @return
	 */
	public static Object get(Object key) {
		synchronized (dataCacheHashMap) {
			return dataCacheHashMap.get(key);
		}
	}

}
