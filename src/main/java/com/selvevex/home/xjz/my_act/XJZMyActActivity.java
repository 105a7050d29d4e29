/*
 * Hosts two tabbed pages of the user's activities in a ViewPager: XJZMyActJoinFragment at index 0
 * and XJZMyActSignFragment at index 1. Tapping a tab header moves the pager. Each page change
 * highlights the matching header and calls refreshUI on the fragment now shown.
 */
package com.selvevex.home.xjz.my_act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationFragmentPagerAdapter;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

public class XJZMyActActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.tv_0)
    TextView tv0;
    @InjectView(R.id.tv_1)
    TextView tv1;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    private EducationFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static void setData(Context context) {
        Intent intent = new Intent(context, XJZMyActActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_activity_xjz_my_act);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        // The activity is the listener for both headers, and onNoDoubleClick maps their ids to
        // pager pages.
        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tvTopTitle.setText("我的活动");
        // The order fixes the indices. onPageSelected casts index 0 to the join fragment and
        // anything else to the sign fragment, so reordering breaks those casts.
        mFragmentList.add(new XJZMyActJoinFragment());
        mFragmentList.add(new XJZMyActSignFragment());
        mAdapter = new EducationFragmentPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(mFragmentList);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        // ViewPager does not report the initial page through onPageSelected, so the first page is
        // selected here after a 500 ms delay on mHandler: its header is highlighted and it loads.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPageSelected(0);
            }
        }, 500);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tv0.setSelected(position == 0);
        tv1.setSelected(position == 1);
        // Takes the fragment from the adapter by position, so it refreshes the fragment backing
        // the page just shown.
        Fragment fragment = mAdapter.getItem(position);
        if (position == 0) {
            ((XJZMyActJoinFragment) fragment).refreshUI();
        } else {
            ((XJZMyActSignFragment) fragment).refreshUI();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_0:
                // Changing the page this way also fires onPageSelected, which updates the header
                // highlight and refreshes the page.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_1:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
