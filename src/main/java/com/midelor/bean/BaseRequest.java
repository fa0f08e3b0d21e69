/*
 * Plain data holder of three public string fields, with no behaviour or checks.
 */
package com.midelor.bean;

public class BaseRequest
{
	/** 商户号 **/
	public String merId;
	/** 业务类型 **/
	public String busiType;
	/** 时间戳 **/
	public String timestamp;
}
