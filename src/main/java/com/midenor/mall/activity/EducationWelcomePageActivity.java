/*
 * First-run welcome tour. On later launches it forwards straight to the start page. On the first
 * launch it shows three welcome images in a pager with a dot indicator. Selecting the third page
 * schedules a two-second task that marks the first run as done, opens the start page and closes
 * this screen. Selecting another page within that delay, or calling clickStartApp(), clears
 * isAutoStartApp so the task does nothing when it fires.
 */
package com.midenor.mall.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationWelcomePageAdapter;
import com.hj.education.app.MyApplication;
import com.viewpagerindicator.CirclePageIndicator;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

public class EducationWelcomePageActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.pager_indicator)
    CirclePageIndicator pagerIndicator;

    private EducationWelcomePageAdapter mAdapter;
    private List<Integer> mImageList = new ArrayList<>();
    /**
     * True only while the last page is selected; the posted task reads it when it runs.
     */
    private boolean isAutoStartApp = true;

    Runnable autoStartTask = new Runnable() {
        @Override
        public void run() {
            if (isAutoStartApp) {
                MyApplication.changeFirstStartApp(false);
                EducationStartPageActivity.setData(EducationWelcomePageActivity.this);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only when the tour was shown, hence the null check.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not the first start, so the tour is skipped; the layout is never set and the views stay
        // null.
        if (!MyApplication.isFirstStartApp()) {
            EducationStartPageActivity.setData(this);
            finish();
        } else {
            setContentView(R.layout.education_activity_welcome_page);
            ButterKnife.inject(this);
            initView();
        }
    }

    @Override
    protected void initView() {
        mImageList.add(R.drawable.icon_welcome_page_1);
        mImageList.add(R.drawable.icon_welcome_page_2);
        mImageList.add(R.drawable.icon_welcome_page_3);

        mAdapter = new EducationWelcomePageAdapter(this, mImageList);
        viewPager.setAdapter(mAdapter);
        pagerIndicator.setViewPager(viewPager);
        pagerIndicator.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the last of the three images, so only that page starts the countdown.
        isAutoStartApp = position == 2;
        if (isAutoStartApp) {
            autoStartApp();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void autoStartApp() {
        // Removing the pending task first restarts the delay instead of queuing a second task. For
        // example, reselecting the last page at 1.5 s moves the jump to 2 s after that
        // reselection.
        mHandler.removeCallbacks(autoStartTask);
        mHandler.postDelayed(autoStartTask, 2000);
    }

    public void clickStartApp() {
        // A manual start clears the flag so any pending auto task does nothing, and records the
        // first run as done before leaving.
        isAutoStartApp = false;
        MyApplication.changeFirstStartApp(false);
        EducationStartPageActivity.setData(this);
        finish();
    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
