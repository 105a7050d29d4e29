/*
 * Form screen that collects a consignee, a mobile number, an optional postal code, a
 * province/city/district and a street address, then posts them to the backend as a new address.
 * Tapping save checks the Saripaar annotations on the fields. onSuccess adds a manual postal-code
 * check and a network check before calling addNewAddress, and onFailure sends the reported failing
 * rule to its field or to a toast. The region comes back from EducationAddressChoosePcdActivity
 * through onActivityResult and is kept in three fields for the request.
 */
package com.midenor.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.AddressModel;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.midenor.mall.R;

import java.util.regex.Pattern;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 添加地址验证：
 * 1、不能为空
 * 2、如果填写，必须为正确的邮编
 * 3、手机号必须正确
 */
public class EducationAddressAddActivity extends BaseActivity implements TextWatcher, View.OnFocusChangeListener, Validator.ValidationListener{
    /**
     * Each clear icon pairs with the EditText whose name it shares and is shown or hidden by
     * onFocusChange and onTextChanged.
     */
    @InjectView(R.id.consignee_clear)   ImageView ivConsigneeClear;
    @InjectView(R.id.mobile_clear)      ImageView ivMobileClear;
    @InjectView(R.id.code_clear)        ImageView ivCodeClear;
    @InjectView(R.id.address_detail_clear)  ImageView ivDetailClear;

    @Required(order = 1, messageResId = R.string.validate_empty_value)
    @InjectView(R.id.consignee) EditText edtConsignee;//收货人
    /**
     * order ranks the checks across fields: consignee empty 1, mobile empty 2, mobile format 3,
     * region 4, detail 5. The pattern wants eleven digits starting with 1, e.g. 13812345678 passes
     * while 12812345678 fails on its second digit.
     */
    @Regex(order = 3, messageResId = R.string.validate_mobile_format, pattern = "^1[3,5,7,8][0-9]{9}$")
    @Required(order = 2, messageResId = R.string.validate_empty_value)
    @InjectView(R.id.mobile)      EditText edtMobile;//联系电话
    /**
     * No annotation here: the postal code is optional and onSuccess checks it by hand.
     */
    @InjectView(R.id.code)        EditText edtCode;
    @Required(order = 5, messageResId = R.string.validate_empty_value)
    @InjectView(R.id.address_detail) EditText edtDetail;
    @Required(order = 4, messageResId = R.string.validate_empty_value)
    @InjectView(R.id.province) TextView tvProvince;
    @InjectView(R.id.common_address) TextView tvCommonAddress;

    @InjectView(R.id.tv_top_title) TextView tvTopTitle;

    private Validator mValidator;

    private static final int REQUEST_CHOOSE_PROVINCE = 2;
    /**
     * Set only by a successful region pick and sent unchanged by addNewAddress.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_address_add);
        ButterKnife.inject(this);
        // Validator scans this activity's annotated fields; initView registers the activity as its
        // listener before any validate call.
        mValidator = new Validator(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.title_add_address);

        edtConsignee.addTextChangedListener(this);
        edtConsignee.setOnFocusChangeListener(this);
        edtMobile.addTextChangedListener(this);
        edtMobile.setOnFocusChangeListener(this);
        edtCode.addTextChangedListener(this);
        edtCode.setOnFocusChangeListener(this);
        edtDetail.addTextChangedListener(this);
        edtDetail.setOnFocusChangeListener(this);
        mValidator.setValidationListener(this);
    }

    private void choosePcd() {
        Intent intent = new Intent(this, EducationAddressChoosePcdActivity.class);
        startActivityForResult(intent, REQUEST_CHOOSE_PROVINCE);
    }

    @Override
    public void onBackPressed() {
        ToastUtil.cancelToast();
        super.onBackPressed();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(v == edtConsignee){
            String txt = edtConsignee.getText().toString().trim();
            ivConsigneeClear.setVisibility(hasFocus && !TextUtils.isEmpty(txt) ? View.VISIBLE : View.GONE);
        } else if(v == edtMobile){
            String txt = edtMobile.getText().toString().trim();
            ivMobileClear.setVisibility(hasFocus && !TextUtils.isEmpty(txt) ? View.VISIBLE : View.GONE);
        } else if(v == edtCode){
            String txt = edtCode.getText().toString().trim();
            ivCodeClear.setVisibility(hasFocus && !TextUtils.isEmpty(txt) ? View.VISIBLE : View.GONE);
        } else if(v == edtDetail){
            String txt = edtDetail.getText().toString().trim();
            ivDetailClear.setVisibility(hasFocus && !TextUtils.isEmpty(txt) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(edtConsignee.hasFocus()){
            ivConsigneeClear.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);
        } else if(edtMobile.hasFocus()){
            ivMobileClear.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);
        } else if(edtCode.hasFocus()){
            ivCodeClear.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);
        } else if(edtDetail.hasFocus()){
            ivDetailClear.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void preValidation() {

    }

    @Override
    public void onSuccess() {
        String contact = edtConsignee.getText().toString().trim();
        String tel = edtMobile.getText().toString().trim();
        String zipcode = edtCode.getText().toString().trim();
        String address = edtDetail.getText().toString().trim();
        String isDefault = tvCommonAddress.isSelected() ? "1" : "0";

        // Pattern.matches must match the whole code: six digits with no leading zero, so 100080
        // passes while 012345 and 10008 fail. An empty code skips the check and is sent empty.
        if(!TextUtils.isEmpty(zipcode) && !Pattern.matches("^[1-9]\\d{5}(?!\\d)", zipcode)){
            edtCode.requestFocus();
            edtCode.setError(getResources().getString(R.string.validate_zipcode_format));
        } else if(!MNetWorkUtil.isNetworkConnected(this)){
            ToastUtil.showToast(R.string.network_unavaliable);
        } else {
            // Both callbacks in addNewAddress dismiss the dialog shown here.
            mLoadingDialog.show(R.string.uploading);
            addNewAddress(contact, tel, zipcode, mProvince, mCity, mDistrict, address, isDefault);
        }
    }

    @Override
    public void onFailure(View failedView, Rule<?> failedRule) {
        String failMsg = failedRule.getFailureMessage();
        // Of the annotated views only tvProvince is not an EditText, so the toast branch always
        // concerns the region and puts its label before the message.
        if(failedView instanceof EditText){
            failedView.requestFocus();
            ((EditText) failedView).setError(failMsg);
        } else {
            ToastUtil.showToast(getResources().getString(R.string.province) + failMsg);
        }
    }

    @Override
    public void onValidationCancelled() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CHOOSE_PROVINCE:
                // A cancelled pick or missing data leaves the previous region and label unchanged;
                // a good pick sets the label to the three parts joined by spaces, e.g. A B C.
                if(resultCode == RESULT_OK && data != null){
                    mProvince = data.getStringExtra("province");
                    mCity = data.getStringExtra("city");
                    mDistrict = data.getStringExtra("district");

                    tvProvince.setText(mProvince + " " + mCity + " " + mDistrict);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addNewAddress(String contact, String tel, String zipcode, String province, String city, String district, String address, String isDefault){
        // The request is authenticated by the account's token and by a code that
        // DataEncryptionUtil derives from it; userId comes from the stored user detail.
        String token = mUserService.getToken(mUserService.getAccount());
        String code = DataEncryptionUtil.encryption(token, "");
        String userId = mUserService.getUserDetail().UserId;

        mBaseApi.addAddress(
                token
                , code
                , userId
                , contact
                , tel
                , province
                , city
                , district
                , address
                , zipcode
                , isDefault
                , new DataCallBack<AddressModel>() {
                    @Override
                    public void success(AddressModel addressModel, Response response) {
                        mLoadingDialog.dismiss();
                        // Success with a non-empty address list posts ModifyAddressEvent, sets
                        // RESULT_OK and closes the screen. Success with an empty list, or a null
                        // body, closes nothing and shows no message. A failure flag shows the
                        // server message and may open login for a result.
                        if(addressModel != null){
                            if(addressModel.isSuccess()){
                                if(addressModel.addressInfoList != null && !addressModel.addressInfoList.isEmpty()){
                                    EducationBus.bus.post(new EducationEvent.ModifyAddressEvent());

                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                ToastUtil.showToast(addressModel.responseMessage);
                                if(addressModel.isNeedLoginAgain())EducationLoginActivity.setDataForResult(EducationAddressAddActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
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

    @Override
    public void onNoDoubleClick(View v) {
        // save only starts validation, and the request itself goes out from onSuccess;
        // common_address flips the selected state that onSuccess turns into isDefault 1 or 0.
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.save:
                mValidator.validate();
                break;
            case R.id.consignee_clear:
                edtConsignee.setText("");
                break;
            case R.id.mobile_clear:
                edtMobile.setText("");
                break;
            case R.id.province:
                choosePcd();
                break;
            case R.id.address_detail_clear:
                edtDetail.setText("");
                break;
            case R.id.code_clear:
                edtCode.setText("");
                break;
            case R.id.common_address:
                tvCommonAddress.setSelected(!tvCommonAddress.isSelected());
                break;
        }
    }
}
