/*
 * At web application start-up, initializes SpringInfo and the global parameters, then creates
 * HandoutTaskManager to schedule the periodic task; shutdown does nothing.
 */
package com.zenralio;

import com.tordenor.framework.core.spring.SpringInfo;
import com.tordenor.framework.core.web.ProductInit;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class HandoutTaskListener implements ServletContextListener {
	public void contextInitialized(ServletContextEvent event) {
		SpringInfo.init(event.getServletContext());
		ProductInit.initGlbParamInfo();
		// Must follow SpringInfo.init, because the manager fetches its task bean through
		// SpringInfo.
		new HandoutTaskManager();
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
