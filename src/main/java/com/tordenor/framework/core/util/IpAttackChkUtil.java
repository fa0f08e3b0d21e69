/*
 * Finds IPs that made too many requests within a recent time window, inserts them into a deny
 * table, and calls configured URLs so that remote caches refresh. start calls init, which loads
 * the jdbcTemplate from Spring, the properties file and the IPs already denied. It then calls run,
 * which chains getIpCrackers, saveIpCrackers and notice4refresh. The config object is shared
 * state: it supplies the threshold, the window, the whitelist and the target URLs, and it persists
 * lastPostStats so that a failed notification is repeated on the next run. init must come before
 * run, since the later steps read config, jdbcTemplate and the limits that init sets.
 */
package com.tordenor.framework.core.util;

import com.tordenor.framework.core.spring.SpringInfo;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * <p>类名: IpAttackChkUtil</p> 
 * <p>描述: 根据访问表检测攻击IP并录入黑名单表<p> 
 */
public class IpAttackChkUtil {
	private static Logger logger = Logger.getLogger(IpAttackChkUtil.class);
	/**
	 * Most messages are written both to the class logger and to this named logger, which carries
	 * the progress of the detection runs.
	 */
	private static Logger attackIpUpt = Logger.getLogger("attackIpUpt");
	
	protected PropertiesConfiguration config = null;
	protected JdbcTemplate jdbcTemplate = null;
	protected List<String> list4refreshUrl = null;
	protected List<String> listAlreadyIpLimit = null;
	/**
	 * Replaced in init by the configured value; an IP's request count must be strictly greater
	 * than this to be considered.
	 */
	protected int maxLimit = -1;
	/**
	 * Length of the look-back window in minutes, inserted into the access query.
	 */
	private int chkPeroidMinuter = 0;
	
	public void init(){
		logger.debug("初始化黑名单检测器--开始");
		attackIpUpt.debug("初始化黑名单检测器--开始");
		jdbcTemplate = (JdbcTemplate)SpringInfo.getBean("jdbcTemplate");
		
		try {
			config = new PropertiesConfiguration("ipcrack.conf");
		} catch (ConfigurationException e) {
			logger.info("ipcrack.conf出错");
			attackIpUpt.info("ipcrack.conf出错");
		}
		
		// Entries under target_ip are opened as URLs by refreshUrl.
		list4refreshUrl = config.getList("target_ip");
	
		// Must run after jdbcTemplate is assigned, because it queries the deny table.
		initAlreadyIpLimit();
		
		maxLimit = config.getInt("maxLimit");
		chkPeroidMinuter = config.getInt("chkPeroidMinuter");
		
		logger.debug("初始化黑名单检测器--完成");
		attackIpUpt.debug("初始化黑名单检测器--完成");
	}
	
	private void initAlreadyIpLimit() {
			listAlreadyIpLimit = new ArrayList();
			
			String sql = getDenyIpSql();
			
			logger.info("黑名单表已经存在的SQL为："+sql);
			attackIpUpt.info("黑名单表已经存在的SQL为："+sql);
			
			List rows = jdbcTemplate.queryForList(sql);
			
			for (int i = 0; rows != null && i < rows.size(); i++) {
				Map map = (Map) rows.get(i);
				
				// The "ip" key matches the column alias in getDenyIpSql.
				listAlreadyIpLimit.add(String.valueOf(map.get("ip")));
			}
			
			logger.info("黑名单表已经存在的IP列表为："+listAlreadyIpLimit);
			attackIpUpt.info("黑名单表已经存在的IP列表为："+listAlreadyIpLimit);
	}
	protected String getDenyIpSql() {
		return "select distinct(IP) ip from  tw_obh_ip_limit  t where t.flag =1";
	}
	
	public static void main(String[] args) {
		IpAttackChkUtil app = new IpAttackChkUtil();
		// init needs SpringInfo to provide a bean named "jdbcTemplate".
		app.start(app);
	}

	public void start(IpAttackChkUtil app){
		
		logger.info("黑名单*******************调度开始！");
		attackIpUpt.info("黑名单*******************调度开始！");
		
		
		app.init();
		
		app.run();
		
		attackIpUpt.info("黑名单*******************调度完成！");
		logger.info("黑名单*******************调度完成！");
	}
	
	public void run(){
		try{
			//根据访问表选出攻击IP，录入黑名单表并通知远程刷新
			List ipCrackerList = getIpCrackers();
			// Saving comes before notifying, so remote caches refresh after the new rows exist. An
			// exception from the access query skips both later steps and is only logged.
			saveIpCrackers(ipCrackerList);
			notice4refresh(ipCrackerList);
		}catch(Exception e) {
			logger.error("调度失败："+ e.getMessage(), e);
		}
	}
	
	private List getIpCrackers() {
		String sql4Access = getAccessSql();
		
		logger.info("读取访问表SQL：" + sql4Access);
		attackIpUpt.info("读取访问表SQL：" + sql4Access);
		
		List<Map<String, Object>> list4db = jdbcTemplate.queryForList(sql4Access);
		logger.info("读取访问表完成，取到记录数：" + list4db.size());
		attackIpUpt.info("读取访问表完成，取到记录数："+list4db.size());
		
		List result = new ArrayList();
		
		for (int i = 0; i < list4db.size(); i++) {
			Map map4db = list4db.get(i);
			
			String ip = "" + map4db.get("ip");
			int sum = Integer.valueOf("" + map4db.get("count"));
			
			// Rows arrive sorted by count in descending order, so the first row at or below the
			// limit ends the scan. With maxLimit 100 and counts 250, 120, 100, 80, only the first
			// two rows are judged.
			if (sum <= maxLimit) {
				logger.info("跳出循环！");
				
				attackIpUpt.info("跳出循环！");
				break;
			}
			
			if (judgeTheIp(maxLimit, ip, sum)) result.add(ip);
		}
		
		return result;
	}
	
	private void saveIpCrackers(List result) {
		if (result.size() > 0) {//表示有新IP入表，本次将进行重新通知
			try {
				logger.info("本次查出的攻击IP为："+result+"，录入黑名单表-开始！");
				attackIpUpt.info("本次查出的攻击IP为："+result+"，录入黑名单表-开始！");
				
				List sqlstr = makeSqls4SaveFromList(result);
				
				// A DataAccessException here is logged and swallowed, so the notification step
				// still runs.
				jdbcTemplate.batchUpdate((String[]) sqlstr.toArray(new String[] {}));
				
				logger.info("录入黑名单表-完成！");
				attackIpUpt.info("录入黑名单表-完成！");
			}catch(org.springframework.dao.DataAccessException e) {
				logger.error("录入黑名单表-失败！", e);
			}
		}else {
			logger.info("本次没有检测到新的攻击IP，不进行入表处理！");
			attackIpUpt.info("本次没有检测到新的攻击IP，不进行入表处理！");
		}
	}

	private void notice4refresh(List ipCrackerList) {
		boolean isNotice = false;
		
		if (ipCrackerList != null && ipCrackerList.size() > 0) {
			logger.info("由于有黑名单添加，故本次要进行重新通知！");
			attackIpUpt.info("由于有黑名单添加，故本次要进行重新通知！");
			
			isNotice = true;
		}
		
		// saveStats writes this key; the value "false" forces a notification even when no new IPs
		// were found.
		if ("false".equals(config.getString("lastPostStats"))) {
			logger.info("由于上次通知缓存刷新失败，故本次要进行重新通知！");

			attackIpUpt.info("由于上次通知缓存刷新失败，故本次要进行重新通知！");
			
			isNotice = true;
		}
		
		if (isNotice) {
			doNotice4refresh();
		}
	}

	protected String getAccessSql() {
		// The table name gets the suffix returned by DateOper.getDayTwoDe(). With chkPeroidMinuter
		// 10, the query counts each IP's rows from the last 10 minutes.
		String s1 = "select ip, count(*) count from " + "tw_obh_ip_access" + DateOper.getDayTwoDe() + " ";
		String s2 = "where TIMESTAMPDIFF(MINUTE, create_time, now()) < " + chkPeroidMinuter + " ";
		// The descending order by count is what lets getIpCrackers stop at the first row under the
		// limit.
		s2 += "group by ip order by 2 desc";
		
		return s1 + s2; 
	}

	protected boolean judgeTheIp(int maxLimit, String ip, int sum) {
		// Checks run in order: already denied, then the whitelist, then addresses starting with
		// "10.". Only an IP that passes all three returns true.
		if (listAlreadyIpLimit != null && listAlreadyIpLimit.contains(ip)) {
			logger.info(ip+"该IP已经存在黑名单表中，本次不处理!");
			attackIpUpt.info(ip+"该IP已经存在黑名单表中，本次不处理!");
		}else {
			// The whitelist is read from config on every call.
			if (config.getList("ipbmd").contains(ip)) {
				logger.info(ip+"是白名单，不入表。");
				
				attackIpUpt.info(ip+"是白名单，不入表。");
			}else if (!ip.startsWith("10.")) {
				attackIpUpt.info(ip+"是攻击者，准备入表！");
				logger.info(ip+"是攻击者，准备入表！");
				return true;
			}else {
				attackIpUpt.info(ip+"是内网地址，不入表。");
				logger.info(ip+"是内网地址，不入表。");
			}
		}
		
		return false;
	}

	protected List makeSqls4SaveFromList(List result) {
		List sql = new ArrayList();
		
		String pre4Sql = "insert into tw_obh_ip_limit (ip, create_date, flag) values (";
		
		for (int i = 0; i < result.size(); i++) {
			// 转义引号和反斜杠，防止SQL注入
			String ip = String.valueOf(result.get(i)).replace("\\", "\\\\").replace("'", "''");
			sql.add(pre4Sql + "'" + ip + "', now(), 1)");
		}
		
		attackIpUpt.info("入表SQL为："+sql);
		logger.info("入表SQL为："+sql);
		return sql;
	}

	private void doNotice4refresh() {
		attackIpUpt.info("通知远程缓存刷新--开始！");
		logger.info("通知远程缓存刷新--开始！");
		
		boolean result4post = refreshUrl();
		saveStats(result4post);
		
		if (result4post) {
			logger.info("通知成功！");
			attackIpUpt.info("通知成功！");
		}else {
			attackIpUpt.warn("通知失败，将进行记录，下次再通知！");
			logger.warn("通知失败，将进行记录，下次再通知！");
		}
		
		logger.info("通知远程缓存刷新--完成！");
		attackIpUpt.info("通知远程缓存刷新--完成！");
	}
	
	/**
	 * 需要通知远程去刷新缓存
	 * @return true:通知成功;false:通知失败
	 */
	private boolean refreshUrl() {
		boolean isSuccess = true;
		
		// Every URL is tried even after one fails; any single failure makes the overall result
		// false.
		for (int j = 0; j < list4refreshUrl.size(); j++) {
			try{
				URL uAddr = new URL(list4refreshUrl.get(j));  
				URLConnection conn = uAddr.openConnection(); 
				
				conn.setDoInput(true); 
				conn.setDoOutput(false); 

				conn.setConnectTimeout(2000);
				conn.setReadTimeout(2000);
				// Reading the headers opens the connection, with 2-second connect and read
				// timeouts. An empty header map is treated as unreachable.
				Map<String, List<String>>	headers = conn.getHeaderFields(); 
				Set<String> keys = headers.keySet(); 

				if(keys.isEmpty()){
					logger.warn(list4refreshUrl.get(j)+",失败!无法连接！");
					
					isSuccess = false;
				}else {
					Iterator<String> iterator = keys.iterator(); 
					
					// Only the value of the first header key is checked for "200 OK"; a status
					// line such as "HTTP/1.1 200 OK" passes.
					if(iterator.hasNext()) { 
						String key = iterator.next();
						String val = conn.getHeaderField(key);
						
						if (val.indexOf("200 OK") != -1) {
							attackIpUpt.info(list4refreshUrl.get(j)+",成功!");
							logger.info(list4refreshUrl.get(j)+",成功!");
						}else {
							logger.warn(list4refreshUrl.get(j)+",失败!响应码异常！"+ val);
							isSuccess = false;
						}
					}
				}
			}catch(Exception e) {
				logger.error(list4refreshUrl.get(j)+",失败!", e);
				isSuccess = false;
			}
		}
		
		return isSuccess;
	}
	
	private void saveStats(boolean posted) {
		// The stored boolean is saved as "false" after a failure, which is the value
		// notice4refresh checks. If saving fails, the error goes only to the attackIpUpt logger.
		config.setProperty("lastPostStats", posted);
		
		try {
			config.save();
			logger.info("通知状态保存成功！");
			attackIpUpt.info("通知状态保存成功！");
		} catch (ConfigurationException e) {
			attackIpUpt.info("save配置文件报错。");
		}
	}
}
