/*
 * Blocks requests from IP addresses on a deny list and queues each checked request's client IP and
 * time in IpAttackQue. init gets the JdbcTemplate from Spring, reads ipcrack.conf, loads the list
 * through initIps and, if configured, starts a periodic check. Each reload clears the shared set,
 * reads the on/off switch from the file, then adds the flagged IPs from the database; a request
 * parameter can trigger a reload, at most once per five seconds.
 */
package com.tordenor.framework.core.filter;

import com.tordenor.framework.core.net.IPUtil;
import com.tordenor.framework.core.que.IpAttackQue;
import com.tordenor.framework.core.que.TwObhIpAccess;
import com.tordenor.framework.core.spring.SpringInfo;
import com.tordenor.framework.core.util.IpAttackChkScheduleUtil;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.Loader;
import org.springframework.jdbc.core.JdbcTemplate;

public class IpAttackFilter  implements Filter{
	private static Logger logger = Logger.getLogger(IpAttackFilter.class);
	private PropertiesConfiguration config = null;
	private boolean chkPeroidSwitch=false;	
	protected Set<String> denyIpSet = Collections.synchronizedSet(new HashSet<String>());	
	protected boolean isUseTheFilter = true;
	protected JdbcTemplate jdbcTemplate=null;
	protected String IP_LIMIT_FILE_NAME = "ipcrack.conf";
	protected long lastAccTime = -1;
	public void init(FilterConfig filterConfig) throws ServletException {
		jdbcTemplate = (JdbcTemplate) SpringInfo.getBean("jdbcTemplate");
        
        // 先加载配置参数
        try {
            this.config = new PropertiesConfiguration("ipcrack.conf");
            // The timer starts only when this key is true; a missing key or an unreadable file
            // leaves it off.
            chkPeroidSwitch=config.getBoolean("chkPeroidSwitch", false);            
        } catch (ConfigurationException e) {            
            logger.info("ipcrack.conf出错");
        }
		
		// 初始化，装入黑名单
		initIps();
		if (chkPeroidSwitch) {
			chkHmdInit();
			logger.info("黑名单定时器开启");
		}
		
	}

	public void doFilter(ServletRequest servletRequest,
			ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {
		
		// When the file has disabled the filter, requests pass without being recorded or checked.
		if(!isUseTheFilter){
			filterChain.doFilter(servletRequest, servletResponse);
			return;
		}
		
		try {
			HttpServletRequest request =(HttpServletRequest)servletRequest;
			HttpServletResponse response =(HttpServletResponse)servletResponse;
			
			String ip=IPUtil.getClinetIpByReq(request);
			logger.debug("访IpAttackFilter问IP："+ip);
			logger.info("IpAttackFilter**********************访问IP："+ip);
			
			TwObhIpAccess twObhIpAccess=new TwObhIpAccess();
			twObhIpAccess.setIp(ip);
			twObhIpAccess.setCreateTime(new Date());			
			// The access record is queued before the deny check, so blocked requests are recorded
			// too.
			IpAttackQue.getInstance().save(twObhIpAccess);
			
			if(denyIpSet.contains(ip)){			
				String url=request.getServletPath()+(request.getPathInfo()==null?"":request.getPathInfo());
				logger.warn("【禁止访问】IP："+ip+"访问："+url);				
				// Blocked requests get 403 and never reach the rest of the chain.
				response.sendError(HttpServletResponse.SC_FORBIDDEN, "invalid access!");
				return;
			}
			
			String refresh=request.getParameter("refresh");
			if(IP_LIMIT_REFRESH_FLAG.equals(refresh)){
				initIps();
			}
			
		} catch (Exception e) {
			// On any error in this block the request is only logged and still continues down the
			// chain below.
			logger.error("黑名单限制过滤器处理失败！"+e.getMessage(),e);
		}
		
		filterChain.doFilter(servletRequest, servletResponse);
		
	}

	public void destroy() {
		
	}
	
	private void initIps(){
		try {		
			//忽略5秒内的刷新访问
			long nowAccTime = new Date().getTime();
			// Example: a reload at 0 ms sets lastAccTime; a call at 3000 ms is skipped without
			// changing it, and one at 5000 ms runs again.
			if(lastAccTime !=-1 && (nowAccTime-lastAccTime<5000)){
				logger.warn("刷新请求过于频繁，跳过本次请求！");
				return;
			}			
			lastAccTime = nowAccTime;
			
			logger.info("进行IP黑名单刷新==开始！");
			
			// Collections.synchronizedSet locks on the set itself, so contains() in doFilter waits
			// while the list is cleared and refilled instead of seeing it half-loaded.
			synchronized (denyIpSet) {
				denyIpSet.clear();	
				// The switch is reset before the file is read, so removing the disabling line
				// turns the filter back on at the next reload.
				isUseTheFilter = true;
				initIpsFromFile();
				initIpsFromDb();
			}

			logger.info("进行IP黑名单刷新==完成！，共读取黑名单数为："
					+ denyIpSet.size());
		} catch (Exception e) {
			logger.error("初始化黑名单失败！", e);
		}
	}
	
	/**
	 * 初始化黑名单检查定时器
	 * 
	 */
	private void chkHmdInit() {
		try {
			// 设置黑名单定时器
			logger.info("初始化黑名单检查定时器==开始！");
			new IpAttackChkScheduleUtil().timer3();
			logger.info("初始化黑名单检查定时器==完成！");
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("初始化黑名单检查定时器！异常", e);
		}
	}
	
	protected void initIpsFromDb() throws IOException {
		logger.info("从数据库中读取黑名单--开始！");
        String sql = getDenyIpSql();
		// A database error propagates to initIps, which logs it and keeps only the IPs added
		// before the failure.
		List<Map<String, Object>> ipList = this.jdbcTemplate.queryForList(sql);
		for(int i=0;ipList!=null && i<ipList.size();i++){
			Map<String,Object> row = ipList.get(i);
			if(row!=null){
				// Reads the column aliased as ip in getDenyIpSql; values that are empty strings
				// are skipped.
				String ip = String.valueOf(row.get("ip"));
				if(!StringUtils.isEmpty(ip)){
					logger.info("添加黑名单："+ip);
					denyIpSet.add(ip);
				}
			}
		}
		logger.info("从数据库中读取黑名单--完成！");
	}
	
	// 请求参数refresh为该值时重新加载黑名单
	private static final String IP_LIMIT_REFRESH_FLAG = "refreshipsyrkj4ipcrack";	
	
	protected String getDenyIpSql(){
        String baseIpLimitTbl = "tw_obh_ip_limit";
        // Only rows with flag = 1 are returned, each IP once; the method is protected, so a
        // subclass can supply another query.
        String sql = "select distinct(IP) ip from  "+baseIpLimitTbl + "  t where t.flag =1";
        return sql;
	}	
	
	/**
	 * 从配置文件中读取过滤器开关
	 * 
	 * @throws IOException
	 */
	protected void initIpsFromFile() throws IOException {
		logger.info("从配置文件中读取黑名单--开始！");		
		// The file adds no IPs; it only controls isUseTheFilter.
		if(Loader.getResource(IP_LIMIT_FILE_NAME)==null) {
			logger.info("当前环境中没有配置文件ipcrack.conf，将跳过该配置功能！");
			return;
		}
		
		List<String> lines = FileUtils.readLines(new File(
				Loader.getResource(IP_LIMIT_FILE_NAME).getFile()));
		for(int i=0;lines!=null && i<lines.size();i++){
			String line = lines.get(i);
			if(StringUtils.isEmpty(line) || line.startsWith("#")){
				logger.info("跳过配置："+line);
				continue;
			}
			// Only the exact line isUseTheFilter=0 disables the filter; other non-comment lines
			// are ignored.
			if(line.startsWith("isUseTheFilter") &&  line.equals("isUseTheFilter=0")){
				isUseTheFilter=false;
				logger.info("停用该黑名单过滤器！");
				continue;
			}
		}
		logger.info("从配置文件中读取黑名单--完成！");
	}
}
