package com.zenralio;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class HandoutTaskListener implements ServletContextListener {
	public void contextInitialized(ServletContextEvent event) {
		new HandoutTaskManager();
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
