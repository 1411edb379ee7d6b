/*
 * Runs a one-thread scheduler that calls DisruptorComponent.stopDisruptor every 60 seconds through
 * StopDisruptorTask, which shuts down and forgets every registered Disruptor. start and stop
 * bracket the schedule, and stop also drops the cached singleton.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import com.bravatia.ralvotec.base.ecp.app.StartAble;
import com.bravatia.ralvotec.base.utils.CloseableUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时清理所有Disruptor的任务，每60秒执行一次
 */
@Deprecated
public class DisruptorClearTask implements StartAble {

	private static final Logger log = LoggerFactory.getLogger(DisruptorClearTask.class);
	private static DisruptorClearTask instance;
	private ScheduledExecutorService scheduledExecutorService;

	private DisruptorClearTask() {
		this.scheduledExecutorService = Executors.newScheduledThreadPool(1);
	}

	public static DisruptorClearTask getInstance() {
		if (instance == null) {
			instance = new DisruptorClearTask();
		}
		return instance;
	}

	public ScheduledExecutorService getScheduledExecutorService() {
		return scheduledExecutorService;
	}

	@Override
	public void start() {
		// After stop the old executor rejects tasks, so a restart on a held reference builds a
		// fresh executor instead of failing.
		if (scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newScheduledThreadPool(1);
		}
		// The first run comes 60 seconds after start and then repeats every 60 seconds; each extra
		// call to start adds another schedule.
		scheduledExecutorService.scheduleAtFixedRate(new StopDisruptorTask(this), 60, 60,
				TimeUnit.SECONDS);
		log.info("[ECP]-[ECP-Disruptor]清理定时任务启动...OK，执行频率：60'S");
	}

	@Override
	public void stop() {
		CloseableUtils.shutdown(scheduledExecutorService);
		// Clearing the singleton makes the next getInstance build a new object with its own
		// executor.
		instance = null;
		log.info("[ECP]-[ECP-Disruptor]清理定时任务关闭...OK");
	}
}
