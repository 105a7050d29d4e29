/*
 * Recursively detaches background and image drawables from a view and all its descendants, so the
 * view tree no longer holds references to those bitmaps.
 */
package com.hj.education.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 页面销毁时释放 view 树上的图片
 */
public class ResGCUtils {

	/**
	 * 解除 view 及其子 view 的背景和图片引用，view 为空时不处理。
	 * 位图可能还在图片缓存或资源缓存里被别处使用，所以只解除引用，不 recycle。
	 */
	public static void ReleaseOprea(View view) {
		if (view == null) {
			return;
		}
		Drawable background = view.getBackground();
		if (background != null) {
			// Clearing the callback stops the drawable from keeping a reference back to the view
			// it used to invalidate.
			background.setCallback(null);
			view.setBackgroundDrawable(null);
		}
		if (view instanceof ImageView) {
			ImageView imageView = (ImageView) view;
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
				imageView.setImageDrawable(null);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Recurses depth first, and each child goes through the same background and image
				// checks.
				ReleaseOprea(group.getChildAt(i));
			}
		}
	}
}
