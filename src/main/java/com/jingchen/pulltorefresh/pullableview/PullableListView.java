/*
 * Subclass of ListView that tells a pull-to-refresh layout whether its list is at the top or the
 * bottom. Two flags can switch either direction off regardless of the scroll position.
 */
package com.jingchen.pulltorefresh.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullableListView extends ListView implements Pullable
{
	private boolean canPullDown = true;
	private boolean canPullUp = true;

	public PullableListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setCanPullDown(boolean canPullDown)
	{
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp)
	{
		this.canPullUp = canPullUp;
	}

	/**
	 * The first item counts as fully shown when its top is not above the top padding. With
	 * paddingTop 8, a top of 8 allows the pull; a top of 3, scrolled 5px, does not.
	 */
	@Override
	public boolean canPullDown()
	{
		// 没有显示任何项，或第一项完全显示时可以下拉
		return canPullDown && (getChildCount() == 0
				|| (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop()));
	}

	@Override
	public boolean canPullUp()
	{
		// 没有显示任何项，或最后一项完全显示时可以上拉
		return canPullUp && (getChildCount() == 0
				|| (getLastVisiblePosition() == getCount() - 1
						&& getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom()));
	}
}
