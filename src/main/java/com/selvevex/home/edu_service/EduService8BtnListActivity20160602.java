/*
 * Shows a life-service screen where a horizontal category strip, a drop-down category grid and a
 * ViewPager of fragments stay in step on one selected index. setData starts it with a grade and a
 * category id as extras, and onCreate reads them before initView wires both category adapters to
 * the shared mCategoryList and the pager to mFragmentList. getCategoryList then fetches
 * categories, puts an "all" entry at index 0, adds one fragment per entry, and either jumps to the
 * entry matching mCategoryId or loads page 0. onPageSelected keeps the strip, the grid and the
 * pager's fragment aligned, telling that fragment to refresh with the current grade and category
 * id.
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

public class EduService8BtnListActivity20160602 extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.iv_search)
    ImageView iconSearch;

    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

    // 分类
    @InjectView(R.id.gv_category)
    MyGridView gvCategory;

    // 商品分类按钮
    @InjectView(R.id.ib_more)
    ImageView ibMore;

    @InjectView(R.id.lv_category)
    MyHorizontalListView lvCategory;

    /**
     * Horizontal strip adapter. It is destroyed in onDestroy along with the grid adapter.
     */
    private EducationLifeServiceCategoryListAdapter mCategoryListAdapter;
    private EducationLifeServiceCategoryGridAdapter mCategoryGridAdapter;
    /**
     * Pager adapter over mFragmentList. Pages are added only after categories arrive, so the pager
     * starts empty.
     */
    private EducationFragmentPagerAdapter mFragmentAdapter;
    // Category
    private List<CategoryModel.CategoryInfo> mCategoryList = new ArrayList<CategoryModel.CategoryInfo>();
    /**
     * Holds one EduServiceGirdFragment20160602 per category entry, so page index equals category
     * index.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    /**
     * Slide animations for showing and hiding the category grid. The hide duration also times the
     * delayed work that follows it.
     */
    private Animation mTopIn;
    private Animation mTopOut;

    /**
     * Filled from the launching intent. mCategoryId is later overwritten by onPageSelected with
     * the selected page's id, or "" for the all page.
     */
    private String mGrade;
    private String mCategoryId;

    public String getGrade() {
        return mGrade;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * Starts the screen for a result with request code 0. The extra keys "mGrade" and
     * "mCategoryId" must match those read in onCreate.
     */
    public static void setData(Activity activity, String grade, String categoryId) {
        Intent intent = new Intent(activity, EduService8BtnListActivity20160602.class);
        intent.putExtra("mGrade",grade);
        intent.putExtra("mCategoryId",categoryId);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_edu_service_8btn_activity);
        ButterKnife.inject(this);
        // Extras are read before initView, because the category callback started there compares
        // against mCategoryId.
        mGrade = getIntent().getStringExtra("mGrade");
        mCategoryId = getIntent().getStringExtra("mCategoryId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCategoryListAdapter != null) {
            mCategoryListAdapter.onDestroy();
        }
        if (mCategoryGridAdapter != null) {
            mCategoryGridAdapter.onDestroy();
        }
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.life_service);

        // 商品分类
        mCategoryListAdapter = new EducationLifeServiceCategoryListAdapter(this);
        // Binds the strip to the still-empty shared list. getCategoryList fills the list and
        // notifies the adapter later.
        mCategoryListAdapter.setDatas(mCategoryList);
        lvCategory.setAdapter(mCategoryListAdapter);

        // 查询结果
        mFragmentAdapter = new EducationFragmentPagerAdapter(getSupportFragmentManager());
        mFragmentAdapter.setFragments(mFragmentList);
        viewPager.setAdapter(mFragmentAdapter);
        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);
        // Registers this activity, so every page change runs onPageSelected.
        viewPager.setOnPageChangeListener(this);

        // 类目
        mCategoryGridAdapter = new EducationLifeServiceCategoryGridAdapter(this);
        mCategoryGridAdapter.setDatas(mCategoryList);
        gvCategory.setAdapter(mCategoryGridAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Marks the tapped cell, starts hiding the grid, then switches page once the hide
                // animation has had its duration plus 100 ms. The page switch in turn runs
                // onPageSelected. mTopOut is loaded further down in initView, which is before any
                // click can occur.
                mCategoryGridAdapter.setSelectIndex(position);
                mCategoryGridAdapter.notifyDataSetChanged();
                hideCoverLayout();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(position);
                    }
                }, mTopOut.getDuration() + 100);
            }
        });
        mTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);

        mTopOut = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);

        // 搜索
        iconSearch.setVisibility(View.VISIBLE);

        // Unselected marks the grid as closed. showCoverLayout and hideCoverLayout keep this flag
        // in step with the grid's visibility.
        ibMore.setSelected(false);

        // Runs last, so the adapters and the animations it relies on already exist when its
        // callback fires.
        getCategoryList();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The strip, the grid and the pager all use the same index, since each is backed by lists
        // in the same order.
        moveCategoryView(position);
        mCategoryListAdapter.setSelectIndex(position);
        mCategoryListAdapter.notifyDataSetChanged();
        mCategoryGridAdapter.setSelectIndex(position);
        mCategoryGridAdapter.notifyDataSetChanged();

        // Page 0 is the "all" entry, so it sends an empty id. For example, page 3 sends
        // String.valueOf of mCategoryList.get(3).id.
        mCategoryId = (position == 0) ? "" : String.valueOf(mCategoryList.get(position).id);
        // The cast holds because getCategoryList only ever adds EduServiceGirdFragment20160602
        // pages.
        final EduServiceGirdFragment20160602 fragment = (EduServiceGirdFragment20160602) mFragmentAdapter.getItem(position);
        // The refresh runs 300 ms later. It reads mGrade and mCategoryId at that moment, not when
        // the page was selected.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.refreshUIGrade(mGrade, mCategoryId);
            }
        }, 300);
    }

    /**
     * Changing the pager item is what drives onPageSelected and the synchronisation of the other
     * views.
     */
    public void clickTypeView(final int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * 移动商品分类
     *
     * @param position
     */
    private void moveCategoryView(int position) {
        // Scrolls the strip to an absolute offset in item widths, and only when there are more
        // than four entries. With size 10 and item width w: positions 0 to 2 give 0, positions 3
        // to 6 give (position-2)*w (position 5 gives 3w), and positions 7 to 9 are capped at 6w.
        int size = mCategoryList.size();
        if (size > 4) {
            // 移动商品分类选中项左右至屏幕中间
            int x;
            if (position <= 2) {
                x = 0;
            } else if ((position >= 3) && (position < (size - 3))) {
                x = (position - 2) * mCategoryListAdapter.getItemWidth();
            } else if (position >= (size - 3)) {
                x = (size - 4) * mCategoryListAdapter.getItemWidth();
            } else {
                x = 0;
            }
            lvCategory.scrollTo(x);
        }
    }

    /**
     * 显示商品分类表格界面
     */
    private void showCoverLayout() {
        // Attaches and starts the slide-in before the grid becomes visible. The selected state on
        // ibMore records that the grid is open.
        gvCategory.setAnimation(mTopIn);
        mTopIn.start();
        gvCategory.setVisibility(View.VISIBLE);
        ibMore.setSelected(true);
    }

    /**
     * 隐藏商品分类表格界面
     */
    private void hideCoverLayout() {
        gvCategory.setAnimation(mTopOut);
        mTopOut.start();
        // The grid is set to GONE only after the slide-out's duration has passed, so the animation
        // plays while the view is still visible.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                gvCategory.setVisibility(View.GONE);
                ibMore.setSelected(false);
            }
        }, mTopOut.getDuration());
    }

    /**
     * 获取商品类型列表
     */
    private void getCategoryList() {
        // Without a network nothing is requested, and the category and fragment lists stay empty.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        // Both callbacks dismiss this dialog, on success and on failure.
        mLoadingDialog.show(R.string.loading);
        // The token is looked up for the currently stored account.
        mBaseApi.getCategoryList(mUserService.getToken(mUserService.getAccount()), new DataCallBack<CategoryModel>() {

            @Override
            public void success(CategoryModel data, Response arg1) {
                mLoadingDialog.dismiss();
                // A null body ends the request with no message and leaves the lists empty.
                if (data == null) {
                    return;
                }
                if (!data.isSuccess()) {
                    ToastUtil.showToast(data.responseMessage);
                    // Only when the server reports that a new login is needed does the user get
                    // sent to the login screen, for a result.
                    if (data.isNeedLoginAgain()) {
                        EducationLoginActivity.setDataForResult(EduService8BtnListActivity20160602.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                    }
                    return;
                }
                List<CategoryModel.CategoryInfo> list = data.categoryList;
                // An empty or missing list leaves the screen without pages and without the "all"
                // entry.
                if ((list == null) || list.isEmpty()) {
                    return;
                }

                // 商品分类
                mCategoryList.clear();
                mCategoryList.addAll(list);
                // The "all" entry gets id 0 and is inserted at index 0, which shifts every server
                // entry up by one. With 5 server categories, the list and the pager end up with 6
                // entries.
                CategoryModel.CategoryInfo typeAll = new CategoryModel.CategoryInfo();
                typeAll.id=0;
                typeAll.name = getResources().getString(R.string.all);
                mCategoryList.add(0, typeAll);
                mCategoryListAdapter.notifyDataSetChanged();
                mCategoryGridAdapter.notifyDataSetChanged();
                int size = mCategoryList.size();
                for (int i = 0; i < size; i++) {
                    mFragmentList.add(new EduServiceGirdFragment20160602());
                }
                mFragmentAdapter.notifyDataSetChanged();
                // 进行分类跳转
                if (!TextUtils.isEmpty(mCategoryId)){
                    for(int i = 0;i < mCategoryList.size();i++){
                        if(mCategoryId.equals((mCategoryList.get(i).id)+"")){
                            final int index = i;
                            hideCoverLayout();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    clickTypeView(index);
                                }
                            }, mTopOut.getDuration() + 100);
                            // Stops here, because the delayed page switch will run onPageSelected
                            // for the matched page.
                            return ;
                        }
                    }

                }
                // 不跳转时停在第一页（全部），它不会收到onPageSelected，这里加载它
                onPageSelected(0);

            }

            @Override
            public void failure(RetrofitError error) {
                // On network failure the dialog is closed and a generic failure message is shown.
                // The lists stay as they were.
                mLoadingDialog.dismiss();
                ToastUtil.showToast(R.string.request_failed);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the category grid is on screen, back closes the grid instead of leaving the
        // activity.
        if (gvCategory.isShown()) {
            hideCoverLayout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 标题栏返回按钮
                onBackPressed();
                break;
            case R.id.iv_search:
                EducationSearchActivity.setData(this, false);
                break;
            // ibMore toggles the grid based on whether the grid is currently shown.
            case R.id.ib_more: {
                if (gvCategory.isShown()) {
                    hideCoverLayout();
                } else {
                    showCoverLayout();
                }
            }
            break;
        }
    }

}
