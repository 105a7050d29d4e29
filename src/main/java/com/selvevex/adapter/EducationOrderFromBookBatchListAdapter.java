/*
 * Fills product rows for ordering from a book batch: image, name, sale price, sales count and
 * market price. The sale price gets enlarged digits, and the market price is drawn with
 * strike-through.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;

public class EducationOrderFromBookBatchListAdapter extends CommonAdapter<ProductInfo> {

	public EducationOrderFromBookBatchListAdapter(Context context) {
		super(context, R.layout.education_order_from_book_batch_list_item);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, ProductInfo itemData, int position) {
		ImageView vImage = (ImageView) viewHolder.findViewById(R.id.iv_image);
		TextView vName = (TextView) viewHolder.findViewById(R.id.tv_name);
		TextView vPrice = (TextView) viewHolder.findViewById(R.id.tv_price);
		TextView vSaleCount = (TextView) viewHolder.findViewById(R.id.tv_sale_count);
		TextView vMarketPrice = (TextView) viewHolder.findViewById(R.id.tv_market_price);

		if (itemData != null) {
			ImageUtil.showImage(vImage, ImageUtil.getPath(itemData.smallImg));
			vName.setText(itemData.name);
			// The "￥" prefix is the single character that changeMoneyStyle leaves at normal size.
			vPrice.setText("￥" + itemData.salePrice);
			// The sales count is put into the string resource, which is then read as HTML so its
			// markup shows as styling.
			vSaleCount.setText(Html.fromHtml(mContext.getResources().getString(R.string.sale_count, itemData.saleCount)));
			vMarketPrice.setText("￥" + itemData.marketPrice);
			// Adds strike-through to the paint's current flags instead of replacing them.
			vMarketPrice.getPaint().setFlags(vMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			changeMoneyStyle(vPrice);
		}
	}

	/**
	 * Example: "￥8.00" gets the 1.4 size span from index 1 to 5, so only the digits grow. The text
	 * must be at least one character long.
	 */
	private void changeMoneyStyle(TextView tv) {
		String str = tv.getText().toString();

		SpannableStringBuilder style = new SpannableStringBuilder(str);

		RelativeSizeSpan size = new RelativeSizeSpan(1.4f);
		style.setSpan(size, 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv.setText(style);
	}

}
