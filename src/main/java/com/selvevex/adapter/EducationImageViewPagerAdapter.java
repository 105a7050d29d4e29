/*
 * Shows a list of images as swipeable zoomable pages, one per item. Each page loads its picture
 * through the image loader and shows a progress bar while it loads. A default icon replaces any
 * failed or empty result, and a long press offers to save the picture. setData replaces the list
 * and picks how paths are resolved. Every inflated page is remembered in tags until onDestroy
 * releases them. onDestroy must be the last call, because it sets tags to null and instantiateItem
 * adds to tags.
 */
package com.selvevex.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hj.education.model.ImageModel;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ResGCUtils;
import com.hj.education.widget.ViewHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class EducationImageViewPagerAdapter extends PagerAdapter {

	private Context context;
	/** 资源回收队列 **/
	ArrayList<View> tags = new ArrayList<View>();

	/**
	 * Owned copy of the caller's list, so later changes to the caller's list do not reach the
	 * pager.
	 */
	private List<ImageModel.Image> list = new ArrayList<ImageModel.Image>();
	private boolean isLocal = false;

	public EducationImageViewPagerAdapter(Context context) {
		this.context = context;
	}

	/**
	 * A null list is ignored and keeps both the old items and the old isLocal flag; the pager only
	 * notices new data after notifyDataSetChanged.
	 */
	public void setData(List<ImageModel.Image> list, boolean isLocal) {
		if (list != null) {
			this.list.clear();
			this.list.addAll(list);
			this.isLocal = isLocal;
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (View) object;
	}

	/**
	 * Returning POSITION_NONE makes the pager destroy and rebuild every page on
	 * notifyDataSetChanged, so no page built for an older list survives.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@SuppressLint("InflateParams")
	@Override
	public View instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent because the view is attached to the container by hand at the
		// end of this method.
		View view = LayoutInflater.from(context).inflate(R.layout.education_activity_view_pager_picture, null);
		final PhotoView photoView = ViewHolder.get(view, R.id.image_view);
		TextView textView = ViewHolder.get(view, R.id.image_index);
		final ProgressBar progressBar = ViewHolder.get(view, R.id.image_progressbar);

		ImageModel.Image image = list.get(position);
		String path = ImageUtil.getPath(image.img, isLocal);

		// The callbacks only toggle the progress bar and choose which bitmap the PhotoView finally
		// shows.
		ImageUtil.loader.displayImage(path, photoView, ImageUtil.getOptions(), new SimpleImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				progressBar.setVisibility(View.GONE);
				// On failure the default drawable's bitmap is shown, so the page never stays
				// blank.
				Bitmap bitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.icon_default)).getBitmap();
				((PhotoView)view).setImageBitmap(bitmap);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				progressBar.setVisibility(View.GONE);

				// A completed load with a null bitmap is treated like a failure and gets the same
				// default icon.
				if (loadedImage != null) {
					((PhotoView)view).setImageBitmap(loadedImage);
					
				} else {
					Bitmap bitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.icon_default)).getBitmap();
					((PhotoView)view).setImageBitmap(bitmap);
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				progressBar.setVisibility(View.GONE);
			}
		});

		// Saves whatever photoView shows when the item is chosen, which may be the default icon;
		// returning true consumes the long press.
		photoView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				String[] item = { context.getString(R.string.save) };
				new AlertDialog.Builder(context).setItems(item, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						ImageUtil.savePic(photoView, context);
						dialog.dismiss();
					}
				}).show();

				return true;
			}
		});

		// The page counter is 1-based: position 0 of a 5-item list reads "1/5".
		textView.setText(new StringBuilder().append(position + 1).append("/").append(list.size()).toString());

		// contains keeps each page view in the list once, so onDestroy releases each one a single
		// time.
		if (!tags.contains(view)) {
			tags.add(view);
		}

		container.addView(view);
		return view;
	}

	/***
	 * 释放资源
	 ***/
	public void onDestroy() {

		// Clears each page's tag before ResGCUtils releases it, then empties the list.
		if (tags != null) {
			for (View t : tags) {
				t.setTag(null);
				ResGCUtils.ReleaseOprea(t);
			}
			tags.clear();
		}

		tags = null;

	}
}
