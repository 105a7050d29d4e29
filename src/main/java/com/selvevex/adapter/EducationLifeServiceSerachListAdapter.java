/*
 * Fills product rows for search results: thumbnail, name, sale price, sales count and market
 * price. The sale price is restyled with enlarged digits, and the market price is struck through.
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

public class EducationLifeServiceSerachListAdapter extends CommonAdapter<ProductInfo> {

	public EducationLifeServiceSerachListAdapter(Context context) {
		super(context, R.layout.education_fragment_life_service_search_list_item);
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
			// The price text must begin with the one-character "￥", because changeMoneyStyle
			// starts its span at index 1.
			vPrice.setText("￥" + itemData.salePrice);
			// The string resource is formatted with saleCount and then parsed as HTML, so markup
			// inside the resource styles the count.
			vSaleCount.setText(Html.fromHtml(mContext.getResources().getString(R.string.sale_count, itemData.saleCount)));
			vMarketPrice.setText("￥" + itemData.marketPrice);
			// ORs in the strike-through flag, keeping the paint's other flags.
			vMarketPrice.getPaint().setFlags(vMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			changeMoneyStyle(vPrice);
		}
	}

	/**
	 * Example: "￥12.5" has length 5, so the span covers indexes 1 to 5. The digits are drawn 1.4
	 * times larger and the currency sign keeps its size. The text needs at least one character.
	 */
	private void changeMoneyStyle(TextView tv) {
		String str = tv.getText().toString();

		SpannableStringBuilder style = new SpannableStringBuilder(str);

		RelativeSizeSpan size = new RelativeSizeSpan(1.4f);
		style.setSpan(size, 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv.setText(style);
	}

}
