/*
 * Image helper built around the Universal Image Loader singleton, plus address and file utilities.
 * init must run first: it builds both option sets and configures the loader, and showImage and the
 * banner variant pass options that are null until then. getPath turns server-relative paths into
 * full addresses. The photo helpers create camera, crop and compressed JPEG files in one
 * external-storage folder, which getPhotoDir creates on demand. decodeBitmapTofile samples a large
 * image down by powers of two, then re-encodes it as JPEG at quality 80.
 */
package com.hj.education.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.hj.education.api.BaseApi;
import com.midenor.mall.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit.mime.TypedFile;

/**
 * 图片加载（Universal Image Loader）、图片地址和拍照图片文件
 */
public class ImageUtil {

	/**
	 * Public and static, so every caller reaches the same loader instance that init configures.
	 */
	public static ImageLoader loader = ImageLoader.getInstance();

	/** 列表等普通图片：加载中、无地址、失败都显示默认图 **/
	private static DisplayImageOptions options;
	/** 横幅图片：拉伸铺满，加载完成前保留布局里的图 **/
	private static DisplayImageOptions bannerOptions;

	/** 拍照、压缩、裁剪图片的存放目录（设置里清除缓存时清空） **/
	private static final String PHOTO_DIR = "midenor_mall_photo";
	/** 压缩后图片的最长边（像素） **/
	private static final int MAX_SIDE = 1280;

	public static void init(Context context) {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_default)
				.showImageForEmptyUri(R.drawable.icon_default)
				.showImageOnFail(R.drawable.icon_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		bannerOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.icon_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Makes the list options the loader's default for calls that pass no options, and limits
		// the disk cache to 50 MiB.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.defaultDisplayImageOptions(options)
				.diskCacheSize(50 * 1024 * 1024)
				.build();
		loader.init(config);
	}

	public static DisplayImageOptions getOptions() {
		return options;
	}

	public static void showImage(ImageView imageView, String uri) {
		loader.displayImage(uri, imageView, options);
	}

	public static void showImageClassDynamicBannker(ImageView imageView, String uri) {
		loader.displayImage(uri, imageView, bannerOptions);
	}

	public static void clearImageLoaderCache() {
		loader.clearMemoryCache();
		loader.clearDiskCache();
	}

	/**
	 * 服务器给的相对路径补上图片服务器地址；完整地址（含 "://"）和空值原样返回
	 */
	public static String getPath(String path) {
		// Anything containing a scheme separator is treated as already absolute; null and empty
		// strings are returned unchanged.
		if (TextUtils.isEmpty(path) || path.contains("://")) {
			return path;
		}
		// Puts exactly one slash between host and path: for a host value H, both "img/a.png" and
		// "/img/a.png" become H/img/a.png.
		return getImageHost() + (path.startsWith("/") ? "" : "/") + path;
	}

	/**
	 * 本地图片路径原样返回
	 */
	public static String getPath(String path, boolean isLocal) {
		return isLocal ? path : getPath(path);
	}

	/**
	 * 图片服务器地址；设置了系统属性 mall.server 时用它
	 */
	static String getImageHost() {
		String server = System.getProperty("mall.server");
		return server != null ? server : BaseApi.BASE_IMG_URL;
	}

	/**
	 * 文件扩展名，如 a/b.jpg 得到 jpg
	 */
	public static String getExtension(String path) {
		// With no dot, lastIndexOf gives -1 and the whole path is returned. A dot in a folder name
		// with none in the file name returns the text after that dot; for example, a.b/c gives
		// b/c.
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public static TypedFile getTypedFile(String path) {
		String extension = getExtension(path).toLowerCase();
		// jpg is mapped to the registered subtype jpeg; any other extension is used as the subtype
		// as given, so png gives image/png.
		String mimeType = "image/" + ("jpg".equals(extension) ? "jpeg" : extension);
		return new TypedFile(mimeType, new File(path));
	}

	/**
	 * 拍照图片的保存路径
	 */
	public static String getUploadBillImage() {
		// The millisecond timestamp keeps successive shots from overwriting each other.
		return new File(getPhotoDir(), "camera_" + System.currentTimeMillis() + ".jpg").getPath();
	}

	/**
	 * 第 index 张裁剪图片的文件
	 */
	public static File getTempCropUserPhoto(int index) {
		// The name depends only on index, so a new crop with the same index replaces the earlier
		// file.
		return new File(getPhotoDir(), "crop_" + index + ".jpg");
	}

	/**
	 * 把 path 的图片缩到最长边不超过 MAX_SIDE，压缩成 jpg 文件；失败返回 null
	 */
	public static File decodeBitmapTofile(String path, int index) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode reads only the dimensions without allocating pixels, so the sample size
		// can be chosen before the real decode.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sampleSize = 1;
		// Doubles until the longest sampled side fits, since the decoder rounds sample sizes down
		// to a power of two. For 4000x3000, 4000/2 = 2000 is still too big and 4000/4 = 1000 fits,
		// so sampleSize ends at 4 and the result is about 1000x750. An unreadable file reports no
		// positive size, so the loop ends at once and the second decode returns null.
		while (Math.max(opts.outWidth, opts.outHeight) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		if (bitmap == null) {
			return null;
		}
		// Timestamp and index together keep the compressed files of one batch from sharing a name.
		File file = new File(getPhotoDir(), "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Recycled in finally, whether or not the write succeeded, because only the file is
			// kept as the result.
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 把 imageView 显示的图片保存到相册
	 */
	public static void savePic(ImageView imageView, Context context) {
		Drawable drawable = imageView.getDrawable();
		String uri = null;
		if (drawable instanceof BitmapDrawable) {
			// insertImage returns null when the insert fails, which selects the failure toast. A
			// drawable that is not a BitmapDrawable is not saved and also gets the failure toast.
			uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
					((BitmapDrawable) drawable).getBitmap(), "", "");
		}
		ToastUtil.showToast(uri != null ? "图片已保存到相册" : "图片保存失败");
	}

	private static File getPhotoDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), PHOTO_DIR);
		// mkdirs runs on every lookup and its result is ignored; it does nothing when the folder
		// already exists.
		dir.mkdirs();
		return dir;
	}
}
