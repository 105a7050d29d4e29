/*
 * Bridge exposed to WebView pages: openImage turns a comma-separated list of image URLs into image
 * models and opens the pager activity at the tapped image.
 */
package com.hj.education.util;

import android.content.Context;

import com.hj.education.model.ImageModel;
import com.midenor.mall.activity.EducationImageViewPagerActivity;

import java.util.ArrayList;

public class JavascriptInterface {
	//Html call Java
	Context context;
	private ArrayList<ImageModel.Image> mImageList = new ArrayList<ImageModel.Image>();
	
	public JavascriptInterface(Context context) {
		this.context = context;
	}
	
	
	/**
	 * 点击查看大图
	 */
	@android.webkit.JavascriptInterface
	public void openImage(String img, String index){
		String[] imgs = img.split(",");
		// The list is reused, so each call replaces the previous set of images.
		mImageList.clear();
		for (int j = 0; j < imgs.length; j++) {
			ImageModel.Image image = new ImageModel.Image();
			image.id = j + "";
			image.smallImg = imgs[j];
			image.img = image.smallImg;
			mImageList.add(image);
		}
		int current = 0;
		// index is matched against the URL strings, not read as a number. For img "a.jpg,b.jpg"
		// and index "b.jpg" the position is 1; with no match it stays 0.
		for (int i =0; i < imgs.length; i++) {
			if (imgs[i].equals(index)) {
				current = i;
				break;
			}
		}
		EducationImageViewPagerActivity.setData(context,mImageList,current, false, false);
	}
}
