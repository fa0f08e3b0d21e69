package com.aipg.common;

/**
 * Stand-in for the Allinpay SDK's request header (the SDK is not served by any registry):
 * only the setters that AllinPayUtil calls, and the XML they stand for.
 */
public class InfoReq {
	private String TRX_CODE;
	private String VERSION;
	private String DATA_TYPE;
	private String LEVEL;
	private String MERCHANT_ID;
	private String USER_NAME;
	private String USER_PASS;
	private String REQ_SN;

	public void setTRX_CODE(String v) { TRX_CODE = v; }
	public void setVERSION(String v) { VERSION = v; }
	public void setDATA_TYPE(String v) { DATA_TYPE = v; }
	public void setLEVEL(String v) { LEVEL = v; }
	public void setMERCHANT_ID(String v) { MERCHANT_ID = v; }
	public void setUSER_NAME(String v) { USER_NAME = v; }
	public void setUSER_PASS(String v) { USER_PASS = v; }
	public void setREQ_SN(String v) { REQ_SN = v; }

	/** The header as the gateway reads it, with an empty signature element. */
	public String toString() {
		StringBuilder sb = new StringBuilder("<INFO>");
		String[][] f = { { "TRX_CODE", TRX_CODE }, { "VERSION", VERSION }, { "DATA_TYPE", DATA_TYPE }, { "LEVEL", LEVEL },
				{ "MERCHANT_ID", MERCHANT_ID }, { "USER_NAME", USER_NAME }, { "USER_PASS", USER_PASS }, { "REQ_SN", REQ_SN } };
		for (String[] kv : f) {
			if (kv[1] != null) {
				sb.append('<').append(kv[0]).append('>').append(kv[1]).append("</").append(kv[0]).append('>');
			}
		}
		return sb.append("<SIGNED_MSG></SIGNED_MSG></INFO>").toString();
	}
}
