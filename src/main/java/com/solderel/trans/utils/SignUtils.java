/*
 * Signs UTF-8 text with SHA1withRSA using the private key under the first alias of a PKCS12 file.
 * It returns the text, a '|', then the Base64 signature.
 */
package com.solderel.trans.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;

/**
 * 用 PKCS12 私钥做 SHA1withRSA 签名，返回 原文|Base64 签名
 */
public class SignUtils {

	/**
	 * Reloads the key store on every call, and the store and the key share one password. Any
	 * failure, an empty store included, is thrown as IllegalStateException.
	 */
	public static String sign(String data, String keyPath, String keyPassword) {
		try (InputStream in = new FileInputStream(keyPath)) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(in, keyPassword.toCharArray());
			String alias = ks.aliases().nextElement();
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign((PrivateKey) ks.getKey(alias, keyPassword.toCharArray()));
			signature.update(data.getBytes("UTF-8"));
			return data + "|" + Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			throw new IllegalStateException("签名失败", e);
		}
	}
}
