package com.company.chaozhiyang.http.response;

/**
 * The server's envelope around every payload: {code, msg, data}; code 200 is success.
 */
public class Response<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Only exactly 200 succeeds. An absent code in the JSON leaves 0, which counts as a failure.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
