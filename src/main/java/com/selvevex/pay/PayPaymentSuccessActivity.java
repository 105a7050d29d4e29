/*
 * Shows the result screen for a successful payment. setData starts it with the amount and message
 * as extras; onCreate builds the screen only when both are non-empty and otherwise finishes
 * immediately. initView sets the title and message, formats the amount through the order_money
 * string, then applies an orange colour and a larger size to the money part. Clicks either go back
 * or open the order list and close this screen.
 */
package com.selvevex.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationMyOrderListActivity;

/**
 * 支付成功
 */
public class PayPaymentSuccessActivity extends BaseActivity {

    private String amount, mMessage;

    @InjectView(R.id.tv_payment_money) TextView tvMoney;
    @InjectView(R.id.tv_top_title) TextView tvTopTitle;
    @InjectView(R.id.tv_payment_message) TextView tvMessage;

    public static void setData(Context context, String amount, String message) {
        Intent intent = new Intent(context, PayPaymentSuccessActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        amount = getIntent().getStringExtra("amount");
        mMessage = getIntent().getStringExtra("message");
        // With either extra missing or empty, no layout is inflated and the view fields stay
        // unbound, so initView must not run.
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(mMessage)) {
            finish();
        } else {
            setContentView(R.layout.education_activity_payment_success);
            ButterKnife.inject(this);
            initView();
        }
    }

    @Override protected void initView() {
        tvTopTitle.setText(R.string.title_pay_result);
        tvMessage.setText(mMessage);
        // The formatted text is expected to hold the currency sign that changeMoneyStyle searches
        // for next.
        tvMoney.setText(String.format(getResources().getString(R.string.order_money), amount));

        changeMoneyStyle(tvMoney);
        changeUserVipState();
    }

    private void changeMoneyStyle(TextView view) {
        String text = view.getText().toString();
        // Finds the fullwidth yen/yuan sign U+FFE5; styling is anchored at this index.
        int signIndex = text.indexOf("\uFFE5");

        SpannableStringBuilder spanSBuilder = new SpannableStringBuilder(text);
        RelativeSizeSpan spanStyle = new RelativeSizeSpan(1.6f);
        ForegroundColorSpan spanColorText = new ForegroundColorSpan(getResources().getColor(R.drawable.color_orange));
        // Colour covers the sign and everything after it, and the 1.6x size starts one character
        // later. For "Paid ￥9.90", the sign is at 5, so colour spans 5..10 and size spans 6..10.
        spanSBuilder.setSpan(spanColorText, signIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanSBuilder.setSpan(spanStyle, signIndex + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setGravity(Gravity.CENTER);
        view.setText(spanSBuilder);
    }

    private void changeUserVipState() {
    }

    @Override public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Opens the order list with argument 0 and finishes, so returning from the list skips
            // this result screen.
            case R.id.btn_look_order:
                EducationMyOrderListActivity.setData(this, 0);
                finish();
                break;
        }
    }
}
