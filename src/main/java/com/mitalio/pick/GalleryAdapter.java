/*
 * Grid adapter for the picker. It holds CustomGallery items, toggles their selection against a
 * cap, and draws each as a square thumbnail tinted when selected. curMax is static and shared by
 * all instances. CustomGalleryActivity sets it before any taps, and changeSelection keeps it in
 * step with the items' flags.
 */
package com.mitalio.pick;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选图片的网格适配器。curMax是已选图片的总数（含页面里已有的图片），
 * 选中一张加一、取消一张减一，达到max后不能再选。
 */
public class GalleryAdapter extends BaseAdapter {

    /**
     * Being static, the count keeps its value across adapter instances until it is reassigned.
     */
    public static int curMax = 0;

    private Context mContext;
    private int mMax;
    private List<CustomGallery> data = new ArrayList<CustomGallery>();

    public GalleryAdapter(Context context, int max) {
        mContext = context;
        mMax = max;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to files do not change the
     * grid. The selection flags stay on the shared item objects.
     */
    public void setData(List<CustomGallery> files) {
        data.clear();
        data.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * 切换一张图片的选中状态
     *
     * @return 已达到最大数量而不能选中时返回false
     */
    public boolean changeSelection(int position) {
        CustomGallery item = data.get(position);
        // Unselecting is always allowed, but selecting is refused once the count equals or exceeds
        // the cap. For example, with max 9 and cur 7, two selections succeed (8, then 9) and the
        // third returns false.
        if (!item.isSeleted && curMax >= mMax) {
            return false;
        }
        item.isSeleted = !item.isSeleted;
        curMax += item.isSeleted ? 1 : -1;
        notifyDataSetChanged();
        return true;
    }

    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> selected = new ArrayList<CustomGallery>();
        for (CustomGallery item : data) {
            if (item.isSeleted) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the items carry no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = (ImageView) convertView;
        // Size is set only on new views; a recycled view keeps its size. A screen 1080px wide
        // gives 360x360 cells.
        if (iv == null) {
            iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 一行三张的正方形
            int size = mContext.getResources().getDisplayMetrics().widthPixels / 3;
            iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        CustomGallery item = data.get(position);
        ImageLoader.getInstance().displayImage("file://" + item.sdcardPath, iv);
        // 选中的图片盖一层半透明绿色
        if (item.isSeleted) {
            iv.setColorFilter(Color.argb(120, 0, 160, 0));
        } else {
            // A recycled view may still carry the tint of a selected item, so unselected items
            // clear it explicitly.
            iv.clearColorFilter();
        }
        return iv;
    }
}
