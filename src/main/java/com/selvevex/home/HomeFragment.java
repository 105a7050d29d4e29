/*
 * Drives a home screen: an auto-advancing banner pager, two navigator buttons, a notice line and
 * up to three recommendation tiles, all filled from the network. onCreateView inflates and binds
 * the views, initView sizes them from the screen width and wires the banner adapter and listeners,
 * then getData issues four requests. Only the banner and recommendation requests clear and set a
 * finish flag, and updateUI finishes the pull-to-refresh only when both are set. A Handler loop
 * advances the banner every 3000 ms and checks isPause, which the lifecycle methods set. Clicks
 * open one of three activities depending on the item's Type, and a "modify_user_info" bus event
 * reloads everything.
 */
package com.selvevex.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.adapter.EducationBannerImageFitXYAdapter;
import com.selvevex.home.BJCZHomeNoticeModel.BJCZHomeNotice;
import com.selvevex.home.edu_service.BannerGoodsListActivity;
import com.hj.education.app.MyApplication;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.BannerModel20160602;
import com.hj.education.model.BannerModel20160602.BannerDetail;
import com.hj.education.modular.ModularNetworkUIRefresh;
import com.hj.education.update.UpdateManager;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ResGCUtils;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableScrollView;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;
import com.midenor.mall.activity.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Pull-up loading is switched off in initView and onLoadMore is empty, so only pull-down refresh
 * reaches this class.
 */
public class HomeFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, ModularNetworkUIRefresh, AdapterView.OnItemClickListener {

	@InjectView(R.id.refresh_view)
	PullToRefreshLayout refreshView;

	@InjectView(R.id.scroll_view)
	PullableScrollView scrollView;

	@InjectView(R.id.pager_indicator)
	CirclePageIndicator pagerIndicator;

	@InjectView(R.id.tv_notice)
	TextView tvNotice;


	@InjectView(R.id.view_pager)
	ViewPager viewPager;

	/**
	 * Ticks of the banner loop while resumed. Trace: ticks 1 to 5 advance the page and raise count
	 * to 5; tick 6 resets the adapter, sets count to 0 and then 1; ticks 7 to 10 advance again, so
	 * from then on every fifth tick resets instead of advancing.
	 */
	private int count = 0;
	private static final int PLAY_BANNER = 1; // 自动播放banner

	/**
	 * Handed to the adapter in initView; the success callback refills this same list object in
	 * place and then notifies the adapter.
	 */
	private List<BannerDetail> mBannerList = new ArrayList<BannerModel20160602.BannerDetail>();// banner列表

	/**
	 * Index i of this list backs tile groups[i], and the tile click cases read it by that index.
	 */
	private List<BannerDetail> mBannerTopRecommandList = new ArrayList<BannerModel20160602.BannerDetail>();

	/**
	 * Both flags start true, so the offline path in getData can complete the refresh through
	 * updateUI without any request having run.
	 */
	private boolean isBannerFinish = true;
	private List<BJCZHomeNotice> mBJCZHomeNoticeList = new ArrayList<BJCZHomeNoticeModel.BJCZHomeNotice>();
	/**
	 * An item with Position 1 supplies btn0's image and target; any other Position is taken as
	 * btn1's.
	 */
	private List<BannerDetail> mBJCZHomeNavigatorList = new ArrayList<BannerModel20160602.BannerDetail>();

	@InjectView(R.id.zui_xin_huo_dong0)
    ImageView group0;
	@InjectView(R.id.btn0)
	ImageView btn0;
	@InjectView(R.id.pager_layout)
	View pagerLayout;
	@InjectView(R.id.btn1)
	ImageView btn1;

	@InjectView(R.id.zui_xin_huo_dong1)
    ImageView group1;

	@InjectView(R.id.zui_xin_huo_dong2)
    ImageView group2;
    /**
     * Fixed at three; the order set in initView maps tile index to recommendation index.
     */
    ImageView[] groups = new ImageView[3];

	private EducationBannerImageFitXYAdapter mBannerAdapter;
	
	private boolean isCategoryFinish = true;
	/**
	 * While paused the loop still reschedules itself but neither advances the page nor counts.
	 */
	private boolean isPause;
    /**
     * Each PLAY_BANNER message reschedules itself 3000 ms later as long as the banner list is
     * non-empty; an empty list ends the loop until a successful banner load starts it again.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PLAY_BANNER:
                    if (!mBannerList.isEmpty()) {
                        if (!isPause) {
                            if(count == 5){
                                // This tick resets the adapter and does not move the page.
                                mBannerAdapter.onDestroy();
                                mBannerAdapter.notifyDataSetChanged();
                                count = 0;
                            }else {
                            	// Wraps to the first page after the last: with 4 banners, item 3
                            	// goes to 0, any other item goes up by one. The indicator is bound
                            	// to viewPager in initView, so setting its item changes the page.
                            	int current = viewPager.getCurrentItem();
                            	if(current != mBannerList.size() - 1){
                            		current++;
                            	}else {
									current = 0;
								}
								pagerIndicator.setCurrentItem(current);
							}
                            count++;
                        }
                        // Rescheduled even when paused, so the loop keeps running in the
                        // background.
                        mHandler.sendEmptyMessageDelayed(PLAY_BANNER, 3000);
                    }
                    break;

                default:
                    break;
            }
            return true;
        }
    });

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EducationBus.bus.register(this);
	}

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

	@Override
	public void onResume() {
		super.onResume();
		isPause = false;
	}

	public void setGroup(ImageView group,BannerDetail itemData) {
		LayoutParams lp = group.getLayoutParams();
		// Height is half the screen width, e.g. 720 px wide gives 720*292/584 = 360 px; the float
		// division is truncated to int.
		lp.height= (int) (MyApplication.screenWidth*292/584f);
		group.setLayoutParams(lp);
		ImageUtil.showImage(group, ImageUtil.getPath(itemData.Picture));
		group.setVisibility(View.VISIBLE);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.bjcz_fragment_home, null);
		ButterKnife.inject(this, root);
		initView();
		EducationBus.bus.register(this);
		root.setOnTouchListener(this);
		return root;
	}

	@Override
	protected void initView() {
		// Pull-up is disabled to match the empty onLoadMore.
		scrollView.setCanPullUp(false);
		refreshView.setOnRefreshListener(this);

		LayoutParams lp = pagerLayout.getLayoutParams();
		// A 400:640 aspect ratio, e.g. 720 px wide gives 450 px high.
		lp.height = (int)(MyApplication.screenWidth * 400 / 640f);
		pagerLayout.setLayoutParams(lp);

		lp = btn0.getLayoutParams();
		// The two buttons share the width minus 30 density-scaled units. E.g. 720 px at density 2
		// gives (720 - 60) / 2 = 330 px wide and 330*220/280 = 259 px high.
		lp.width = (int)((MyApplication.screenWidth - 30 * MyApplication.screenDensity) / 2);
		lp.height = (int) (lp.width * 220 / 280f);
		btn0.setLayoutParams(lp);

		lp = btn1.getLayoutParams();
		lp.width = (int)((MyApplication.screenWidth - 30 * MyApplication.screenDensity) / 2);
		lp.height = (int) (lp.width * 220 / 280f);
		btn1.setLayoutParams(lp);

		mBannerAdapter = new EducationBannerImageFitXYAdapter(getActivity());
		mBannerAdapter.setData(mBannerList);
		viewPager.setAdapter(mBannerAdapter);
		pagerIndicator.setViewPager(viewPager);
		
	    groups[0] = group0;
        groups[1] = group1;
        groups[2] = group2;
        // Tiles stay hidden until a recommendation load gives them an item.
        for (ImageView view : groups) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(this);
        }
        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
		// Only this first load shows the loading dialog; pull refresh passes false.
		getData(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Subscribe
	public void handleEvent(EducationEvent event) {
		// onRefresh ignores its argument, so passing null is enough to reload.
		if ("modify_user_info".equals(event.type)) {
			onRefresh(null);
		}
	}

	private void getData(boolean showDialog) {
		// When there is no network, no request is sent; updateUI() completes the refresh
		// indicator as on a failure.
		if (!MNetWorkUtil.isNetworkConnected(getActivity())) {
			ToastUtil.showToast(R.string.network_unavaliable);
			updateUI(PullToRefreshLayout.FAIL);
		} else {
			if (showDialog) {
				mLoadingDialog.show(R.string.loading);
			}
			getBannerList();// 获得广告条列表
			getNavigator();
			getNotice();
			// The four requests complete independently; the navigator and notice results never
			// call updateUI, so the refresh indicator does not wait for them.
			getZuiXinHuoDong();
		}
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Reset to 1, though none of the four requests made in this class pass it.
		mPageNo = 1;
		getData(false);
	}
	
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ResGCUtils.ReleaseOprea(getView());
		mBannerAdapter.onDestroy();
		// Removing pending messages ends the banner loop, since it only continues by rescheduling
		// itself.
		mHandler.removeMessages(PLAY_BANNER);
	}


	/**
	 * 获得所有Banner
	 */
	private void getBannerList() {
		// Cleared before the request so that updateUI from the other request cannot complete the
		// refresh while this one is still running.
		isBannerFinish = false;
		mBaseApi.getBannerListNew(1, new DataCallBack<BannerModel20160602>() {

			@Override
			public void success(BannerModel20160602 data, Response response) {
				// A null or unsuccessful response keeps the old banners but still reports SUCCEED.
				if (data != null && data.isSuccess() && data.bannerList != null) {
					mBannerList.clear();
					mBannerList.addAll(data.bannerList);
					mBannerAdapter.notifyDataSetChanged();
					
					// Removing first keeps a single loop alive; without it each reload would add
					// another self-rescheduling message and the pager would advance faster.
					mHandler.removeMessages(PLAY_BANNER);
					mHandler.sendEmptyMessageDelayed(PLAY_BANNER, 3000);
				}
				isBannerFinish = true;
				updateUI(PullToRefreshLayout.SUCCEED);
			}

			@Override
			public void failure(RetrofitError error) {
				isBannerFinish = true;
				updateUI(PullToRefreshLayout.FAIL);
			}
		});
	}

	private void getNavigator(){
		// Sets no finish flag, so a failure here is silent and does not affect the refresh
		// indicator.
		mBaseApi.getNavigator(new DataCallBack<BannerModel20160602>() {

			@Override
			public void success(BannerModel20160602 data, Response response) {
				if (data != null && data.isSuccess()) {
					mBJCZHomeNavigatorList.clear();
					mBJCZHomeNavigatorList.addAll(data.bannerList);

					for (BannerDetail obj : mBJCZHomeNavigatorList) {
						// Later items overwrite earlier ones on the same button, so with several
						// Position 1 items the last one's image shows on btn0.
						if (obj.Position == 1) {
							ImageUtil.showImage(btn0, ImageUtil.getPath(obj.Image));
						}else {
							ImageUtil.showImage(btn1, ImageUtil.getPath(obj.Image));
						}
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
			}
		});
	}

	/**
	 * 获得顶部公告
	 */
	private void getNotice(){
		mBaseApi.getNotice(1, new DataCallBack<BJCZHomeNoticeModel>() {

			@Override
			public void success(BJCZHomeNoticeModel data, Response response) {
				if (data != null && data.isSuccess()) {
					mBJCZHomeNoticeList.clear();
					mBJCZHomeNoticeList.addAll(data.dataList);

					// Each notice overwrites the text, so only the last notice's Content stays
					// visible.
					for (BJCZHomeNotice obj : mBJCZHomeNoticeList) {
						tvNotice.setText(obj.Content);
						}
				}
			}

			@Override
			public void failure(RetrofitError error) {
			}
		});
	}

	private void getZuiXinHuoDong(){
		// Cleared before the request so updateUI waits for this result as well as for the banners.
		isCategoryFinish = false;
		mBaseApi.getTopRecommand(new DataCallBack<BannerModel20160602>() {

			@Override
			public void success(BannerModel20160602 data, Response response) {
				if (data != null && data.isSuccess()) {
					mBannerTopRecommandList.clear();
					mBannerTopRecommandList.addAll(data.bannerList);
					// Tiles filled by an earlier load are hidden again; setGroup() shows the ones
					// that get an item now.
					for (ImageView view : groups) {
						view.setVisibility(View.GONE);
					}

					int groupIndex = 0;
					// Items are placed into groups in list order. There are only three tiles, so
					// items past the third are not shown.
					for (BannerDetail obj : mBannerTopRecommandList) {
						// Stops after groups.length items, e.g. five items fill tiles 0 to 2 only.
						if (groupIndex == groups.length) {
							break;
						}
						setGroup(groups[groupIndex],obj);

						groupIndex++;
					}
				}
				isCategoryFinish = true;
				updateUI(PullToRefreshLayout.SUCCEED);
			}

			@Override
			public void failure(RetrofitError error) {
				isCategoryFinish = true;
				updateUI(PullToRefreshLayout.FAIL);
			}
		});
	}

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.btn0:
				// Both buttons need at least two navigator items; with fewer the click is ignored.
				if (mBJCZHomeNavigatorList.size() > 1) {
					Log.e("btn0","position1");
					position1();
				}
				break;
			case R.id.btn1:
				if (mBJCZHomeNavigatorList.size() > 1) {
					Log.e("btn1","position2");
					position2();

				}
				break;
			case R.id.zui_xin_huo_dong0:
				// These cases index the list directly and require that the tile was filled. Only
				// tiles with data of the last load are visible, so a click implies the item
				// exists. Type 1 opens Url when it is non-empty, type 2 opens goods details, and
				// type 3 opens a goods list, both keyed by Data.
				switch (mBannerTopRecommandList.get(0).Type) {
					// Type 1 with an empty Url does nothing.
					case 1:
						if (TextUtils.isEmpty(mBannerTopRecommandList.get(0).Url)) {
						}else {
							EducationAboutUsActivity.setData(getActivity(),mBannerTopRecommandList.get(0).Url);
						}
						break;
					case 2:
						GoodsDetailsActivity.setData(getActivity(),mBannerTopRecommandList.get(0).Data);
						break;
					case 3:
						BannerGoodsListActivity.setData(getActivity(),mBannerTopRecommandList.get(0).Data);
						break;
					default:
						break;
				}
				break;
			case R.id.zui_xin_huo_dong1:
				switch (mBannerTopRecommandList.get(1).Type) {
					case 1:
						if (TextUtils.isEmpty(mBannerTopRecommandList.get(1).Url)) {
						}else {
							EducationAboutUsActivity.setData(getActivity(),mBannerTopRecommandList.get(1).Url);
						}
						break;
					case 2:
						GoodsDetailsActivity.setData(getActivity(),mBannerTopRecommandList.get(1).Data);
						break;
					case 3:
						BannerGoodsListActivity.setData(getActivity(),mBannerTopRecommandList.get(1).Data);
						break;
					default:
						break;
				}
				break;
			case R.id.zui_xin_huo_dong2:
				switch (mBannerTopRecommandList.get(2).Type) {
					case 1:
						if (TextUtils.isEmpty(mBannerTopRecommandList.get(2).Url)) {
						}else {
							EducationAboutUsActivity.setData(getActivity(),mBannerTopRecommandList.get(2).Url);
						}
						break;
					case 2:
						GoodsDetailsActivity.setData(getActivity(),mBannerTopRecommandList.get(2).Data);
						break;
					case 3:
						BannerGoodsListActivity.setData(getActivity(),mBannerTopRecommandList.get(2).Data);
						break;
					default:
						break;
				}
				break;


			default:
				break;
		}
	}

    private void position1(){
		// Only the first two items are checked: if item 0 has Position 1 it is used, otherwise
		// item 1 is used whatever its Position. E.g. positions [2, 1] make btn0 use item 1.
		if (mBJCZHomeNavigatorList.get(0).Position == 1) {
			switch (mBJCZHomeNavigatorList.get(0).Type) {
				case 1:
					EducationAboutUsActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(0).Url);
					break;
				case 2:
					GoodsDetailsActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(0).Data);
					break;
				case 3:
					BannerGoodsListActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(0).Data);
					break;
				default:
					break;
			}
		}else {
			switch (mBJCZHomeNavigatorList.get(1).Type) {
				case 1:
					EducationAboutUsActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(1).Url);
					break;
				case 2:
					GoodsDetailsActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(1).Data);
					break;
				case 3:
					BannerGoodsListActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(1).Data);
					break;
				default:
					break;
			}
		}
	}

	private void position2(){
		// Mirrors position1 for Position 2: positions [1, 2] make btn1 use item 1.
		if (mBJCZHomeNavigatorList.get(0).Position == 2) {
			switch (mBJCZHomeNavigatorList.get(0).Type) {
				case 1:
					EducationAboutUsActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(0).Url);
					break;
				case 2:
					GoodsDetailsActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(0).Data);
					break;
				case 3:
					BannerGoodsListActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(0).Data);
					break;
				default:
					break;
			}
		}else {
			switch (mBJCZHomeNavigatorList.get(1).Type) {
				case 1:
					EducationAboutUsActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(1).Url);
					break;
				case 2:
					GoodsDetailsActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(1).Data);
					break;
				case 3:
					BannerGoodsListActivity.setData(getActivity(), mBJCZHomeNavigatorList.get(1).Data);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void updateUI(int state) {
		// Completion happens only after both the banner and the recommendation requests have
		// returned. state is SUCCEED or FAIL, and it comes from whichever of them
		// finished last. The update check runs each time a load completes.
		if (isBannerFinish && isCategoryFinish) {
			mLoadingDialog.dismiss();
			refreshView.completed(state);
			
			new UpdateManager(getActivity()).checkUpdate(true);
		}
	}
}
