/*
 * Row holder that inflates an item layout once and stores itself in the root view's tag. It caches
 * child views by id, so repeated findViewById calls on a recycled row skip the tree search.
 */
package com.hj.education.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter 的通用 ViewHolder，挂在 item 根 view 的 tag 上，缓存查找过的子 view
 */
public class CommonViewHolder {

	private SparseArray<View> mViews = new SparseArray<View>();
	private View mConvertView;

	private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// The tag is how get recognises a reusable row; any other object in the tag makes get
		// inflate a new row.
		mConvertView.setTag(this);
	}

	/**
	 * 复用 convertView 上的 ViewHolder，没有时按 layoutId 新建 item
	 */
	public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null || !(convertView.getTag() instanceof CommonViewHolder)) {
			return new CommonViewHolder(context, parent, layoutId);
		}
		return (CommonViewHolder) convertView.getTag();
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			// An id that is not found is cached as null, and a null entry counts as missing, so it
			// is searched for again on the next call.
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	public View getConvertView() {
		return mConvertView;
	}
}
