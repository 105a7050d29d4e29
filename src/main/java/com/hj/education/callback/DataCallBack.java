/*
 * Base for Retrofit callbacks: each subclass must supply both the success handler for the typed
 * result and the failure handler.
 */
package com.hj.education.callback;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *  数据回调类基类
 */
public abstract class DataCallBack<T> implements Callback<T> {
	@Override
	public abstract void success(T data, Response response);

	@Override
	public abstract void failure(RetrofitError error);
}
