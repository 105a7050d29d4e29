/*
 * Lists the user's orders of one type in a pull-to-refresh list and loads them page by page.
 * refreshUI sets the type and reloads from page 1 with a dialog. Pull-down refresh and
 * MODIFY_ORDER bus events also restart at page 1, while load-more asks for the next page.
 * getOrderList treats mPageNo as the next page to request and replaces or extends mOrderList.
 * Every outcome ends in updateUI, which settles the refresh layout and toggles the empty view;
 * tapping an order opens its detail screen.
 */
package com.hj.education.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.adapter.EducationMyOrderListAdapter;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.OrderModel;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.squareup.otto.Subscribe;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationMyOrderInfoActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationMyOrderListFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
	@InjectView(R.id.content_view)
	PullableListView lvOrder;
	@InjectView(R.id.refresh_view)
	PullToRefreshLayout refreshView;
	@InjectView(R.id.ll_empty)
	LinearLayout llEmpty;
	private List<OrderModel.Order> mOrderList = new ArrayList<OrderModel.Order>();
	private EducationMyOrderListAdapter mAdapter;
	private String mType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered at creation so that order changes posted elsewhere reach handleEvent.
		EducationBus.bus.register(this);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.education_fragment_my_order_list, null);
		ButterKnife.inject(this, rootView);
		initView();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mAdapter.onDestroy();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void initView() {
		refreshView.setOnRefreshListener(this);
		// 设置上拉不可用
		lvOrder.setCanPullUp(false);
		// 底部增加空白行
		View footerView = getActivity().getLayoutInflater().inflate(R.layout.manor_layout_list_header_footer, null);
		lvOrder.addFooterView(footerView);
		mAdapter = new EducationMyOrderListAdapter(getActivity());
		mAdapter.setDatas(mOrderList);
		lvOrder.setAdapter(mAdapter);
		lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 点击底部空白行时不跳转
				if (position >= mOrderList.size()) {
					return;
				}
				EducationMyOrderInfoActivity.setData(getActivity(), mOrderList.get(position));
			}

		});
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Page 1 makes the success handler clear the list before adding the results.
		mPageNo = 1;
		getOrderList(false);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Uses mPageNo as left by the last non-empty load, which is the next page not yet shown.
		getOrderList(false);
	}

	@Subscribe
	public void handleEvent(EducationEvent event) {
		// The getActivity() check skips events that arrive while the fragment is detached and has
		// no context.
		if (EducationEvent.Event.MODIFY_ORDER.equals(event.type) && getActivity() != null) {
			// 刷新页面，订单状态被修改
			mPageNo = 1;
			llEmpty.setVisibility(View.GONE);
			getOrderList(false);
		}
	}

	/**
	 * mType is kept, so later refreshes and load-more reuse the same order filter.
	 */
	public void refreshUI(String type) {
		mType = type;
		// 刷新页面
		mPageNo = 1;
		llEmpty.setVisibility(View.GONE);
		getOrderList(true);
	}

	/**
	 * Runs after every request outcome, so the pull layout never stays in its loading state.
	 * llEmpty appears only when mOrderList ends up empty, even after a failure.
	 */
	private void updateUI(int resultType) {
		mLoadingDialog.dismiss();
		refreshView.completed(resultType);
		mAdapter.notifyDataSetChanged();
		llEmpty.setVisibility(mOrderList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onNoDoubleClick(View v) {

	}

	private void getOrderList(boolean showDialog) {
		// When offline, the request stops before touching the page number, but it still calls
		// updateUI so the pull gesture ends as FAIL.
		if (!MNetWorkUtil.isNetworkConnected(getActivity())) {
			ToastUtil.showToast(R.string.network_unavaliable);
			updateUI(PullToRefreshLayout.FAIL);
			return;
		}
		if (showDialog) {
			mLoadingDialog.show(R.string.loading);
		}
		String account = mUserService.getAccount();
		String token = mUserService.getToken(account);
		// The request sends both the raw token and this value derived from it by
		// DataEncryptionUtil.
		String ecodeString = DataEncryptionUtil.encryption(token, "");
		mBaseApi.getOrderList(token, ecodeString, mType, mPageSize, mPageNo, new DataCallBack<OrderModel>() {
			@Override
			public void success(OrderModel model, Response response) {
				if (model != null) {
					if (!model.isSuccess()) {
						ToastUtil.showToast(model.responseMessage);
					} else {
						// Page 1 replaces the list and later pages append. With mPageSize 10, a
						// page of 10 orders moves mPageNo from 1 to 2 and keeps pull-up on; a page
						// of 4 also advances it but turns pull-up off.
						if (mPageNo == 1) {
							mOrderList.clear();
						}
						List<OrderModel.Order> list = model.orderList;
						// A null or empty page leaves mPageNo and the pull-up flag unchanged; on
						// page 1 the list has already been cleared, so the empty view then shows.
						if (list != null && !list.isEmpty()) {
							mPageNo++;
							mOrderList.addAll(list);
							// 如果加载的数据小于每页数量，就不能继续加载更多数据了
							lvOrder.setCanPullUp(list.size() >= mPageSize);
						}
					}
				}
				// Also reached when the server reports failure, so the pull layout shows that case
				// as SUCCEED.
				updateUI(PullToRefreshLayout.SUCCEED);
			}

			@Override
			public void failure(RetrofitError error) {
				updateUI(PullToRefreshLayout.FAIL);
			}
		});
	}
}
