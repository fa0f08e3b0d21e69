/*
 * Reads every row of the hef_glb_param_info table through Spring's JdbcTemplate, turns each row
 * into a GlbParamInfo keyed by its param_id, and stores the whole map in DataCacheManager under
 * Constants.INIT_CONS_GLB_PARAM so other code can read the parameters from the cache.
 */
package com.tordenor.framework.core.web;

import com.solderel.trans.model.GlbParamInfo;
import com.solderel.trans.utils.Constants;
import com.midelor.dao.PosTerminalInfoConfMapper;
import com.tordenor.framework.core.cache.DataCacheManager;
import com.tordenor.framework.core.spring.SpringInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;

public class ProductInit {
	 
	@Resource
	private static PosTerminalInfoConfMapper posTerminalInfoConfDao;
	
	
	static Logger logger=Logger.getLogger(ProductInit.class);  
	
	
	
	/** 
	* 初始化全局字段
	 */
	@SuppressWarnings("unchecked")
	public static void initGlbParamInfo(){
		
		Map<String, GlbParamInfo> map = new HashMap<String,GlbParamInfo>();  
	
		// The template is looked up by bean name, so the Spring context behind SpringInfo must
		// already be available when this runs.
		JdbcTemplate jdbc= (JdbcTemplate) SpringInfo.getBean("jdbcTemplate");
		String sql="select * from hef_glb_param_info";
		
		List list = jdbc.queryForList(sql);
		Iterator it = list.iterator();
		while(it.hasNext()){
			Map row = (Map) it.next();
			GlbParamInfo paramInfo = new GlbParamInfo();
			paramInfo.setParamId((String)row.get("param_id"));
			paramInfo.setParamType((String)row.get("param_type"));
			paramInfo.setParamDesc((String)row.get("param_desc"));
			paramInfo.setParamValue((String)row.get("param_value"));
			paramInfo.setResv((String)row.get("resv"));
			// Rows sharing a param_id overwrite each other, so the last row returned wins.
			map.put(paramInfo.getParamId(),paramInfo);			
		}		
		//放入缓存
		DataCacheManager.put(Constants.INIT_CONS_GLB_PARAM,map);
		// The size counts distinct param_id keys, which can be lower than the number of rows read.
		logger.info("initGlbParamInfo全局常量="+map.size());
	
	}
	
		
	
	

}
