/*
 * Holds two cached thread pools built with DaemonThreadFactory, created when the singleton is
 * first requested; EventTrigger submits handler work to the asynchronous one. start only logs,
 * while stop shuts both pools and drops the singleton.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import com.bravatia.ralvotec.base.ecp.app.StartAble;
import com.bravatia.ralvotec.base.ecp.core.DaemonThreadFactory;
import com.bravatia.ralvotec.base.utils.CloseableUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提供两个独立的线程池
 */
public class ThreadPoolComponent implements StartAble {

	private static final Logger log = LoggerFactory.getLogger(ThreadPoolComponent.class);

	private static ThreadPoolComponent threadPoolComponent;
	private ExecutorService asynchronousService;
	private ExecutorService synchronizedService;

	private ThreadPoolComponent() {
		this.asynchronousService = Executors.newCachedThreadPool(DaemonThreadFactory.getInstance());
		this.synchronizedService = Executors.newCachedThreadPool(DaemonThreadFactory.getInstance());
	}

	/**
	 * Synchronized so concurrent first calls share one instance; after stop it builds a new pair
	 * of pools.
	 */
	public static synchronized ThreadPoolComponent getInstance() {
		if (threadPoolComponent == null) {
			threadPoolComponent = new ThreadPoolComponent();
		}
		return threadPoolComponent;
	}

	public ExecutorService getAsynchronousService() {
		return asynchronousService;
	}

	public ExecutorService getSynchronizedService() {
		return synchronizedService;
	}

	@Override
	public void start() {
		log.info("[ECP]-初始化[ECP-ThreadPoolComponent]线程池...OK");
	}

	@Override
	public void stop() {
		// Both pools are shut down.
		CloseableUtils.shutdown(asynchronousService);
		CloseableUtils.shutdown(synchronizedService);
		// Without this reset, later getInstance calls would return pools that reject new tasks.
		threadPoolComponent = null;
		log.info("[ECP]-停止[ECP-ThreadPoolComponent]线程池...OK");
	}
}
