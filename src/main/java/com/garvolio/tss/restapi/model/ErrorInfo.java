/*
 * Error code and message set by Jackson through the setters; with no getters, toString is the only
 * way to see them.
 */
package com.garvolio.tss.restapi.model;

/**
 * 错误信息
 */
public class ErrorInfo {

	private String code;

	private String message;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "ErrorInfo [code=" + code + ", message=" + message + "]";
	}
}
