/*
 * Binds each product to a grid cell that shows only a square image, three cells to a row.
 * fillItemData sizes the image from the screen width and density, then loads the product's small
 * image into it.
 */
package com.selvevex.home.edu_service;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;

/**
 * 教育服务*** 本地特色推荐
 * 
 */
public class AdapterGridLocalRecommend extends CommonAdapter<ProductInfo> {

    public AdapterGridLocalRecommend(Context context) {
        super(context, R.layout.bjcz_edu_service_grid_item_local_recommend);
    }
    

    @Override
    protected void fillItemData(CommonViewHolder holder, ProductInfo item, int position) {
        ImageView ivImage = (ImageView) holder.findViewById(R.id.iv_image);
        
        if (item != null) {
            ViewGroup.LayoutParams params = ivImage.getLayoutParams();
            // 40 dp of spacing is removed before splitting the width in three; a width of 1080 at
            // density 3 gives (1080 - 120) / 3 = 320 px.
            params.width = (int) (MyApplication.screenWidth - 40 * MyApplication.screenDensity) / 3;
            params.height = params.width;
            ivImage.setLayoutParams(params);
            ImageUtil.showImage(ivImage, ImageUtil.getPath(item.smallImg));
        }
    }
}
