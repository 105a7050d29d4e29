/*
 * Main screen with five bottom tabs. initView creates one fragment per tab. selectTab hides the
 * current fragment and then adds or shows the chosen one in the container, marking the matching
 * tab image as selected. mCurrentIndex holds the shown tab, and selectTab relies on it to find the
 * fragment to hide. Back returns to the first tab, and from there two presses within two seconds
 * exit. Returning activity results post a user-info refresh event on EducationBus.
 */
package com.selvevex.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.home.HomeFragment;
import com.selvevex.home.edu_service.EduServiceHomeFragment;
import com.selvevex.home.mine.MineFragment;
import com.selvevex.home.shopcart.ShopCartFragment;
import com.selvevex.home.xjz.XJZHomeFragment;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.app.MyApplication;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.util.ToastUtil;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

public class EducationMainActivity extends BaseActivity {

    @InjectView(R.id.iv_tab_0)
    ImageView ivTab0;
    @InjectView(R.id.iv_tab_1)
    ImageView ivTab1;
    @InjectView(R.id.iv_tab_3)
    ImageView ivTab3;
    @InjectView(R.id.iv_tab_4)
    ImageView ivTab4;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so the first selectTab call has nothing to hide.
     */
    private int mCurrentIndex = -1;
    String deviceToken;
    /**
     * True for two seconds after the first back press on tab 0; a second press in that window
     * exits.
     */
    private boolean isExitApp = false;
    @InjectView(R.id.iv_tab_2)
    ImageView ivTab2;

    public static void setData(Context context) {
        Intent intent = new Intent(context, EducationMainActivity.class);
        // NEW_TASK with CLEAR_TASK makes this activity the root of a fresh task and removes
        // screens such as login that were open before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_main);
        ButterKnife.inject(this);
        initView();
        // Posted once per creation, after the tab fragments exist and the first tab is shown.
        EducationBus.bus.post(new EducationEvent.ModifyShopCartEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // these request codes don't trigger a user info refresh
        if ((requestCode != 131074) && (requestCode != 131076)
                && (requestCode != 131075)) {
            EducationBus.bus.post(new EducationEvent.ModifyUserInfoEvent());
        }

    }

    @Override
    protected void initView() {
        // List positions must match the tab images, from index 0 for ivTab0 to index 4 for ivTab4,
        // because selectTab and onNoDoubleClick use the same numbers.
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new XJZHomeFragment());
        mFragmentList.add(new EduServiceHomeFragment());
        mFragmentList.add(new ShopCartFragment());
        mFragmentList.add(new MineFragment());
        selectTab(0);
    }

    public void reLoadLocal() {
        // replace removes the fragments already in the container and adds the index-1 fragment;
        // mCurrentIndex and the tab images are left as they were.
        Fragment toFragment = mFragmentList.get(1);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, toFragment);
        ft.show(toFragment).commitAllowingStateLoss();
        // Runs the transaction right away instead of on a later pass of the main loop.
        getSupportFragmentManager().executePendingTransactions();
    }

    public void selectTab(int currentIndex) {
        // Selecting the tab that is already shown does nothing.
        if (mCurrentIndex != currentIndex) {
            ivTab0.setSelected(currentIndex == 0);
            ivTab1.setSelected(currentIndex == 1);
            ivTab2.setSelected(currentIndex == 2);
            ivTab3.setSelected(currentIndex == 3);
            ivTab4.setSelected(currentIndex == 4);
            Fragment fromFragment = null;
            // Example: moving from 0 to 3 hides fragment 0, adds fragment 3 only on its first
            // visit, and shows it; fragments stay added once created, so hidden tabs are not
            // rebuilt.
            if (mCurrentIndex >= 0) {
                fromFragment = mFragmentList.get(mCurrentIndex);
            }
            Fragment toFragment = mFragmentList.get(currentIndex);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (fromFragment != null) {
                ft.hide(fromFragment);
            }
            if (!toFragment.isAdded()) {
                ft.add(R.id.container, toFragment);
            }
            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // has been saved.
            ft.show(toFragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            mCurrentIndex = currentIndex;
        }
    }

    @Override
    public void onBackPressed() {
        // The selected flag on tab 0, set by selectTab, tells whether the first tab is shown.
        if (!ivTab0.isSelected()) {
            selectTab(0);
        } else {
            if (!isExitApp) {
                isExitApp = true;
                ToastUtil.showToast(R.string.exit_app);
                // mHandler comes from BaseActivity; after 2000 ms the flag resets, so a later
                // single press only shows the toast again.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExitApp = false;
                    }
                }, 2000);
            } else {

                // Dismisses the dialog and the toast before finishing and ending the process with
                // System.exit.
                mLoadingDialog.dismiss();
                ToastUtil.cancelToast();
                finish();
                System.exit(0);
                MyApplication.getInstance().ModularID = null;
            }
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tab_0:
                selectTab(0);
                break;
            case R.id.iv_tab_1:
                selectTab(1);
                break;
            case R.id.iv_tab_2:
                selectTab(2);
                break;
            case R.id.iv_tab_3:
                selectTab(3);
                break;
            case R.id.iv_tab_4:
                // Without a stored user detail the login screen opens for a result, and tab 4 is
                // still selected underneath it.
                if (mUserService.getUserDetail() == null) {
                    EducationLoginActivity.setDataForResult(EducationMainActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                }
                selectTab(4);
                break;
        }
    }

}
