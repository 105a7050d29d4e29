/*
 * Shows the shopping cart read from a cache, tracks which rows are selected, and keeps a running
 * total of the selected items. Row taps, check clicks and quantity buttons change the adapter's
 * position-keyed selection map or the item counts, then redraw and call refreshTotal. The
 * top-right button switches between browse mode and edit mode, and the bottom button's label
 * decides whether it checks out or deletes. The list is written back to the cache when edit mode
 * ends and after a delete. A "modify_shop_cart" event on the bus rebuilds the whole screen from
 * the cache.
 */
package com.selvevex.home.edu_service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationShopCartListAdapter;
import com.selvevex.pay.PayOrderFromBookBatchActivity;
import com.hj.education.cache.ShopCartModularCacheUtils;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.ToastUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.squareup.otto.Subscribe;
import com.midenor.mall.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面
 */
public class ShopCartActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.tv_empty)
    TextView tvEmpty;
    @InjectView(R.id.ll_empty)
    View llEmpty;
    @InjectView(R.id.tv_billing)
    TextView tvBilling;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.view1)
    View view1;
    @InjectView(R.id.content_view)
    PullableListView lvContent;

    @InjectView(R.id.iv_select_all)
    View ivSelectAll;
    @InjectView(R.id.btn_empty)
    View btnEmpty;
    /**
     * Backs the list view; the adapter's selection map is keyed by index into this list.
     */
    private ArrayList<ProductInfo> mList;
    private EducationShopCartListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_fragment_shop_cart);
        ButterKnife.inject(this);
        initView();
        // Registration comes after initView, so the views are ready before any cart event can call
        // initView again.
        EducationBus.bus.register(this);
    }

    /**
     * Starts this screen from any Context; it takes no extras, because the cart is read from the
     * cache.
     */
    public static void setData(Context context) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rebuilds from the cache, which also makes every item selected again through updateUI's
     * toggle.
     */
    @Subscribe
    public void handleEvent(EducationEvent event) {
        if ("modify_shop_cart".equals(event.type)) {
            initView();
        }
    }

    @Override
    protected void initView() {
        // A null cache result becomes an empty list, so the size checks below never see null.
        mList = (ArrayList<ProductInfo>) ShopCartModularCacheUtils.getInstance().readCache();
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // This must be false before updateUI runs. updateUI toggles it, so every item starts
        // out selected.
        ivSelectAll.setSelected(false);
        refreshView.setOnRefreshListener(this);
        // Both pull directions are off, so onRefresh and onLoadMore are not reached through
        // pulling.
        lvContent.setCanPullUp(false);
        lvContent.setCanPullDown(false);
        tvEmpty.setText("购物车肚子空空");

        mAdapter = new EducationShopCartListAdapter(this);
        mAdapter.setDatas(mList);
        lvContent.setAdapter(mAdapter);

        llEmpty.setOnClickListener(this);
        ivSelectAll.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvBilling.setOnClickListener(this);
        btnEmpty.setOnClickListener(this);

        // Runs the first selection pass: with a non-empty cart it selects all rows and fills the
        // total.
        updateUI(PullToRefreshLayout.SUCCEED);
    }

    /**
     * In edit mode, shown by the "完成" label, the total is blanked. Otherwise it sums price times
     * count over the selected rows only. Example: one selected row at salePrice "12.50" with
     * orderCount 3 gives 37.50, and unselected rows add nothing.
     */
    private void refreshTotal() {
        if (!tvRight.getText().equals("完成")) {
            BigDecimal total = new BigDecimal("0");
            for (int i = 0; i < mList.size(); i++) {
                // A position with no map entry counts as unselected.
                if (mAdapter.getIsSelected().get(i) != null &&
                        mAdapter.getIsSelected().get(i)) {
                    // BigDecimal built from the price string keeps exact decimal arithmetic; a
                    // price string that is not a number throws NumberFormatException.
                    BigDecimal price = new BigDecimal(mList.get(i).salePrice);
                    BigDecimal subtotal = price.multiply(new BigDecimal(mList.get(i).orderCount));
                    total = total.add(subtotal);
                }
            }
            tvTotal.setText(Html.fromHtml(getResources().getString(R.string.total, total)));
        } else {
            tvTotal.setText("");
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Only resets the page counter and hides the empty view; nothing is reloaded here.
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    //列表点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the row's selection, treating a missing entry as false, so the first tap on a
        // fresh row selects it.
        boolean isSelected = mAdapter.getIsSelected().get(position) == null ||
                !mAdapter.getIsSelected().get(position);
        mAdapter.getIsSelected().put(position, isSelected);
        mAdapter.notifyDataSetChanged();
        refreshTotal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.onDestroy();
    }

    /**
     * Same toggle as a row tap, for the row's own check control.
     */
    public void onClickCheck(int position) {
        boolean isSelected = mAdapter.getIsSelected().get(position) == null ||
                !mAdapter.getIsSelected().get(position);
        mAdapter.getIsSelected().put(position, isSelected);
        mAdapter.notifyDataSetChanged();
        refreshTotal();
    }

    public void add(int position) {
        mList.get(position).orderCount++;
        refreshTotal();
        mAdapter.notifyDataSetChanged();
    }

    public void sub(int position) {
        // The count has a floor of 1: at 1 a toast is shown and nothing changes, but the total and
        // list are still redrawn.
        if (mList.get(position).orderCount <= 1) {
            ToastUtil.showToast("当前数量不能再减了");
        } else {
            mList.get(position).orderCount--;
        }
        refreshTotal();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips select-all and applies it to every row; initView sets it to false first, so here it
     * ends up true. An empty cart skips the toggle and shows the empty view.
     */
    private void updateUI(int result) {
        if (mList.size() > 0) {
            ivSelectAll.setSelected(!ivSelectAll.isSelected());
            if (ivSelectAll.isSelected()) {
                for (int i = 0; i < mList.size(); i++) {
                    mAdapter.getIsSelected().put(i, true);
                }
                tvTotal.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    mAdapter.getIsSelected().put(i, false);
                }
                tvTotal.setVisibility(View.INVISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            refreshTotal();
        }
        // mLoadingDialog comes from the base class.
        mLoadingDialog.dismiss();
        refreshView.completed(result);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        view1.setVisibility(!mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                if (tvRight.getText().equals("完成")) {
                    tvRight.setText("编辑");
                    mAdapter.setEditMode(false);
                    tvBilling.setText("结算");
                    // Leaving edit mode saves the list, so count changes made while editing are
                    // kept.
                    ShopCartModularCacheUtils.getInstance().writeCache(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    tvRight.setText("完成");
                    mAdapter.setEditMode(true);
                    tvBilling.setText("删除");
                    mAdapter.notifyDataSetChanged();
                }
                refreshTotal();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_select_all:
                // Applies the new select-all state to every current position.
                ivSelectAll.setSelected(!ivSelectAll.isSelected());
                if (ivSelectAll.isSelected()) {
                    for (int i = 0; i < mList.size(); i++) {
                        mAdapter.getIsSelected().put(i, true);
                    }
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mAdapter.getIsSelected().put(i, false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                refreshTotal();
                break;
            case R.id.tv_billing:
                //删除
                if (tvBilling.getText().equals("删除")) {
                    List<ProductInfo> selectedProduct = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mAdapter.getIsSelected().get(i) != null &&
                                mAdapter.getIsSelected().get(i)) {
                            selectedProduct.add(mList.get(i));
                        }
                    }
                    // Selected items are collected first and removed afterwards, so removing items
                    // does not shift the indices still being checked.
                    for (ProductInfo productInfo : selectedProduct) {
                        mList.remove(productInfo);
                    }
                    // Only unselected items are left; the selection is keyed by position, so it
                    // is cleared rather than left on the old positions.
                    mAdapter.getIsSelected().clear();
                    ShopCartModularCacheUtils.getInstance().writeCache(mList);
                    mAdapter.notifyDataSetChanged();
                    view1.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    //结算
                    ArrayList<ProductInfo> selectedProductInfo = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mAdapter.getIsSelected().get(i) != null &&
                                mAdapter.getIsSelected().get(i)) {
                            selectedProductInfo.add(mList.get(i));
                        }
                    }
                    // Checkout with nothing selected shows a toast and stops there.
                    if(selectedProductInfo.size()==0){
                        ToastUtil.showToast("您还未勾选商品");
                        return;
                    }
                    // Hands only the selected items to the payment screen; the cart and cache are
                    // not changed here.
                    PayOrderFromBookBatchActivity.setData(this, selectedProductInfo);
                }
                break;
            case R.id.btn_empty:
                // The empty-cart button just closes this screen.
                finish();
                break;
        }
    }
}
