package com.midenor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.education.api.ApiServices;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.model.DataModel;
import com.hj.education.service.UserService;
import com.hj.education.util.DataEncryptionUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.server.MallServer;
import com.selvevex.login.EducationLoginActivity;
import com.squareup.otto.Bus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit.RetrofitError;
import retrofit.client.Response;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Test helper: follows the screens the app starts, waits for its server calls and reads what a screen shows. */
public final class Screens {

	private Screens() {
	}

	/** Starts the activity that {@code from} asked for last, as the app would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
		}
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return (T) Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Logs in through the login screen, as a user would; returns when the app has saved the token. */
	public static EducationLoginActivity login(String account, String password) throws Exception {
		final EducationLoginActivity login = Robolectric.buildActivity(EducationLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edt_account)).setText(account);
		((EditText) login.findViewById(R.id.edt_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		waitFor(() -> login.isFinishing());
		return login;
	}

	/**
	 * A fresh install: the app keeps the saved account in the UserService singleton, which lives on
	 * from one test to the next in this JVM; dropping it makes the next screen read this test's
	 * empty preferences. The event bus is dropped too: the screens of earlier tests, still
	 * registered on it, would answer this test's events with their own (stale) account.
	 */
	public static void freshInstall() throws Exception {
		Field service = UserService.class.getDeclaredField("service");
		service.setAccessible(true);
		service.set(null, null);
		Field handlers = Bus.class.getDeclaredField("handlersByType");
		handlers.setAccessible(true);
		((Map<?, ?>) handlers.get(EducationBus.bus)).clear();
	}

	/** A phone number no account has yet (new on each call). */
	public static String newPhone() {
		return String.format("139%08d", System.nanoTime() / 1000 % 100000000);
	}

	/** Registers a new phone with {@code password} through the app's client (code sent, then Register); returns the phone. */
	public static String newAccount(String password) throws Exception {
		String phone = newPhone();
		String username = DataEncryptionUtil.encrypt3DES(phone);
		String encrypted = DataEncryptionUtil.encrypt3DES(password);
		Screens.<DataModel>call(cb -> ApiServices.baseApi.getVerifyCode(username, cb));
		DataModel answer = Screens.<DataModel>call(cb -> ApiServices.baseApi.register(username, encrypted, MallServer.api.codes.get(phone), cb));
		if (!answer.isSuccess()) {
			throw new AssertionError(answer.responseMessage);
		}
		return phone;
	}

	/** Calls the server through the app's own api and waits for the answer (the RetrofitError on a failure). */
	@SuppressWarnings("unchecked")
	public static <T> T call(Consumer<DataCallBack<T>> api) throws Exception {
		final Object[] answer = new Object[1];
		api.accept(new DataCallBack<T>() {
			@Override
			public void success(T data, Response response) {
				answer[0] = data;
			}

			@Override
			public void failure(RetrofitError error) {
				answer[0] = error;
			}
		});
		waitFor(() -> answer[0] != null);
		return (T) answer[0];
	}

	/** Clicks as a user would: the screens let no click through within a second of the last. */
	public static void click(Activity screen, int id) throws Exception {
		Thread.sleep(1001);
		screen.findViewById(id).performClick();
	}

	/** The text of the screen's TextView {@code id}. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The class name of the screen that {@code from} started last, or null. */
	public static String opened(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Lets the main thread run what is due in the next {@code ms} milliseconds. */
	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main thread until {@code done} holds (the app's HTTP calls answer on other threads). */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Pulls the layout by {@code dy} pixels (down if positive, up if negative) and lets go, as a user would. */
	public static void pull(PullToRefreshLayout layout, float dy) {
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
	}

	/** Whether the layout still shows its refreshing or loading tip (its head and foot tips are children 1 and 2). */
	public static boolean busy(PullToRefreshLayout layout) {
		String tips = ((TextView) layout.getChildAt(1)).getText() + " " + ((TextView) layout.getChildAt(2)).getText();
		return tips.contains("正在刷新") || tips.contains("正在加载");
	}

	/** Takes the device's network away, as the app sees it. */
	public static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/** Takes the network away, then pulls the layout down: whether it still shows that it is refreshing. */
	public static boolean busyAfterOfflinePull(PullToRefreshLayout layout) {
		offline();
		pull(layout, 400);
		idle(300);
		return busy(layout);
	}

	/** The texts the screen shows, one a line. */
	public static String texts(Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}
}
