/*
 * Fills one row per order: order number, a status label, a styled total, the product's picture,
 * name and prices, and the item count. The order part and the product part are filled separately,
 * each only when present. The count needs both parts.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.OrderModel;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;

public class EducationMyOrderListAdapter extends CommonAdapter<OrderModel.Order> {

	public EducationMyOrderListAdapter(Context context) {
		super(context, R.layout.education_fragment_my_order_list_item);
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, OrderModel.Order itemData, int position) {
		TextView vOrderNum = (TextView) viewHolder.findViewById(R.id.tv_order_num);
		TextView vOrderStatus = (TextView) viewHolder.findViewById(R.id.tv_order_status);
		ImageView vImage = (ImageView) viewHolder.findViewById(R.id.iv_image);
		TextView vName = (TextView) viewHolder.findViewById(R.id.tv_name);
		TextView vPrice = (TextView) viewHolder.findViewById(R.id.tv_price);
		TextView vMarketPrice = (TextView) viewHolder.findViewById(R.id.tv_market_price);
		TextView vCount = (TextView) viewHolder.findViewById(R.id.tv_count);
		TextView vTotal = (TextView) viewHolder.findViewById(R.id.tv_total_money);

		// A null order returns before any view is written.
		if (itemData == null) {
			return;
		}

		OrderModel.OrderInfo orderInfo = itemData.orderInfo;
		if (orderInfo != null) {
			vOrderNum.setText(String.format(mContext.getResources().getString(R.string.order_num), orderInfo.orderNum));

			// A status matching none of the cases leaves the status text as it was.
			switch (orderInfo.status) {
			case OrderModel.Order.TYPE_CANCEL:
				vOrderStatus.setText(R.string.my_orders_cancel);
				break;
			case OrderModel.Order.TYPE_WAIT_PAY:
				vOrderStatus.setText(R.string.my_orders_wait_payment);
				break;
			case OrderModel.Order.TYPE_WAIT_SEND:
				vOrderStatus.setText(R.string.my_orders_wait_send_good);
				break;
			case OrderModel.Order.TYPE_WAIT_RECEIVE:
				vOrderStatus.setText(R.string.my_orders_wait_goods);
				break;
			case OrderModel.Order.TYPE_WAIT_COMPLETED:
				vOrderStatus.setText(R.string.my_orders_completed);
				break;
			case OrderModel.Order.TYPE_WAIT_REFUND:
				vOrderStatus.setText(R.string.my_orders_refund);
				break;
			case OrderModel.Order.TYPE_WAIT_REFUND_SUCCESS:
				vOrderStatus.setText(R.string.my_orders_refund_success);
				break;
			}

			// order_total takes the count first and the amount second; changeTotalStyle then needs
			// a "￥" in the result.
			vTotal.setText(String.format(mContext.getResources().getString(R.string.order_total), orderInfo.count, orderInfo.amount));
			changeTotalStyle(vTotal);
		}

		ProductInfo productInfo = itemData.productInfo;
		if (productInfo != null) {
			ImageUtil.showImage(vImage, ImageUtil.getPath(productInfo.smallImg)); // 图片
			vName.setText(productInfo.name);
			vPrice.setText("￥" + productInfo.salePrice);
			changePriceStyle(vPrice);
			vMarketPrice.setText("￥" + productInfo.marketPrice);
			vMarketPrice.getPaint().setFlags(vMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}

		// The count line needs both parts, since it is drawn in the product area but read from the
		// order.
		if ((orderInfo != null) && (productInfo != null)) {
			vCount.setText(String.format(mContext.getResources().getString(R.string.good_count), orderInfo.count));
		}
	}

	
	/**
	 * Enlarges everything after the first character, so the text must start with the one-character
	 * "￥".
	 */
	private void changePriceStyle(TextView tv) {
		String str = tv.getText().toString();
		
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		
		RelativeSizeSpan size = new RelativeSizeSpan(1.4f);
		style.setSpan(size, 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		tv.setText(style);
	}
	
	
	/**
	 * Example: in "Total: ￥30" the index is 7. Orange covers "￥30", and the 1.4 size covers only
	 * "30". Without "￥", indexOf gives -1, so the formatted text must contain it.
	 */
	private void changeTotalStyle(TextView tv) {
		String str = tv.getText().toString();
		int index = str.indexOf("￥");
		
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		
		RelativeSizeSpan size = new RelativeSizeSpan(1.4f);
		ForegroundColorSpan red = new ForegroundColorSpan(mContext.getResources().getColor(R.drawable.color_orange));
		style.setSpan(red, index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(size, index + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		tv.setText(style);
	}
}
