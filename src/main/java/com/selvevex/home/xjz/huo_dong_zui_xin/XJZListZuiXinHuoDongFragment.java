/*
 * Shows one page of the latest-activity list for a category and date, loaded page by page.
 * refreshUIGrade and pull-down set the inherited page number to 1 before calling getList; pull-up
 * calls it with the current page. Each reply is checked against a request counter so that only the
 * latest request is applied. A page-1 reply replaces the items, and a non-empty page appends and
 * moves to the next page number. updateUI then ends the refresh gesture, redraws the list and
 * shows the empty view when there are no items. Tapping a row opens its link.
 */
package com.selvevex.home.xjz.huo_dong_zui_xin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hj.education.callback.DataCallBack;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.util.ToastUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class XJZListZuiXinHuoDongFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.content_view)
    PullableListView lvNotice;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;

    private AdapterZuiXinHuoDong mAdapter;
    private List<ZuiXinHuoDongModel.ZuiXinHuoDong> mList = new ArrayList<>();
    private int mCategoryId;
    String mDate;
    /**
     * Number of the latest request; a reply to an earlier one arrives too late and is dropped.
     */
    private int mRequest;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent; the returned view becomes the fragment's root.
        View rootView = inflater.inflate(R.layout.bjcz_activity_list, null);
        // Fields must be bound before initView uses them.
        ButterKnife.inject(this, rootView);
        initView();
        return rootView;
    }

    @Override
    protected void initView() {
        refreshView.setOnRefreshListener(this);

        // The adapter holds mList, so changes to that list appear after notifyDataSetChanged.
        mAdapter = new AdapterZuiXinHuoDong(getContext());
        mAdapter.setDatas(mList);
        lvNotice.setAdapter(mAdapter);
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Looks up the tapped row in mList by position and passes its link to the detail
                // screen.
                EducationAboutUsActivity.setData(getActivity(), mList.get(position).link);
            }
        });
    }

    private void getList() {
        // Each call takes the next number. If request 3 is still pending when request 4 starts,
        // the reply to 3 finds 3 != 4 and is ignored.
        final int request = ++mRequest;
        mBaseApi.getZuiXinHuoDong(mCategoryId, mDate, mPageNo, mPageSize, new DataCallBack<ZuiXinHuoDongModel>() {

            @Override
            public void success(ZuiXinHuoDongModel model, Response arg1) {
                if (request != mRequest) {
                    return;
                }
                if (model != null) {
                    if (model.isSuccess()) {
                        List<ZuiXinHuoDongModel.ZuiXinHuoDong> list = model.dataList;
                        if (list != null) {
                            // On page 1 the old items are cleared first, so a refresh or filter
                            // change replaces the list instead of appending to it.
                            if (mPageNo == 1)
                                mList.clear();
                            if (!list.isEmpty()) {
                                // An empty page keeps the page number and the pull-up setting
                                // unchanged.
                                mPageNo++;
                                mList.addAll(list);
                                // A short page ends paging: with a page size of 10, a reply with 7
                                // items turns pull-up off.
                                lvNotice.setCanPullUp(list.size() < mPageSize ? false : true);
                            }
                        }
                    }
                    // The server message is shown whether or not the reply succeeded.
                    ToastUtil.showToast(model.responseMessage);
                }
                // Any reply that reaches this point ends the refresh as succeeded, even one
                // without data.
                updateUI(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void failure(RetrofitError arg0) {
                updateUI(PullToRefreshLayout.FAIL);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        mPageNo = 1;
        // Pull-down starts again from page 1 and hides the empty view until the reply comes back.
        llEmpty.setVisibility(View.GONE);
        getList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // 加载操作
        getList();
    }

    /**
     * Called by the activity to change filters; it resets to page 1 so the next reply replaces the
     * old items, and a reply still on its way for the old filters is dropped.
     */
    public void refreshUIGrade(int categoryId, String date) {
        // Stores the new filters before resetting the page, because getList reads both fields.
        mCategoryId = categoryId;
        mDate = date;
        llEmpty.setVisibility(View.GONE);
        mPageNo = 1;
        getList();
    }

    /**
     * Runs after each request, whether it succeeded or failed. It closes the loading dialog and
     * the refresh state, then shows the empty view only when mList has no items.
     */
    private void updateUI(int result) {
        mLoadingDialog.dismiss();
        refreshView.completed(result);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also releases the adapter once the fragment is destroyed.
        mAdapter.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
