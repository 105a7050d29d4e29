/*
 * Shows the result screen for a failed payment. setData packs the amount and message into Intent
 * extras and starts the screen; onCreate reads them back and, only when both are non-empty,
 * inflates the layout, binds the views and fills them. initView writes the title, the message and
 * a formatted amount, then restyles the amount so the text from the currency sign onward is orange
 * and the figures after the sign are enlarged. Clicks go back, close the screen, or open the order
 * list.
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
 * 支付失败
 */
public class PayPaymentFailedActivity extends BaseActivity {

    private String amount, mMessage;

    @InjectView(R.id.tv_message) TextView tvMessage;
    @InjectView(R.id.tv_top_title) TextView tvTopTitle;
    @InjectView(R.id.tv_payment_money) TextView tvMoney;

    public static void setData(Context context, String amount, String message) {
        Intent intent = new Intent(context, PayPaymentFailedActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        amount = getIntent().getStringExtra("amount");
        mMessage = getIntent().getStringExtra("message");

        // Missing or empty extras close the screen before any layout is set, so initView and the
        // bound views are never reached.
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(mMessage)) {
            finish();
        } else {
            setContentView(R.layout.education_activity_payment_failed);
            ButterKnife.inject(this);
            initView();
        }
    }

    @Override protected void initView() {
        tvTopTitle.setText(R.string.title_pay_result);
        tvMessage.setText(mMessage);
        // The order_money format string gets the amount as its only argument; changeMoneyStyle
        // then searches this text for the currency sign.
        tvMoney.setText(String.format(getResources().getString(R.string.order_money), amount));

        changeMoneyStyle(tvMoney);
    }

    private void changeMoneyStyle(TextView view) {
        String text = view.getText().toString();
        // Looks for the fullwidth yen/yuan sign U+FFE5 as the start of the styled money part.
        int signIndex = text.indexOf("\uFFE5");

        SpannableStringBuilder spanSBuilder = new SpannableStringBuilder(text);
        RelativeSizeSpan spanStyle = new RelativeSizeSpan(1.6f);
        ForegroundColorSpan spanColorText = new ForegroundColorSpan(getResources().getColor(R.drawable.color_orange));
        // Colour runs from the sign to the end, while the 1.6x size starts one character later so
        // the sign keeps its normal size. For example, with "Amount ￥25.00", the sign is at 7 and
        // the length is 13, so colour covers 7..13 and size covers 8..13.
        spanSBuilder.setSpan(spanColorText, signIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanSBuilder.setSpan(spanStyle, signIndex + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setGravity(Gravity.CENTER);
        view.setText(spanSBuilder);
    }

    @Override public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Only finishes this screen, returning to the screen that started it in the back
            // stack.
            case R.id.btn_pay_again:
                finish();
                break;
            // Opens the order list with argument 0, then finishes so this result screen is not
            // left behind it.
            case R.id.btn_look_order:
                EducationMyOrderListActivity.setData(this, 0);
                finish();
                break;
        }
    }
}
