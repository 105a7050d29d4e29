/*
 * Screen that shows service categories as a horizontal tab strip, a drop-down grid cover and a
 * ViewPager with one grid fragment per category. onCreate reads the grade and an optional category
 * id from the intent, binds views and calls initView, which wires the adapters and then fetches
 * categories from the network. On success the list gains a leading "all" entry and one fragment
 * per entry, and the passed category id, if found, selects its page. Tab strip, grid and pager
 * share mCategoryList, and selecting a page syncs both adapters' highlight and refreshes that
 * page's fragment.
 */
package com.selvevex.home.edu_service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationFragmentPagerAdapter;
import com.selvevex.adapter.EducationLifeServiceCategoryGridAdapter;
import com.selvevex.adapter.EducationLifeServiceCategoryListAdapter;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.hj.education.widget.MyGridView;
import com.hj.education.widget.MyHorizontalListView;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationSearchActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EduService8BtnListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.ib_more)
    ImageView ibMore;//全部分类按钮
    @InjectView(R.id.view_pager)
    ViewPager viewPager;//ViewPager
    @InjectView(R.id.gv_category)
    MyGridView gvCategory;//课程分类(Grid)
    @InjectView(R.id.lv_category)
    MyHorizontalListView lvCategory;//课程分类(List)
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.iv_search)
    ImageView iconSearch;

    /**
     * Set once from the intent in onCreate and passed unchanged to every fragment refresh.
     */
    private String mGrade;//当前的年级
    /**
     * Starts as the id from the intent; onPageSelected later overwrites it with the selected
     * page's id, or "" for the all page.
     */
    private String mCategoryId;//传过来的分类id
    /**
     * One list handed to both category adapters and filled in place by getCategoryList; index i
     * here is also pager page i.
     */
    private List<CategoryModel.CategoryInfo> mCategoryList = new ArrayList<>();
    private EducationLifeServiceCategoryListAdapter mCategoryListAdapter;
    private EducationLifeServiceCategoryGridAdapter mCategoryGridAdapter;
    private EducationFragmentPagerAdapter mFragmentAdapter;
    /**
     * Filled with one fragment per entry of mCategoryList, so page count equals category count
     * including "all".
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private Animation mTopIn, mTopOut;

    public String getGrade() {
        return mGrade;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * The extra keys must match the ones onCreate reads; the screen is started for a result with
     * request code 0.
     */
    public static void setData(Activity activity, String grade, String categoryId) {
        Intent intent = new Intent(activity, EduService8BtnListActivity.class);
        intent.putExtra("mGrade", grade);
        intent.putExtra("mCategoryId", categoryId);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_edu_service_8btn_activity);
        ButterKnife.inject(this);
        mGrade = getIntent().getStringExtra("mGrade");
        mCategoryId = getIntent().getStringExtra("mCategoryId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover an onDestroy that runs without initView having created the adapters.
        if ( mCategoryListAdapter != null ) {
            mCategoryListAdapter.onDestroy();
        }
        if ( mCategoryGridAdapter != null ) {
            mCategoryGridAdapter.onDestroy();
        }
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.life_service);
        mCategoryListAdapter = new EducationLifeServiceCategoryListAdapter(this);
        mCategoryListAdapter.setDatas(mCategoryList);
        lvCategory.setAdapter(mCategoryListAdapter);

        mFragmentAdapter = new EducationFragmentPagerAdapter(getSupportFragmentManager());
        mFragmentAdapter.setFragments(mFragmentList);
        viewPager.setAdapter(mFragmentAdapter);
        // Keeps one page on each side of the current one alive in the ViewPager.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);

        mCategoryGridAdapter = new EducationLifeServiceCategoryGridAdapter(this);
        mCategoryGridAdapter.setDatas(mCategoryList);
        gvCategory.setAdapter(mCategoryGridAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                mCategoryGridAdapter.setSelectIndex(position);
                mCategoryGridAdapter.notifyDataSetChanged();
                hideCoverLayout();
                // The page switch waits until the slide-out has run plus 100 ms; if the index
                // differs from the current page, onPageSelected then updates highlights and
                // refreshes the fragment.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(position);
                    }
                }, mTopOut.getDuration()+100);
            }
        });

        // The click handler above reads mTopOut only when a tap happens, which is after this
        // point.
        mTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);

        iconSearch.setVisibility(View.VISIBLE);
        ibMore.setSelected(false);
        // Called last because its callback uses both adapters, the fragment adapter and mTopOut.
        getCategoryList();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        moveCategoryView(position);
        mCategoryListAdapter.setSelectIndex(position);
        mCategoryListAdapter.notifyDataSetChanged();
        mCategoryGridAdapter.setSelectIndex(position);
        mCategoryGridAdapter.notifyDataSetChanged();
        //刷新grid
        mCategoryId = position == 0 ? "" : String.valueOf(mCategoryList.get(position).id);
        // The cast holds because getCategoryList fills the list only with EduServiceGirdFragment
        // instances.
        final EduServiceGirdFragment fragment = (EduServiceGirdFragment) mFragmentAdapter.getItem(position);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mCategoryId is read when this runs, 300 ms after selection, not when it is
                // posted.
                fragment.refreshUIGrade(mGrade, mCategoryId);
            }
        }, 300);
    }

    //点击Type
    public void clickTypeView(int position) {
        viewPager.setCurrentItem(position);
    }

    //移动课程分类
    private void moveCategoryView(int position) {
        // Scrolls the tab strip in item widths only when there are more than five tabs. Example
        // with 8 tabs of width w: positions 0 to 2 give 0, 3 gives w, 4 gives 2w, and 5 to 7 give
        // (8 − 5)·w = 3w.
        int typeSize = mCategoryList.size();
        int xIndex = 0;
        // 第一组-->最后一组
        if (typeSize > 5) {
            if (position <= 2) {
                xIndex = 0;
            } else if ((position >= 3) && (position < typeSize - 3)) {
                xIndex = (position - 2) * mCategoryListAdapter.getItemWidth();
            } else if (position >= typeSize - 3) {
                xIndex = (typeSize - 5) * mCategoryListAdapter.getItemWidth();
            }
            lvCategory.scrollTo(xIndex);
        }
    }

    //显示遮盖层
    private void showCoverLayout() {
        gvCategory.setAnimation(mTopIn);
        mTopIn.start();
        gvCategory.setVisibility(View.VISIBLE);
        // The more-button's selected state mirrors whether the cover grid is open.
        ibMore.setSelected(true);
    }

    //隐藏遮盖层
    private void hideCoverLayout() {
        gvCategory.setAnimation(mTopOut);
        mTopOut.start();
        // Hiding and deselecting wait for the slide-out duration so the animation is seen before
        // the view is removed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gvCategory.setVisibility(View.GONE);
                ibMore.setSelected(false);
            }
        },mTopOut.getDuration());
    }

    private void getCategoryList() {
        // Without a network only a toast is shown, so the list, pager and fragments stay empty.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.loading);
        mBaseApi.getCategoryList(mUserService.getToken(mUserService.getAccount()),
                new DataCallBack<CategoryModel>() {
                    @Override
                    public void success(CategoryModel data, Response response) {
                        mLoadingDialog.dismiss();
                        if ( data != null ) {
                            if ( data.isSuccess() ) {
                                List<CategoryModel.CategoryInfo> list = data.categoryList;
                                // An empty or null list from the server leaves the current
                                // categories and pages unchanged.
                                if ( list != null && !list.isEmpty() ) {
                                    mCategoryList.clear();
                                    mCategoryList.addAll(list);
                                    //给全部的id赋值为0
                                    CategoryModel.CategoryInfo allState = new CategoryModel.CategoryInfo();
                                    allState.id = 0;
                                    allState.name = getResources().getString(R.string.all);
                                    // The "all" entry goes at index 0, shifting every server
                                    // category one position along the pager.
                                    mCategoryList.add(0, allState);
                                    mCategoryListAdapter.notifyDataSetChanged();
                                    mCategoryGridAdapter.notifyDataSetChanged();

                                    // Fragments are appended, not replaced, one per entry now in
                                    // mCategoryList.
                                    int length = mCategoryList.size();
                                    for (int i = 0; i < length; i++) {
                                        mFragmentList.add(new EduServiceGirdFragment());
                                    }
                                    mFragmentAdapter.notifyDataSetChanged();

                                    // Ids are compared as strings; the first matching index wins
                                    // and its page is chosen once the cover's slide-out plus 100
                                    // ms has passed.
                                    if(!TextUtils.isEmpty(mCategoryId)){
                                        for(int i=0;i<mCategoryList.size();i++){
                                            if(mCategoryId.equals(mCategoryList.get(i).id+"")){
                                                final int index=i;
                                                hideCoverLayout();
                                                mHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        clickTypeView(index);
                                                    }
                                                }, mTopOut.getDuration()+100);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showToast(data.responseMessage);
                                // When the server asks for a new login, the login screen is opened
                                // for a result.
                                if ( data.isNeedLoginAgain() ) {
                                    EducationLoginActivity.setDataForResult(EduService8BtnListActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failed request only closes the loading dialog; no message is shown.
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open category grid; only a second press leaves the screen.
        if (gvCategory.isShown()) {
            hideCoverLayout();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch ( v.getId() ) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ib_more:
                // The more-button toggles the cover grid based on whether it is currently shown.
                if (gvCategory.isShown()) {
                    hideCoverLayout();
                } else {
                    showCoverLayout();
                }
                break;
            case R.id.iv_search:
                EducationSearchActivity.setData(this, false);
                break;
        }
    }
}
