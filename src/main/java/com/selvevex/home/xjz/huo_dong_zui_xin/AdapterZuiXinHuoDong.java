/*
 * Binds one activity record to one list row: the cover image, title, date, price, class name,
 * grade, sign-up count and status icon. The cover height is derived from the screen width at a
 * fixed 584:292 ratio. The price and count labels are then placed by top margins taken as
 * fractions of that height, so they stay at the same relative spot on the image on any screen
 * width.
 */
package com.selvevex.home.xjz.huo_dong_zui_xin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;

/**
 * 最新活动列表
 */
@SuppressLint("InflateParams")
public class AdapterZuiXinHuoDong extends
        CommonAdapter<ZuiXinHuoDongModel.ZuiXinHuoDong> {

    /**
     * Hands the row layout to the base adapter, so every row uses the same set of view ids looked
     * up in fillItemData.
     */
    public AdapterZuiXinHuoDong(Context context) {
        super(context, R.layout.bjcz_adapter_xjz_zui_xin_huo_dong);
    }

    /**
     * Looks up every row view first, then fills them only when the item is non-null; a null item
     * leaves all views as they were.
     */
    @Override
    protected void fillItemData(CommonViewHolder holder,
                                final ZuiXinHuoDongModel.ZuiXinHuoDong dataItem, final int position) {
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView tvDate = holder.findViewById(R.id.tv_date);
        TextView tvPrice = holder.findViewById(R.id.tv_price);
        TextView tvClassName = holder.findViewById(R.id.tv_class_name);
        TextView tvGrade = holder.findViewById(R.id.tv_grade);
        ImageView iv = holder.findViewById(R.id.iv_0);
        ImageView ivStatus = holder.findViewById(R.id.iv_status);
        TextView tvNum = holder.findViewById(R.id.tv_num);
        if (dataItem != null) {
            ImageUtil.showImage(iv, ImageUtil.getPath(dataItem.photo));
            tvTitle.setText(dataItem.title);
            tvDate.setText(dataItem.date);
            // A price of exactly zero shows the free label; any other value is joined after the
            // currency sign as the price field prints.
            if (dataItem.price == 0) {
                tvPrice.setText("免费");
            } else {
                tvPrice.setText("￥" + dataItem.price);
            }
            // The height is half the screen width, using float division: a 1080 px wide screen
            // gives 1080 * 292 / 584.0 = 540 px.
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            //原始尺寸 w 584 * h 292
            lp.height = (int) (MyApplication.screenWidth * 292 / 584.0F);
            iv.setLayoutParams(lp);
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
            // With a 540 px image this top margin is (int) (540 * 0.78) = 421 px, placing the
            // price near the bottom of the image.
            rllp.topMargin = (int) (lp.height * 0.78);
            tvPrice.setLayoutParams(rllp);
            rllp = (RelativeLayout.LayoutParams) tvNum.getLayoutParams();
            // With a 540 px image the count label sits (int) (540 * 0.10) = 54 px from the top.
            rllp.topMargin = (int) (lp.height * 0.10);
            tvNum.setLayoutParams(rllp);

            //报名人数相关
            if (dataItem.num.equals("0")) {
                // The count is a string; only the exact text "0" hides the label, and any other
                // value is shown inside the sign-up sentence.
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setText("已报名" + dataItem.num + "人");
                tvNum.setVisibility(View.VISIBLE);
            }
            tvGrade.setText(dataItem.Grade);
            tvClassName.setText(dataItem.ClassName);
            // Statuses 3 and 4 share one icon. Any other value hides the status view, so it is
            // shown again first for a recycled row.
            ivStatus.setVisibility(View.VISIBLE);
            switch (dataItem.ActivityStatus) {
                case 1:
                    ivStatus.setImageResource(R.drawable.icon_status_1);
                    break;
                case 2:
                    ivStatus.setImageResource(R.drawable.icon_status_2);
                    break;
                case 3:
                    ivStatus.setImageResource(R.drawable.icon_status_3);
                    break;
                case 4:
                    ivStatus.setImageResource(R.drawable.icon_status_3);
                    break;
                default:
                    ivStatus.setVisibility(View.GONE);
                    break;
            }

        }
    }
}
