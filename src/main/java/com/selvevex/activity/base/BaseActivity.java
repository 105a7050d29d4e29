/*
 * Supplies shared setup and teardown for the app's screens. onCreate builds a Handler that routes
 * messages to handleMessage, a loading dialog, the user service and the shared API, so subclasses
 * can use these only after calling super.onCreate. Resume and pause are reported to the analytics
 * agent. Destruction releases the view tree, drops the event-bus registration and closes the
 * dialog. Clicks pass a one-second debounce before reaching onNoDoubleClick, and network changes
 * show a toast.
 */
package com.selvevex.activity.base;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hj.education.api.ApiServices;
import com.hj.education.api.BaseApi;
import com.hj.education.event.EducationBus;
import com.hj.education.service.UserService;
import com.hj.education.util.ResGCUtils;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetChangeObserver;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.hj.education.widget.EducationLoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.midenor.mall.R;

import java.util.Calendar;

@TargetApi(11)
public abstract class BaseActivity extends FragmentActivity implements
		MNetChangeObserver, View.OnClickListener, Handler.Callback {

	public Handler mHandler;
	public BaseApi mBaseApi;
	public UserService mUserService;
	public EducationLoadingDialog mLoadingDialog;

	public static final int MIN_CLICK_DELAY_TIME = 1000;
	private long lastClickTime = 0;
	public int mPageNo = 1;
	public int mPageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built with this activity as its Callback on the thread running onCreate, so posted
		// messages come back to handleMessage on that thread.
		mHandler = new Handler(this);
		mLoadingDialog = new EducationLoadingDialog(this);
		mUserService = UserService.getInstance(this);
		mBaseApi = ApiServices.baseApi;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 统计时长
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ResGCUtils.ReleaseOprea(getWindow().getDecorView());
		// Unregistering can throw when the screen never registered with the bus, and catching it
		// lets the dialog dismiss below still run.
		try {

			EducationBus.bus.unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mLoadingDialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		ToastUtil.cancelToast();
		super.onBackPressed();
	}

	protected abstract void initView();

	@Override
	public void onConnect(MNetWorkUtil.NetType type) {
		ToastUtil.showToast(R.string.network_avaliable);
	}

	@Override
	public void onDisConnect() {
		ToastUtil.showToast(R.string.network_unavaliable);
	}

	@Override
	public void onClick(View v) {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// The gap must be strictly greater than 1000 ms; with lastClickTime 0, clicks at 5000,
		// 5600 and 6100 ms give one pass, one drop (gap 600) and one pass (gap 1100).
		if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onNoDoubleClick(v);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false leaves the message to the Handler's own handleMessage; subclasses
		// override this to consume their messages.
		return false;
	}

	public abstract void onNoDoubleClick(View v);

}
