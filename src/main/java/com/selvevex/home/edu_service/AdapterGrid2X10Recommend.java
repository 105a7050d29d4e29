/*
 * Binds each product to a grid cell showing a square image, its name, a price and a sale count.
 * fillItemData sizes the image first, then loads the small image and fills the texts. It calls
 * changeMoneyStyle only after the price text is set, because that method restyles whatever text
 * the view already holds.
 */
package com.selvevex.home.edu_service;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;

/**
 * 本地特色服务***推荐商品
 * 
 */
public class AdapterGrid2X10Recommend extends CommonAdapter<ProductInfo> {

    public AdapterGrid2X10Recommend(Context context) {
        super(context, R.layout.education_fragment_life_service_grid_item);
    }
    

    @Override
    protected void fillItemData(CommonViewHolder holder, ProductInfo item, int position) {
        ImageView ivImage = (ImageView) holder.findViewById(R.id.iv_image);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) holder.findViewById(R.id.tv_price);
        TextView tvSaleCount = (TextView) holder.findViewById(R.id.tv_sale_count);

        // A null item leaves every view in the cell as it was.
        if (item != null) {
            ViewGroup.LayoutParams params = ivImage.getLayoutParams();
            // Two square cells fit per row after 30 dp of spacing is taken off; for example, a
            // width of 1080 at density 3 gives (1080 - 90) / 2 = 495 px. The cast truncates the
            // difference before the integer division.
            params.width = (int) (MyApplication.screenWidth - 30 * MyApplication.screenDensity) / 2;
            params.height = params.width;
            ivImage.setLayoutParams(params);
            ImageUtil.showImage(ivImage, ImageUtil.getPath(item.smallImg));
            tvName.setText(item.name);
            tvPrice.setText("￥" + item.salePrice);
            // The sale_count resource is formatted with saleCount and then parsed as HTML, so the
            // resource may carry markup.
            tvSaleCount.setText(Html.fromHtml(mContext.getResources().getString(R.string.sale_count,item.saleCount)));
             changeMoneyStyle(tvPrice); //价格改为 ￥ 大小
        }
    }

    /**
     * 改变 金额的 大小
     */
	private void changeMoneyStyle(TextView tv) {
		String str = tv.getText().toString();
		 SpannableStringBuilder spanBuilder = new SpannableStringBuilder(str);  
		 RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);  
	        // The span starts at index 1, so the leading ￥ keeps its size and only the amount is
	        // drawn 1.4 times larger.
	        spanBuilder.setSpan(sizeSpan,1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        tv.setText(spanBuilder);
	}

}
