/*
 * Scheduled by DisruptorClearTask; each run shuts down and unregisters every Disruptor held by
 * DisruptorComponent.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

/**
 * 停止并清理所有已登记的Disruptor
 */
class StopDisruptorTask implements Runnable {

	final DisruptorClearTask clearTask;

	StopDisruptorTask(DisruptorClearTask clearTask) {
		this.clearTask = clearTask;
	}

	@Override
	public void run() {
		DisruptorComponent.stopDisruptor();
	}
}
