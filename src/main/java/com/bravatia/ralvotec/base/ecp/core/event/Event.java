/*
 * Carries an event's name and source and, once fired by EventTrigger.fire, the FutureTask from
 * which the caller reads back the handler's result.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import com.lmax.disruptor.EventFactory;
import com.bravatia.ralvotec.base.ecp.core.exception.AppException;

import java.io.Serializable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.springframework.util.Assert;

/**
 * @param <V>
 *            事件处理结果的类型
 */
public class Event<V> implements Serializable {

	/**
	 * Set by EventTrigger.fire before the task is submitted; null until then.
	 */
	private FutureTask<V> futureTask;
	private String name;
	private Object source;
	/**
	 * Supplies empty Event objects for a Disruptor ring through EventCreator.
	 */
	@Deprecated
	public static EventFactory<Event> eventFactory = new EventCreator();

	public Event() {
	}

	public Event(String name) {
		this.name = name;
	}

	public Event(String name, Object source) {
		this.name = name;
		this.source = source;
	}

	/**
	 * Blocks until the handler finishes; any failure, such as a handler exception or a null task
	 * on an unfired event, comes back wrapped in AppException.
	 */
	public V getEventResult() throws AppException {
		try {
			return futureTask.get();
		} catch (Exception e) {
			throw new AppException(e);
		}
	}

	public V getEventResult(long timeout, TimeUnit timeUnit) throws AppException {
		Assert.notNull(timeUnit);
		try {
			return futureTask.get(timeout, timeUnit);
		} catch (Exception e) {
			throw new AppException(e);
		}
	}

	public String getName() {
		return name;
	}

	public Object getSource() {
		return source;
	}

	void setFutureTask(FutureTask<V> futureTask) {
		this.futureTask = futureTask;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSource(Object source) {
		this.source = source;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

}
