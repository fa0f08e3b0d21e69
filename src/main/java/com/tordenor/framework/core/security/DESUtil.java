/*
 * Encrypts UTF-8 text with DES and returns Base64. The key comes from the argument or, when that
 * is null, from the des_key setting.
 */
package com.tordenor.framework.core.security;

import com.tordenor.framework.core.util.Config;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding，结果 Base64；key 为 null 时用配置 des_key
 */
public class DESUtil {

	public static String encode(String key, String data) {
		try {
			return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// DESKeySpec reads only the first 8 key bytes and throws if fewer exist; encode wraps that
		// failure in IllegalStateException.
		byte[] k = (key == null ? Config.getProperty("des_key") : key).getBytes("UTF-8");
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)));
		return c;
	}
}
