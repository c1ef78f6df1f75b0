package com.melsanor.commonlib.base;

/**
 * A failed request carrying the server's (or HTTP) error code, reported through
 * LifecycleObserver.onError(code, message).
 */
public class CustomException extends Exception {

    private final int errorCode;

    public CustomException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
