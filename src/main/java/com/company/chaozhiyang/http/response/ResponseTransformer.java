package com.company.chaozhiyang.http.response;

import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.ExceptionMsg.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the envelope: a success reply gives its data; any other reply becomes
 * ApiException(code, msg); transport and parse errors go through CustomException.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        return upstream -> upstream
                .flatMap(response -> response.isSuccess()
                        ? Observable.just(response.getData())
                        : Observable.<T>error(new ApiException(response.getCode(), response.getMsg())))
                .onErrorResumeNext(throwable -> {
                    // An ApiException built from a server reply passes through unchanged, keeping
                    // its code. Every other error goes through CustomException.
                    return Observable.error(throwable instanceof ApiException
                            ? throwable : CustomException.handleException(throwable));
                });
    }
}
