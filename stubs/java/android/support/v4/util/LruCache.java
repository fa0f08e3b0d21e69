package android.support.v4.util;

/**
 * Stand-in for the support library's LruCache (served only as an AAR): hands on to the
 * framework's android.util.LruCache, which has the same API.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {

	public LruCache(int maxSize) {
		super(maxSize);
	}
}
