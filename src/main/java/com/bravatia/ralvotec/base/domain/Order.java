/*
 * Order record bean with order, user and product ids, a status, an order time, a time limit with
 * limit time and limit type, a pay type and a trade serial string. The ten-argument constructor
 * sets every field at once, while the default one leaves all fields null for setters.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Order implements Serializable {
	private static final long serialVersionUID = 8218739148265633657L;

	private String orderId;
	private String userId;
	private String productId;
	/**
	 * Status, limit and pay types are boxed Integers and may be null; their codes are not defined
	 * in this class.
	 */
	private Integer status;
	private Date orderTime;
	/**
	 * A number, while limitTime is a Date; no code here derives one from the other, so the caller
	 * must set both consistently.
	 */
	private Integer timeLimit;
	private Date limitTime;
	private Integer limitType;
	private Integer payType;
	private String tradeSnid;

	public Order() {
	}

	/**
	 * Arguments follow the field order; limitType and payType are adjacent Integers, so swapping
	 * them still compiles.
	 */
	public Order(String orderId, String userId, String productId, Integer status, Date orderTime, Integer timeLimit, Date limitTime, Integer limitType, Integer payType, String tradeSnid) {
		this.orderId = orderId;
		this.userId = userId;
		this.productId = productId;
		this.status = status;
		this.orderTime = orderTime;
		this.timeLimit = timeLimit;
		this.limitTime = limitTime;
		this.limitType = limitType;
		this.payType = payType;
		this.tradeSnid = tradeSnid;
	}

	public Date getLimitTime() {
		return limitTime;
	}

	public Integer getLimitType() {
		return limitType;
	}

	public String getOrderId() {
		return orderId;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public Integer getPayType() {
		return payType;
	}

	public String getProductId() {
		return productId;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getTimeLimit() {
		return timeLimit;
	}

	public String getTradeSnid() {
		return tradeSnid;
	}

	public String getUserId() {
		return userId;
	}

	public void setLimitTime(Date limitTime) {
		this.limitTime = limitTime;
	}

	public void setLimitType(Integer limitType) {
		this.limitType = limitType;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTimeLimit(Integer timeLimit) {
		this.timeLimit = timeLimit;
	}

	public void setTradeSnid(String tradeSnid) {
		this.tradeSnid = tradeSnid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// Reflection output includes the trade serial and all ids.
		return ReflectionToStringBuilder.toString(this);
	}

}
