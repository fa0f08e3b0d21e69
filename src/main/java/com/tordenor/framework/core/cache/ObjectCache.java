package com.tordenor.framework.core.cache;

import java.util.HashMap;

/**
 * Title: 对象缓存
 * <p>
 * </p>
 * 
 */

public class ObjectCache {

	private static final int cachedsize = 100;

	/**
	 * 一对一缓存
	 */
	protected HashMap<Object, Object> cachedObjectsHash = new HashMap<Object, Object>(
			cachedsize);

	public ObjectCache() {
	}

	/**
	 * Adds object to cache with the specified key as identification.
	 * 
	 * @param key
	 * @param obj
	 */
	public synchronized void add(Object key, Object obj) {
		remove(key);
		cachedObjectsHash.put(key, obj);
	}

	/**
	 * Returns the cached object for the key.
	 * 
	 * @param key
	 * @return
	 */
	public synchronized Object get(Object key) {
		return cachedObjectsHash.get(key);
	}

	/**
	 * removes the object from cache.
	 * 
	 * @param key
	 */
	public synchronized Object remove(Object key) {
		Object cacheObject = cachedObjectsHash.get(key);
		if (cacheObject == null)
			return null;
		else
			return cachedObjectsHash.remove(key);
	}

	/**
	 * Returns the number of cached objects
	 * 
	 * @return
	 */
	public synchronized int size() {
		return cachedObjectsHash.size();
	}

	/**
	 * Clears the cache
	 */
	public synchronized void clear() {
		Object[] keys = cachedObjectsHash.keySet().toArray();

		for (int i = 0; i < keys.length; i++) {
			remove(keys[i]);
		}

		cachedObjectsHash.clear();

		cachedObjectsHash = new HashMap<Object, Object>(cachedsize);
	}

	/**
	 * Returns the cached keys
	 * 
	 * @return
	 */
	public synchronized Object[] keys() {
		return cachedObjectsHash.keySet().toArray();
	}

	/**
	 * Returns the cached values
	 * 
	 * @return
	 */
	public synchronized Object[] values() {
		return cachedObjectsHash.values().toArray();
	}

}
