/*
 * Unchecked exception whose constructor takes the cause before the message.
 */
package com.garvolio.tss.restapi.exception;

public class ServerException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ServerException(Throwable cause, String message) {
		super(message, cause);
	}
}
