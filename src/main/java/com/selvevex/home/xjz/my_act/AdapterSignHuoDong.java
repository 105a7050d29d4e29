/*
 * Binds one ZuiXinHuoDong entry to a row of the signed-up activities list. The row shows the
 * image, title, date, price, grade, class name and an optional sign-up count. The pay button has
 * three states, paid, overdue and payable, and only the payable one opens PayUrl. Image height
 * follows the screen width, and the price and count labels are placed at fixed fractions of that
 * height.
 */
package com.selvevex.home.xjz.my_act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvevex.home.xjz.huo_dong_zui_xin.ZuiXinHuoDongModel;
import com.hj.education.adapter.base.CommonAdapter;
import com.hj.education.adapter.base.CommonViewHolder;
import com.hj.education.app.MyApplication;
import com.hj.education.util.ImageUtil;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;

@SuppressLint("InflateParams")
public class AdapterSignHuoDong extends
        CommonAdapter<ZuiXinHuoDongModel.ZuiXinHuoDong> {

    public AdapterSignHuoDong(Context context) {
        super(context, R.layout.bjcz_adapter_xjz_my_sign_huo_dong);
    }

    @Override
    protected void fillItemData(CommonViewHolder viewHolder,
                                final ZuiXinHuoDongModel.ZuiXinHuoDong itemData, int position) {
        TextView title = (TextView) viewHolder.findViewById(R.id.tv_title);
        TextView start_date = (TextView) viewHolder.findViewById(R.id.tv_date);
        TextView price = (TextView) viewHolder.findViewById(R.id.tv_price);
        TextView btnIspay = (TextView) viewHolder.findViewById(R.id.btn_ispay);
        ImageView photo = (ImageView) viewHolder.findViewById(R.id.iv_0);
        TextView numtext = (TextView) viewHolder.findViewById(R.id.tv_num);
        TextView classname = (TextView) viewHolder.findViewById(R.id.tv_class_name);
        TextView grade = (TextView) viewHolder.findViewById(R.id.tv_grade);


        if (itemData != null) {
            ImageUtil.showImage(photo,ImageUtil.getPath(itemData.photo));
            title.setText(itemData.title);
            start_date.setText(itemData.date);

            // Exact float comparison, so 0.0 shows the free label. Any other value is
            // concatenated, for example 25f shows as "￥25.0".
            if(itemData.price==0){
                price.setText("免费");
            }else{
                price.setText("￥"+itemData.price);
            }

            //            height:width=292:584
            final ViewGroup.LayoutParams lp = photo.getLayoutParams();
            // Keeps the 292:584 ratio against the full screen width. For example, a width of 1080
            // gives 1080*292/584 = 540 pixels.
            lp.height = (int) (MyApplication.screenWidth * 292 / 584.0F);
            photo.setLayoutParams(lp);
//            缴费按钮
            if (itemData.IsPay) {
                btnIspay.setText("已缴费");
                btnIspay.setBackgroundResource(R.drawable.border_orange);
                btnIspay.setTextColor(mContext.getResources().getColor(R.color.text_5));
            }else if(itemData.isPayOverTime){
//                活动可以报名，但是已经缴费过期，表现为缴费过期
                btnIspay.setText("缴费过期");
                btnIspay.setBackgroundResource(R.drawable.rect_orange);
                btnIspay.setTextColor(mContext.getResources().getColor(R.color.white));
                btnIspay.setOnClickListener(null);
            }else {
                btnIspay.setText("立即缴费");
                btnIspay.setBackgroundResource(R.drawable.rect_orange);
                btnIspay.setTextColor(mContext.getResources().getColor(R.color.white));
                // Only the payable branch attaches a listener; the overdue one drops a reused row's.
                btnIspay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getContext() comes from CommonAdapter and is used to open the payment
                        // page.
                        EducationAboutUsActivity.setData(getContext(),itemData.PayUrl);
                    }
                });
            }


            // Only paid rows are disabled; overdue rows stay enabled.
            btnIspay.setEnabled(!itemData.IsPay);

            RelativeLayout.LayoutParams priceLP= (RelativeLayout.LayoutParams) price.getLayoutParams();
            // Uses the height computed above. With 540, the price sits 421 pixels from the top,
            // since the int cast truncates 421.2.
            priceLP.topMargin = (int) (lp.height*0.78);
            price.setLayoutParams(priceLP);

            RelativeLayout.LayoutParams numlp=(RelativeLayout.LayoutParams ) numtext.getLayoutParams();
            // With a height of 540 this gives 54 pixels.
            numlp.topMargin = (int) (lp.height*0.1);
            numtext.setLayoutParams(numlp);

            //            已报名人数
            if (itemData.num == null || itemData.num.equals("0")) {
                numtext.setVisibility(View.GONE);
            } else {
                numtext.setText("已报名" + itemData.num + "人");
                numtext.setVisibility(View.VISIBLE);
            }
            // Set on every call, so recycled rows always show the current entry's grade and class.
            grade.setText(itemData.Grade);
            classname.setText(itemData.ClassName);
        }
    }
}
