/*
 * Builds an education-service home screen with eight fixed category tags, up to three banner
 * windows, up to three activity images and a paged grid of recommended products. onCreateView
 * binds the views before initView reads them, and initView ends by calling getData. getData starts
 * the product request and the banner request side by side. The banner reply fills mWindowsList
 * with one slot per Position 1..6, and onNoDoubleClick reads those slots to decide what a tap
 * opens. Product pages build up in mProductList under the inherited mPageNo, which pull-to-refresh
 * resets to 1 and load-more advances.
 */
package com.selvevex.home.edu_service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hj.education.app.MyApplication;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.ProductInfo;
import com.hj.education.model.ProductModel;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.hj.education.widget.MyGridView;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableScrollView;
import com.squareup.otto.Subscribe;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;
import com.midenor.mall.activity.EducationSearchActivity;
import com.midenor.mall.activity.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EduServiceHomeFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {

	/**
	 * These fields are package-private because EduServiceHomeFragment$$ViewInjector assigns them
	 * directly.
	 */
	@InjectView(R.id.tv_category0)
	TextView tvCategory0;
	@InjectView(R.id.tv_category1)
	TextView tvCategory1;
	@InjectView(R.id.tv_category2)
	TextView tvCategory2;
	@InjectView(R.id.tv_category3)
	TextView tvCategory3;
	@InjectView(R.id.tv_category4)
	TextView tvCategory4;
	@InjectView(R.id.tv_category5)
	TextView tvCategory5;
	@InjectView(R.id.tv_category6)
	TextView tvCategory6;
	@InjectView(R.id.tv_category7)
	TextView tvCategory7;
	@InjectView(R.id.scroll_view)
	PullableScrollView scrollView;
	@InjectView(R.id.iv_sort)
	ImageView ivSort;
	@InjectView(R.id.refresh_view)
	PullToRefreshLayout refreshView;
	// 广告
	@InjectView(R.id.group_window)
	View groupWindow;
	@InjectView(R.id.iv_window0)
	ImageView ivWindow0;
	@InjectView(R.id.iv_window1)
	ImageView ivWindow1;
	@InjectView(R.id.iv_window2)
	ImageView ivWindow2;
	// 最新活动
	@InjectView(R.id.zui_xin_huo_dong0)
	ImageView group0;
	@InjectView(R.id.zui_xin_huo_dong1)
	ImageView group1;
	@InjectView(R.id.zui_xin_huo_dong2)
	ImageView group2;
	// 本地优选
	@InjectView(R.id.group_local)
	View groupLocal;
	@InjectView(R.id.edt_account)
	View edtAccount;
	@InjectView(R.id.gv_local)
	MyGridView gvLocal;
	// 推荐商品
	@InjectView(R.id.gv_gridview)
	MyGridView gvGridview;

	/**
	 * 本地优选推荐
	 */
	private AdapterGridLocalRecommend mAdapterRecommend;
	/**
	 * 分类标签
	 */
	private ArrayList<CategoryModel.CategoryInfo> mCategoryList = new ArrayList<CategoryModel.CategoryInfo>();
	/**
	 * Index i here, index i of mCategoryList and index i of tvCategorys all refer to the same tag.
	 * onNoDoubleClick depends on this to turn a clicked view id into a category id.
	 */
	private int[] ids = { R.id.tv_category0,
			R.id.tv_category1, R.id.tv_category2, R.id.tv_category3,
			R.id.tv_category4, R.id.tv_category5, R.id.tv_category6,
			R.id.tv_category7 };

	/**
	 * Filled in initView, and the click loop there dereferences all eight slots, so each one must
	 * be bound.
	 */
	TextView[] tvCategorys = new TextView[8];
	/**
	 * updateUI only dismisses the dialog and completes the refresh while this flag is true; it
	 * starts out true.
	 */
	private boolean isCategoryFinish = true;
	private AdapterGrid2X10Recommend mAdapter;
	/**
	 * Slots 0..2 hold the banner views for Positions 1..3.
	 */
	ImageView[] ivWindows = new ImageView[3];
	/**
	 * One slot per Position 1..6 (slot Position - 1), filled from the banner response; the click
	 * handlers read it by that index, and a slot no reply has named yet stays null.
	 */
	private List<WindowProductModel.WindowProductInfo> mWindowsList = Arrays.asList(new WindowProductModel.WindowProductInfo[6]);
	/**
	 * Given to mAdapterRecommend in initView; the gvLocal item click reads it by grid position.
	 */
	private List<ProductInfo> mProductListLocal = new ArrayList<ProductInfo>();
	ImageView[] groups = new ImageView[3];
	/**
	 * Given to mAdapter. A page-1 reply clears it first and later pages are appended to it. The
	 * gvGridview click indexes it by position, so it must stay in the order the adapter shows.
	 */
	private List<ProductInfo> mProductList = new ArrayList<ProductInfo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers handleEvent to receive EducationBus events.
		EducationBus.bus.register(this);// 订阅
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with a null parent, which is what the InflateParams suppression above covers.
		View view = inflater.inflate(R.layout.bjcz_fragment_home_edu_service, null);
		// Must run before initView, because initView dereferences the bound fields. A view missing
		// from the layout throws an IllegalStateException here.
		ButterKnife.inject(this, view);
		initView();
		EducationBus.bus.register(this);// 订阅
		view.setOnTouchListener(this);
		return view;
	}

	/**
	 * Fills eight fixed categories (ids 4, 5 and 7 through 12), sizes the banner area, attaches
	 * the adapters and listeners, hides the activity images and the local group, and finally calls
	 * getData(true), so the first load shows the dialog.
	 */
	@Override
	protected void initView() {
		//设置分类标签数据
		for (int i = 0; i < 8; i++) {
			mCategoryList.add(new CategoryModel.CategoryInfo());
		}
		// Category ids are sent as strings when a tag is tapped; for example, tag 2 sends "7".
		mCategoryList.get(0).id = 4;
		mCategoryList.get(0).name = "教学教辅";
		mCategoryList.get(1).id = 5;
		mCategoryList.get(1).name = "课外读物";
		mCategoryList.get(2).id = 7;
		mCategoryList.get(2).name = "字典词典";
		mCategoryList.get(3).id = 8;
		mCategoryList.get(3).name = "文化用品";
		mCategoryList.get(4).id = 9;
		mCategoryList.get(4).name = "外语学习";
		mCategoryList.get(5).id = 10;
		mCategoryList.get(5).name = "幼儿启蒙";
		mCategoryList.get(6).id = 11;
		mCategoryList.get(6).name = "海外文化";
		mCategoryList.get(7).id = 12;
		mCategoryList.get(7).name = "优质生活";
		refreshView.setOnRefreshListener(this);
		// 计算广告高
		android.view.ViewGroup.LayoutParams lp = groupWindow.getLayoutParams();
		// Integer arithmetic makes the banner area half the screen width, rounded down; a width of
		// 1081 gives a height of 540.
		lp.height = MyApplication.screenWidth * 1 / 2;
		groupWindow.setLayoutParams(lp);

		// gv_gridview
		mAdapter = new AdapterGrid2X10Recommend(getContext());
		// The gvGridview item click reads mProductList by position, so the adapter has to show the
		// list in its own order.
		mAdapter.setDatas(mProductList);
		gvGridview.setFocusable(false);
		gvGridview.setAdapter(mAdapter);
		// 本地优选推荐
		mAdapterRecommend = new AdapterGridLocalRecommend(getActivity());
		mAdapterRecommend.setDatas(mProductListLocal);
		gvLocal.setAdapter(mAdapterRecommend);
		gvLocal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				GoodsDetailsActivity.setData(getActivity(), mProductListLocal.get(position).id);
			}
		});

		
		gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				GoodsDetailsActivity.setData(getContext(), mProductList.get(position).id);
			}
		});
		groups[0] = group0;
		groups[1] = group1;
		groups[2] = group2;
		// The activity images stay hidden until a banner reply with Position 4, 5 or 6 reaches
		// setGroup and makes them visible.
		for (ImageView view : groups) {
			view.setVisibility(View.GONE);
			view.setOnClickListener(this);
		}
		// 本地优选推荐没有
		groupLocal.setVisibility(View.GONE);

		// iv_windows
		ivWindows[0] = ivWindow0;
		ivWindows[1] = ivWindow1;
		ivWindows[2] = ivWindow2;
		for (ImageView iv : ivWindows) {
			iv.setOnClickListener(this);
		}
		
		//设置分类标签
		tvCategorys[0]=tvCategory0;
		tvCategorys[1]=tvCategory1;
		tvCategorys[2]=tvCategory2;
		tvCategorys[3]=tvCategory3;
		tvCategorys[4]=tvCategory4;
		tvCategorys[5]=tvCategory5;
		tvCategorys[6]=tvCategory6;
		tvCategorys[7]=tvCategory7;
		for (TextView tv: tvCategorys) {
			tv.setOnClickListener(this);
		}
		
		ivSort.setOnClickListener(this);
		edtAccount.setOnClickListener(this);
		// 刷新数据
		getData(true);
	}

	/**
	 * Reloads with the dialog but leaves mPageNo as it is. For example, if mPageNo is 3, page 3 is
	 * fetched and appended, because the list is cleared only when mPageNo is 1.
	 */
	public void refreshUI() {
		getData(true);
	}

	/**
	 * Sizes the activity image to half the screen width, because 292 / 584 is 0.5; 1080 gives 540.
	 * It then loads the photo and shows the view.
	 */
	public void setGroup(ImageView group, WindowProductModel.WindowProductInfo itemData) {
		// 计算活动高
		android.view.ViewGroup.LayoutParams lp1 = group.getLayoutParams();
		// The division is done in float and then truncated to an int.
		lp1.height = (int) (MyApplication.screenWidth * 292 / 584f);
		group.setLayoutParams(lp1);

		// 显示图片
		ImageUtil.showImage(group, ImageUtil.getPath(itemData.photo));
		group.setVisibility(View.VISIBLE);
	}

	@Subscribe
	public void handleEvent(EducationEvent event) {
		// onRefresh ignores its argument, so passing null is enough to trigger a full reload from
		// page 1.
		if ("modify_user_info".equals(event.type)) {
			onRefresh(null);
		}
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Resetting to page 1 makes the success handler clear the old list before adding rows.
		// getData(false) skips the dialog because the pull indicator is already showing.
		mPageNo = 1;
		getData(false);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Fetches the page held in mPageNo, which the last successful non-empty reply has already
		// advanced.
		getRecommandProductList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null checks matter because onDestroy can run without initView ever having created
		// the adapters.
		if (mAdapter != null) {
			mAdapter.onDestroy();
		}
		if (mAdapterRecommend != null) {
			mAdapterRecommend.onDestroy();
		}
	}

	/**
	 * Loads the recommended products and the banners together; with no network it shows a toast,
	 * ends a pull as a failed request does, and neither request starts.
	 */
	private void getData(boolean showDialog) {
		// With no network, the pull is ended as failed through updateUI and neither request
		// starts.
		if (!MNetWorkUtil.isNetworkConnected(getContext())) {
			ToastUtil.showToast(R.string.network_unavaliable);
			updateUI(PullToRefreshLayout.FAIL);
			return;
		}
		if (showDialog) {
			mLoadingDialog.show(R.string.loading);// 显示对话框
		}
		// The two requests run independently. Only the product request calls updateUI, so the
		// dialog closes when the products arrive, whatever the banner request is doing.
		getRecommandProductList();
		getAdver();
	}

	/**
	 * 获取广告推送
	 */
	private void getAdver() {
		if (!MNetWorkUtil.isNetworkConnected(getContext())) {
			ToastUtil.showToast(R.string.network_unavaliable);
			return;
		}
		mBaseApi.getAdver(new DataCallBack<WindowProductModel>() {

			// A banner failure does nothing, so mWindowsList and the images already shown keep
			// their previous state.
			@Override
			public void failure(RetrofitError error) {

			}

			@Override
			public void success(WindowProductModel data, Response response) {
				// A null reply leaves mWindowsList as it was.
				if (data == null) {
					return;
				}
				if (data.isSuccess()) {
					// All six slots are cleared before refilling, so a Position missing from this
					// reply leaves its slot null and a tap on that view opens nothing.
					Collections.fill(mWindowsList, null);
					// An empty or missing list leaves every slot null.
					if (data.productInfoList == null || data.productInfoList.isEmpty()) {
						return;
					}
					for (WindowProductModel.WindowProductInfo windowProductInfo : data.productInfoList) {
						// Position 1..3 fills the banner windows and 4..6 the activity images, each
						// kept in slot Position - 1; any other value is skipped.
						if (windowProductInfo.Position >= 1 && windowProductInfo.Position <= 6) {
							mWindowsList.set(windowProductInfo.Position - 1, windowProductInfo);
						}
						// For example, Position 5 is stored in slot 4 and drawn through setGroup
						// on groups[1]. Positions outside 1..6 match no case.
						switch (windowProductInfo.Position) {
						case 1:
							ImageUtil.showImageClassDynamicBannker(ivWindows[0], ImageUtil.getPath(windowProductInfo.photo));
							break;
						case 2:
							ImageUtil.showImageClassDynamicBannker(ivWindows[1], ImageUtil.getPath(windowProductInfo.photo));
							break;
						case 3:
							ImageUtil.showImageClassDynamicBannker(ivWindows[2], ImageUtil.getPath(windowProductInfo.photo));
							break;
						case 4:
							setGroup(groups[0], windowProductInfo);
							break;
						case 5:
							setGroup(groups[1], windowProductInfo);
							break;
						case 6:
							setGroup(groups[2], windowProductInfo);
							break;
						}

					}
				} else {
					// A reply that is not a success shows the server message and leaves
					// mWindowsList untouched.
					ToastUtil.showToast(data.responseMessage);
				}
			}
		});
	}

	/**
	 * 获取推荐商品
	 */
	private void getRecommandProductList() {
		if (!MNetWorkUtil.isNetworkConnected(getContext())) {
			ToastUtil.showToast(R.string.network_unavaliable);
			updateUI(PullToRefreshLayout.FAIL);
			return;
		}
		// mPageNo and mPageSize are inherited fields, and the request sends both to the server.
		mBaseApi.getRecommandProductList(mPageNo, mPageSize, new DataCallBack<ProductModel>() {
			@Override
			public void failure(RetrofitError error) {
				updateUI(PullToRefreshLayout.FAIL);
			}

			@Override
			public void success(ProductModel data, Response response) {
				if (data != null) {
					if (data.isSuccess()) {
						// Page 1 replaces the list, while every later page appends to it.
						if (mPageNo == 1) {
							mProductList.clear();
						}
						List<ProductInfo> list = data.productInfoList;
						if (list != null && !list.isEmpty()) {
							// The page advances only when rows arrive. With mPageSize 10, a reply
							// of 10 rows moves to the next page and keeps pull-up on, while 7 rows
							// turns pull-up off. An empty reply changes neither the page nor
							// pull-up.
							mPageNo++;
							mProductList.addAll(list);
							scrollView.setCanPullUp(list.size() < mPageSize ? false : true);
						}
						// Called even when no rows arrived, so a list cleared on page 1 is redrawn
						// empty.
						mAdapter.notifyDataSetChanged();
					} else {
						ToastUtil.showToast(data.responseMessage);
					}
				}
				// The pull is reported as succeeded even when the reply is null or carries a
				// server error.
				updateUI(PullToRefreshLayout.SUCCEED);
			}
		});
	}

	@Override
	public void onNoDoubleClick(View v) {
		// Matches a tapped category tag by id and opens its list. The switch below still runs
		// afterwards, but it falls to default for tag ids.
		for (int i = 0; i < 8; i++) {
			if (v.getId() == ids[i]) {
				EduService8BtnListActivity20160602.setData(getActivity(), "", mCategoryList.get(i).id + "");
				break;
			}
		}
		// An advert view whose Position the last reply did not name (or tapped before any reply)
		// opens nothing.
		int slot = Arrays.asList(ivWindow0, ivWindow1, ivWindow2, group0, group1, group2).indexOf(v);
		// Maps each advert view to its slot: banner windows to 0..2 and activity images to 3..5.
		// Every other view gives -1 and skips this check.
		if (slot >= 0 && mWindowsList.get(slot) == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.edt_account:
			EducationSearchActivity.setData(getContext(), false);
			break;
		case R.id.zui_xin_huo_dong0: //0
			// Type 1 opens the item's Url; any other type opens the product by ProductID. Slot 3
			// (Position 4) is the first activity image.
			if (mWindowsList.get(3).Type == 1) {
				EducationAboutUsActivity.setData(getContext(), mWindowsList.get(3).Url);
				break;
			}
			GoodsDetailsActivity.setData(getContext(), mWindowsList.get(3).ProductID);

			break;
		case R.id.zui_xin_huo_dong1: //1
			if (mWindowsList.get(4).Type == 1) {
				EducationAboutUsActivity.setData(getContext(), mWindowsList.get(4).Url);
				break;
			}
			GoodsDetailsActivity.setData(getContext(), mWindowsList.get(4).ProductID);
			break;
		case R.id.zui_xin_huo_dong2: //2
			if (mWindowsList.get(5).Type == 1) {
				EducationAboutUsActivity.setData(getContext(), mWindowsList.get(5).Url);
				break;
			}
			GoodsDetailsActivity.setData(getContext(), mWindowsList.get(5).ProductID);
			break;
		case R.id.iv_window0:
			// Banner windows read slots 0..2 (Positions 1..3) of mWindowsList in the same way.
			if (mWindowsList.get(0).Type == 1) {
				EducationAboutUsActivity.setData(getContext(), mWindowsList.get(0).Url);
				break;
			}
			GoodsDetailsActivity.setData(getContext(), mWindowsList.get(0).ProductID);
			break;
		case R.id.iv_window1:
			if (mWindowsList.get(1).Type == 1) {
				EducationAboutUsActivity.setData(getContext(), mWindowsList.get(1).Url);
				break;
			}
			GoodsDetailsActivity.setData(getContext(), mWindowsList.get(1).ProductID);
			break;
		case R.id.iv_window2:
			if (mWindowsList.get(2).Type == 1) {
				EducationAboutUsActivity.setData(getContext(), mWindowsList.get(2).Url);
				break;
			}
			GoodsDetailsActivity.setData(getContext(), mWindowsList.get(2).ProductID);
			break;
		// Passes all eight categories to the filter screen.
		case R.id.iv_sort:
			EduServiceFilterActivity.setData(getContext(), mCategoryList);
			break;
		default:
			break;
		}
	}

	/**
	 * 关闭加载框并结束刷新
	 * 
	 * @param state
	 */
	public void updateUI(int state) {
		// While isCategoryFinish is true, this closes the loading dialog and ends the pull or
		// load-more with the given state.
		if (isCategoryFinish) {
			mLoadingDialog.dismiss();
			refreshView.completed(state);
		}
	}

}
