/*
 * Servlet lifecycle listener that starts shared components when the web application starts and
 * stops them when it shuts down. Startup first stores the servlet context through
 * WebAppContextUtils, then starts the event component, then the "ehcache" cache client. Shutdown
 * stops the event component, then that cache client. Nothing catches exceptions here, so a failing
 * step skips the steps after it.
 */
package com.bravatia.ralvotec.base.ecp.web.listener;

import com.bravatia.ralvotec.base.ecp.core.WebAppContextUtils;
import com.bravatia.ralvotec.base.ecp.core.cache.CacheClientFactory;
import com.bravatia.ralvotec.base.ecp.core.event.EventComponent;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础组件启动监听.
 */
public class AppStartupListener implements ServletContextListener {

    private static final Logger log = LoggerFactory.getLogger(AppStartupListener.class);

    /*
     * (non-Javadoc)
     * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
     */
    @Override
    public void contextDestroyed(final ServletContextEvent event) {

        log.info("[ECP]-组件开始停止...");

        // 事件组件停止
        EventComponent.getInstance().stop();

        // 停止本地缓存
        CacheClientFactory.getCacheClient("ehcache").stop();

        log.info("[ECP]-组件停止完毕...");

    }

    /*
     * (non-Javadoc)
     * @see
     * javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
     */
    @Override
    public void contextInitialized(final ServletContextEvent event) {

        // Context保存
        WebAppContextUtils.init(event.getServletContext());

        // 事件组件初始化
        EventComponent.getInstance().start();

        // 本地缓存初始化
        CacheClientFactory.getCacheClient("ehcache").start();

        log.info("[ECP]-组件加载完毕...");

    }

}
