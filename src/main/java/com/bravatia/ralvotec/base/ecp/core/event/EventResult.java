/*
 * Records one handler outcome: success stores the name and returned object, fail stores the name
 * and exception, and the private constructor leaves these two factories as the only way to build
 * one.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * 事件处理结果
 */
@Deprecated
class EventResult implements Serializable {

	String onEventName;
	Object result;
	/**
	 * False for results from fail, where result stays null; true from success, where the exception
	 * stays null.
	 */
	boolean success;
	Exception onEventException;

	private EventResult() {
	}

	public static EventResult fail(String onEventName, Exception e) {
		EventResult result = new EventResult();
		result.setSuccess(false);
		result.setOnEventName(onEventName);
		result.setOnEventException(e);
		return result;
	}

	/**
	 * The first argument goes into the same name field that fail fills.
	 */
	public static EventResult success(String returnName, Object object) {
		EventResult result = new EventResult();
		result.setSuccess(true);
		result.setOnEventName(returnName);
		result.setResult(object);
		return result;
	}

	public Exception getOnEventException() {
		return onEventException;
	}

	public String getOnEventName() {
		return onEventName;
	}

	public Object getResult() {
		return result;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setOnEventException(Exception onEventException) {
		this.onEventException = onEventException;
	}

	public void setOnEventName(String onEventName) {
		this.onEventName = onEventName;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

}
