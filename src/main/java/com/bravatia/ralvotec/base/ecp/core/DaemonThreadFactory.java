/*
 * Makes threads through the JDK default thread factory and marks each one as a daemon, so these
 * threads do not keep the JVM alive after the other threads end; getInstance hands out one shared
 * factory.
 */
package com.bravatia.ralvotec.base.ecp.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 线程工厂类，用于创建守护线程
 */
public class DaemonThreadFactory implements ThreadFactory {

    private static DaemonThreadFactory instance = null;
    private static final Logger log = LoggerFactory.getLogger(DaemonThreadFactory.class);


    public static DaemonThreadFactory getInstance() {
        if (instance == null) {
            instance = new DaemonThreadFactory();
        }
        return instance;
    }

    public Thread newThread(Runnable r) {
        // A new default factory is built on every call, so each thread gets a new pool number in
        // its name.
        ThreadFactory factory = Executors.defaultThreadFactory();
        Thread thread = factory.newThread(r);
        if (!thread.isDaemon()) {
            if (log.isDebugEnabled()) {
                log.debug("非守护线程{}将重置为守护线程...", thread.getName());
            }
            thread.setDaemon(true);
        }
        return thread;
    }
}
