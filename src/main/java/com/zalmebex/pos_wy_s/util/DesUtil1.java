/*
 * Encrypts a UTF-8 string with DES in ECB mode with PKCS5 padding and returns unwrapped Base64.
 */
package com.zalmebex.pos_wy_s.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求报文加密：DES/ECB/PKCS5Padding（密钥取前 8 字节），结果 Base64
 */
public class DesUtil1 {

	public static String encrypt(String plain, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// DESKeySpec uses the first 8 bytes of the UTF-8 key and throws when there are fewer than
		// 8.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
	}
}
