/*
 * Runs as a background thread that drains the queue owned by IpAttackQue. Each TwObhIpAccess item
 * is stored as an IP row through the jdbcTemplate bean, which is fetched from SpringInfo when the
 * thread is constructed.
 */
package com.tordenor.framework.core.que;

import com.tordenor.framework.core.spring.SpringInfo;
import com.tordenor.framework.core.util.DateOper;

import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;

public class IpAttackConsumer extends Thread {
	private static Logger logger = Logger.getLogger(IpAttackConsumer.class);
	
	Logger ipAttackQue = Logger.getLogger("ipAttackQue");

	private LinkedBlockingQueue<Object> sharedQueue = new LinkedBlockingQueue<Object>();
	protected JdbcTemplate jdbcTemplate = null;
	
	public IpAttackConsumer(IpAttackQue pmQueue){
		this.jdbcTemplate = (JdbcTemplate) SpringInfo.getBean("jdbcTemplate");
		this.sharedQueue = pmQueue.getSharedQueue();
	}
	
	public void run() {
		while (true) {
			try {
				// take blocks until an item arrives, and items of other types are discarded once
				// taken.
				Object obj = sharedQueue.take();
				if(obj instanceof TwObhIpAccess){
					TwObhIpAccess twObhIpAccess = (TwObhIpAccess) obj;
			  		// The table name gets the DateOper.getDayTwoDe() suffix, so the target table
			  		// is chosen again on each insert.
			  		String tableName = "tw_obh_ip_access"+DateOper.getDayTwoDe()+" ";
			  		String valuesSql = "values ( ?, now())";
			  		jdbcTemplate.update("insert into "+tableName + "(ip, create_time) "+ valuesSql, twObhIpAccess.getIp());
				}
				ipAttackQue.info("消费中心队列长度sharedQueue="+sharedQueue.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
