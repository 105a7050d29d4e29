/*
 * Multi-select image picker that returns the chosen file paths. The caller's max extra sets the
 * cap, and its cur extra seeds the shared count in GalleryAdapter. Grid taps go to
 * changeSelection, which refuses new selections once the count reaches the cap. The OK button
 * collects the selected items' paths into the result intent and finishes.
 */
package com.mitalio.pick;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.hj.education.util.ToastUtil;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选图片：列出手机里的图片，最多再选 max - cur 张，确定后以 all_path 返回所选图片的路径
 */
public class CustomGalleryActivity extends Activity {

	private GalleryAdapter mAdapter;
	private int mMax;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_gallery);
		// With no max extra the cap is 0, and with cur also 0 every tap shows the limit toast.
		mMax = getIntent().getIntExtra("max", 0);
		// 页面里已有的图片也计入已选总数
		GalleryAdapter.curMax = getIntent().getIntExtra("cur", 0);
		mAdapter = new GalleryAdapter(this, mMax);
		mAdapter.setData(getGalleryPhotos());
		GridView gvGallery = (GridView) findViewById(R.id.gv_gallery);
		gvGallery.setAdapter(mAdapter);
		gvGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!mAdapter.changeSelection(position)) {
					ToastUtil.showToast("最多只能选择" + mMax + "张图片");
				}
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<CustomGallery> selected = mAdapter.getSelected();
				// Paths follow the gallery order (newest first), not the order they were tapped
				// in. Nothing selected gives an empty array.
				String[] allPath = new String[selected.size()];
				for (int i = 0; i < allPath.length; i++) {
					allPath[i] = selected.get(i).sdcardPath;
				}
				setResult(RESULT_OK, new Intent().putExtra("all_path", allPath));
				finish();
			}
		});
	}

	/**
	 * 手机里的图片，新的在前
	 */
	private List<CustomGallery> getGalleryPhotos() {
		List<CustomGallery> list = new ArrayList<CustomGallery>();
		// The projection holds only DATA, so column 0 of each row is the file path.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA},
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor yields an empty list and so an empty grid.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				CustomGallery item = new CustomGallery();
				item.sdcardPath = cursor.getString(0);
				list.add(item);
			}
			cursor.close();
		}
		return list;
	}
}
