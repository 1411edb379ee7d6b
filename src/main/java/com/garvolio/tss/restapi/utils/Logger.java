/*
 * Thin SLF4J wrapper exposing only debug and error; each getLogger call makes a new wrapper, and
 * isDebugEnabled lets callers skip building costly messages.
 */
package com.garvolio.tss.restapi.utils;

import org.slf4j.LoggerFactory;

/**
 * 日志
 */
public class Logger {

	private final org.slf4j.Logger logger;

	private Logger(Class<?> clazz) {
		this.logger = LoggerFactory.getLogger(clazz);
	}

	public static Logger getLogger(Class<?> clazz) {
		return new Logger(clazz);
	}

	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

	public void debug(String message) {
		logger.debug(message);
	}

	public void error(String message, Throwable t) {
		logger.error(message, t);
	}
}
