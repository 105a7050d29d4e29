/*
 * Payment screen for a batch of orders. The starting intent carries the order ids, a product and
 * an amount; the screen shows the product name and the amount with two decimals. The pay tap asks
 * the server for a WeChat unified order, sending the ids joined by commas, the device type and the
 * first non-loopback IPv4 address. The answer is copied into a PayReq and sent through the IWXAPI
 * created in onCreate. If the SDK does not accept it, the failed screen opens with the same
 * formatted amount.
 */
package com.selvevex.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hj.education.callback.DataCallBack;
import com.hj.education.model.ProductInfo;
import com.hj.education.model.WeiXinPayModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.midenor.mall.R;
import com.selvevex.activity.base.BaseActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.InjectView;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 支付：显示订单金额（两位小数），用微信支付这些订单。服务器先下微信订单，再把它作为PayReq交给微信；
 * 微信的结果到WXPayEntryActivity，微信收不下请求时打开支付失败页。
 */
public class PayPaymentChooseBatchActivity extends BaseActivity {

    /**
     * These are the orders paid together. They are read from the intent once and joined again at
     * each pay tap.
     */
    private ArrayList<String> mOrderIds;
    /**
     * Already formatted to two decimals, and reused by the failed screen.
     */
    private String mMoney;
    private IWXAPI api;

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_payment_money)
    TextView tvMoney;
    @InjectView(R.id.btn_pay)
    Button btnPay;

    /**
     * money must be a numeric string, because onCreate parses it as a float and a non-number
     * throws NumberFormatException there. product travels as a Serializable extra.
     */
    public static void setData(Context context, ArrayList<String> orderIds, ProductInfo product, String money) {
        Intent intent = new Intent(context, PayPaymentChooseBatchActivity.class);
        intent.putStringArrayListExtra("orderIds", orderIds);
        intent.putExtra("product", product);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_choose_batch);
        ButterKnife.inject(this);
        mOrderIds = getIntent().getStringArrayListExtra("orderIds");
        // For example, "12.5" becomes "12.50" and "3" becomes "3.00". The value passes through
        // float first.
        mMoney = new DecimalFormat("0.00").format(Float.parseFloat(getIntent().getStringExtra("money")));
        // Created before initView wires the pay button, so a click always finds the API object
        // ready.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        initView();
    }

    @Override
    protected void initView() {
        // The product is read from the intent again each time initView runs.
        ProductInfo product = (ProductInfo) getIntent().getSerializableExtra("product");
        tvTopTitle.setText(R.string.title_pay_choose);
        tvName.setText(product.name);
        // order_money is a format string that receives the formatted amount.
        tvMoney.setText(String.format(getString(R.string.order_money), mMoney));
        btnPay.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_pay:
                getWeiXinUnifiedOrder();
                break;
        }
    }

    private void getWeiXinUnifiedOrder() {
        // An offline tap stops here with a toast and no dialog.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        // Both callbacks dismiss the dialog first, so it closes whatever the server answers.
        mLoadingDialog.show(R.string.loading);
        // 一次支付的所有订单，用逗号隔开
        mBaseApi.getWeiXinUnifiedOrder(mUserService.getToken(mUserService.getAccount()), TextUtils.join(",", mOrderIds),
                mUserService.getDeviceType(), getIp(), new DataCallBack<WeiXinPayModel>() {
                    @Override
                    public void success(WeiXinPayModel model, Response response) {
                        mLoadingDialog.dismiss();
                        if (model != null) {
                            // Only a successful answer with data reaches pay. An unsuccessful one
                            // shows the server's message, and a null model shows nothing.
                            if (model.isSuccess() && model.data != null) {
                                pay(model.data);
                            } else {
                                ToastUtil.showToast(model.responseMessage);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A transport failure closes the dialog without a message.
                        mLoadingDialog.dismiss();
                    }
                });
    }

    private void pay(WeiXinPayModel.WeiXinPay weiXinPay) {
        // Each field is copied as returned, because the server's signature was computed over these
        // values.
        PayReq req = new PayReq();
        req.appId = weiXinPay.appid;
        req.partnerId = weiXinPay.partnerid;
        req.prepayId = weiXinPay.prepayid;
        req.nonceStr = weiXinPay.noncestr;
        req.timeStamp = weiXinPay.timestamp;
        req.packageValue = weiXinPay.packageValue;
        req.sign = weiXinPay.sign;
        // extData is a fixed string that the SDK returns with the payment response.
        req.extData = "app data";
        // false means the SDK did not accept the request, so no result will come back for it.
        if (!api.sendReq(req)) {
            PayPaymentFailedActivity.setData(this, mMoney, getString(R.string.payment_faild));
        }
    }

    /**
     * 本机的IPv4地址，微信下单要用
     */
    private String getIp() {
        try {
            // Interfaces and their addresses are walked in the order the system lists them. The
            // first IPv4 address that is not loopback is returned; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException, or finding no matching address, ends with an empty string.
            e.printStackTrace();
        }
        return "";
    }
}
