/*
 * Subclass of ScrollView that reports its top and bottom edges to a pull-to-refresh layout.
 * Pulling up can be switched off.
 */
package com.jingchen.pulltorefresh.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullableScrollView extends ScrollView implements Pullable
{
	private boolean canPullUp = true;

	public PullableScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setCanPullUp(boolean canPullUp)
	{
		this.canPullUp = canPullUp;
	}

	@Override
	public boolean canPullDown()
	{
		return getScrollY() == 0;
	}

	@Override
	public boolean canPullUp()
	{
		// At the bottom once the scroll offset reaches child height minus own height. For example,
		// a child of 1500 and a view of 1000 gives a scrollY of 500.
		return canPullUp && getChildCount() > 0
				&& getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
	}
}
