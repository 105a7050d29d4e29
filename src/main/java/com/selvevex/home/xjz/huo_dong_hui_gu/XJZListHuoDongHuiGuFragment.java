/*
 * Fragment form of the HuoDongHuiGu list, paged by category through getList. It builds its own
 * view, binds it, and wires the adapter to mList, but it loads nothing until the host calls
 * refreshUIGrade or the user pulls. Replies go through the same request-number check and paging as
 * the activity, and updateUI redraws the list and the empty view.
 */
package com.selvevex.home.xjz.huo_dong_hui_gu;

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

public class XJZListHuoDongHuiGuFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    private List<HuoDongHuiGuModel.HuoDongHuiGu> mList = new ArrayList<>();
    private AdapterHuoDongHuiGu mAdapter;
    private int mCategoryId;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.content_view)
    PullableListView lvNotice;
    private String mDate;
    /**
     * Number of the latest request; a reply to an earlier one arrives too late and is dropped.
     */
    private int mRequest;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, as the SuppressLint marks, so the root gets no layout params
        // from container.
        View view = inflater.inflate(R.layout.bjcz_activity_list, null);
        // Binds into the inflated view before initView, which needs the bound fields.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // Sets up listeners and the adapter only; no request is made here.
        refreshView.setOnRefreshListener(this);
        mAdapter = new AdapterHuoDongHuiGu(getContext());
        mAdapter.setDatas(mList);
        lvNotice.setAdapter(mAdapter);
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the entry's link with the host activity as the context.
                EducationAboutUsActivity.setData(getActivity(), mList.get(position).link);

            }
        });
    }


    /**
     * Fetches page mPageNo for the category set by refreshUIGrade, which starts at 0.
     */
    private void getList() {
        final int request = ++mRequest;
        mBaseApi.getHuoDongHuiGu(mCategoryId, mPageNo, mPageSize, new DataCallBack<HuoDongHuiGuModel>() {
            @Override
            public void success(HuoDongHuiGuModel data, Response retrofit) {
                if (request != mRequest) {
                    return;
                }
                if (data != null && data.isSuccess() && data.dataList != null) {
                    List<HuoDongHuiGuModel.HuoDongHuiGu> list = data.dataList;
                    // When mPageNo is 1, from a refresh or a category change, the old entries are
                    // cleared before the new ones are added.
                    if (mPageNo == 1) {
                        mList.clear();
                    }
                    if (list != null && !list.isEmpty()) {
                        mPageNo++;
                        mList.addAll(list);
                        lvNotice.setCanPullUp(list.size() < mPageSize ? false : true);
                    }
                }
                if (data != null) {
                    ToastUtil.showToast(data.responseMessage);
                }
                updateUI(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures are not filtered by request number, so the pull state always ends.
                updateUI(PullToRefreshLayout.FAIL);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A pull-down restarts at page 1 of the current category.
        mPageNo = 1;
        llEmpty.setVisibility(View.GONE);
        getList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Appends the next page; mPageNo was moved forward by the last non-empty reply.
        getList();
    }

    /**
     * Switching category restarts paging at page 1, so the next reply clears the old entries; a
     * reply still on its way for the earlier category is dropped.
     */
    public void refreshUIGrade(int categoryId,String date) {
        mCategoryId = categoryId;
        // Hidden while the new category loads; updateUI decides again once the reply arrives.
        llEmpty.setVisibility(View.GONE);
        mPageNo = 1;
        mDate = date;
        getList();
    }

    /**
     * Stops the loading dialog and the pull state, redraws, and shows the empty view only when
     * mList is empty.
     */
    private void updateUI(int state) {
        mLoadingDialog.dismiss();
        refreshView.completed(state);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
