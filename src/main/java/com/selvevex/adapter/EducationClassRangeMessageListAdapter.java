/*
 * Lists replies, each with a header line, a relative date and the content text. A reply addressed
 * to someone shows author and receiver through the reply_name2_info HTML template, in the
 * content's colour. A reply without a receiver shows only the author name, in orange.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.DynamicModel;
import com.hj.education.util.DateUtil;
import com.midenor.mall.R;

import java.util.Date;

public class EducationClassRangeMessageListAdapter extends CommonAdapter<DynamicModel.ReplyInfo> {

	public EducationClassRangeMessageListAdapter(Context context) {
		super(context, R.layout.education_activity_range_message_list_item);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder,
			DynamicModel.ReplyInfo itemData, int position) {
		TextView tvNickname = viewHolder.findViewById(R.id.tv_nickname);
		TextView tvDate = viewHolder.findViewById(R.id.tv_date);
		TextView tvContent = viewHolder.findViewById(R.id.tv_content);
		if (itemData != null) {
			if (itemData.receiver != null) {
				tvNickname.setText(Html.fromHtml(mContext.getString(R.string.reply_name2_info, itemData.author.name, itemData.receiver.name)));
				// A reused row may still carry the orange of a row without a receiver; the plain
				// colour is the one the content keeps.
				tvNickname.setTextColor(tvContent.getTextColors());
			} else {
				tvNickname.setText(itemData.author.name);
				tvNickname.setTextColor(mContext.getResources().getColor(R.drawable.color_orange));
			}
			// Today's date formatted with sdf1 gives DateUtil the reference point against which
			// createDate is shown.
			DateUtil.setDate(mContext, tvDate, itemData.createDate, DateUtil.sdf1.format(new Date()));
			tvContent.setText(itemData.content);
		}
	}
}
