/*
 * Unchecked exception that only carries a cause, handed to AppRuntimeException.
 */
package com.bravatia.ralvotec.base.ecp.core.exception;

/**
 * 框架异常，不需要声明
 */
public class AppException extends AppRuntimeException {

    public AppException(final Throwable cause) {
        super(cause);
    }

}
