/*
 * Caches child views by id in a SparseArray stored as the root view's tag, so repeated lookups on
 * a reused row skip findViewById. The tag must be unset or already such a SparseArray, because any
 * other tag object makes the cast fail.
 */
package com.hj.education.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * 把查找过的子 view 缓存在根 view 的 tag（SparseArray）里
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			// A missing id is stored as null, which reads as absent, so it is searched for again
			// next time.
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}
