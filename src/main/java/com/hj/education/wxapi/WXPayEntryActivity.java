/*
 * Shows the result of a payment response. onCreate builds the API object and passes it the
 * launching intent, whose response comes back to onResp, which stores a status text in msg.
 * initView then shows msg, and onNewIntent repeats this for intents sent to a running instance.
 * Because msg is read right after handleIntent returns, the screen shows whatever onResp has
 * stored by then.
 */
package com.hj.education.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationMyOrderListActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.tv_payment_message)
    TextView tvMessage;
    @InjectView(R.id.tv_payment_money)
    TextView tvMoney;

    /**
     * Status text set by onResp; it stays null until a response arrives.
     */
    String msg;
    private IWXAPI api;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Results delivered to a running instance go through onResp, and the message view then
        // shows the new result.
        api.handleIntent(intent, this);
        tvMessage.setText(msg);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // -2 means cancelled, -1 failure and 0 success; any other code leaves msg as it was.
        switch (resp.errCode) {
            case -2:
                msg = "用户取消";
                break;
            case -1:
                msg = getString(R.string.payment_faild);
                break;
            case 0:
                msg = getString(R.string.payment_success);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is handled before the layout is inflated, so msg is already set when initView
        // reads it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        setContentView(R.layout.education_activity_payment_success);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.title_pay_result);
        // The amount view is hidden, though its text is still styled below.
        tvMoney.setVisibility(View.GONE);
        tvMessage.setText(msg);
        changeMoneyStyle(tvMoney);
        changeUserVipState();
    }

    /**
     * 改变付款金额的显示样式
     *
     * @param tvMoney
     */
    private void changeMoneyStyle(TextView tvMoney) {
        // Colors from "￥" to the end and enlarges the amount after it 1.6 times, e.g. for "金额 ￥99"
        // the index is 3, orange covers "￥99" and the larger size covers "99".
        String text = tvMoney.getText().toString();
        int index = text.indexOf("￥");
        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.6f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.drawable.color_orange));
        spanStr.setSpan(colorSpan, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(sizeSpan, index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoney.setGravity(Gravity.CENTER);
        tvMoney.setText(spanStr);
    }

    private void changeUserVipState() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        // Back closes the screen; the order button opens the order list with 0 and finishes this
        // activity.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_look_order:
                EducationMyOrderListActivity.setData(this, 0);
                finish();
                break;
        }
    }
}
