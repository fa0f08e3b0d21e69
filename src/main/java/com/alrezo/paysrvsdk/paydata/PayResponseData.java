/*
 * Serializable key/value bag for a payment response; values must be Strings, and the map is
 * public, so callers can also reach it directly.
 */
package com.alrezo.paysrvsdk.paydata;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayResponseData implements Serializable {
	public Map map = new HashMap();

	public static String KEY_ERTRAS = "RESPONSE";

	public PayResponseData() {
	}

	public void putValue(String key, String value) {
		this.map.put(key, value);
	}

	public String getValue(String key) {
		return (!this.map.containsKey(key)) ? "" : this.map.get(key).toString();
	}
}
