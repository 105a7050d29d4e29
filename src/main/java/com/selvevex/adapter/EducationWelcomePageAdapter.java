/*
 * Pager adapter that shows one ImageView per drawable id in the list. A click on the last page
 * calls clickStartApp, so the context must be an EducationWelcomePageActivity. Every created view
 * is kept in tags so that onDestroy can drop their drawables.
 */
package com.selvevex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midenor.mall.activity.EducationWelcomePageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页适配器：每页一张图片，点击最后一页进入应用
 */
public class EducationWelcomePageAdapter extends PagerAdapter {

    private Context context;
    private List<Integer> list;
    /** 资源回收队列 **/
    private ArrayList<ImageView> tags = new ArrayList<ImageView>();

    public EducationWelcomePageAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the pager but stays in tags until onDestroy.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(list.get(position));
        // Only the final page gets a listener; with a single image, that page is also the first.
        if (position == list.size() - 1) {
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EducationWelcomePageActivity) context).clickStartApp();
                }
            });
        }
        tags.add(iv);
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iv;
    }

    /**
     * 清除图片
     */
    public void onDestroy() {
        // Tags is cleared afterwards, so a second call finds nothing to release.
        for (ImageView iv : tags) {
            iv.setImageDrawable(null);
        }
        tags.clear();
    }
}
