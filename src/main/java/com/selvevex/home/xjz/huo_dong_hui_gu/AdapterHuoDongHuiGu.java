/*
 * Binds one past-activity entry per row. It loads the entry's image, shows the title and
 * description, and joins the date and participant count into one line. The image and its enclosing
 * group are made half as tall as the screen is wide. Layout params are reset only when the image
 * height differs, so a recycled row that is already sized skips the relayout.
 */
package com.selvevex.home.xjz.huo_dong_hui_gu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;

@SuppressLint("InflateParams")
public class AdapterHuoDongHuiGu extends CommonAdapter<HuoDongHuiGuModel.HuoDongHuiGu> {
	@JsonProperty("photo")
	public String photo;
	@JsonProperty("link")
	public String link;
	@JsonProperty("num")
	public String num;

	public AdapterHuoDongHuiGu(Context context) {
		super(context, R.layout.bjcz_adapter_xjz_huo_dong_hui_gu);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, HuoDongHuiGuModel.HuoDongHuiGu itemData, int position) {
		TextView tv = (TextView) viewHolder.findViewById(R.id.tv_title);
		TextView tvDateAndNum = (TextView) viewHolder.findViewById(R.id.tv_date_and_num);
		TextView tvDes = (TextView) viewHolder.findViewById(R.id.tv_des);
		View group_0 = viewHolder.findViewById(R.id.group_0);
		ImageView iv = (ImageView) viewHolder.findViewById(R.id.iv_0);
		if (itemData != null) {
			ImageUtil.showImage(iv, ImageUtil.getPath(itemData.photo));
			tv.setText(itemData.title);
			tvDes.setText(itemData.description);
			// Date and count are separated by a tab and followed by "人参加"; a null field prints as
			// the word null.
			tvDateAndNum.setText(itemData.date + "\t" + itemData.num + "人参加");
			ViewGroup.LayoutParams lp = iv.getLayoutParams();
			// On a 1080 px wide screen this is 540 px. Only the image height is checked, so the
			// group is resized in the same step to stay in line with it.
			if (lp.height != MyApplication.screenWidth * 1 / 2) {
				lp.height = MyApplication.screenWidth * 1 / 2;
				iv.setLayoutParams(lp);

				ViewGroup.LayoutParams lp1 = group_0.getLayoutParams();
				lp1.height = MyApplication.screenWidth * 1 / 2;
				group_0.setLayoutParams(lp1);
			}

		}
	}
}
