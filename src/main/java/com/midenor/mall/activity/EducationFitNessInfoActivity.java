/*
 * Shows one fitness test report, fetched with the current user's token. The caller passes a report
 * id and name as intent extras. onCreate closes the screen when the id is empty; otherwise it
 * binds the views, and initView requests the report. A successful response is stored in
 * mFitNessInfo, and setValue writes each score through changeScoreStyle, which enlarges and
 * blackens the digits. A refused request shows the server message and may open the login screen.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.FitNessModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationFitNessInfoActivity extends BaseActivity {
    @InjectView(R.id.tv_kilometre)
    TextView tvKilometre;
    @InjectView(R.id.tv_jump_rope)
    TextView tvJumpRope;
    @InjectView(R.id.tv_fifty)
    TextView tvFifty;
    @InjectView(R.id.tv_eight_hundred)
    TextView tvEightHundred;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.tv_seat)
    TextView tvSeat;
    @InjectView(R.id.tv_weight)
    TextView tvWeight;
    @InjectView(R.id.tv_sit_up)
    TextView tvSitUp;
    @InjectView(R.id.tv_username)
    TextView tvUsername;
    @InjectView(R.id.tv_lung)
    TextView tvLung;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_four_hundred)
    TextView tvFourHundred;
    @InjectView(R.id.tv_pull_up)
    TextView tvPullUp;
    @InjectView(R.id.tv_height)
    TextView tvHeight;

    private String mFitNessId; // 体测信息的ID
    private String mFitNessName; // 体测信息的名称
    private FitNessModel.FitNessInfo mFitNessInfo;

    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void setData(Context context, String fitNessId, String name) {
        Intent intent = new Intent(context, EducationFitNessInfoActivity.class);
        intent.putExtra("fitNessId", fitNessId);
        intent.putExtra("fitNessName", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFitNessId = getIntent().getStringExtra("fitNessId");
        mFitNessName = getIntent().getStringExtra("fitNessName");
        // Finishing before setContentView means the views are never bound and initView never runs,
        // so no request is made.
        if (TextUtils.isEmpty(mFitNessId)) {
            finish();
        } else {
            setContentView(R.layout.education_activity_fit_ness_info);
            ButterKnife.inject(this);
            initView();
        }
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.fit_ness_info);
        getFitNessInfo();
    }

    private void setValue() {
        tvName.setText(mFitNessName);
        if (mFitNessInfo != null) {
            // The student_name resource is used as a format string, with the student name as its
            // argument.
            tvUsername.setText(String.format(getResources().getString(R.string.student_name), mFitNessInfo.studentName));
            changeScoreStyle(tvHeight, mFitNessInfo.height);
            changeScoreStyle(tvWeight, mFitNessInfo.weight);
            changeScoreStyle(tvLung, mFitNessInfo.lung);
            changeScoreStyle(tvFifty, mFitNessInfo.fiftyMeters);
            changeScoreStyle(tvSeat, mFitNessInfo.seat);
            changeScoreStyle(tvFourHundred, mFitNessInfo.fourHundredMeters);
            changeScoreStyle(tvSitUp, mFitNessInfo.sitUps);
            changeScoreStyle(tvJumpRope, mFitNessInfo.jumpRope);
            changeScoreStyle(tvEightHundred, mFitNessInfo.eightHundredMeters);
            changeScoreStyle(tvKilometre, mFitNessInfo.kilometreMeters);
            changeScoreStyle(tvPullUp, mFitNessInfo.pullUps);
        }
    }

    // 分数中的数字放大并标黑
    private void changeScoreStyle(TextView textView, String score) {
        // Worked example: for "85分" the digits sit at indexes 0 and 1. Both get a black color span
        // and a 1.8x size span, while the last character keeps its default style.
        if (!TextUtils.isEmpty(score)) {
            List<Integer> digitIndexes = new ArrayList<>();
            char[] chars = score.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (Character.isDigit(chars[i])) {
                    digitIndexes.add(i);
                }
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(score);
            for (Integer item : digitIndexes) {
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.8f);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.drawable.color_black));
                // Both branches give item + 1, since for the last index item + 1 equals the
                // length, so each span covers a single digit.
                int end = item < score.length() - 1 ? item + 1 : score.length();
                builder.setSpan(colorSpan, item, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(relativeSizeSpan, item, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(builder);
        } else {
            // Clearing the text keeps an empty or null score from leaving earlier text in the
            // view.
            textView.setText("");
        }
    }

    private void getFitNessInfo() {
        // Without a connection the method returns before showing the loading dialog, and the views
        // keep whatever the layout defines.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        mLoadingDialog.show(R.string.loading);
        // The token is looked up by the stored account; the report id is the one read from the
        // intent.
        mBaseApi.getFitNessInfo(mUserService.getToken(mUserService.getAccount()), mFitNessId, new DataCallBack<FitNessModel>() {
            @Override
            public void success(FitNessModel fitNessModel, Response response) {
                mLoadingDialog.dismiss();
                if (fitNessModel != null) {
                    if (fitNessModel.isSuccess()) {
                        mFitNessInfo = fitNessModel.fitNessInfo;
                        // A success response with no report body leaves the views untouched.
                        if (mFitNessInfo != null) {
                            setValue();
                        }
                    } else {
                        ToastUtil.showToast(fitNessModel.responseMessage);
                        // When the server asks for a new sign-in, the login screen opens for a
                        // result with REQUEST_CODE_SETNICK.
                        if (fitNessModel.isNeedLoginAgain()) {
                            EducationLoginActivity.setDataForResult(EducationFitNessInfoActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network errors only close the dialog; no message is shown.
                mLoadingDialog.dismiss();
            }
        });
    }


    @Override
    public void onNoDoubleClick(View v) {
        // Only the back view is handled; other clicks fall through.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
