package com.melsanor.commonlib.base;

/**
 * The server's reply envelope: {"code":1,"message":"","data":...}. Code 1 means success.
 */
public class BaseResp<T> {

    /**
     * The code the server answers when the session is no longer valid.
     */
    public static final int CODE_SESSION_EXPIRED = 401;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
