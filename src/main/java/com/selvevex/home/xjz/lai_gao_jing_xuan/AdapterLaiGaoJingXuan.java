/*
 * Binds one LaiGaoJingXuan entry to a row built from the bjcz_adapter_xjz_lai_gao_jing_xuan
 * layout. CommonAdapter calls fillItemData for each visible position. The row shows the photo,
 * title, labelled author and school, description and date.
 */
package com.selvevex.home.xjz.lai_gao_jing_xuan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;

@SuppressLint("InflateParams")
public class AdapterLaiGaoJingXuan extends
		CommonAdapter<LaiGaoJingXuanModel.LaiGaoJingXuan> {

	public AdapterLaiGaoJingXuan(Context context) {
		super(context, R.layout.bjcz_adapter_xjz_lai_gao_jing_xuan);
	}

	/**
	 * Looks the six views up through the holder on every call. A null item leaves whatever the
	 * recycled row already showed.
	 */
	@Override
	protected void fillItemData(CommonViewHolder viewHolder,
								LaiGaoJingXuanModel.LaiGaoJingXuan itemData, int position) {
		TextView title = (TextView) viewHolder.findViewById(R.id.tv_title);
		TextView author = (TextView) viewHolder.findViewById(R.id.tv_author);
		TextView school = (TextView) viewHolder
				.findViewById(R.id.tv_school);
		TextView des = (TextView) viewHolder.findViewById(R.id.tv_des);
		TextView date = (TextView) viewHolder.findViewById(R.id.tv_date);
		ImageView imageView = (ImageView) viewHolder.findViewById(R.id.iv_0);

		if(itemData!=null){
			// The raw photo value goes through ImageUtil.getPath before loading, so the server can
			// send a partial path.
			ImageUtil.showImage(imageView,ImageUtil.getPath(itemData.photo));
			title.setText(itemData.title);
			// Plain string concatenation, so a null author or school is shown as the text "null"
			// after the label.
			author.setText("作者:"+itemData.author);
			school.setText("学校:"+itemData.school);
			des.setText(itemData.description);
			date.setText(itemData.date);
		}

	}

}
