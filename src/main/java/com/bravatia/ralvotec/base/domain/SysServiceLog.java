/*
 * Records one service invocation: the service class and method names, a status string, a failure
 * reason, the terminal type, when the call was made, and how long it took in milliseconds. Every
 * field is a wrapper or object type, so any of them can be null until set. toString lists them all
 * by reflection.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class SysServiceLog implements Serializable{
	
	private Integer id;			//ID
	
	private String serviceClass;		//服务类名称
	
	private String serviceMethod;	//服务方法名称
	
	/**
	 * Status is free text rather than an enum, so this class places no limit on the values it
	 * accepts.
	 */
	private String status;		//服务状态
	
	private String failReason;	//失败原因
	
	private String terminal;	//终端类型
	
	private Date invokeTime;	//调用时间
	
	/**
	 * This is a boxed Long, so code that does arithmetic with it must check for null first,
	 * because unboxing a null throws NullPointerException.
	 */
	private Long consumingTime;	//消耗时长(ms)
	

	public Long getConsumingTime() {
		return consumingTime;
	}

	public String getFailReason() {
		return failReason;
	}

	public Integer getId() {
		return id;
	}

	public Date getInvokeTime() {
		return invokeTime;
	}

	public String getServiceClass() {
		return serviceClass;
	}

	public String getServiceMethod() {
		return serviceMethod;
	}

	public String getStatus() {
		return status;
	}

	public String getTerminal() {
		return terminal;
	}

	
	public void setConsumingTime(Long consumingTime) {
		this.consumingTime = consumingTime;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInvokeTime(Date invokeTime) {
		this.invokeTime = invokeTime;
	}

	public void setServiceClass(String serviceClass) {
		this.serviceClass = serviceClass;
	}

	public void setServiceMethod(String serviceMethod) {
		this.serviceMethod = serviceMethod;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	@Override
	public String toString(){
		return ReflectionToStringBuilder.toString(this);
	}

}
