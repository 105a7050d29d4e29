/*
 * Shows a shopping cart built from a product list read from ShopCartModularCacheUtils, with
 * per-row selection kept in the adapter's isSelected map keyed by list position. Selection,
 * quantity and mode changes each end in refreshTotal, which sums the selected rows with
 * BigDecimal. The tvRight label doubles as the mode flag: in edit mode tvBilling deletes the
 * selected rows and writes the list back to the cache, otherwise it sends the selected rows to
 * PayOrderFromBookBatchActivity. A modify_shop_cart event on the bus reloads everything through
 * initView.
 */
package com.selvevex.home.shopcart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.adapter.EducationShopCartListAdapter;
import com.selvevex.main.EducationMainActivity;
import com.selvevex.pay.PayOrderFromBookBatchActivity;
import com.hj.education.cache.ShopCartModularCacheUtils;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.ToastUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.squareup.otto.Subscribe;
import com.midenor.mall.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCartFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

	@InjectView(R.id.iv_back)
	View ivBack;

	@InjectView(R.id.iv_select_all)
	View ivSelectAll;

	@InjectView(R.id.view1)
	View view1;

	@InjectView(R.id.tv_right)
	TextView tvRight;

	@InjectView(R.id.tv_total)
	TextView tvTotal;

	@InjectView(R.id.tv_top_title)
	TextView tvTopTitle;

	@InjectView(R.id.refresh_view)
	PullToRefreshLayout refreshView;

	@InjectView(R.id.ll_empty)
	View llEmpty;

	@InjectView(R.id.content_view)
	PullableListView lvContent;

	@InjectView(R.id.btn_empty)
	View btnEmpty;

	@InjectView(R.id.tv_billing)
	TextView tvBilling;

	@InjectView(R.id.tv_empty)
	TextView tvEmpty;

	private EducationShopCartListAdapter mAdapter;
	/**
	 * Positions in this list are the keys of the adapter's selection map, so removing items shifts
	 * which flags apply to which product.
	 */
	private ArrayList<ProductInfo> mList;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.education_fragment_shop_cart, null);
		ButterKnife.inject(this, view);
		initView();
		// Registration happens after initView, so handleEvent cannot run against views that are
		// not yet injected.
		EducationBus.bus.register(this);
		view.setOnTouchListener(this);
		return view;
	}

	@Subscribe
	public void handleEvent(EducationEvent event) {
		if ("modify_shop_cart".equals(event.type)) {
			initView();
		}
	}

	/**
	 * 初始化view
	 */
	@Override
	protected void initView() {
		// A null cache read becomes an empty list, so later code can call size() on mList without
		// checks.
		mList = (ArrayList<ProductInfo>) ShopCartModularCacheUtils.getInstance().readCache();
		if (mList == null) {
			mList = new ArrayList<ProductInfo>();
		}
		ivBack.setVisibility(View.GONE);
		// Cleared here so that the toggle in updateUI turns it on. A non-empty cart therefore
		// opens, and reloads after each modify_shop_cart event, with every row selected.
		ivSelectAll.setSelected(false);
		refreshView.setOnRefreshListener(this);
		lvContent.setCanPullUp(false);
		lvContent.setCanPullDown(false);
		tvEmpty.setText("购物车肚子空空");
		mAdapter = new EducationShopCartListAdapter(getActivity(), this);
		mAdapter.setDatas(mList);
		lvContent.setAdapter(mAdapter);
		llEmpty.setOnClickListener(this);
		ivSelectAll.setOnClickListener(this);
		tvRight.setOnClickListener(this);
		tvBilling.setOnClickListener(this);
		btnEmpty.setOnClickListener(this);
		updateUI(PullToRefreshLayout.SUCCEED);
	}

	/**
	 * 刷新Total
	 */
	private void refreshTotal() {
		// Totals are shown only outside edit mode, which is detected by tvRight's label, and rows
		// with no flag count as unselected. Example: selected rows at 2.5 × 3 and 4 × 1 give 7.5 +
		// 4 = 11.5, formatted through the total string resource.
		if (!tvRight.getText().equals("完成")) {
			BigDecimal total = new BigDecimal("0");
			for (int i = 0; i < mList.size(); i++) {
				if (mAdapter.getIsSelected().get(i) != null && mAdapter.getIsSelected().get(i) == true) {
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

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

		// Only resets the page counter and hides the empty view; both pull directions are disabled
		// in initView, and nothing is reloaded here.
		mPageNo = 1;
		llEmpty.setVisibility(View.GONE);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A missing or false flag becomes true and a true flag becomes false; the adapter redraws
		// before the total is recomputed.
		boolean selected = mAdapter.getIsSelected().get(position) != null && mAdapter.getIsSelected().get(position) == true ? false : true;
		mAdapter.getIsSelected().put(position, selected);
		mAdapter.notifyDataSetChanged();
		refreshTotal();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mAdapter.onDestroy();
	}

	/**
	 * Same toggle as onItemClick, called with a position directly instead of through a list click.
	 */
	public void onClickCheck(int position) {
		boolean selected = mAdapter.getIsSelected().get(position) != null && mAdapter.getIsSelected().get(position) == true ? false : true;
		mAdapter.getIsSelected().put(position, selected);
		mAdapter.notifyDataSetChanged();
		refreshTotal();
	}

	/**
	 * Quantity changes touch only the in-memory item; the cache is written when edit mode is left
	 * or when rows are deleted.
	 */
	public void add(int position) {
		mList.get(position).orderCount += 1;
		refreshTotal();
		mAdapter.notifyDataSetChanged();
	}

	public void sub(int position) {

		// Keeps orderCount at 1 or more: at 1 a toast is shown and the count stays as it is,
		// though the total and the list are still refreshed.
		if (mList.get(position).orderCount <= 1) {
			ToastUtil.showToast("当前数量不能再减了");
		} else
			mList.get(position).orderCount -= 1;
		refreshTotal();
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Toggles select-all instead of setting it, then marks every row to match and shows or hides
	 * the total; with an empty list the selection is untouched. Either way it completes the
	 * refresh with the given state and shows the empty view only when the list is empty.
	 */
	private void updateUI(int state) {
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
		mLoadingDialog.dismiss();
		refreshView.completed(state);
		mAdapter.notifyDataSetChanged();
		llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
		view1.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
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
				// Leaving edit mode writes the list to the cache, including any quantity changes
				// made in the meantime.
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
		case R.id.btn_empty:
			// The empty-cart button switches to the first tab only when the host is
			// EducationMainActivity, and does nothing otherwise.
			if (getActivity() instanceof EducationMainActivity) {
				EducationMainActivity act = (EducationMainActivity) getActivity();
				act.selectTab(0);
			}
			break;
		case R.id.iv_select_all:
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
			// Selected items are gathered first and removed afterwards so removals do not disturb
			// the index scan. The break inside this branch ends the switch, so the checkout code
			// below runs only outside edit mode.
			if (tvBilling.getText().equals("删除")) {
				final List<ProductInfo> toDelete = new ArrayList<ProductInfo>();
				for (int i = 0; i < mList.size(); i++) {
					if (mAdapter.getIsSelected().get(i) != null && mAdapter.getIsSelected().get(i) == true) {
						toDelete.add(mList.get(i));
					}
				}
				for (ProductInfo pro : toDelete) {
					mList.remove(pro);
				}
				// Only unselected items are left, so the selection (keyed by position) is cleared
				// rather than left on the old positions.
				mAdapter.getIsSelected().clear();
				ShopCartModularCacheUtils.getInstance().writeCache(mList);
				mAdapter.notifyDataSetChanged();
				view1.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
				break;
			}
			ArrayList<ProductInfo> toPay = new ArrayList<ProductInfo>();
			for (int i = 0; i < mList.size(); i++) {
				if (mAdapter.getIsSelected().get(i) != null && mAdapter.getIsSelected().get(i) == true) {
					toPay.add(mList.get(i));
				}
			}
			// Checkout with nothing selected only shows a toast.
			if (toPay.size() == 0) {
				ToastUtil.showToast("您还未勾选商品");
				break;
			}
			PayOrderFromBookBatchActivity.setData(getActivity(), toPay);
			break;
		}

	}
}
