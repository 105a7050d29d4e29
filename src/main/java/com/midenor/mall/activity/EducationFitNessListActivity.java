/*
 * Shows a student's fitness-test records in a pull-to-refresh list, using the student id from the
 * launch intent; if there is no id, the screen closes at once. Every load goes through
 * getFitNessList: the first load, pull-down, pull-up and the reload after a fresh login. Its
 * callback merges results into mRecordList, the list the adapter shows, then calls updateUI to
 * close the loading dialog, end the refresh gesture and toggle the empty view. mPageNo is the
 * shared paging state: it is set to 1 before a fresh load and raised after every non-empty batch.
 * Tapping a row opens the detail screen for that record.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationFitNessListAdapter;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.cache.RedDotModularCacheUtils;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.FitNessModel;
import com.hj.education.model.FitNessRecordModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 青少年体测信息列表
 */
public class EducationFitNessListActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshLayout.OnRefreshListener {

    @InjectView(R.id.content_view)
    PullableListView lvFitNess;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.tv_empty)
    TextView tvEmpty;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private EducationFitNessListAdapter mAdapter;

    /**
     * Records on screen, in row order; initView hands this same instance to the adapter, and
     * onItemClick indexes into it by position.
     */
    private List<FitNessModel.FitNessInfo> mRecordList = new ArrayList<>();
    private String mStudentId;        // 青少年id


    /**
     * Starts the screen with the student id under the "studentId" extra that onCreate reads; a
     * null or empty id makes onCreate finish without inflating anything.
     */
    public static void setData(Context context, String studentId) {
        Intent intent = new Intent(context, EducationFitNessListActivity.class);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStudentId = getIntent().getStringExtra("studentId");
        // When the id is missing, no layout, views or request are set up, so initView and the
        // red-dot handling run only with a usable id.
        if (TextUtils.isEmpty(mStudentId)) {
            finish();
        } else {
            setContentView(R.layout.education_activity_fit_ness_list);
            // Injection must follow setContentView and come before initView, because initView uses
            // every injected view.
            ButterKnife.inject(this);
            initView();
            // 红点模块 "8" 对应体测
            mAdapter.setRedDotList(
                    (ArrayList) RedDotModularCacheUtils.getInstance().readCache().get("8"));
            // The cache entry is cleared only after the adapter has taken it, so the dots still
            // show on this visit; the RedEvent then tells bus subscribers the cache changed.
            RedDotModularCacheUtils.getInstance().clearCache("8");
            EducationBus.bus.post(new EducationEvent.RedEvent());
        }
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.fit_ness);
        refreshView.setOnRefreshListener(this);
        mAdapter = new EducationFitNessListAdapter(this);
        mAdapter.setDatas(mRecordList);
        lvFitNess.setAdapter(mAdapter);
        lvFitNess.setOnItemClickListener(this);
        tvEmpty.setText(R.string.empty_message_fitness);
        // Starts from the first page and shows the loading dialog only for this first load; pull
        // gestures use the refresh layout's own indicator instead.
        mPageNo = 1;
        getFitNessList(true);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Setting 1 makes the callback clear mRecordList before adding, so a pull-down replaces
        // the rows instead of appending to them.
        mPageNo = 1;
        getFitNessList(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Keeps mPageNo as the last non-empty batch left it, so the callback appends instead of
        // clearing.
        getFitNessList(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is used directly as an index into mRecordList, and the record's
        // numeric id is passed on as a String.
        String fitNessId = String.valueOf(mRecordList.get(position).id);
        String fitNessName = mRecordList.get(position).name;
        EducationFitNessInfoActivity.setData(this, fitNessId, fitNessName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one the callback uses to start the login screen when the session
        // has expired; after a successful login the list reloads from page 1 with the dialog
        // shown.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    mPageNo = 1;
                    llEmpty.setVisibility(View.GONE);
                    getFitNessList(true);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 更新UI
     *
     * @param state 0：成功 1：失败
     */
    private void updateUI(int state) {
        // Called after both success and failure, so the dialog and refresh spinner are always
        // closed; the empty view shows whenever no rows remain, e.g. a failed first load.
        mLoadingDialog.dismiss();
        refreshView.completed(state);
        mAdapter.notifyDataSetChanged();
        llEmpty.setVisibility(mRecordList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取体测信息
     *
     * @param showDialog 是否展示loadingDialog
     */
    private void getFitNessList(boolean showDialog) {
        // Offline, only a toast is shown and a pull ends; no request is sent and the rows stay as
        // they were.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            updateUI(PullToRefreshLayout.FAIL);
        } else {
            if (showDialog) {
                mLoadingDialog.show(R.string.loading);
            }
            mBaseApi.getFitNessList(mUserService.getToken(mUserService.getAccount()), mStudentId,
                    new DataCallBack<FitNessRecordModel>() {
                        @Override
                        public void success(FitNessRecordModel data, Response response) {
                            if (data != null) {
                                if (data.isSuccess()) {
                                    // On page 1 the old rows are cleared only once a successful
                                    // response arrives, so an unsuccessful refresh leaves the
                                    // previous rows in place.
                                    if (mPageNo == 1) {
                                        mRecordList.clear();
                                    }
                                    List<FitNessModel.FitNessInfo> list = data.fitNessInfoList;
                                    if (list != null && !list.isEmpty()) {
                                        // mPageNo advances only on a non-empty batch. The request
                                        // sends no page, so one batch holds every record and
                                        // pull-up is turned off.
                                        mPageNo++;
                                        mRecordList.addAll(list);
                                        lvFitNess.setCanPullUp(false);
                                    }
                                } else {
                                    ToastUtil.showToast(data.responseMessage);
                                    // An unsuccessful response shows its message; if login is
                                    // required again, the login screen starts for result with
                                    // request code 1, which onActivityResult handles.
                                    if (data.isNeedLoginAgain()) {
                                        EducationLoginActivity.setDataForResult(EducationFitNessListActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                                    }
                                }
                            }
                            // Passes SUCCEED even for a null or unsuccessful body, because the
                            // request itself completed.
                            updateUI(PullToRefreshLayout.SUCCEED);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            updateUI(PullToRefreshLayout.FAIL);
                        }
                    });
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon behaves like the system back key.
                onBackPressed();
                break;
        }
    }
}
