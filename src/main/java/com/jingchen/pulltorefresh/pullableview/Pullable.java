package com.jingchen.pulltorefresh.pullableview;

/**
 * PullToRefreshLayout中的内容控件实现此接口，告诉布局当前能否下拉或上拉
 */
public interface Pullable
{
	/**
	 * 能否下拉刷新（已在顶部）
	 */
	boolean canPullDown();

	/**
	 * 能否上拉加载（已在底部）
	 */
	boolean canPullUp();
}
