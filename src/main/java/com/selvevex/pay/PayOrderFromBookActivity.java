/*
 * Drives an order-submission screen for the products passed in through the launching intent. It
 * shows the first product's image, name and prices, loads the user's addresses and keeps one
 * selected, and collects quantity, note and invoice choices. Address and invoice choices come back
 * from other screens through onActivityResult with request codes 5 and 13, and a "modify_address"
 * event on EducationBus triggers a reload without the loading dialog. Submitting builds one order
 * item per product from the shared address, invoice and note fields and sends them as JSON. On
 * success it opens payment for the returned order ids, removes the ordered products from the
 * cached cart and closes.
 */
package com.selvevex.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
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
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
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

/**提交订单页面
 *
 */
public class PayOrderFromBookActivity extends BaseActivity {

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @InjectView(R.id.ll_people)
    LinearLayout llPeople;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Holds the current quantity as text; minusCount and addCount parse it with Integer.parseInt,
     * so it must always contain only digits.
     */
    @InjectView(R.id.edt_count)
    TextView edtCount;
    @InjectView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @InjectView(R.id.edt_note)
    EditText edtNote;
    @InjectView(R.id.invoice_type)
    TextView tvInvoiceType;
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.invoice)
    LinearLayout llInvoice;//发票
    @InjectView(R.id.tv_people)
    TextView tvPeople;

    // 商品订单项列表
    ArrayList<CreateOrdersModel> mCreateOrders = new ArrayList<CreateOrdersModel>();

    //收货地址的
    private List<AddressModel.AddressInfo> mAddressList = new ArrayList<>();
    /**
     * Selected delivery address; while null, the contact row stays hidden and createOrders refuses
     * to submit.
     */
    private AddressModel.AddressInfo mAddress;//收货地址
    /**
     * Together with invoicetype and titletype, this is set from the invoice screen result, is null
     * when no invoice is wanted or the value is empty, and is copied into every order item.
     */
    String title;//发票抬头
    String invoicetype;//发票类型
    String titletype;//抬头类型

    /**
     * Products to order, read from the intent; the first element drives the display and the
     * quantity buttons, and every element becomes one order item.
     */
    ArrayList<ProductInfo> mProducts;

    /**
     * Starts this screen with the list stored as a Serializable extra under "products", the same
     * key onCreate reads back.
     */
    public static void setData(Context context,ArrayList<ProductInfo> products){
        Intent intent = new Intent(context,PayOrderFromBookActivity.class);
        intent.putExtra("products", products);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra finishes the screen before any layout or view binding, so no later step
        // ever sees a null product list.
        mProducts = (ArrayList<ProductInfo>) getIntent().getSerializableExtra("products");
        if (mProducts == null){
            finish();
            return;
        }
        setContentView(R.layout.education_activity_order_from_book);
        // Views must be bound before initView, because initView and everything it calls write to
        // the injected fields.
        ButterKnife.inject(this);
        // Registering here is what lets handleEvent receive address-change events.
        EducationBus.bus.register(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.order_submit);
        llInvoice.setOnClickListener(this);
        setValue();
    }

    private void setValue(){
        // Quantity starts at 1, on the display and on the first product alike, so the total and
        // the submitted count match what is shown.
        mProducts.get(0).orderCount = 1;
        edtCount.setText(String.valueOf(1));
        // First load passes true so the loading dialog covers the request.
        getAddressList(true);
        setProductInfo();
    }

    private void setAddress(){

        // With no address the contact row is hidden and the address line falls back to the
        // no_address text.
        llPeople.setVisibility(mAddress != null ? View.VISIBLE : View.GONE);

        tvAddress.setText(R.string.no_address);
        tvPeople.setText(mAddress != null ? "收件人姓名："+mAddress.contact : "");
        tvPhone.setText(mAddress != null ? mAddress.tel : "");
        tvAddress.setText(mAddress != null ? mAddress.province+""+mAddress.city+""+mAddress.district+""+mAddress.address : getString(R.string.no_address));
    }

    private void setProductInfo(){
        // Expects at least one product in the list; only the first one is shown.
        if (mProducts.get(0) != null) {
            ImageUtil.showImage(ivImage, ImageUtil.getPath(mProducts.get(0).smallImg));
            tvName.setText(mProducts.get(0).name);
            tvPrice.setText("￥" + mProducts.get(0).salePrice);
            tvSaleCount.setText(Html.fromHtml(getResources().getString(R.string.sale_count, mProducts.get(0).saleCount)));
            tvMarketPrice.setText("￥" + mProducts.get(0).marketPrice);
            tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Styling has to run after the price text is set, because changeMoneyStyle reads the
            // text already in the view.
            changeMoneyStyle(tvPrice);
            calculateTotalMoney();
        }
    }

    /**
     * 合计：数量乘以单价，两位小数，与购物车下单一样
     */
    private void calculateTotalMoney() {
        DecimalFormat df = new DecimalFormat("0.00");
        tvTotalMoney.setText(String.format(getResources().getString(R.string.total_money_str),
                df.format(mProducts.get(0).orderCount * Float.parseFloat(mProducts.get(0).salePrice))));
        changeMoneyStyle(tvTotalMoney);
    }

    /**
     * Colours the text from the "￥" sign to the end and enlarges only what follows the sign; for
     * "￥25.0" the sign sits at index 0, colour covers 0 to 6 and size covers 1 to 6. Callers must
     * include the sign, since index -1 would give an invalid span.
     */
    private void changeMoneyStyle(TextView view){
        String text = view.getText().toString();
        int index = text.indexOf("￥");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.4F);
        ForegroundColorSpan goldenColorSpan=new ForegroundColorSpan(getResources().getColor(R.drawable.color_orange));
        spannableStringBuilder.setSpan(goldenColorSpan,index,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(sizeSpan,index+1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置textview的样式
        view.setGravity(Gravity.CENTER);
        view.setText(spannableStringBuilder);
    }

    /**
     * 减数量
     */
    private void minusCount(){
        // Lowers the quantity by one with a floor of 1, e.g. 3 becomes 2 while 1 stays 1, and
        // stores it on the first product only.
        String text = edtCount.getText().toString();
        int count = Integer.parseInt(text);
        if (count > 1) {
            count--;
            mProducts.get(0).orderCount = count;
            edtCount.setText(String.valueOf(count));
            calculateTotalMoney();
        }

    }

    /**
     * 加数量
     */
    private void addCount(){
        String text = edtCount.getText().toString();
        int count = Integer.parseInt(text);
        // Raises the quantity by one up to 9999; at 9999 a press changes nothing.
        if (count < 9999) {
            count++;
            mProducts.get(0).orderCount = count;
            edtCount.setText(String.valueOf(count));
            calculateTotalMoney();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 5 matches the address screen and 13 the invoice screen, both launched from
        // onNoDoubleClick.
        switch (requestCode) {
            case 5://地址
                // An address is taken only on RESULT_OK with a non-null "address" extra; otherwise
                // the current selection stays.
                if (RESULT_OK == resultCode && data != null && data.getSerializableExtra("address") != null) {
                    mAddress = (AddressModel.AddressInfo)data.getSerializableExtra("address");
                    setAddress();
                }
                break;
            case 13://发票信息
                if (resultCode == RESULT_OK) {
                    title = data.getStringExtra("title");
                    invoicetype = data.getStringExtra("invoicetype");
                    titletype = data.getStringExtra("titletype");
                    // Three outcomes: personal shows "个人"; "不开发票" clears all three invoice fields;
                    // anything else is treated as a company and shows the title.
                    if (titletype.equals("个人")) {
                        titletype = "个人";
                        tvInvoiceType.setText(titletype);
                    } else if (titletype.equals("不开发票")) {
                        titletype = null;
                        invoicetype = null;
                        title = null;
                        tvInvoiceType.setText("不开发票");
                    } else {
                        titletype = "公司";
                        tvInvoiceType.setText(title);
                    }
                    // Empty strings are turned into null so the order items carry null rather than
                    // "".
                    if (TextUtils.isEmpty(title)) {
                        title = null;
                    }
                    if (TextUtils.isEmpty(titletype)) {
                        titletype = null;
                    }
                    if (TextUtils.isEmpty(invoicetype)) {
                        invoicetype = null;
                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void handleEvent(EducationEvent event){
        // Other event types are ignored; the reload runs without the loading dialog.
        if ("modify_address".equals(event.type)){
            getAddressList(false);
        }
    }

    /**
     * 获取地址信息
     */
    private void getAddressList(boolean isShowDialog){
        // Without a network connection the method returns before showing any dialog, so nothing is
        // left to dismiss.
        if(!MNetWorkUtil.isNetworkConnected(this)){
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        if (isShowDialog) {
            mLoadingDialog.show(R.string.loading);
        }
        String token = mUserService.getToken(mUserService.getAccount());
        mBaseApi.getAddressList(token, new DataCallBack<AddressModel>() {
            @Override
            public void success(AddressModel data, Response response) {
                mLoadingDialog.dismiss();
                if (data != null){
                    if (data.isSuccess()){
                        List<AddressModel.AddressInfo> list = data.addressInfoList;
                        // An empty or missing list leaves the current address and its display
                        // unchanged.
                        if (list != null && !list.isEmpty()){

                            mAddressList.clear();
                            mAddressList.addAll(list);
                            // Keeps the current selection if its id is still in the fresh list,
                            // otherwise picks the first entry; e.g. selected id 7 against ids 3
                            // and 7 stays 7, against 3 and 5 becomes 3.
                            boolean isListed = false;
                            if (mAddress != null) {
                                for (AddressModel.AddressInfo addressInfo : mAddressList) {
                                    if (addressInfo.id == mAddress.id) {
                                        isListed = true;
                                    }
                                }
                            }
                            if (!isListed) {
                                mAddress = mAddressList.get(0);
                            }
                            setAddress();
                        }

                    }else{
                        ToastUtil.showToast(data.responseMessage);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failure only dismisses the dialog; no message is shown.
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * 生成订单
     */
    private void createOrders(){
        if(!MNetWorkUtil.isNetworkConnected(this)){
            ToastUtil.showToast(R.string.network_unavaliable);
            return;
        }
        // No selected address means a choose_address toast and no request.
        if (mAddress != null) {
            mLoadingDialog.show(R.string.uploading);
            String token = mUserService.getToken(mUserService.getAccount());
            String code = DataEncryptionUtil.encryption(token, "");
            String userId = mUserService.getUserDetail().UserId;
            String contact = mAddress.contact;
            String tel = mAddress.tel;
            // Same concatenation as the address display, with no separators between the parts.
            String address = mAddress.province + "" + mAddress.city + "" + mAddress.district + "" + mAddress.address;
            String zipcode = mAddress.zipcode;
            String note = edtNote.getText().toString();
            // Clearing first keeps a repeated submit from sending duplicate items.
            mCreateOrders.clear();
            for (ProductInfo model : mProducts) {
                CreateOrdersModel createOrdersModel = new CreateOrdersModel();
                createOrdersModel.address = address;
                createOrdersModel.contact = contact;
                createOrdersModel.invoicetype = invoicetype;
                createOrdersModel.note = note;
                // Each item's quantity comes from that product's orderCount; the buttons only ever
                // change the first product's.
                createOrdersModel.num = model.orderCount;
                createOrdersModel.productid = model.id;
                createOrdersModel.tel = tel;
                createOrdersModel.titletype = titletype;
                createOrdersModel.title = title;
                createOrdersModel.zipcode = zipcode;
                createOrdersModel.name = model.name;
                mCreateOrders.add(createOrdersModel);
            }

            ObjectMapper mapper = new ObjectMapper();
            String ordersJson = null;
            try {
                // Jackson turns the whole item list into one JSON array string sent as a single
                // request parameter.
                ordersJson = mapper.writeValueAsString(mCreateOrders);
                mBaseApi.createOrders(token, userId, code, ordersJson, new DataCallBack<CreateOrderResultModel>() {
                    @Override
                    public void success(CreateOrderResultModel data, Response response) {
                        if (data != null) {
                            // Navigation needs both a success flag and a non-null id list; other
                            // replies only show their message.
                            if (data.isSuccess() && data.data.ids != null){
                                if (mProducts.size() > 0) {
                                    ArrayList<String> orderIds = (ArrayList<String>) data.data.ids;
                                    // The payment screen receives all returned order ids plus the
                                    // first product and the order's money: count times sale price.
                                    PayPaymentChooseBatchActivity.setData(PayOrderFromBookActivity.this, orderIds, mProducts.get(0),mProducts.get(0).orderCount * Float.parseFloat(mProducts.get(0).salePrice) + "");
                                    ArrayList<ProductInfo> cartList = (ArrayList<ProductInfo>) ShopCartModularCacheUtils.getInstance().readCache();
                                    if (cartList != null){
                                        // Removal goes through the iterator so the cart list can
                                        // shrink while it is being walked; any cart entry whose id
                                        // matches an ordered product is dropped.
                                        Iterator<ProductInfo> cartIterator = cartList.iterator();
                                        while(cartIterator.hasNext()){
                                            ProductInfo info = cartIterator.next();
                                            for (ProductInfo productInfo : mProducts) {
                                                if (info.id == productInfo.id) {
                                                    cartIterator.remove();
                                                }
                                            }
                                        }
                                        ShopCartModularCacheUtils.getInstance().writeCache(cartList);
                                        // Posting the event lets other listeners know the cached
                                        // cart has changed.
                                        EducationBus.bus.post(new EducationEvent.ModifyShopCartEvent());
                                    }
                                    PayOrderFromBookActivity.this.finish();
                                }

                            }
                            // The server message is shown whether or not the order succeeded.
                            ToastUtil.showToast(data.responseMessage);
                        }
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
        }else{
            ToastUtil.showToast(R.string.choose_address);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Routes clicks by view id.
        switch (v.getId()){
            case R.id.btn_submit:

                createOrders();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                // Request code 5 must match the address case in onActivityResult.
                EducationAddressManagerActivity.setDataForResult(PayOrderFromBookActivity.this, 5, AddressModel.TYPE_CHOOSE);
                break;
            case R.id.btn_plus:
                minusCount();
                break;
            case R.id.btn_add:
                addCount();
                break;
            case R.id.invoice:
                // Request code 13 must match the invoice case in onActivityResult.
                EducationInvoiceActivity.setDataForResult(PayOrderFromBookActivity.this, 13);
                break;
        }
    }
}
