/*
 * Provides the shared setup, click debouncing and network-change toasts for fragments in this app.
 * onCreate builds a loading dialog, gets the user service from the host activity and takes the
 * shared API object, so those fields are null until onCreate has run. Clicks that reach onClick
 * are filtered by time, and only the ones that pass go on to the subclass's onNoDoubleClick. As a
 * network-change observer, the fragment shows a toast on connect and on disconnect, and it
 * unregisters itself from the event bus when it is destroyed.
 */
package com.hj.education.fragment.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.api.ApiServices;
import com.hj.education.api.BaseApi;
import com.hj.education.event.EducationBus;
import com.hj.education.service.UserService;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetChangeObserver;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.hj.education.widget.EducationLoadingDialog;
import com.midenor.mall.R;

import java.util.Calendar;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
		View.OnTouchListener, MNetChangeObserver {

	protected abstract void initView();

	// 点击实现
	public abstract void onNoDoubleClick(View v);

	/**
	 * 防止多次点击
	 */
	public static final int MIN_CLICK_DELAY_TIME = 1000;
	/**
	 * Starts at 0, so the first click always passes: any current epoch time in milliseconds is far
	 * more than 1000 past zero.
	 */
	private long lastClickTime = 0;

	/**
	 * These public fields are shared state for subclasses. The dialog, service and API stay null
	 * until onCreate runs.
	 */
	public EducationLoadingDialog mLoadingDialog;
	/**
	 * A Handler made with no Looper argument binds to the thread that constructs this fragment, so
	 * its posted work runs on that thread.
	 */
	public Handler mHandler = new Handler();
	public UserService mUserService;
	public BaseApi mBaseApi;
	/**
	 * Paging state that subclasses can read and change; it starts at page 1 with a size of 10.
	 */
	public int mPageNo = 1;
	public int mPageSize = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLoadingDialog = new EducationLoadingDialog(getActivity());
		// The cast needs the host activity to be a BaseActivity; any other host throws
		// ClassCastException here.
		mUserService = UserService.getInstance((BaseActivity) getActivity());
		mBaseApi = ApiServices.baseApi;
	}

	/**
	 * The NetType argument is ignored, so every kind of connection shows the same toast.
	 */
	public void onConnect(MNetWorkUtil.NetType type) {
		ToastUtil.showToast(R.string.network_avaliable);
	}

	public void onDisConnect() {
		ToastUtil.showToast(R.string.network_unavaliable);
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Returning true consumes every touch this fragment handles as a listener, so the touched
		// view's own handling does not receive it.
		return true;
	}

	@Override
	public void onClick(View v) {
		// With the last accepted click at t, a click at t+400 gives 400 > 1000, which is false, so
		// it is dropped; a click at t+1000 is also dropped because the test is strict; a click at
		// t+1001 passes and resets the window.
		long currentTime = Calendar.getInstance().getTimeInMillis();
		if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onNoDoubleClick(v);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EducationBus.bus.unregister(this);
	}

}
