/*
 * Binds shopping-cart rows with the product image, name, price, quantity and a check mark.
 * Quantity changes and check toggles go by row position to a ShopCartActivity if that is the
 * context, and otherwise to the stored ShopCartFragment. The checked state lives in a
 * position-keyed map that the adapter exposes, and edit mode hides the quantity buttons. Both the
 * map and the edit flag are read at bind time, so the list must be redrawn after either one
 * changes.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevex.home.edu_service.ShopCartActivity;
import com.selvevex.home.shopcart.ShopCartFragment;
import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;
import com.midenor.mall.activity.GoodsDetailsActivity;

import java.util.HashMap;

public class EducationShopCartListAdapter extends CommonAdapter<ProductInfo> {
	/**
	 * Keys are row positions, not product ids. A missing key counts as unchecked.
	 */
	private HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
	boolean isEditMode;
	/**
	 * Set only by the two-argument constructor and used whenever the context is not a
	 * ShopCartActivity.
	 */
	ShopCartFragment educationShopCartFragment;
	
	public EducationShopCartListAdapter(Context context,ShopCartFragment educationShopCartFragment) {
		super(context, R.layout.education_fragment_shop_cart_list_item);
		this.educationShopCartFragment=educationShopCartFragment;
	}
	public EducationShopCartListAdapter(Context context) {
		super(context, R.layout.education_fragment_shop_cart_list_item);
	}

	/**
	 * Returns the live map itself, so callers change the check state by writing into it directly.
	 */
	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}
	
	public void setEditMode(boolean isEditMode) {
		this.isEditMode = isEditMode;
	}

	@Override
	protected void fillItemData(CommonViewHolder viewHolder, final ProductInfo itemData, final int position) {
		ImageView ivPhoto = viewHolder.findViewById(R.id.iv_photo);
		ImageView ivcheck = viewHolder.findViewById(R.id.iv_check);
		TextView tvName = viewHolder.findViewById(R.id.tv_name);
		TextView tvPrice = viewHolder.findViewById(R.id.tv_price);
		TextView tvSaleCount = viewHolder.findViewById(R.id.tv_sale_count);
		View non_edit_0 = viewHolder.findViewById(R.id.non_edit_0);
		View tvSub = viewHolder.findViewById(R.id.tv_sub);
		View tvAdd = viewHolder.findViewById(R.id.tv_add);
		
		
		// The minus and plus handlers send only the row position. The receiver looks up the
		// product and changes its count.
		tvSub.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mContext instanceof ShopCartActivity) {
					((ShopCartActivity) mContext).sub(position);
				}else{
					educationShopCartFragment.sub(position);
				}
			}
		});
		
		tvAdd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mContext instanceof ShopCartActivity) {
					((ShopCartActivity) mContext).add(position);
				}else{
					educationShopCartFragment.add(position);
				}
			}
		});
		
		// Opens the product detail screen for this item's id, with false as the third argument.
		ivPhoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GoodsDetailsActivity.setData(mContext, itemData.id,false);
			}
		});
		
		// Both branches set visibility explicitly so that a reused row view does not keep its
		// previous mode.
		if (isEditMode) {
			tvSub.setVisibility(View.GONE);
			tvAdd.setVisibility(View.GONE);
		} else {
			tvSub.setVisibility(View.VISIBLE);
			tvAdd.setVisibility(View.VISIBLE);
		}
		
		if (itemData != null) {
			ImageUtil.showImage(ivPhoto, ImageUtil.getPath(itemData.smallImg));
			// For example, a map holding {2=true} checks row 2 and leaves row 3 unchecked because
			// it has no entry.
			ivcheck.setSelected(getIsSelected().get(position) != null ? getIsSelected().get(position) : false);
			tvName.setText(itemData.name);
			// The price is shown as the yen sign followed by salePrice as it stands, with no
			// formatting.
			tvPrice.setText("￥" + itemData.salePrice);
			
			ivcheck.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mContext instanceof ShopCartActivity) {
						((ShopCartActivity) mContext).onClickCheck(position);
					}else{
						educationShopCartFragment.onClickCheck(position);
					}
				}
			});
			
			// The quantity is shown with an X prefix, so an orderCount of 3 reads X3.
			tvSaleCount.setText("X"+itemData.orderCount);
		}
	}
}
