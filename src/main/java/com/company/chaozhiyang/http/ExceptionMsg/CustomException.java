/*
 * Turns any Throwable into an ApiException that carries a numeric error code and the original
 * message, so callers deal with one error type.
 */
package com.company.chaozhiyang.http.ExceptionMsg;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * <p>描述：将异常统一转换为ApiException</p>
 */
public class CustomException {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;


    /**
     * The checks use instanceof, so subclasses map the same way as their parents. For example, a
     * SocketTimeoutException yields NETWORK_ERROR with its own message. A null message is passed
     * through as is, and e must not be null.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(PARSE_ERROR, e.getMessage());
        } else if (e instanceof ConnectException) {
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            // Unknown hosts and timeouts share NETWORK_ERROR with refused connections, so the code
            // alone cannot tell them apart.
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
        } else {
            ex = new ApiException(UNKNOWN, e.getMessage());

        }
        return ex;
    }

}
