/*
 * Holds one trade record: a numeric id, a string serial id, the user, an amount, the trade time,
 * type and status codes, and a check time with a check flag. It has plain getters and setters and
 * a reflective toString.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Trade implements Serializable{
	
	private static final long serialVersionUID = 1412652924654297936L;
	
	private Integer tradeId;
	private String tradeSnid;
	private String userId;
	/**
	 * A primitive float, unlike the boxed fields around it, so it reads 0.0 when unset and can
	 * never be null. The accessors keep the spelling amout, so the bean property name is amout.
	 */
	private float amout;
	
	private Date tradeTime;
	private Integer type;
	private Integer status;
	private Date checkTime;
	/**
	 * checkFlag and checkTime are set independently; nothing in this class ties one to the other.
	 */
	private Integer checkFlag;
	
	public float getAmout() {
		return amout;
	}
	public Integer getCheckFlag() {
		return checkFlag;
	}
	public Date getCheckTime() {
		return checkTime;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getTradeId() {
		return tradeId;
	}
	public String getTradeSnid() {
		return tradeSnid;
	}
	public Date getTradeTime() {
		return tradeTime;
	}
	public Integer getType() {
		return type;
	}
	public String getUserId() {
		return userId;
	}
	public void setAmout(float amout) {
		this.amout = amout;
	}
	public void setCheckFlag(Integer checkFlag) {
		this.checkFlag = checkFlag;
	}
	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTradeId(Integer tradeId) {
		this.tradeId = tradeId;
	}
	public void setTradeSnid(String tradeSnid) {
		this.tradeSnid = tradeSnid;
	}
	public void setTradeTime(Date tradeTime) {
		this.tradeTime = tradeTime;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	@Override
	public String toString(){
		return ReflectionToStringBuilder.toString(this);
	}
}
