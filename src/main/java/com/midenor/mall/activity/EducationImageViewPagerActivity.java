/*
 * Shows images from the launch intent in a full-screen pager, opened at a chosen index, with an
 * optional delete action. onCreate reads the extras into mPhotoList and the flags through getData
 * before initView builds the adapter, so those two calls must stay in that order. When editing is
 * allowed, the top-right text deletes the current image. The shortened list goes back to the
 * caller under the same "photo_list" key, and the screen closes.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationImageViewPagerAdapter;
import com.hj.education.model.ImageModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.widget.HackyViewPager;
import com.midenor.mall.R;

import java.util.ArrayList;

/**
 * 查看大图，可编辑时可删除当前图片。
 */
public class EducationImageViewPagerActivity extends BaseActivity {

    @InjectView(R.id.tv_right)
    TextView tvTopRightText;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.view_pager)
    HackyViewPager hackyViewPager;
    private EducationImageViewPagerAdapter mAdapter;
    private int mCurrentIndex;
    private boolean canEdit;        // 是否可以编辑
    private boolean isLocal;        // 是本地图片还是网络图片

    /**
     * Images shown in the pager; filled only from the intent extras in getData.
     */
    private ArrayList<ImageModel.Image> mPhotoList = new ArrayList<>();

    /**
     * @param imageList 图片列表
     * @param current   当前显示第几张图片
     * @param canEdit   是否可以编辑
     * @param isLocal   是本地图片还是网络图片
     */
    public static void setData(final BaseActivity context, final ArrayList<ImageModel.Image> imageList, final int current, final boolean canEdit, final boolean isLocal) {
        // This overload starts the screen for result with request code 12, so the caller can
        // receive the edited list; the Context overload below uses plain startActivity, so its
        // caller gets no result.
        Intent intent = new Intent(context, EducationImageViewPagerActivity.class);
        intent.putExtra("photo_list", imageList);
        intent.putExtra("current_index", current);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("isLocal", isLocal);
        context.startActivityForResult(intent, 12);
    }

    public static void setData(final Context context, final ArrayList<ImageModel.Image> imageList, final int current, final boolean canEdit, final boolean isLocal) {
        Intent intent = new Intent(context, EducationImageViewPagerActivity.class);
        intent.putExtra("photo_list", imageList);
        intent.putExtra("current_index", current);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("isLocal", isLocal);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_view_pager);
        ButterKnife.inject(this);
        getData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.look_big_image);
        // INVISIBLE hides the delete text but keeps its space in the title bar.
        tvTopRightText.setVisibility(canEdit ? View.VISIBLE : View.INVISIBLE);
        tvTopRightText.setText(R.string.delete_photo);
        tvTopRightText.setOnClickListener(this);
        mAdapter = new EducationImageViewPagerAdapter(this);
        mAdapter.setData(mPhotoList, isLocal);
        hackyViewPager.setAdapter(mAdapter);
        // The index is applied after setAdapter, so it refers to pages the adapter already holds.
        hackyViewPager.setCurrentItem(mCurrentIndex);
    }

    private void getData() {
        // With no extras, the list stays empty, the index stays 0 and both flags stay false.
        if (getIntent().getExtras() != null) {
            mPhotoList.clear();
            mPhotoList.addAll((ArrayList<ImageModel.Image>) getIntent().getSerializableExtra("photo_list"));
            mCurrentIndex = getIntent().getExtras().getInt("current_index", 0);
            canEdit = getIntent().getBooleanExtra("canEdit", false);
            isLocal = getIntent().getBooleanExtra("isLocal", false);
        }
    }

    /**
     * 删除照片
     */
    public void deletePhoto() {
        // Removes the image at the pager's current position, puts the shortened list back into the
        // launch intent and returns it with RESULT_OK before leaving; e.g. deleting index 1 of
        // three images returns two.
        int index = hackyViewPager.getCurrentItem();
        mPhotoList.remove(index);
        ToastUtil.showToast(R.string.photo_empty);
        Intent intent = getIntent();
        intent.putExtra("photo_list", mPhotoList);
        setResult(RESULT_OK, intent);
        onBackPressed();
        tvTopRightText.setEnabled(true);        // 防止快速点击
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Disabled first; deletePhoto turns it back on when it finishes.
                tvTopRightText.setEnabled(false);
                deletePhoto();
                break;
        }
    }
}
