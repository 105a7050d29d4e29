/*
 * Retrofit request interceptor built with the application instance; its intercept method adds
 * nothing to outgoing requests.
 */
package com.hj.education.api;

import com.hj.education.app.MyApplication;

import retrofit.RequestInterceptor;

public class ApiAuthInterceptor implements RequestInterceptor {
	private MyApplication mApp;

	public ApiAuthInterceptor(MyApplication app) {
		this.mApp = app;
	}

	@Override
	public void intercept(RequestFacade request) {
	}
}
