/*
 * Turns a map into JSON text through json-lib's JSONObject.fromObject.
 */
package com.tordenor.framework.core.json;

import java.util.Map;

import net.sf.json.JSONObject;

public class JSONUtil {

	public static String map2json(Map<String, Object> map) {
		return JSONObject.fromObject(map).toString();
	}
}
