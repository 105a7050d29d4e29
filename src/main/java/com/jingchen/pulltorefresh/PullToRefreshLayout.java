/*
 * Wraps one Pullable content view with header and footer tip views placed just outside its bounds,
 * and moves all three by scrolling this layout. dispatchTouchEvent records half the finger travel
 * as pullDownY or pullUpY and switches between INIT and the release states as the distance crosses
 * refreshDist. On release it starts a refresh or load through the listener. backTask then eases
 * the scroll back, stopping at the tip height while the work runs. refreshFinish, loadmoreFinish
 * or completed sets DONE and posts backTask a second later, which returns the state to INIT once
 * fully retracted.
 */
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jingchen.pulltorefresh.pullableview.Pullable;

/**
 * 下拉刷新、上拉加载的布局。布局文件里只放一个实现了Pullable的内容控件，
 * 头部（刷新）和底部（加载）的提示在代码中生成，分别放在内容的上方和下方。
 * 拉动时整个布局跟着手指滚动，拉过提示的高度后松手就开始刷新或加载。
 */
public class PullToRefreshLayout extends ViewGroup
{
	/** 刷新或加载的结果 */
	public static final int SUCCEED = 0;
	public static final int FAIL = 1;

	// 状态
	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_TO_LOAD = 3;
	private static final int LOADING = 4;
	private static final int DONE = 5;

	/**
	 * One state covers both directions, so a running refresh blocks pulling up and a running load
	 * blocks pulling down.
	 */
	private int state = INIT;
	private OnRefreshListener mListener;
	private TextView headView;
	private TextView footView;
	private View pullableView;
	/** 头部、底部提示的高度，也是触发刷新或加载要拉动的距离 */
	private int refreshDist;
	/** 下拉的距离（正）和上拉的距离（负） */
	private float pullDownY;
	private float pullUpY;
	/**
	 * Last touch Y, used to work out the change on each move; NaN makes the next move start again
	 * from its own position.
	 */
	private float lastY;
	private boolean isTouch;

	/** 把拉出的距离收回：刷新或加载中停在提示的高度，否则收回到0 */
	private final Runnable backTask = new Runnable()
	{
		@Override
		public void run()
		{
			// Easing pauses while a finger is down; ACTION_UP or ACTION_CANCEL posts it again.
			if (isTouch)
				return;
			// REFRESHING holds the header open, LOADING holds the footer open, and any other state
			// closes both.
			float downTarget = state == REFRESHING ? refreshDist : 0;
			float upTarget = state == LOADING ? -refreshDist : 0;
			pullDownY = approach(pullDownY, downTarget);
			pullUpY = approach(pullUpY, upTarget);
			moveViews();
			// Repeats every 10 ms until both distances reach their targets; DONE is reset to INIT
			// only once both have settled.
			if (pullDownY != downTarget || pullUpY != upTarget)
				postDelayed(this, 10);
			else if (state == DONE)
				changeState(INIT);
		}
	};

	public interface OnRefreshListener
	{
		/** 刷新操作 */
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		/** 加载操作 */
		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// 60 dp in pixels; for example, 180 px at density 3.0.
		refreshDist = (int) (60 * getResources().getDisplayMetrics().density);
		headView = createTipView(context);
		footView = createTipView(context);
		changeState(INIT);
	}

	private TextView createTipView(Context context)
	{
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(0xff666666);
		return tv;
	}

	public void setOnRefreshListener(OnRefreshListener listener)
	{
		mListener = listener;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Must run before the tip views are added, so that index 0 is the single child from the
		// layout file. That child must implement Pullable, since dispatchTouchEvent casts it.
		pullableView = getChildAt(0);
		addView(headView);
		addView(footView);
	}

	private void changeState(int to)
	{
		state = to;
		switch (state)
		{
		// INIT resets both tips, while every other case changes only its own tip; DONE sets no
		// text here because the finish methods write the result text.
		case INIT:
			headView.setText("下拉刷新");
			footView.setText("上拉加载更多");
			break;
		case RELEASE_TO_REFRESH:
			headView.setText("释放立即刷新");
			break;
		case REFRESHING:
			headView.setText("正在刷新");
			break;
		case RELEASE_TO_LOAD:
			footView.setText("释放立即加载");
			break;
		case LOADING:
			footView.setText("正在加载");
			break;
		}
	}

	/**
	 * 结束刷新，显示结果一秒后收回头部
	 * 
	 * @param refreshResult SUCCEED或FAIL
	 */
	public void refreshFinish(int refreshResult)
	{
		changeState(DONE);
		headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
		// Removing first keeps two copies of backTask from running together if one was already
		// queued.
		removeCallbacks(backTask);
		postDelayed(backTask, 1000);
	}

	/**
	 * 结束加载，显示结果一秒后收回底部
	 * 
	 * @param refreshResult SUCCEED或FAIL
	 */
	public void loadmoreFinish(int refreshResult)
	{
		changeState(DONE);
		footView.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
		removeCallbacks(backTask);
		postDelayed(backTask, 1000);
	}

	/**
	 * 数据请求结束：正在刷新或加载时结束它，否则不做什么
	 */
	public void completed(int result)
	{
		// Does nothing in any other state, so calling it after a load that no pull started is
		// harmless.
		if (state == REFRESHING)
			refreshFinish(result);
		else if (state == LOADING)
			loadmoreFinish(result);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		switch (ev.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			isTouch = true;
			// Stops the easing so the content stays where it is under the finger.
			removeCallbacks(backTask);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// 手指数变了，下次移动重新记起点
			lastY = Float.NaN;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Float.isNaN(lastY))
				lastY = ev.getY();
			// 阻尼：布局只移动手指距离的一半
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			Pullable pullable = (Pullable) pullableView;
			// Continues a pull-down already open, or starts one only when moving down, the footer
			// is closed, no load is running and canPullDown returns true.
			if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && state != LOADING && pullable.canPullDown()))
			{
				// Clamped at 0, so reversing a pull-down closes the header instead of turning into
				// a pull-up within this branch.
				pullDownY = Math.max(0, pullDownY + dy);
				// Only INIT and RELEASE_TO_REFRESH change here; during REFRESHING or DONE the
				// distance still changes but the text does not. With refreshDist 180, a 400 px
				// downward drag gives pullDownY 200 and RELEASE_TO_REFRESH.
				if (state == INIT || state == RELEASE_TO_REFRESH)
					changeState(pullDownY >= refreshDist ? RELEASE_TO_REFRESH : INIT);
			} else if (pullUpY < 0 || (dy < 0 && state != REFRESHING && pullable.canPullUp()))
			{
				// Mirrors the pull-down case with negative values, clamped at 0 from above.
				pullUpY = Math.min(0, pullUpY + dy);
				if (state == INIT || state == RELEASE_TO_LOAD)
					changeState(-pullUpY >= refreshDist ? RELEASE_TO_LOAD : INIT);
			}
			moveViews();
			// 布局被拉开时内容控件不再处理这次手势
			if (pullDownY > 0 || pullUpY < 0)
				ev.setAction(MotionEvent.ACTION_CANCEL);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isTouch = false;
			// Only a release past the threshold starts work; a shorter pull just eases back.
			if (state == RELEASE_TO_REFRESH)
			{
				changeState(REFRESHING);
				if (mListener != null)
					mListener.onRefresh(this);
			} else if (state == RELEASE_TO_LOAD)
			{
				changeState(LOADING);
				if (mListener != null)
					mListener.onLoadMore(this);
			}
			// Posted on every release, so the layout eases to the target set by the new state.
			post(backTask);
			break;
		}
		// Passes the event on, possibly changed to ACTION_CANCEL, and returns true whatever the
		// children do.
		super.dispatchTouchEvent(ev);
		return true;
	}

	private void moveViews()
	{
		// A positive pullDownY scrolls to a negative Y, revealing the header laid out above 0; a
		// negative pullUpY reveals the footer below the content.
		scrollTo(0, (int) -(pullDownY + pullUpY));
	}

	private static float approach(float from, float to)
	{
		// Moves a third of the remaining gap each step and snaps to the target once the gap is
		// under 2 px. From 180 toward 0 this gives 120, 80, 53.3 and so on, down to 0.
		return Math.abs(to - from) < 2 ? to : from + (to - from) / 3;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		// The content fills the layout exactly and the tips are exactly refreshDist tall, which
		// matches the positions set in onLayout.
		pullableView.measure(width, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		int tipHeight = MeasureSpec.makeMeasureSpec(refreshDist, MeasureSpec.EXACTLY);
		headView.measure(width, tipHeight);
		footView.measure(width, tipHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int width = r - l;
		int height = b - t;
		// The header sits just above the visible area and the footer just below it; only scrolling
		// brings them into view.
		headView.layout(0, -refreshDist, width, 0);
		pullableView.layout(0, 0, width, height);
		footView.layout(0, height, width, height + refreshDist);
	}
}
