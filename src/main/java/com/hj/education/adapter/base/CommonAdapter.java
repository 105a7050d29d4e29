/*
 * Base list adapter that gets each row through CommonViewHolder.get, passes the holder and that
 * row's item to the subclass's fillItemData, and records each distinct row root view it returns.
 * onDestroy walks those recorded roots, clears their tags and hands them to
 * ResGCUtils.ReleaseOprea. Call it only when the list will not be drawn again, because a cleared
 * tag makes CommonViewHolder.get inflate a new row. The red-dot ids are kept as a private copy
 * that subclasses read through getTagsReds.
 */
package com.hj.education.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hj.education.util.ResGCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类只需给出 item 布局并实现 fillItemData
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context mContext;
	/**
	 * Starts as an empty list so getCount works before any data is set. The list-taking
	 * constructor and setDatas replace it with the caller's own reference, so a null passed there
	 * makes getCount throw.
	 */
	protected List<T> mDatas = new ArrayList<T>();
	private int mLayoutId;

	/** 红点（未读）的 id 列表 **/
	private List<String> mTagsReds = new ArrayList<String>();

	/** 资源回收队列 **/
	private ArrayList<View> mItemViews = new ArrayList<View>();

	public CommonAdapter(Context context, int layoutId) {
		mContext = context;
		mLayoutId = layoutId;
	}

	public CommonAdapter(Context context, int layoutId, List<T> datas) {
		this(context, layoutId);
		mDatas = datas;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * 保存列表引用，调用方改动列表后 notifyDataSetChanged 即可
	 */
	public void setDatas(List<T> datas) {
		mDatas = datas;
	}

	public List<T> getDatas() {
		return mDatas;
	}

	/**
	 * 设置红点 id 列表，为空时表示没有红点
	 */
	public void setRedDotList(List<String> redDotList) {
		// Copies instead of keeping the caller's list, so later edits to that list do not change
		// the dots until this is called again.
		mTagsReds.clear();
		if (redDotList != null) {
			mTagsReds.addAll(redDotList);
		}
	}

	public List<String> getTagsReds() {
		return mTagsReds;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder viewHolder = CommonViewHolder.get(mContext, convertView, parent, mLayoutId);
		fillItemData(viewHolder, getItem(position), position);
		View view = viewHolder.getConvertView();
		// A recycled convertView returns here on every bind, so the list grows only with the
		// number of distinct row views created, not with the number of binds.
		if (!mItemViews.contains(view)) {
			mItemViews.add(view);
		}
		return view;
	}

	/**
	 * 填充 item 数据
	 */
	protected abstract void fillItemData(CommonViewHolder viewHolder, T itemData, int position);

	/**
	 * 清除图片
	 */
	public void onDestroy() {
		for (View itemView : mItemViews) {
			itemView.setTag(null);
			ResGCUtils.ReleaseOprea(itemView);
		}
		mItemViews.clear();
	}
}
