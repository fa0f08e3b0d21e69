/*
 * Fetches the next value for a seqId from the mapper and formats it: "01" gets a checksum suffix,
 * "02" to "05" get a yyyyMMdd date prefix, and any other id returns the raw value.
 */
package com.solderel.trans.service;

import com.solderel.trans.dao.SeqGenMapper;
import com.tordenor.framework.core.util.DateOper;
import com.tordenor.framework.core.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "solderelSeqGenSrv")
public class SeqGenSrv {
	
	@Resource
	private SeqGenMapper seqGenDao;
	/**
	 * 返回序列值
	 */
	public String genSeqValue(String seqId) {
		Map<String, Object> parms = new HashMap<String, Object>();
		parms.put("seqId", seqId);
		// genSeqId must put the new value into this same map under seqValue; if it is absent, the
		// toString calls below throw NullPointerException.
		seqGenDao.genSeqId(parms);
		if (seqId.equals("01")) {
			String sValue = parms.get("seqValue").toString();
			return sValue + StringUtil.makeChecksum(sValue);
		} else if (seqId.equals("02")|| seqId.equals("03")
				|| seqId.equals("04")|| seqId.equals("05")) {
			return DateOper.now2String("yyyyMMdd") + parms.get("seqValue").toString();
		} else {
			return parms.get("seqValue").toString();
		}
	}
}
