/*
 * Lets a screen collect photos from the camera, a multi-pick gallery or a preview screen into
 * mImageList, which the grid adapter displays directly. A cover button hides the sliding cover and
 * starts a pick activity with its request code, and onActivityResult turns each returned path into
 * an ImageModel.Image and refreshes the grid. Camera photos are compressed on a worker thread that
 * reports back through mHandler messages, so the grid is refreshed on the main thread. Subclasses
 * call initView after setting their layout and supply getMax as the photo limit;
 * GalleryAdapter.curMax is a static count kept in step with the list and reset on destroy.
 */
package com.selvevex.activity.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.adapter.EducationImageGridAdapter;
import com.hj.education.model.ImageModel;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.widget.MyGridView;
import com.mitalio.pick.GalleryAdapter;
import com.midenor.mall.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.mime.TypedFile;

/**
 * Base activity for picking photos from the camera or the gallery.
 */
@TargetApi(11)
public abstract class BaseGralleryActivity extends BaseActivity {

	@InjectView(R.id.edt_content)
	EditText edtContent;
	@InjectView(R.id.edt_content_temp)
	EditText edtContentTemp;
	@InjectView(R.id.gv_photo)
	MyGridView gvPhoto;

	@InjectView(R.id.ll_photo_cover)
	LinearLayout llCover;
	@InjectView(R.id.rl_photo_cover)
	RelativeLayout rlCover;

	protected Animation mBottomIn;
	protected Animation mBottomOut;
	private EducationImageGridAdapter mGridAdapter;

	protected String uri;
	protected String sPhotoFile;
	protected String mContent;
	protected int mImageIndex;
	/**
	 * The adapter holds this same list, so any add or clear here shows in the grid after
	 * notifyDataSetChanged.
	 */
	protected List<ImageModel.Image> mImageList = new ArrayList<ImageModel.Image>();
	protected List<String> mServerPathList = new ArrayList<String>();
	protected List<TypedFile> mTypedFileList = new ArrayList<TypedFile>();

	public abstract int getMax();

	/**
	 * Message codes sent to mHandler and handled in handleMessage.
	 */
	static final int PIC_ERROR = 1;
	static final int PIC_SUC = 2;
	static final int PIC_Loading = 3;

	public EditText getEdtContent() {
		return edtContent;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// curMax is static and outlives this screen, so it is zeroed here to keep the next picker
		// screen from starting with this screen's count.
		GalleryAdapter.curMax = 0;

		if (mGridAdapter != null) {
			mGridAdapter.onDestroy();
		}
	}

	@Override
	protected void initView() {
		// Needs the layout already set; any of the five bound views missing throws
		// IllegalStateException.
		ButterKnife.inject(this);

		mBottomIn = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
		mBottomOut = AnimationUtils.loadAnimation(this,
				R.anim.slide_bottom_out);

		mGridAdapter = new EducationImageGridAdapter(this, 3, 40);
		// Passes the list itself rather than a copy, so later changes to mImageList need only a
		// notify.
		mGridAdapter.setData(mImageList);
		mGridAdapter.setCanEdit(true);
		mGridAdapter.setMaxSize(getMax());
		mGridAdapter.setIsLocal(true);
		gvPhoto.setAdapter(mGridAdapter);
	}

	private void choosePhotoByCamera() {
		// The image loader cache is cleared only when starting from an empty list.
		if (mImageList.size() == 0)
			ImageUtil.clearImageLoaderCache();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Stored in a field because the camera writes to this path and case 3 of onActivityResult
		// reads it back.
		sPhotoFile = ImageUtil.getUploadBillImage();
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.parse("file://" + sPhotoFile));
		intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		startActivityForResult(intent, 3);
		
	}

	private void choosePhotoFromGallery() {
		Intent intent = new Intent("luminous.ACTION_MULTIPLE_PICK");
		// Sends the cap and the current count so the picker knows how many photos are already
		// held.
		intent.putExtra("max", getMax());
		intent.putExtra("cur", mImageList.size());
		startActivityForResult(intent, 2);
	}

	public void showPhotoCover() {
		llCover.setAnimation(mBottomIn);
		mBottomIn.start();
		rlCover.setVisibility(View.VISIBLE);
		llCover.setVisibility(View.VISIBLE);
		edtContentTemp.requestFocus();
	}

	private void hidePhotoCover() {
		llCover.setAnimation(mBottomOut);
		mBottomOut.start();
		// Views are hidden only after the slide-out animation's duration, so the animation stays
		// visible until it ends.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				rlCover.setVisibility(View.GONE);
				llCover.setVisibility(View.GONE);
			}
		}, mBottomOut.getDuration());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request codes: 2 gallery, 3 camera, 4 crop, 12 preview.
		case 2:
			// images picked from the gallery
			if (resultCode == RESULT_OK && null != data) {
				String[] all_path = data.getStringArrayExtra("all_path");
				for (String filePath : all_path) {
					String extension = ImageUtil.getExtension(filePath);
					ImageModel.Image image = new ImageModel.Image();
					image.smallImg = "file://" + filePath;
					image.localPath = filePath;
					image.extension = extension;
					image.img = image.smallImg;
					mImageList.add(image);
					mGridAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 3:
			// photo taken with the camera, compressed off the UI thread
			if (resultCode == RESULT_OK) {
				// Compression runs off the main thread; its results reach the UI only through
				// mHandler messages.
				new Thread(new Runnable() {
					@Override
					public void run() {
						File compressFile = ImageUtil.decodeBitmapTofile(
								sPhotoFile, mImageList.size());
						// A null file means compression failed, and the user sees an error toast
						// instead of a new grid item.
						if (compressFile == null) {
							mHandler.sendEmptyMessage(PIC_ERROR);
						} else {
							String path = compressFile.getPath();
							String extension = ImageUtil.getExtension(path);
							ImageModel.Image image = new ImageModel.Image();
							image.extension = extension;
							image.localPath = path;
							image.smallImg = Uri.parse("file://" + path)
									.toString();
							image.img = image.smallImg;
							// The grid reads mImageList on the main thread, so the image is added
							// there, in handleMessage.
							mHandler.obtainMessage(PIC_SUC, image).sendToTarget();
						}
					}
				}).start();
			}
			break;
		case 4:
			// cropped photo
			if (resultCode == RESULT_OK) {
				String path = ImageUtil.getTempCropUserPhoto(mImageList.size())
						.getPath();
				String extension = ImageUtil.getExtension(path);
				ImageModel.Image image = new ImageModel.Image();
				image.smallImg = uri.toString();
				image.localPath = path;
				image.extension = extension;
				image.img = image.smallImg;
				mImageList.add(image);
				mGridAdapter.notifyDataSetChanged();
			}
			break;
		case 12:
			// list returned from the preview screen replaces the current one
			if (resultCode == RESULT_OK) {
				// The returned list replaces the current one entirely rather than being appended.
				mImageList.clear();
				mImageList.addAll((ArrayList<ImageModel.Image>) data
						.getSerializableExtra("photo_list"));
				GalleryAdapter.curMax = mImageList.size();
				mGridAdapter.notifyDataSetChanged();
			}
			break;
		}

		// The base handling runs after every case, whether or not the request code was recognised.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case PIC_ERROR:
			ToastUtil.showToast("图片出问题啦！");
			break;
		case PIC_SUC:
			mImageList.add((ImageModel.Image) msg.obj);
			// Unlike the gallery case, the camera path updates curMax to the new list size.
			GalleryAdapter.curMax = mImageList.size();
			mLoadingDialog.dismiss();
			mGridAdapter.notifyDataSetChanged();
			break;
		case PIC_Loading:
			mLoadingDialog.show("正在打包内容");
			break;
		}
		// Returns true for every code, so no message reaches the Handler's default handling.
		return true;
	}

	/**
	 * Reached only through the debounced onClick; ids not listed are ignored.
	 */
	@Override
	public void onNoDoubleClick(View v) {

		switch (v.getId()) {
		case R.id.iv_back:
			this.onBackPressed();
			break;
		case R.id.btn_cancel:
			hidePhotoCover();
			break;
		case R.id.rl_photo_cover:
			hidePhotoCover();
			break;
		case R.id.btn_from_camera:
			hidePhotoCover();
			choosePhotoByCamera();
			break;
		case R.id.btn_from_gallery:
			hidePhotoCover();
			choosePhotoFromGallery();
			break;
		}
	}
}
