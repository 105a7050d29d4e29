/*
 * Builds the shared Retrofit client for the BaseApi interface and keeps it in a static field. Each
 * connection is opened through a custom client that sets charset, cache and timeout values. Every
 * request and response is logged at full detail.
 */
package com.hj.education.api;

import android.os.Build;
import android.util.Log;

import com.hj.education.app.MyApplication;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit.RestAdapter;
import retrofit.client.Request;
import retrofit.client.UrlConnectionClient;

public class ApiServices {

	public static BaseApi baseApi;
	public static BaseApi dnsBaseApi;
	
	/**
	 * The endpoint comes from the mall.server system property, falling back to the built-in
	 * address when that property is unset.
	 */
	public static void switchHN() {
		RestAdapter.Builder baseBuilder = new RestAdapter.Builder()
				.setEndpoint(System.getProperty("mall.server", "http://api.mall.example:8090"))
				.setClient(new MyUrlConnectionClient())
				.setConverter(new JacksonConverter())
				.setRequestInterceptor(
						new ApiAuthInterceptor(MyApplication.getInstance()))
				.setErrorHandler(new ApiErrorHandler());
		baseBuilder.setLogLevel(RestAdapter.LogLevel.FULL).setLog(
				new RestAdapter.Log() {
					@Override
					public void log(String msg) {
						Log.e("rest", msg);
					}
				});
		RestAdapter baseAdapter = baseBuilder.build();
		baseApi = baseAdapter.create(BaseApi.class);
	}

	public static void init() {
		switchHN();
	}

	private static class MyUrlConnectionClient extends UrlConnectionClient {
		@Override
		protected HttpURLConnection openConnection(Request request)
				throws IOException {
			HttpURLConnection connection = super.openConnection(request);
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setUseCaches(true);
			// addRequestProperty appends, so both Cache-Control values are sent; max-age is 60*5 =
			// 300 seconds.
			connection.addRequestProperty("Cache-Control", "max-stale=" + BaseApi.MaxStale);
			connection.addRequestProperty("Cache-Control", "max-age=" + 60*5);
			// Sets a process-wide property on every connection, turning off keep-alive for later
			// connections. On API 14 and above the request also asks the server to close the
			// connection.
			System.setProperty("http.keepAlive", "false");
			// 不复用连接
			if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
				connection.setRequestProperty("Connection", "close");
			}
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			return connection;
		}
	}

}
