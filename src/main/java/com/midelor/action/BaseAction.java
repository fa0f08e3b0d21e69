/*
 * Builds the response string that controller subclasses return. A map of return code, message and
 * content is serialized to JSON. An MD5 digest of that JSON, wrapped on both sides by a constant
 * string, is added as a sign field. The map is then serialized again and passed through
 * DESUtil.encode.
 */
package com.midelor.action;

import com.midelor.util.Constants;
import com.midelor.util.RetInfo;
import com.tordenor.framework.core.json.JSONUtil;
import com.tordenor.framework.core.security.DESUtil;
import com.tordenor.framework.core.security.MD5;

import java.util.LinkedHashMap;

public class BaseAction {
	
	public LinkedHashMap<String,Object> resultMap = new LinkedHashMap<String,Object>();
	/**
	 * 返回消息
	 * @param retInfo
	 * @return
	 */
	public String respToJson(RetInfo retInfo){
		// This local map hides the resultMap field, so each call starts empty and the shared field
		// is never written.
		LinkedHashMap<String,Object> resultMap = new LinkedHashMap<String,Object>();
		resultMap.put(Constants.JSON_RETCODE, retInfo.getRetCode());
		resultMap.put(Constants.JSON_RETMSG, retInfo.getRetMsg());
		// A null content becomes an empty string, so the content key is always present.
		resultMap.put(Constants.JSON_CONTENT, retInfo.getContent()==null?"":retInfo.getContent());
		String msg1 = JSONUtil.map2json(resultMap);
		try {
			// 生成签名
			MD5 md5 = new MD5(Constants.MD5_RAND_STRING+msg1+Constants.MD5_RAND_STRING);
			String sign = md5.getStrDigest();
			resultMap.put(Constants.JSON_SIGN, sign);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Serializes again so the output carries the sign; if the digest threw, the output has no
		// sign field.
		msg1 = JSONUtil.map2json(resultMap);
		System.out.println("BaseAction-respToJson-retCode="+retInfo.getRetCode());
		msg1 = DESUtil.encode(null, msg1);
		System.out.println("BaseAction-respToJson-msg1后="+msg1);
		return msg1;
	}

	/**
	 * 获取商户的MD5密钥
	 * @param merId
	 * @return
	 */
	public String getMerMd5Key(String merId) {
		String key = Constants.MD5_RAND_STRING;

		return key;
	}
	
}
