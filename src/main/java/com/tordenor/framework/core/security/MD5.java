/*
 * Computes the digest once, at construction, and keeps it as text.
 */
package com.tordenor.framework.core.security;

import java.security.MessageDigest;

/**
 * MD5 摘要（UTF-8，32 位小写十六进制）
 */
public class MD5 {

	private String strDigest;

	public MD5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
			// Masking with 0xff and formatting with %02x gives two digits per byte, so 16 bytes
			// make 32 characters.
			sb.append(String.format("%02x", b & 0xff));
		}
		strDigest = sb.toString();
	}

	public String getStrDigest() {
		return strDigest;
	}
}
