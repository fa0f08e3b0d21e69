/*
 * Signs with SHA1withRSA, using the first alias in a PKCS12 file, over the text with its first
 * SIGNED_MSG emptied, then writes the lower-case hex into that element. verifySign decodes that
 * hex and checks it against an X.509 certificate file, and gives false when the element is missing
 * or empty.
 */
package com.allinpay;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Allinpay SDK's XmlTools (not served by any registry). A message is signed with
 * SHA1withRSA over its text with an empty SIGNED_MSG element; the hex signature then fills that
 * element. The key comes from a PKCS12 file, the verifying key from an X.509 certificate file.
 */
public class XmlTools {

	private static final Pattern SIGNED = Pattern.compile("<SIGNED_MSG>(.*?)</SIGNED_MSG>", Pattern.DOTALL);

	public static String send(String url, String xml) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(xml.getBytes("UTF-8"));
		}
		try (InputStream in = conn.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	public static String signMsg(String xml, String pfxPath, String pfxPassword, boolean isTLTFront) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(pfxPath)) {
			ks.load(in, pfxPassword.toCharArray());
		}
		String plain = unsigned(xml);
		Signature s = Signature.getInstance("SHA1withRSA");
		s.initSign((PrivateKey) ks.getKey(ks.aliases().nextElement(), pfxPassword.toCharArray()));
		s.update(plain.getBytes("UTF-8"));
		return plain.replace("<SIGNED_MSG></SIGNED_MSG>", "<SIGNED_MSG>" + hex(s.sign()) + "</SIGNED_MSG>");
	}

	public static boolean verifySign(String xml, String publicKeyPath, boolean isTLTFront, boolean isOnline) throws Exception {
		Matcher m = SIGNED.matcher(xml);
		if (!m.find() || m.group(1).isEmpty()) {
			return false;
		}
		Signature s = Signature.getInstance("SHA1withRSA");
		try (InputStream in = new FileInputStream(publicKeyPath)) {
			s.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(in));
		}
		s.update(unsigned(xml).getBytes("UTF-8"));
		byte[] sig = new byte[m.group(1).length() / 2];
		for (int i = 0; i < sig.length; i++) {
			sig[i] = (byte) Integer.parseInt(m.group(1).substring(2 * i, 2 * i + 2), 16);
		}
		return s.verify(sig);
	}

	private static String unsigned(String xml) {
		return SIGNED.matcher(xml).replaceFirst("<SIGNED_MSG></SIGNED_MSG>");
	}

	private static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x & 0xff));
		}
		return sb.toString();
	}
}
