/*
 * Spring service that draws the next value of a named sequence through SeqGenMapper.genSeqId and
 * formats it by type: "1" prefixes today's date as yyyyMMdd, "2" appends StringUtil.makeChecksum
 * of the value, and "0", null or any other type give the raw value.
 */
package com.midelor.service;

import com.midelor.dao.SeqGenMapper;
import com.tordenor.framework.core.util.DateOper;
import com.tordenor.framework.core.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("seqGenSrv")
public class SeqGenSrv {
     @Resource
	 private SeqGenMapper seqGenDao;
	 
     
	 public String genSeqValue(String seqId,String type){
		 Map<String, Object> parms = new HashMap<String, Object> ();
		 parms.put("seqId", seqId);
		 // the mapper writes the generated value back into parms under "seqValue"
		 seqGenDao.genSeqId(parms);
		 // Every branch calls toString on seqValue, so the mapper must have filled that entry or a
		 // NullPointerException follows.
		 if("0".equals(type)){
			 return parms.get("seqValue").toString();
		 }else if("1".equals(type)){
			 // For a seqValue of 42, this returns the eight date digits followed by 42.
			 return DateOper.now2String("yyyyMMdd")+parms.get("seqValue").toString();
		 }else if("2".equals(type)){
			 String tmp = parms.get("seqValue").toString();
			 return tmp+StringUtil.makeChecksum(tmp);
		 }
		 return parms.get("seqValue").toString();
	 }
	 
   
	 
}
