/*
 * Keeps an injected TransAction and a check date string behind plain accessors. run does nothing,
 * getHttpsURLConnection returns null and verifySign returns false for every input. Two nested
 * helpers, a hostname verifier and an X509 trust manager, each forward their checks to the JVM
 * defaults at the moment of the call.
 */
package com.solderel.allinpay.check;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.annotation.Resource;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.solderel.trans.action.TransAction;

/**
 * 资金日汇总对账
 * */
public class SaveFileCheckTask
{
    @Resource
    private TransAction transAction;

    /**
     * Only read and written through its accessors; no method here parses it.
     */
    private String chkdate;

	public void run() {
	}
	
	public HttpURLConnection getHttpsURLConnection(URL url){
		return null;
	}	
	/** 
	 * 验证签名
	 * @param data : tenderlist明文签名字符串
	 * @param signMsg : Base64后的签名
	 */        
	public static boolean verifySign(String data,String signMsg) { 
		return false;
	}

	public TransAction getTransAction() {
		return this.transAction;
	}

	
	public void setTransAction(TransAction transAction) {
		this.transAction = transAction;
	}

	public String getChkdate() {
		return this.chkdate;
	}

	
	public void setChkdate(String chkdate) {
		this.chkdate = chkdate;
	}
	
	 /**
	  * Looks up the default verifier on each call, so a later setDefaultHostnameVerifier change
	  * takes effect here too.
	  */
	 private class MyHostnameVerifier implements HostnameVerifier {
			@Override
			public boolean verify (String hostname, SSLSession session){
				return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
			}
	}
	 
		public class MyX509TrustManager implements X509TrustManager{
			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType)
					throws CertificateException {
				defaultTrustManager().checkClientTrusted(chain, authType);
			}
			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType)
					throws CertificateException {
				defaultTrustManager().checkServerTrusted(chain, authType);
			}
			@Override
			public X509Certificate[] getAcceptedIssuers() {
				// Returns an empty array rather than the issuers of the default trust store.
				return new X509Certificate[0];
			}
			// 使用 JVM 默认信任库进行证书校验
			private X509TrustManager defaultTrustManager() throws CertificateException {
				try {
					// A new factory is built on every certificate check; init with a null KeyStore
					// loads the default trust store.
					TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					factory.init((KeyStore) null);
					// Takes the first X509TrustManager the factory offers and skips any other
					// manager type.
					for (TrustManager manager : factory.getTrustManagers()) {
						if (manager instanceof X509TrustManager) {
							return (X509TrustManager) manager;
						}
					}
				} catch (GeneralSecurityException e) {
					// Wrapping keeps the failure within the CertificateException that the trust
					// manager methods declare.
					throw new CertificateException(e);
				}
				throw new CertificateException("No default X509TrustManager available");
			}
		}
}
