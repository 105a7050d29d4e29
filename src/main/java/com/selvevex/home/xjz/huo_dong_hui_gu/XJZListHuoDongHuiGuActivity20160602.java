/*
 * Shows a pull-to-refresh list of HuoDongHuiGu entries fetched through mBaseApi, either page by
 * page with getListOld or for one calendar day with getListNew. onCreate sets the layout, binds
 * the views and calls initView, which wires the adapter to mList and requests the first page. Both
 * fetches write into the shared mList and the paging counter mPageNo, drop replies made stale by a
 * newer request through mRequest, and end in updateUI, which redraws the list and the empty view.
 * The calendar icon opens a date picker, and picking a day runs the day query. Tapping a row opens
 * EducationAboutUsActivity with that entry's link.
 */
package com.selvevex.home.xjz.huo_dong_hui_gu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.util.ToastUtil;
import com.hj.education.widget.CalendarPickerDialog;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.squareup.timessquare.CalendarPickerView;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class XJZListHuoDongHuiGuActivity20160602 extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    /**
     * Opens the screen with no extras; it always starts in paged mode.
     */
    public static void setData(Context context) {
        Intent intent = new Intent(context, XJZListHuoDongHuiGuActivity20160602.class);
        context.startActivity(intent);
    }

    /**
     * Backs the adapter and is changed in place with clear and addAll, never replaced. Row
     * positions index straight into it.
     */
    private List<HuoDongHuiGuModel.HuoDongHuiGu> mList = new ArrayList<>();
    private AdapterHuoDongHuiGu mAdapter;
    private int mCategoryId;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.content_view)
    PullableListView lvNotice;
    private String mDate;
    /**
     * Number of the latest request; a reply to an earlier one arrives too late and is dropped.
     */
    private int mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_activity_list_huodong_all_20160602);
        // Must come after setContentView, because the injector looks the ids up in the content
        // just set and throws if any is missing. initView runs after it because it uses the bound
        // fields.
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        // The header's right-hand icon is reused as a calendar button; its clicks reach
        // onNoDoubleClick as iv_phone.
        ivPhone.setVisibility(View.VISIBLE);
        ivPhone.setImageResource(R.drawable.icon_calendar_black);
        tvTopTitle.setText("活动回顾");
        refreshView.setOnRefreshListener(this);
        mAdapter = new AdapterHuoDongHuiGu(this);
        mAdapter.setDatas(mList);
        lvNotice.setAdapter(mAdapter);
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as an index into mList.
                EducationAboutUsActivity.setData(XJZListHuoDongHuiGuActivity20160602.this, mList.get(position).link);
            }
        });
        getListOld();
    }

    private void getListOld() {
        // The number is taken before the call, so this callback is the newest one until another
        // fetch starts.
        final int request = ++mRequest;
        // Category 0 is always sent here, together with the page number current at call time.
        mBaseApi.getHuoDongHuiGu(0, mPageNo, mPageSize, new DataCallBack<HuoDongHuiGuModel>() {
            @Override
            public void success(HuoDongHuiGuModel data, Response retrofit) {
                if (request != mRequest) {
                    return;
                }
                if (data != null && data.isSuccess() && data.dataList != null) {
                    List<HuoDongHuiGuModel.HuoDongHuiGu> list = data.dataList;
                    // mPageNo is read when the reply arrives; onRefresh sets it to 1 first, so a
                    // refresh replaces the list and a load-more appends to it.
                    if (mPageNo == 1) {
                        mList.clear();
                    }
                    // mPageNo only moves on when a non-empty page arrives. For example, with
                    // mPageSize 10, a reply of 10 items keeps pull-up on, while 7 items switches
                    // it off as the last page.
                    if (list != null && !list.isEmpty()) {
                        mPageNo++;
                        mList.addAll(list);
                        lvNotice.setCanPullUp(list.size() < mPageSize ? false : true);
                    }
                }
                // Any reply with a body shows its server message, whether the request succeeded or
                // not.
                if (data != null) {
                    ToastUtil.showToast(data.responseMessage);
                }
                // Success and failure both go through updateUI, so the spinner always stops.
                updateUI(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures do not check the request number, so any failure still finishes the
                // refresh state and redraws.
                updateUI(PullToRefreshLayout.FAIL);
            }
        });
    }

    private void getListNew() {
        final int request = ++mRequest;
        // The date overload takes no page number or size.
        mBaseApi.getHuoDongHuiGu(mDate, new DataCallBack<HuoDongHuiGuModel>() {
            @Override
            public void success(HuoDongHuiGuModel data, Response retrofit) {
                if (request != mRequest) {
                    return;
                }
                if (data != null && data.isSuccess() && data.dataList != null) {
                    List<HuoDongHuiGuModel.HuoDongHuiGu> list = data.dataList;
                    // A date query always replaces the list and resets paging. It is not paged, so
                    // the reply holds the whole day and pull-up is turned off.
                    mPageNo = 1;
                    mList.clear();
                    if (list != null && !list.isEmpty()) {
                        mPageNo++;
                        mList.addAll(list);
                        lvNotice.setCanPullUp(false);
                    }
                }
                if (data != null) {
                    ToastUtil.showToast(data.responseMessage);
                }
                updateUI(PullToRefreshLayout.SUCCEED);
            }

            @Override
            public void failure(RetrofitError error) {
                updateUI(PullToRefreshLayout.FAIL);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A pull-down always reloads page 1 of the paged list, which also leaves a date selection.
        mPageNo = 1;
        // Hidden while loading; updateUI shows it again if the list is still empty.
        llEmpty.setVisibility(View.GONE);
        getListOld();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Asks for the page mPageNo now points at, which the last non-empty reply already moved
        // forward.
        getListOld();
    }

    private void showDatePickerDialog() {
        final CalendarPickerDialog dialog = new CalendarPickerDialog(this);
        dialog.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateUnselected(Date date) {

            }

            @Override
            public void onDateSelected(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH starts at 0, hence the +1. No part is zero-padded, so month 3 and
                // day 7 appear as 3 and 7.
                mDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                getListNew();
                // The dialog closes after the request has started; the result arrives later
                // through getListNew's callback.
                dialog.dismiss();
            }
        });
        // The picker is limited to three months before and three months after the current moment.
        final Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, -3);

        final Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.MONTH, 3);

        dialog.initDate(calendar1.getTime(), calendar2.getTime());
        dialog.show();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_phone:
                showDatePickerDialog();
                break;
        }
    }

    /**
     * Final step of every fetch. It stops the loading dialog and the pull state, redraws from
     * mList, and shows the empty view only when mList has no entries.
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
        // The adapter is created in initView during onCreate, so it exists here.
        mAdapter.onDestroy();
    }
}
