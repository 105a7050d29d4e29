/*
 * Retrofit error handler that returns each RetrofitError unchanged as the throwable that callers
 * receive.
 */
package com.hj.education.api;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class ApiErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        if (cause.getResponse() != null) {
            int errorCode = cause.getResponse().getStatus();
        }
        return cause;
    }
}
