package com.bravatia.ralvotec.base.ecp.core.exception;

/**
 * Unchecked base exception, so callers need not declare it. Each constructor only forwards its
 * arguments, so message and cause behave exactly as in RuntimeException.
 */
public class AppRuntimeException extends RuntimeException {

    /**
     * Instantiates a new app runtime exception.
     */
    public AppRuntimeException() {
        super();
    }

    /**
     * Instantiates a new app runtime exception.
     *
     * @param message the message
     */
    public AppRuntimeException(final String message) {
        super(message);
    }

    /**
     * Instantiates a new app runtime exception.
     *
     * @param message the message
     * @param cause   the cause
     */
    public AppRuntimeException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new app runtime exception.
     *
     * @param cause the cause
     */
    public AppRuntimeException(final Throwable cause) {
        super(cause);
    }

}
