/*
 * Order list screen with one tab per order status. setData starts it with an index extra for the
 * first tab. onCreate binds the views and builds one fragment per STATUS entry in a pager whose
 * titles come from TITLES at the same position. refreshPage hands a page's fragment its status
 * code. This happens on every page selection, and once for the starting page after the pager's
 * first layout.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hj.education.fragment.EducationMyOrderListFragment;
import com.midenor.mall.R;
import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * 我的订单：每个订单状态一页EducationMyOrderListFragment，第一页是全部订单；一页显示时才加载。
 */
public class EducationMyOrderListActivity extends BaseActivity {

    // 全部（不传状态），然后是OrderModel.Order的各个状态
    private static final String[] STATUS = {null, "1", "2", "3", "4", "5", "6", "0"};
    /**
     * Must keep the length and order of STATUS, because getPageTitle indexes it by page position.
     * For example, position 3 shows my_orders_wait_goods and loads status "3".
     */
    private static final int[] TITLES = {R.string.all, R.string.my_orders_wait_payment,
            R.string.my_orders_wait_send_good, R.string.my_orders_wait_goods, R.string.my_orders_completed,
            R.string.my_orders_refund, R.string.my_orders_refund_success, R.string.my_orders_cancel};

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * index picks the starting tab, 0 being all orders. ViewPager's setCurrentItem clamps an
     * out-of-range value to the first or last page.
     */
    public static void setData(Context context, int index) {
        Intent intent = new Intent(context, EducationMyOrderListActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.title_my_orders);
        // One fragment per status, so list positions line up with STATUS and TITLES.
        for (int i = 0; i < STATUS.length; i++) {
            mFragmentList.add(new EducationMyOrderListFragment());
        }
        EducationFragmentPagerAdapter adapter = new EducationFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        };
        adapter.setFragments(mFragmentList);
        viewPager.setAdapter(adapter);
        // Set before the listener is added, so the starting page does not fire onPageSelected. The
        // posted runnable below loads it instead.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshPage(position);
            }
        });
        // 页面的view在ViewPager第一次布局后才有，所以起始页在那之后加载
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                refreshPage(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * The cast is needed because the list holds plain Fragments. position always falls inside
     * STATUS, since the pager has exactly STATUS.length pages.
     */
    private void refreshPage(int position) {
        ((EducationMyOrderListFragment) mFragmentList.get(position)).refreshUI(STATUS[position]);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only the back icon is handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
