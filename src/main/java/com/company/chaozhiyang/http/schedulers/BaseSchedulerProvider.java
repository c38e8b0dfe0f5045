package com.company.chaozhiyang.http.schedulers;

import io.reactivex.ObservableTransformer;

/**
 * Where a request runs and where its reply is delivered.
 */
public interface BaseSchedulerProvider {

    <T> ObservableTransformer<T, T> applySchedulers();
}
