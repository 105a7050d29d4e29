/*
 * Shows the home screen: an auto-playing banner, one notice line, up to three newest activities,
 * one past-activity review and up to two selected submissions, each filled by its own server
 * request. initView wires the listeners and calls getData, which starts all the requests at once.
 * Each callback copies its response into a list field and then into the slot views through the
 * matching setGroup overload. The flags isBannerFinish and isCategoryFinish decide in updateUI
 * when the loading dialog and the pull-to-refresh spinner close. mHandler advances the banner
 * every 3000 ms, and clicks in onNoDoubleClick open list screens or the link of the entry shown in
 * a slot.
 */
package com.selvevex.home.xjz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.adapter.EducationBannerImageFitXYAdapter;
import com.selvevex.home.BJCZHomeNoticeModel;
import com.selvevex.home.xjz.huo_dong_hui_gu.HuoDongHuiGuModel;
import com.selvevex.home.xjz.huo_dong_hui_gu.XJZListHuoDongHuiGuActivity20160602;
import com.selvevex.home.xjz.huo_dong_zui_xin.XJZListZuiXinHuoDongActivity;
import com.selvevex.home.xjz.huo_dong_zui_xin.ZuiXinHuoDongModel;
import com.selvevex.home.xjz.lai_gao_jing_xuan.LaiGaoJingXuanModel;
import com.selvevex.home.xjz.lai_gao_jing_xuan.XJZListLaiGaoJingXuanActivity;
import com.selvevex.home.xjz.my_act.XJZMyActActivity;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.app.MyApplication;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.BannerModel20160602;
import com.hj.education.model.NewsModel;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableScrollView;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;
import com.midenor.mall.activity.EducationSearchActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * <p/>
 * 主页
 */
public class XJZHomeFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    /**
     * Message code for the banner timer in mHandler. getBannerList removes pending messages of
     * this code before posting a new one, so only one chain runs.
     */
    private static final int PLAY_BANNER = 1;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.pager_indicator)
    CirclePageIndicator pagerIndicator;
    @InjectView(R.id.iv_btn0)
    View ivBtn0;
    @InjectView(R.id.iv_btn1)
    View ivBtn1;
    @InjectView(R.id.iv_btn2)
    View ivBtn2;
    @InjectView(R.id.iv_btn3)
    View ivBtn3;
    @InjectView(R.id.item0)
    View group0;//最新活动
    @InjectView(R.id.iv_btn0_copy)
    View ivBtn0Copy;
    @InjectView(R.id.iv_btn1_copy)
    View ivBtn1Copy;
    @InjectView(R.id.iv_btn2_copy)
    View ivBtn2Copy;
    @InjectView(R.id.pager_layout)
    View pagerLayout;
    @InjectView(R.id.item1)
    View group1;
    @InjectView(R.id.item2)
    View group2;
    @InjectView(R.id.item3)
    View group3;  //活动回顾
    @InjectView(R.id.item4)
    View group4;
    @InjectView(R.id.item5)
    View group5;  //来稿精选
    @InjectView(R.id.tv_notice)
    TextView tvNotice;
    @InjectView(R.id.scroll_view)
    PullableScrollView scrollView;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.edt_account)
    View edtAccount;
    /**
     * Counts banner ticks since the last adapter reset. When it reaches 5, mHandler resets the
     * adapter instead of turning the page.
     */
    private int count = 0;
    private EducationBannerImageFitXYAdapter mBannerAdapter;
    private List<BannerModel20160602.BannerDetail> mBannerList = new ArrayList<>();
    /**
     * Both flags start true so that updateUI can close the spinner when getData finds no network
     * before any request clears them.
     */
    private boolean isBannerFinish = true;
    private boolean isCategoryFinish = true;
    /**
     * Set in onPause and cleared in onResume. While it is set, banner ticks neither turn the page
     * nor count.
     */
    private boolean isPause;
    /**
     * Each list holds the last successful response of its request. onNoDoubleClick reads links
     * from these lists by slot position, so they must match what the slots show.
     */
    private List<BJCZHomeNoticeModel.BJCZHomeNotice> mBJCZHomeNoticeList = new ArrayList<>();
    private List<ZuiXinHuoDongModel.ZuiXinHuoDong> mZuiXinHuoDongList = new ArrayList<>();
    private List<HuoDongHuiGuModel.HuoDongHuiGu> mHuoDongHuiGuList = new ArrayList<>();
    private List<LaiGaoJingXuanModel.LaiGaoJingXuan> mLaiGaoJingXuanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets handleEvent receive bus events and reload the screen.
        EducationBus.bus.register(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bjcz_fragment_home_xiaojizhe, null);
        // Injection has to come before initView, which uses the injected fields immediately.
        ButterKnife.inject(this, root);
        initView();
        EducationBus.bus.register(this);
        root.setOnTouchListener(this);
        return root;
    }

    /**
     * 最新活动
     */
    public void setGroup(View group, ZuiXinHuoDongModel.ZuiXinHuoDong itemData) {

        TextView tv = (TextView) group.findViewById(R.id.tv_title);
        TextView tvDate = (TextView) group.findViewById(R.id.tv_date);
        TextView tvPrice = (TextView) group.findViewById(R.id.tv_price);
        TextView tvNum = (TextView) group.findViewById(R.id.tv_num);
        ImageView iv = (ImageView) group.findViewById(R.id.iv_0);
        TextView tvGrade = (TextView) group.findViewById(R.id.tv_grade);
        TextView tvClassName = (TextView) group.findViewById(R.id.tv_class_name);
        ImageView ivStatus = (ImageView) group.findViewById(R.id.iv_status);
        // The slot is made visible even when itemData is null, and it then keeps whatever text and
        // image it held before.
        group.setVisibility(View.VISIBLE);
        if (itemData != null) {
            ImageUtil.showImage(iv, ImageUtil.getPath(itemData.photo));
            tv.setText(itemData.title);
            tvDate.setText(itemData.date);
            // A price of 0 shows the free label. Any other value is shown after the yuan sign.
            if (itemData.price == 0) {
                tvPrice.setText("免费");
            } else {
                tvPrice.setText("￥" + itemData.price);
            }

            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // 292/584 is one half, so the image is half the screen width high. A 1080-pixel width
            // gives 540.
            lp.height = (int) (MyApplication.screenWidth * 292 / 584f);
            iv.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
            // The price and count labels are placed relative to that height. 540 * 0.78 becomes
            // 421 after the int cast, and 540 * 0.10 becomes 54.
            lp1.topMargin = (int) (lp.height * 0.78);
            tvPrice.setLayoutParams(lp1);
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) tvNum.getLayoutParams();
            lp2.topMargin = (int) (lp.height * 0.10);
            tvNum.setLayoutParams(lp2);

            // num is compared as a string, so only the exact text "0" hides the count label.
            if (itemData.num.equals("0")) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setText("已报名" + itemData.num + "人");
                tvNum.setVisibility(View.VISIBLE);
            }


            tvGrade.setText(itemData.Grade);
            tvClassName.setText(itemData.ClassName);


            // Statuses 3 and 4 share one icon. Any other value hides the icon, so it is shown
            // again first on a later bind.
            ivStatus.setVisibility(View.VISIBLE);
            switch (itemData.ActivityStatus) {
                case 1:
                    ivStatus.setImageResource(R.drawable.icon_status_1);
                    break;
                case 2:
                    ivStatus.setImageResource(R.drawable.icon_status_2);
                    break;
                case 3:
                    ivStatus.setImageResource(R.drawable.icon_status_3);
                    break;
                case 4:
                    ivStatus.setImageResource(R.drawable.icon_status_3);
                    break;
                default:
                    ivStatus.setVisibility(View.GONE);
                    break;
            }

        }
    }


    /**
     * 活动回顾
     */
    public void setGroup(View group, HuoDongHuiGuModel.HuoDongHuiGu itemData) {
        TextView tv = (TextView) group.findViewById(R.id.tv_title);
        TextView tvDateAndNum = (TextView) group.findViewById(R.id.tv_date_and_num);
        TextView tvDes = (TextView) group.findViewById(R.id.tv_des);
        ImageView iv = (ImageView) group.findViewById(R.id.iv_0);
        View group_0 = group.findViewById(R.id.group_0);
        // Unlike the newest-activity overload, a null itemData leaves the slot's visibility
        // unchanged.
        if (itemData != null) {
            group.setVisibility(View.VISIBLE);
            ImageUtil.showImage(iv, ImageUtil.getPath(itemData.photo));
            tv.setText(itemData.title);
            tvDes.setText(itemData.description);
            // The date and the participant count share one label, separated by a tab, with the
            // count followed by its suffix.
            tvDateAndNum.setText(new StringBuilder(String.valueOf(itemData.date)).append("\t").append(itemData.num).append("人参加").toString());

            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // Integer division here, so a 1081-pixel width gives 540. The image and its container
            // group_0 get the same height.
            lp.height = MyApplication.screenWidth * 1 / 2;
            iv.setLayoutParams(lp);

            ViewGroup.LayoutParams lp1 = group_0.getLayoutParams();
            lp1.height = MyApplication.screenWidth * 1 / 2;
            group_0.setLayoutParams(lp1);
        }

    }

    /**
     * 来稿精选
     */
    public void setGroup(View group, LaiGaoJingXuanModel.LaiGaoJingXuan itemData) {
        TextView tvTitle = (TextView) group.findViewById(R.id.tv_title);
        TextView tvAuthor = (TextView) group.findViewById(R.id.tv_author);
        TextView tvSchool = (TextView) group.findViewById(R.id.tv_school);
        TextView tvDes = (TextView) group.findViewById(R.id.tv_des);
        TextView tvDate = (TextView) group.findViewById(R.id.tv_date);
        ImageView iv = (ImageView) group.findViewById(R.id.iv_0);
        // A null itemData leaves the slot hidden, as initView left it. String concatenation turns
        // a null author or school into the text "null" after its label.
        if (itemData != null) {
            group.setVisibility(View.VISIBLE);
            ImageUtil.showImage(iv, ImageUtil.getPath(itemData.photo));
            tvTitle.setText(itemData.title);
            tvAuthor.setText("作者:" + itemData.author);
            tvSchool.setText("学校:" + itemData.school);
            tvDes.setText(itemData.description);
            tvDate.setText(itemData.date);
        }
    }

    @Override
    protected void initView() {
        refreshView.setOnRefreshListener(this);
        // Pulling up is turned off on the scroll view, and onLoadMore is empty.
        scrollView.setCanPullUp(false);
        edtAccount.setOnClickListener(this);
        ViewGroup.LayoutParams lp = pagerLayout.getLayoutParams();
        // The banner area keeps a 640:400 shape, so a 1080-pixel width gives a height of 675.
        lp.height = (int) (MyApplication.screenWidth * 400 / 640f);
        pagerLayout.setLayoutParams(lp);

        mBannerAdapter = new EducationBannerImageFitXYAdapter(getActivity());
        // getBannerList refills mBannerList in place and then notifies this adapter, which is
        // given that same list object here.
        mBannerAdapter.setData(mBannerList);
        viewPager.setAdapter(mBannerAdapter);
        pagerIndicator.setViewPager(viewPager);
        // Slot order must follow list order: groups[i] shows newest activity i, and a click on
        // item i opens entry i.
        groups[0] = group0;
        groups[1] = group1;
        groups[2] = group2;

        laiGaoJingXuanGroups[0] = group4;
        laiGaoJingXuanGroups[1] = group5;


        // These slots stay hidden until a response fills them. group3 is not hidden here and keeps
        // the visibility set in its layout.
        for (View group : groups) {
            group.setVisibility(View.GONE);
            group.setOnClickListener(this);
        }
        for (View group : laiGaoJingXuanGroups) {
            group.setVisibility(View.GONE);
            group.setOnClickListener(this);
        }
        group3.setOnClickListener(this);

        ivBtn0.setOnClickListener(this);
        ivBtn1.setOnClickListener(this);
        ivBtn2.setOnClickListener(this);
        ivBtn3.setOnClickListener(this);

        ivBtn0Copy.setOnClickListener(this);
        ivBtn1Copy.setOnClickListener(this);
        ivBtn2Copy.setOnClickListener(this);
        // Only this first load shows the loading dialog. Later refreshes pass false and rely on
        // the pull spinner.
        getData(true);
    }

    @Subscribe
    public void handleEvent(EducationEvent event) {
        // Any other event type is ignored. onRefresh does not read its argument, so null is
        // passed.
        if ("modify_user_info".equals(event.type)) {
            onRefresh(null);
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resets the page counter kept by the base class, then reloads everything without the
        // dialog.
        mPageNo = 1;
        getData(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Once online, the requests complete in any order, and each callback updates only its own
     * section.
     */
    private void getData(boolean showDialog) {
        // When offline, nothing is requested; the pull refresh ends here as on a failure.
        if (!MNetWorkUtil.isNetworkConnected(getContext())) {
            ToastUtil.showToast(R.string.network_unavaliable);
            updateUI(PullToRefreshLayout.FAIL);
        } else {
            if (showDialog) {
                mLoadingDialog.show(R.string.loading);
            }
            getNotice();
            getZuiXinHuoDong();
            getHuoDongHuiGu();
            getLaiGaoJingXuan();

            getBannerList();
        }

    }


    private void getBannerList() {
        // Cleared before the request so that updateUI waits for this callback.
        isBannerFinish = false;
        mBaseApi.getBannerListNew(2, new DataCallBack<BannerModel20160602>() {
            @Override
            public void success(BannerModel20160602 data, Response response) {
                // A response that is unsuccessful or has no bannerList keeps the old banners but
                // still reports SUCCEED below.
                if (data != null && data.isSuccess() && data.bannerList != null) {
                    mBannerList.clear();
                    mBannerList.addAll(data.bannerList);

                    mBannerAdapter.notifyDataSetChanged();
                    // Removing pending ticks first keeps a single timer chain across repeated
                    // refreshes. The first page turn comes 3000 ms after the data arrives.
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

    //获取公告
    private void getNotice() {
        mBaseApi.getNotice(2, new DataCallBack<BJCZHomeNoticeModel>() {
            @Override
            public void success(BJCZHomeNoticeModel data, Response response) {
                if (data != null && data.isSuccess()) {
                    mBJCZHomeNoticeList.clear();
                    mBJCZHomeNoticeList.addAll(data.dataList);
                    // Each notice overwrites the label, so only the last entry's Content remains.
                    // An empty list leaves the previous text.
                    for (BJCZHomeNoticeModel.BJCZHomeNotice obj : mBJCZHomeNoticeList) {
                        tvNotice.setText(obj.Content);
                    }
                }
            }


            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    //获取最新活动
    private void getZuiXinHuoDong() {
        // isCategoryFinish is one flag shared with getHuoDongHuiGu and getLaiGaoJingXuan. Each of
        // the three clears it before its call and sets it in its own callback.
        isCategoryFinish = false;
        mBaseApi.getZuiXinHuoDong(0, "", 1, 3, new DataCallBack<ZuiXinHuoDongModel>() {
            @Override
            public void success(ZuiXinHuoDongModel data, Response response) {
                if (data != null && data.isSuccess()) {
                    mZuiXinHuoDongList.clear();
                    mZuiXinHuoDongList.addAll(data.dataList);
                    int index = 0;
                    for (ZuiXinHuoDongModel.ZuiXinHuoDong obj : mZuiXinHuoDongList) {
                        // index runs straight into groups. A response with more than three items
                        // would go past the array end.
                        setGroup(groups[index], obj);
                        index++;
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


    //获取活动回顾
    private void getHuoDongHuiGu() {
        isCategoryFinish = false;
        mBaseApi.getHuoDongHuiGu(0, 1, 1, new DataCallBack<HuoDongHuiGuModel>() {
            @Override
            public void success(HuoDongHuiGuModel data, Response response) {
                if (data != null && data.isSuccess()) {
                    mHuoDongHuiGuList.clear();
                    mHuoDongHuiGuList.addAll(data.dataList);
                    // Every entry is written into the single group3 slot, so when several arrive,
                    // the last one is shown.
                    for (HuoDongHuiGuModel.HuoDongHuiGu obj : mHuoDongHuiGuList) {
                        setGroup(group3, obj);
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

    //获取来稿精选
    private void getLaiGaoJingXuan() {
        isCategoryFinish = false;
        mBaseApi.getLaiGaoJingXuan(1, 2, new DataCallBack<LaiGaoJingXuanModel>() {
            @Override
            public void success(LaiGaoJingXuanModel data, Response response) {
                if (data != null && data.isSuccess()) {
                    mLaiGaoJingXuanList.clear();
                    mLaiGaoJingXuanList.addAll(data.dataList);
                    int index = 0;
                    for (LaiGaoJingXuanModel.LaiGaoJingXuan obj : mLaiGaoJingXuanList) {
                        // laiGaoJingXuanGroups holds two slots. A list longer than two would
                        // overrun it.
                        setGroup(laiGaoJingXuanGroups[index], obj);
                        index++;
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
        // Maps the clicked id to an action. Section buttons and their copies open the list
        // screens, iv_btn3 opens my activities or the login screen, and item0 to item5 open the
        // link of the entry shown in that slot.
        switch (v.getId()) {
            case R.id.edt_account:
                EducationSearchActivity.setData(getContext(), false);
                break;
            case R.id.iv_btn0://最新活动
            case R.id.iv_btn0_copy://最新活动
                XJZListZuiXinHuoDongActivity.setData(getContext());
                break;
            case R.id.iv_btn1:
            case R.id.iv_btn1_copy://往期回顾
                //回顾
                XJZListHuoDongHuiGuActivity20160602.setData(getContext());
                break;
            case R.id.iv_btn2:
            case R.id.iv_btn2_copy://来稿精选
                XJZListLaiGaoJingXuanActivity.setData(getContext());
                break;
            case R.id.iv_btn3://我的活动
                // A null user detail means no one is logged in, so the login screen opens for a
                // result with REQUEST_CODE_SETNICK.
                if (mUserService.getUserDetail() == null) {
                    EducationLoginActivity.setDataForResult(getActivity(), EducationLoginActivity.REQUEST_CODE_SETNICK);
                } else {
                    XJZMyActActivity.setData(getContext());
                }
                break;


            case R.id.item0:
                // The size checks ignore clicks on slots whose entry has not loaded. The index
                // follows the slot, so item1 opens entry 1.
                if (mZuiXinHuoDongList.size() > 0) {
                    EducationAboutUsActivity.setData(getActivity(), mZuiXinHuoDongList.get(0).link);
                }
                break;
            case R.id.item1:
                if (mZuiXinHuoDongList.size() > 1) {
                    EducationAboutUsActivity.setData(getActivity(), mZuiXinHuoDongList.get(1).link);
                }
                break;
            case R.id.item2:
                if (mZuiXinHuoDongList.size() > 2) {
                    EducationAboutUsActivity.setData(getActivity(), mZuiXinHuoDongList.get(2).link);
                }
                break;


            case R.id.item3: //活动回顾
                // item3 opens the first review, the only one its slot shows.
                if (mHuoDongHuiGuList.size() > 0) {
                    EducationAboutUsActivity.setData(getActivity(), mHuoDongHuiGuList.get(0).link);
                }
                break;

            case R.id.item4:
                if (mLaiGaoJingXuanList.size() > 0) {
                    EducationAboutUsActivity.setData(getActivity(), mLaiGaoJingXuanList.get(0).link);
                }
                break;
            case R.id.item5:
                if (mLaiGaoJingXuanList.size() > 1) {
                    EducationAboutUsActivity.setData(getActivity(), mLaiGaoJingXuanList.get(1).link);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Filled in initView. getZuiXinHuoDong writes into it by list position.
     */
    View[] groups = new View[3];

    /**
     * Holds group4 and group5, filled in initView and indexed by submission position.
     */
    View[] laiGaoJingXuanGroups = new View[2];

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PLAY_BANNER:
                    // An empty banner list ends the chain: no next message is posted until
                    // getBannerList posts one.
                    if (!mBannerList.isEmpty()) {
                        if (!isPause) {
                            // Trace from the start: counts 0 to 4 turn the page five times, and
                            // count 5 resets the adapter and sets count to 0. count = count + 1
                            // then makes it 1, so later cycles turn the page four times between
                            // resets.
                            if (count == 5) {
                                mBannerAdapter.onDestroy();
                                mBannerAdapter.notifyDataSetChanged();
                                count = 0;
                            } else {
                                int page = viewPager.getCurrentItem();
                                // Wraps from the last banner to the first. With 3 banners, page 2
                                // goes to 0.
                                if (page == mBannerList.size() - 1) {
                                    page = 0;
                                } else {
                                    page = page + 1;
                                }
                                // The page is set through pagerIndicator, which initView bound to
                                // viewPager.
                                pagerIndicator.setCurrentItem(page);
                            }
                            count = count + 1;
                        }
                        // Reposted even while paused, so the timer keeps running and the banner
                        // continues after onResume without a restart.
                        mHandler.sendEmptyMessageDelayed(PLAY_BANNER, 3000);
                    }
                    break;
            }
            return true;
        }
    });


    List<NewsModel.NewsDetail> mList = new ArrayList<>();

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

    public void updateUI(int state) {
        // The dialog and refresh spinner close only when both the banner and the category request
        // have reported. state is SUCCEED after a success and FAIL after a failure, and the last
        // caller decides the value.
        if (isBannerFinish && isCategoryFinish) {
            // The dialog and the spinner close on the same condition, so after the first load the
            // spinner is also told the outcome.
            mLoadingDialog.dismiss();
            refreshView.completed(state);
        }
    }
}
