/*
 * Fills notice rows with picture, title, date and intro. A title is drawn bold when the item's id
 * is in the string set returned by getTagsReds.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.NewsModel;
import com.hj.education.util.DateUtil;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;

public class EducationNoticeListAdapter extends CommonAdapter<NewsModel.NewsDetail> {

	public EducationNoticeListAdapter(Context context) {
		super(context, R.layout.education_activity_notice_list_item);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, NewsModel.NewsDetail itemData, int position) {
		ImageView vImage = (ImageView) viewHolder.findViewById(R.id.iv_image);
		TextView vName = (TextView) viewHolder.findViewById(R.id.tv_name);
		TextView vDate = (TextView) viewHolder.findViewById(R.id.tv_date);
		TextView vIntro = (TextView) viewHolder.findViewById(R.id.tv_intro);

		if (itemData != null) {
			ImageUtil.showImage(vImage, ImageUtil.getPath(itemData.newsImg));
			vName.setText(itemData.newsName);
			vDate.setText(itemData.publishDate);
			vIntro.setText(itemData.newsIntro);
			// Runs after setText and receives the date view itself.
			DateUtil.formatDate(vDate);

			// titles whose id is in the tagged set are shown in bold
			boolean isReadFlag;
			// The id is turned into a string before the lookup: id 42 is looked up as "42".
			if (this.getTagsReds().contains(itemData.id + "")) {
				isReadFlag = false;
			} else {
				isReadFlag = true;
			}

			// Bold is set on or off for every row, so a recycled row never keeps an earlier
			// weight.
			TextPaint tp = vName.getPaint();
			tp.setFakeBoldText(!isReadFlag ? true : false);
		}
	}
}
