/*
 * Shows an order confirmation screen for a batch of products passed in through setData, and turns
 * each product into its own order on submit. onCreate reads the product list, then initView fills
 * the list adapter, shows the styled total and loads the user's addresses. Address and invoice
 * choices come back through onActivityResult and the bus event, and are kept in fields. On submit,
 * createOrders copies the shared address, note and invoice fields into one request entry per
 * product and sends them as a JSON array. On success it opens the payment chooser with the
 * returned order ids, removes the products from the cached shopping cart and closes.
 */
package com.selvevex.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationOrderFromBookBatchListAdapter;
import com.selvevex.login.EducationLoginActivity;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hj.education.cache.ShopCartModularCacheUtils;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.AddressModel;
import com.hj.education.model.CreateOrderResultModel;
import com.hj.education.model.CreateOrdersModel;
import com.hj.education.model.ProductInfo;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.hj.education.widget.MyListView;
import com.squareup.otto.Subscribe;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAddressManagerActivity;
import com.midenor.mall.activity.EducationInvoiceActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

//这个类是从订阅课程界面订阅多个课程到这个界面   而且有多个订单的
public class PayOrderFromBookBatchActivity extends BaseActivity {
    @InjectView(R.id.ll_people)
    LinearLayout llPeople;
    @InjectView(R.id.invoice)
    LinearLayout llInvoice;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.edt_note)
    EditText edtNote;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @InjectView(R.id.lv_result)
    MyListView lvResult;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_people)
    TextView tvPeople;
    @InjectView(R.id.invoice_type)
    TextView tvInvoiceType;
    /**
     * Renders mProducts in lvResult; its data is set once, in initView.
     */
    private EducationOrderFromBookBatchListAdapter mAdapter;
    /**
     * Address currently chosen for delivery; null hides the recipient row and blocks submission in
     * createOrders.
     */
    private AddressModel.AddressInfo mAddress;
    /**
     * Holds the last non-empty address list returned by the server and is replaced wholesale on
     * each successful load.
     */
    private List<AddressModel.AddressInfo> mAddressList = new ArrayList<>();
    /**
     * Products to order, read from the "products" extra; onCreate finishes when it is absent, so
     * the rest of the class treats it as non-null.
     */
    ArrayList<ProductInfo> mProducts;
    /**
     * Rebuilt from scratch on every submit, one entry per product, so repeated submits never
     * accumulate stale entries.
     */
    ArrayList<CreateOrdersModel> mCreateOrders = new ArrayList<>();
    /**
     * Invoice fields set by onActivityResult; each is null when no invoice is wanted or the
     * returned value was empty, and is copied unchanged into every order entry.
     */
    String title;
    String invoicetype;
    String titletype;

    /**
     * The extra key must stay "products" to match what onCreate reads back.
     */
    public static void setData(Context context, ArrayList<ProductInfo> products) {
        Intent intent = new Intent(context, PayOrderFromBookBatchActivity.class);
        intent.putExtra("products", products);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProducts = (ArrayList<ProductInfo>) getIntent().getSerializableExtra("products");
        // A missing list finishes before setContentView, so no view injection or bus registration
        // happens in that case.
        if (mProducts == null) {
            finish();
            return;
        }
        setContentView(R.layout.education_activity_order_from_book_batch);
        ButterKnife.inject(this);
        // Registration lets handleEvent receive address-change events posted on the shared bus.
        EducationBus.bus.register(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.order_submit);
        llInvoice.setOnClickListener(this);
        mAdapter = new EducationOrderFromBookBatchListAdapter(this);
        mAdapter.setDatas(mProducts);
        lvResult.setAdapter(mAdapter);
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        setValue();
    }

    private void setValue() {
        // The total comes from local product data at once, while addresses load asynchronously
        // behind a loading dialog.
        calculateTotalMoney();
        getAddressList(true);
    }

    /**
     * Fills the recipient, phone and address views from mAddress, or blanks them and shows the
     * no-address text when it is null.
     */
    private void setAddress() {
        llPeople.setVisibility(mAddress != null ? View.VISIBLE : View.GONE);
        tvAddress.setText(R.string.no_address);

        tvPeople.setText(mAddress != null ? ("收件人姓名：" + mAddress.contact) : "");
        tvPhone.setText(mAddress != null ? mAddress.tel : "");
        // The full address is province, city, district and street joined with no separators, the
        // same string createOrders sends.
        tvAddress.setText(mAddress != null ? (new StringBuilder(String.valueOf(mAddress.province)).append(mAddress.city)
                .append(mAddress.district).append(mAddress.address).toString()) : getString(R.string.no_address));
    }

    /**
     * Sums count times unit price over all products and formats the sum to two decimals, e.g. 2 ×
     * "19.90" plus 1 × "5.50" gives "45.40"; salePrice is parsed as a float, so a non-numeric
     * price throws NumberFormatException.
     */
    private void calculateTotalMoney() {
        float money = 0;
        for (ProductInfo obj : mProducts) {
            money += obj.orderCount * Float.parseFloat(obj.salePrice);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        tvTotalMoney.setText(String.format(getResources().getString(R.string.total_money_str), df.format(money)));
        // Styling must run after setText, because changeMoneyStyle reads the text back from the
        // view.
        changeMoneyStyle(tvTotalMoney);
    }

    /**
     * Colors the text orange from the "￥" sign to the end and enlarges everything after the sign
     * by 1.4x. For example, in "Total ￥45.40" the color starts at index 6 and the enlargement at
     * index 7, so the sign keeps its normal size.
     */
    private void changeMoneyStyle(TextView view) {
        String text = view.getText().toString();
        int index = text.indexOf("￥");
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.drawable.color_orange));

        style.setSpan(colorSpan, index, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(sizeSpan, index + 1, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setGravity(Gravity.CENTER);
        view.setText(style);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 5 and 13 match those onNoDoubleClick uses to open the address manager and
        // invoice screens.
        switch (requestCode) {
            case 5://返回码，地址的管理
                // Only a returned address replaces the selection; cancelling keeps the current
                // one.
                if (resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("address") != null) {
                    mAddress = (AddressModel.AddressInfo) data.getSerializableExtra("address");
                    setAddress();
                }
                break;
            case 13://返回码，发票信息
                if(resultCode == Activity.RESULT_OK){
                    title = data.getStringExtra("title");
                    invoicetype= data.getStringExtra("invoicetype");
                    titletype = data.getStringExtra("titletype");
                    // A personal title shows "个人". "不开发票" (no invoice) clears all three fields so
                    // no invoice data is sent. Any other value is treated as a company invoice and
                    // shows the entered title.
                    if(titletype.equals("个人")){
                        titletype = "个人";
                        tvInvoiceType.setText(titletype);
                    }else if(titletype.equals("不开发票")){
                        titletype = null;
                        invoicetype= null;
                        title = null;
                        tvInvoiceType.setText("不开发票");
                    }else{
                        titletype = "公司";
                        tvInvoiceType.setText(title);
                    }
                    // Empty strings become null, so the order request carries null rather than an
                    // empty value.
                    if(TextUtils.isEmpty(title)){
                        title = null;
                    }
                    if(TextUtils.isEmpty(titletype)){
                        titletype =null;
                    }
                    if(TextUtils.isEmpty(invoicetype)){
                        invoicetype = null;
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void handleEvent(final EducationEvent event) {
        // Reloads addresses silently, without the loading dialog, when an address change is
        // announced on the bus.
        if ("modify_address".equals(event.type)) {
            getAddressList(false);
        }
    }

    /**
     * Loads the user's addresses and keeps the current selection if its id is still present,
     * otherwise picks the first one; showDialog controls only whether the loading dialog appears.
     */
    private void getAddressList(boolean showDialog) {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        if (showDialog) {
            mLoadingDialog.show(R.string.loading);
        }
        String token = mUserService.getToken(mUserService.getAccount());
        mBaseApi.getAddressList(token, new DataCallBack<AddressModel>() {
            @Override
            public void success(AddressModel data, Response response) {
                mLoadingDialog.dismiss();
                if (data != null) {
                    if (data.isSuccess()) {
                        List<AddressModel.AddressInfo> list = data.addressInfoList;
                        // An empty or missing list returns early, leaving mAddressList, mAddress
                        // and the displayed address unchanged.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        mAddressList.clear();
                        mAddressList.addAll(list);

                        // 当前选中的地址不在列表中时，默认选择第一个
                        boolean isListed = false;
                        if (mAddress != null) {
                            for (AddressModel.AddressInfo obj : mAddressList) {
                                // Selection is matched by id only; when a match is found, mAddress
                                // itself is not replaced by the list entry.
                                if (obj.id == mAddress.id) {
                                    isListed = true;
                                }
                            }
                        }
                        if (!isListed)
                            mAddress = mAddressList.get(0);
                        setAddress();
                    } else {
                        ToastUtil.showToast(data.responseMessage);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A network error only closes the dialog; the screen keeps whatever address it
                // already shows.
                mLoadingDialog.dismiss();
            }
        });
    }

    //创建订单  提交订单
    private void createOrders() {
        // These guards stop before the uploading dialog is shown, so nothing needs dismissing on
        // these paths.
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        if (mAddress == null) {
            ToastUtil.showToast(R.string.choose_address);
            return;
        }
        // 提交时显示uploading
        mLoadingDialog.show(R.string.uploading);
        String token = mUserService.getToken(mUserService.getAccount());
        // The token-derived code is sent along with the token and user id in the order request.
        String code = DataEncryptionUtil.encryption(token, "");
        String userId = mUserService.getUserDetail().UserId;
        String contact = mAddress.contact;
        String tel = mAddress.tel;
        String address = new StringBuilder(String.valueOf(mAddress.province)).append(mAddress.city)
                .append(mAddress.district).append(mAddress.address).toString();
        String zipCode = mAddress.zipcode;
        String note = edtNote.getText().toString();

        // All entries share the same address, note and invoice fields; only num, productid and
        // name differ per product.
        mCreateOrders.clear();
        for (ProductInfo obj : mProducts) {
            CreateOrdersModel model = new CreateOrdersModel();
            model.address = address;
            model.contact = contact;
            model.invoicetype = invoicetype;
            model.note = note;
            model.num = obj.orderCount;
            model.productid = obj.id;
            model.tel = tel;
            model.titletype = titletype;
            model.title = title;
            model.zipcode = zipCode;
            model.name = obj.name;
            mCreateOrders.add(model);
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            // Jackson writes the list as a JSON array with one object per entry.
            String data = mapper.writeValueAsString(mCreateOrders);
            Log.e("userId", userId);
            Log.e("data", data);
            mBaseApi.createOrders(token, userId, code, data, new DataCallBack<CreateOrderResultModel>() {
                @Override
                public void success(CreateOrderResultModel data, Response response) {
                    if (data != null) {
                        if (data.isSuccess()) {
                            // The total is recomputed from mProducts the same way as in
                            // calculateTotalMoney, then passed on as a plain float string, e.g.
                            // "45.4" rather than "45.40".
                            if (data.data.ids != null && mProducts.size() > 0) {
                                float money = 0;
                                for (ProductInfo obj : mProducts) {
                                    money += obj.orderCount * Float.parseFloat(obj.salePrice);
                                }
                                ArrayList<String> orderIds = (ArrayList<String>) data.data.ids;
                                PayPaymentChooseBatchActivity.setData(PayOrderFromBookBatchActivity.this, orderIds, mProducts.get(0), money + "");
                                //将订单中的课程从购物车中移除
                                ArrayList<ProductInfo> cartList = (ArrayList<ProductInfo>) ShopCartModularCacheUtils.getInstance().readCache();
                                if (cartList != null) {
                                    for (Iterator<ProductInfo> cartIterator = cartList.iterator(); cartIterator.hasNext(); ) {
                                        ProductInfo info = cartIterator.next();
                                        for (ProductInfo productInfo : mProducts) {
                                            if (info.id == productInfo.id) {
                                                cartIterator.remove();
                                            }
                                        }
                                    }
                                    ShopCartModularCacheUtils.getInstance().writeCache(cartList);
                                    EducationBus.bus.post(new EducationEvent.ModifyShopCartEvent());
                                }
                                // The screen closes only when ids came back; a success response
                                // without ids leaves it open.
                                finish();
                            }
                        } else {
                            if (data.isNeedLoginAgain()) {
                                // When the server asks for a new login, the login screen opens
                                // with request code 10; the server message is toasted for every
                                // non-null response.
                                EducationLoginActivity.setDataForResult(PayOrderFromBookBatchActivity.this, 10);
                            }
                        }
                        ToastUtil.showToast(data.responseMessage);
                    }
                    // The dialog is dismissed after any response, successful or not.
                    mLoadingDialog.dismiss();
                }

                @Override
                public void failure(RetrofitError error) {
                    mLoadingDialog.dismiss();
                    ToastUtil.showToast(R.string.request_failed);
                }
            });

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Submit creates the orders and back leaves. The address and invoice rows open screens whose
     * results arrive in onActivityResult under codes 5 and 13.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                createOrders();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                EducationAddressManagerActivity.setDataForResult(this, 5, AddressModel.TYPE_CHOOSE);
                break;
            case R.id.invoice:
                EducationInvoiceActivity.setDataForResult(this, 13);
                break;
        }
    }

}
