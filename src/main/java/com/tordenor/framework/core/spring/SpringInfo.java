/*
 * Looks up Spring beans by name. It uses the root web context stored by init when one is present,
 * and otherwise a classpath XML context built from four config files.
 */
package com.tordenor.framework.core.spring;

import javax.servlet.ServletContext;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.web.context.WebApplicationContext;

public class SpringInfo {
	
	public static WebApplicationContext SPRING_CONTEXT = null;

	public static void init(ServletContext servletContext){
		SPRING_CONTEXT = (WebApplicationContext) servletContext.getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
	}
	
	public static Object getBean(String beanName)
	{
		Object obj = null;
		// If init has not stored a context, each call builds a new ClassPathXmlApplicationContext,
		// so every lookup comes from a fresh context.
		if(SPRING_CONTEXT==null){
			String[] springFileArr = "config/applicationContext.xml|config/applicationContext_solderel.xml|config/applicationContext_p2p.xml|config/spring-servlet.xml".split("\\|");
			ApplicationContext context = new ClassPathXmlApplicationContext(springFileArr);
			obj = context.getBean(beanName);
		} else {
			obj = SPRING_CONTEXT.getBean(beanName);
		}
		return obj;
	}
	
	public static WebApplicationContext getBeanFactory(){
		return SPRING_CONTEXT;
	}

}
