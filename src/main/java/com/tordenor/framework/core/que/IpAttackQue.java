/*
 * Acts as a lazily created singleton producer. The first getInstance call builds it and starts one
 * IpAttackConsumer, and save appends non-null objects to a static queue that the consumer takes
 * from.
 */
package com.tordenor.framework.core.que;

import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

public class IpAttackQue {
	
	private static Logger logger = Logger.getLogger(IpAttackQue.class);

	private static IpAttackQue instance = null;
	/**
	 * The queue has no capacity bound, so add does not block for lack of space.
	 */
	private static LinkedBlockingQueue<Object> sharedQueue = new LinkedBlockingQueue<Object>();
	
	Logger ipAttackQue = Logger.getLogger("ipAttackQue");

	private void init() {
		IpAttackConsumer consumer = new IpAttackConsumer(this);
		consumer.start();
	}

	public static synchronized IpAttackQue getInstance() {
		if (instance == null) {
			instance = new IpAttackQue();
			instance.init();
		}
		return instance;
	}

	public void save(Object obj) {
		if (obj != null) {
			try {
				sharedQueue.add(obj);
				ipAttackQue.info("生产中心队列长度sharedQueue="+sharedQueue.size());
			} catch (Exception exp) {
				logger.error("数据插入队列失败！！");
				logger.error(exp);
			}
		}
	}

	protected LinkedBlockingQueue<Object> getSharedQueue() {
		return sharedQueue;
	}

}
