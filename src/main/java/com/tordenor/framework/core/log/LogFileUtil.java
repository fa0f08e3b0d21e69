/*
 * Writes one user-action record per call to the log4j logger named writeLog, taking the client IP
 * from the Spring request bound to the current thread. Each field is put into the log4j MDC under
 * its own key, so a layout can place them, and is also joined with "||" into the message text.
 */
package com.tordenor.framework.core.log;

import com.tordenor.framework.core.util.DateOper;
import com.tordenor.framework.core.util.GmsUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class LogFileUtil {
	
	private static Logger log =  Logger.getLogger("writeLog");
	
	private static String sep = "||";
	
	/**
	 * 记录用户操作日志
	 * @param action 事件名
	 * @param desc 更详细的描述
	 */
	public static void log(String action,String desc){
		// The call must run on a thread with a servlet request bound to it, because the attributes
		// are cast and dereferenced without a check.
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder
				.getRequestAttributes();
		attributes.getRequest().getSession();
		String adminId = "-1";
		MDC.put("userId", adminId);
		MDC.put("action",action);
		MDC.put("desc",desc);
		MDC.put("ip", GmsUtil.getRemoteIpAddr(attributes.getRequest()));
		MDC.put("createTime",DateOper.now2String("yyyyMMddHHmmss"));
		// The field order matches the MDC keys: userId, action, desc, ip, createTime.
		List list = new ArrayList();
		list.add(adminId);
		list.add(action);
		list.add(desc);
		list.add(GmsUtil.getRemoteIpAddr(attributes.getRequest()));
		list.add(DateOper.now2String("yyyyMMddHHmmss"));
		log.info(StringUtils.join(list,sep));
	
	}
}
