package com.solderel.trans.utils;

import com.aipg.common.InfoReq;
import com.allinpay.XmlTools;
import com.tordenor.framework.core.util.Config;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicLong;

import com.solderel.trans.utils.RetInfo;

/**
 * Builds AllinPay request headers, signs and forwards XML messages, and verifies the signature on
 * each response. All settings are read from Config on every call.
 */
public class AllinPayUtil {

	private static final AtomicLong LAST_SN = new AtomicLong();

	/**
	 * 
	 * @Method : makeReq
	 *
	 * @Comments : 构造信息头
	 *
	 * @param trxcod 交易类型代码
	 * 
	 * @return : InfoReq信息头
	 */
	public InfoReq makeReq(String trxcod) {
		InfoReq infoReq = new InfoReq();
		infoReq.setTRX_CODE(trxcod);
		// The serial number is the merchant id, a dash, then the current millis, e.g.
		// "M01-1234567890123"; a call in the same millisecond as the last takes the next number.
		infoReq.setREQ_SN(Config.getProperty("merchantId_qx") + "-" + LAST_SN.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));// 产生交易流水号
		infoReq.setUSER_NAME(Config.getProperty("userName"));// 用户名
		infoReq.setUSER_PASS(Config.getProperty("password"));// 用户密码
		infoReq.setLEVEL("5");// 请求节点
		infoReq.setDATA_TYPE("2");// 接口报文格式，定长0	XML2
		infoReq.setVERSION("03");// 接口报文格式版本，03：新版; 默认为：02；
		// Only these five transaction codes get a MERCHANT_ID; every other code leaves it unset.
		// The constant is on the left of equals, so a null trxcod does not throw here.
		if ("300000".equals(trxcod) || "300001".equals(trxcod) || "300003".equals(trxcod) || "220001".equals(trxcod) || "220003".equals(trxcod)) {
			infoReq.setMERCHANT_ID(Config.getProperty("merchantId"));// 商户号
		}
		return infoReq;
	}

	/**
	 * 
	 * @Method : sendToTlt
	 *
	 * @Comments : 报文加签转发
	 *
	 * @param msg
	 * @param isFront		是否前台请求
	 * @param url
	 * @return
	 */
	public String sendToTlt(String msg, boolean isFront, String url) {
		String xml = null;
		try {
			// Front requests remove the empty signature tag and are not signed locally. Back
			// requests are signed with the pfx key. The tag text has no regex metacharacters, so
			// replaceAll removes it literally.
			xml = isFront ? msg.replaceAll("<SIGNED_MSG></SIGNED_MSG>", "") : signMsg(msg);// 前台：将报文中的签名部分清空；后台：加签
			xml = sendXml(xml, url, isFront);
		} catch (Exception e) {
				e.printStackTrace();
				// A connect failure can arrive directly or wrapped as the cause, so both are
				// checked. Any failure, including a failed verification, returns the fixed notice
				// text instead of response XML. This method never throws.
				if (e.getCause() instanceof ConnectException || e instanceof ConnectException) {
					System.out.println("请求链接中断，请做交易结果查询，以确认上一笔交易是否已被通联受理，避免重复交易");
				}
				xml = "请求链接中断，请做交易结果查询，以确认上一笔交易是否已被通联受理，避免重复交易";
			}
		return xml;
	}

	/**
	 * Returns the raw response only if its signature verifies; otherwise it throws. The request,
	 * with the user password masked, and the response are printed to stdout.
	 */
	public String sendXml(String xmlStr, String url, boolean isFront) throws UnsupportedEncodingException, Exception {
		
		System.out.println("======================发送报文======================");
		System.out.println("发送地址：" + url);
		System.out.println(xmlStr.replaceAll("<USER_PASS>[^<]*</USER_PASS>", "<USER_PASS>***</USER_PASS>"));
		
		String response = XmlTools.send(url, xmlStr);
		System.out.println("======================响应内容======================");
		System.out.println(response);
		
		// 进行签名校验
		boolean flag = this.verifyMsg(response,Config.getProperty("tltcerPath"), isFront);
		if (flag) {
			System.out.println("响应内容验证通过");
		} else {
			System.out.println("响应内容验证不通过");
			throw new Exception("响应内容验证不通过");
		}
		return response;
	}

	/**
	 * 对签发报文进行验证
	 * @param xmlStr		签文
	 * @param publicPath	公钥
	 * @param isOnline		是否联机交易
	 * @return
	 * @throws Exception
	 */
	public boolean verifyMsg(String xmlStr, String publicPath, boolean isOnline) throws Exception {
		boolean flag = XmlTools.verifySign(xmlStr, publicPath, false, isOnline);
		System.out.println("验签结果[" + flag + "]");
		return flag;
	}

	/**
	 * 报文加签
	 * @param xmlStr
	 * @return
	 * @throws Exception
	 */
	public String signMsg(String xmlStr) throws Exception {
		return XmlTools.signMsg(xmlStr, Config.getProperty("pfxPath"), Config.getProperty("pfxPassword"), false);
	}
	
	public RetInfo dealRet(String xmlStr) {
		return null;
	}

}
