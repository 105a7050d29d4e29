/*
 * Shows one order's details and lets the user move it to its next status. The order arrives as a
 * serializable extra set by setData. onCreate reads it, binds the views, and initView fills them
 * through setValue, which uses orderInfo.status to pick the status label and the visible action
 * buttons. Clicks reach onNoDoubleClick, which cancels, asks before refunding, confirms receipt or
 * opens payment. Each status call sends a new code to the server; on success it updates the held
 * status and reruns setValue, and a re-login request replays the call through onActivityResult.
 */
package com.midenor.mall.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.login.EducationLoginActivity;
import com.selvevex.pay.PayPaymentChooseBatchActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.DataModel;
import com.hj.education.model.OrderModel;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.midenor.mall.R;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationMyOrderInfoActivity extends BaseActivity {

    @InjectView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @InjectView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @InjectView(R.id.tv_order_num)
    TextView tvOrderNum;
    @InjectView(R.id.tv_order_date)
    TextView tvOrderDate;
    @InjectView(R.id.tv_people)
    TextView tvPeople;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.tv_note)
    TextView tvNote;
    @InjectView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @InjectView(R.id.btn_cancel)
    Button btnCancel;
    @InjectView(R.id.btn_pay)
    Button btnPay;
    @InjectView(R.id.btn_refund)
    Button btnRefund;
    @InjectView(R.id.btn_receive_good)
    Button btnGood;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * The order on display. Its orderInfo.status is changed in place after each successful server
     * update, so setValue can redraw the screen from it.
     */
    private OrderModel.Order mOrder;


    /**
     * Reused holder for the ids passed to the payment screen; it is cleared before each use, so it
     * only ever carries the current order's id.
     */
    ArrayList<String> mOrderIds = new ArrayList<String>();

    /**
     * Starts this screen for the given order, which travels as the "order" extra and is read back
     * with getSerializableExtra in onCreate.
     */
    public static void setData(Context context, OrderModel.Order order) {
        Intent intent = new Intent(context, EducationMyOrderInfoActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrder = (OrderModel.Order) getIntent().getSerializableExtra("order");
        // Without an order there is nothing to show, so the activity closes before inflating its
        // layout or binding any views.
        if (mOrder == null) {
            finish();
            return;
        }
        setContentView(R.layout.education_activity_my_order_info);
        // Must run after setContentView so the injected views exist; initView then writes into
        // them.
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        // The title is set first, then setValue fills everything else from mOrder.
        tvTopTitle.setText(R.string.order_info);
        setValue();
    }

    /**
     * Fills every view from mOrder and decides which buttons show. It is called again after each
     * successful status change, so the screen always follows the held status.
     */
    private void setValue() {
        if (mOrder == null) {
            return;
        }
        ProductInfo product = mOrder.productInfo;
        OrderModel.OrderInfo order = mOrder.orderInfo;
        // Both the product and the order info are needed; if either is missing, the views keep
        // whatever they showed before.
        if (product == null || order == null) {
            return;
        }
        String text = "";
        // These codes match the ones the update calls send: 0 after cancelling, 5 after asking for
        // a refund and 4 after receipt. Any code outside 0 to 6 leaves the label empty.
        switch (order.status) {
            case OrderModel.Order.TYPE_CANCEL:
                text = getResources().getString(R.string.my_orders_cancel);
                break;
            case OrderModel.Order.TYPE_WAIT_PAY:
                text = getResources().getString(R.string.my_orders_wait_payment);
                break;
            case OrderModel.Order.TYPE_WAIT_SEND:
                text = getResources().getString(R.string.my_orders_wait_send_good);
                break;
            case OrderModel.Order.TYPE_WAIT_RECEIVE:
                text = getResources().getString(R.string.my_orders_wait_goods);
                break;
            case OrderModel.Order.TYPE_WAIT_COMPLETED:
                text = getResources().getString(R.string.my_orders_completed);
                break;
            case OrderModel.Order.TYPE_WAIT_REFUND:
                text = getResources().getString(R.string.my_orders_refund);
                break;
            case OrderModel.Order.TYPE_WAIT_REFUND_SUCCESS:
                text = getResources().getString(R.string.my_orders_refund_success);
                break;
        }
        // The formatted status string is parsed as HTML, so the resource may carry markup around
        // the label.
        tvOrderStatus.setText(Html.fromHtml(getResources().getString(R.string.order_status, text)));
        tvOrderMoney.setText(String.format(getResources().getString(R.string.order_money), order.amount));
        tvOrderNum.setText(String.format(getResources().getString(R.string.order_number), order.orderNum));
        tvOrderDate.setText(String.format(getResources().getString(R.string.order_date),
                order.createTime));
        tvPeople.setText(String.format(getResources().getString(R.string.receive_people), order.contact));
        tvPhone.setText(order.tel);
        tvAddress.setText(String.format(getResources().getString(R.string.receive_address), order.address));

        ImageUtil.showImage(ivImage, ImageUtil.getPath(product.smallImg));
        tvName.setText(product.name);
        // The sign is added here by concatenation, and changeMoneyStyle later searches for that
        // sign to decide where styling starts.
        tvPrice.setText("￥" + product.salePrice);
        tvMarketPrice.setText("￥" + product.marketPrice);

        // Strikes through the market price so it stands apart from the sale price.
        tvMarketPrice.getPaint().setFlags(
                tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvCount.setText(String.format(getResources().getString(R.string.good_count), order.count));
        tvNote.setText(order.note);
        // Both views must already hold their final text, because the spans are laid over whatever
        // string they contain at this point.
        changeMoneyStyle(tvPrice);
        changeMoneyStyle(tvOrderMoney);

        // The button row shows only for statuses 1 to 3. Status 1 offers cancel and pay. Status 2
        // offers refund, except for products whose type name equals the VIP type string. Status 3
        // offers confirming receipt.
        rlBtn.setVisibility(order.status == OrderModel.Order.TYPE_WAIT_PAY || order.status == OrderModel.Order.TYPE_WAIT_SEND
                || order.status == OrderModel.Order.TYPE_WAIT_RECEIVE ? View
                .VISIBLE : View.GONE);
        btnCancel.setVisibility(order.status == OrderModel.Order.TYPE_WAIT_PAY ? View.VISIBLE : View.GONE);
        btnPay.setVisibility(order.status == OrderModel.Order.TYPE_WAIT_PAY ? View.VISIBLE : View.GONE);
        btnRefund.setVisibility(order.status == OrderModel.Order.TYPE_WAIT_SEND && !product.typeName.equals(getResources().getString(R.string.type_vip)) ? View
                .VISIBLE : View.GONE);
        btnGood.setVisibility(order.status == OrderModel.Order.TYPE_WAIT_RECEIVE ? View.VISIBLE : View.GONE);
    }

    // Colors the text from the currency sign on and enlarges the amount after it
    private void changeMoneyStyle(TextView textView) {
        // For example, with "Total ￥12.5" the index is 6, so "￥12.5" turns orange and only "12.5"
        // is enlarged 1.4 times. The text must contain the sign, since both span positions are
        // taken from where it is found.
        String text = textView.getText().toString();
        int index = text.indexOf("￥");
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.drawable
                .color_orange));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        builder.setSpan(colorSpan, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(sizeSpan, index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    // Retries the pending order action once the user has logged in again
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes match those each status call passes to the login screen: 6 for cancel,
        // 7 for refund and 9 for receive. Only RESULT_OK replays the call, so a dismissed login
        // does nothing.
        switch (requestCode) {
            case 6:
                if (resultCode == RESULT_OK) {
                    cancelOrder();
                }

                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    refundOrder();
                }

                break;
            case 9:
                if (resultCode == RESULT_OK) {
                    receiveOrder();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a confirmation dialog from the shared delete layout, with a centred message and the
     * tip hidden; both of its buttons only dismiss it.
     */
    @SuppressLint("InflateParams")
    private void showCancelDialog() {
        final View view = getLayoutInflater().inflate(R.layout.education_dialog_delete, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        tvMessage.setText(R.string.message_refund);
        tvMessage.setGravity(Gravity.CENTER);
        tvTip.setVisibility(View.GONE);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first. setContentView then replaces its content with the inflated
        // view, which slides in from the right.
        dialog.show();
        final Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.slide_right_in);
        view.setAnimation(animation);
        animation.start();
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The back key can close the dialog, but a tap outside it cannot.
        dialog.setCanceledOnTouchOutside(false);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks before refunding, showing the refund message and a service phone tip. Only the OK
     * button goes on to refundOrder; cancel just closes the dialog.
     */
    @SuppressLint("InflateParams")
    private void showRefundDialog() {
        final View view = getLayoutInflater().inflate(R.layout.education_dialog_delete, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        tvMessage.setText(R.string.message_refund);
        tvTip.setText(R.string.message_server_tel);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        final Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.slide_right_in);
        view.setAnimation(animation);
        animation.start();
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                refundOrder();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to set the order to status 0. When offline it only shows a toast. Otherwise
     * a loading dialog covers the request and is dismissed on every outcome.
     */
    private void cancelOrder() {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
        } else {
            mLoadingDialog.show(R.string.uploading);
            String accessToken = mUserService
                    .getToken(mUserService.getAccount());
            // The request carries both the account's access token and a value DataEncryptionUtil
            // derives from that token.
            String md5Value = DataEncryptionUtil.encryption(accessToken, "");
            mBaseApi.modifyOrderStatus(accessToken, md5Value, mOrder.orderInfo.orderNum, "0",
                    new DataCallBack<DataModel>() {
                        @Override
                        public void success(DataModel dataModel, Response response) {
                            mLoadingDialog.dismiss();
                            // A null body ends quietly. Otherwise the server's message is always
                            // shown, whether the change succeeded or not.
                            if (dataModel != null) {
                                ToastUtil.showToast(dataModel.responseMessage);
                                if (dataModel.isSuccess()) {
                                    EducationBus.bus.post(new EducationEvent
                                            .ModifyOrderEvent());
                                    // The bus subscribers are told the order changed. The local
                                    // copy is then updated and redrawn without fetching the order
                                    // again.
                                    mOrder.orderInfo.status = OrderModel.Order.TYPE_CANCEL;
                                    setValue();
                                } else if (dataModel.isNeedLoginAgain()) {
                                    // Request code 6 brings the login result back to
                                    // onActivityResult, which calls cancelOrder again.
                                    EducationLoginActivity.setDataForResult(
                                            EducationMyOrderInfoActivity.this, 6);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            mLoadingDialog.dismiss();
                            ToastUtil.showToast(R.string.request_failed);
                        }
                    });
        }
    }

    /**
     * Follows the same flow as cancelOrder, but sends status 5 and uses request code 7 for the
     * retry after a new login.
     */
    private void refundOrder() {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
        } else {
            mLoadingDialog.show(R.string.uploading);
            String accessToken = mUserService
                    .getToken(mUserService.getAccount());
            String md5Value = DataEncryptionUtil.encryption(accessToken, "");
            mBaseApi.modifyOrderStatus(accessToken, md5Value, mOrder.orderInfo.orderNum, "5",
                    new DataCallBack<DataModel>() {
                        @Override
                        public void success(DataModel dataModel, Response response) {
                            mLoadingDialog.dismiss();
                            if (dataModel != null) {
                                ToastUtil.showToast(dataModel.responseMessage);
                                if (dataModel.isSuccess()) {
                                    EducationBus.bus.post(new EducationEvent
                                            .ModifyOrderEvent());
                                    mOrder.orderInfo.status = OrderModel.Order.TYPE_WAIT_REFUND;
                                    setValue();
                                } else if (dataModel.isNeedLoginAgain()) {
                                    EducationLoginActivity.setDataForResult(
                                            EducationMyOrderInfoActivity.this, 7);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            mLoadingDialog.dismiss();
                            ToastUtil.showToast(R.string.request_failed);
                        }
                    });
        }

    }

    /**
     * Follows the same flow as cancelOrder, but sends status 4 to mark the order as received and
     * uses request code 9 for the retry.
     */
    private void receiveOrder() {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
        } else {
            mLoadingDialog.show(R.string.uploading);
            String accessToken = mUserService
                    .getToken(mUserService.getAccount());
            String md5Value = DataEncryptionUtil.encryption(accessToken, "");
            mBaseApi.modifyOrderStatus(accessToken, md5Value, mOrder.orderInfo.orderNum, "4",
                    new DataCallBack<DataModel>() {
                        @Override
                        public void success(DataModel dataModel, Response response) {
                            mLoadingDialog.dismiss();
                            if (dataModel != null) {
                                ToastUtil.showToast(dataModel.responseMessage);
                                if (dataModel.isSuccess()) {
                                    EducationBus.bus.post(new EducationEvent
                                            .ModifyOrderEvent());
                                    mOrder.orderInfo.status = OrderModel.Order.TYPE_WAIT_COMPLETED;
                                    setValue();
                                } else if (dataModel.isNeedLoginAgain()) {
                                    EducationLoginActivity.setDataForResult(
                                            EducationMyOrderInfoActivity.this, 9);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            mLoadingDialog.dismiss();
                            ToastUtil.showToast(R.string.request_failed);
                        }
                    });
        }

    }

    /**
     * Handles clicks on the back icon and the action buttons. Only refund goes through a
     * confirmation dialog; cancel and receive call the server at once.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                cancelOrder();
                break;
            case R.id.btn_refund:
                showRefundDialog();
                break;
            case R.id.btn_pay:
                // Payment starts only when both the order and its product are present.
                if (mOrder != null) {
                    ProductInfo info = mOrder.productInfo;
                    if (info != null) {
                        info.typeName.equals(getResources().getString(R.string.type_vip));
                        // After clearing, the list holds exactly one entry: the order's id turned
                        // into a string. The payment screen receives it with the product and the
                        // order's amount.
                        mOrderIds.clear();
                        mOrderIds.add(mOrder.orderInfo.id + "");
                        PayPaymentChooseBatchActivity.setData(this, mOrderIds, mOrder.productInfo,
                                mOrder.orderInfo.amount);
                    }
                }
                break;
            case R.id.btn_receive_good:
                receiveOrder();
                break;
            default:
                break;
        }
    }

}
