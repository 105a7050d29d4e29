/*
 * Second registration screen, where the user chooses a password for the phone number passed in by
 * setData. Submit runs Saripaar validation on both password fields. onSuccess encrypts the phone
 * and password and calls register. When the server accepts, EducationRegister03Activity opens with
 * the phone and the plain password read from the field again. The encrypted values are used only
 * in the request.
 */
package com.selvevex.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.DataModel;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.midenor.mall.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 
 * @Description 密码
 */
public class EducationRegister02Activity extends BaseActivity implements Validator.ValidationListener {

    @InjectView(R.id.edt_account)
    TextView tvAccount;
    
    @Required(order=3, messageResId = R.string.validate_empty_value)
    @Regex(order=4, messageResId = R.string.validate_pass_format, pattern = "^[\\w\\W]{6,16}$")
    @Password(order=5)
    @InjectView(R.id.edt_password)
    EditText edtPassword;
    
    /**
     * Order 6 checks that the field is not empty before order 7 compares it with edtPassword. A
     * mismatch reports validate_pass_comfirm_value on this field.
     */
    @ConfirmPassword(order=7, messageResId = R.string.validate_pass_comfirm_value)
    @Required(order=6, messageResId = R.string.validate_empty_value)
    @InjectView(R.id.edt_password_comfirm)
    EditText edtPasswordComfirm;
    
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    
    private Validator mValidator;
    
    /**
     * Read from the "phone" extra in initView. It is sent encrypted on registration and passed on
     * in plain form to the result screen.
     */
    String phone;
    
    /**
     * The "phone" key must match the one initView reads.
     */
    public static void setData(Context context,String phone){
        Intent intent = new Intent(context, EducationRegister02Activity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_register02);
        ButterKnife.inject(this);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        initView();
    }
    
    
    @Override
    protected void initView() {
    	tvTopTitle.setText(R.string.title_register_info);
        phone = getIntent().getStringExtra("phone");
        // If the extra is missing, phone is null and the label shows "null" after the prefix.
        tvAccount.setText("手机号：" + phone);
    }
    
    @Override
    public void preValidation() {
        
    }

    @Override
    public void onSuccess() {
    	String pwd = edtPassword.getText().toString();
    	try {
			String usernameEncrypt = DataEncryptionUtil.encrypt3DES(phone);
			// pwd now holds the encrypted value. The plain password survives only in edtPassword,
			// which is where the success callback reads it from.
			pwd = DataEncryptionUtil.encrypt3DES(pwd);
			// The fixed code "0" goes in the first parameter, and register passes it to
			// mBaseApi.register after the account and password.
			register("0",usernameEncrypt,pwd);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onFailure(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void onValidationCancelled() {
        
    }
    
    private void register(String code,String account,String pwd){
    	mLoadingDialog.show(R.string.uploading);
    	mBaseApi.register(account, pwd, code, new DataCallBack<DataModel>() {
    		
    		@Override
    		public void success(DataModel data, Response arg1) {
    			mLoadingDialog.dismiss();
    			if(data!=null){
    				if(data.isSuccess()){
    					// The result screen opens only on success with a non-null data.data. Any
    					// other success response just closes the dialog.
    					if(data.data!=null){
    						Log.e(data.data, data.data);
    						EducationRegister03Activity.setData(EducationRegister02Activity.this, phone, edtPassword.getText().toString());
    					}
    				}else{
    					ToastUtil.showToast(data.responseMessage);
    				}
    			}
    		}
    		
    		@Override
    		public void failure(RetrofitError error) {
    			// Transport or parse failures show the generic request_failed toast.
    			mLoadingDialog.dismiss();
    			ToastUtil.showToast(R.string.request_failed);
    		}
    	});
    }
    
    @Override
    public void onNoDoubleClick(View v) {
        // Unlike the first screen, submit is the only action that sends a request here.
        switch(v.getId()){
            case R.id.btn_submit:
                mValidator.validate();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_phone:
            	Intent intent = new Intent();
            	intent.setAction(Intent.ACTION_DIAL);
            	intent.setData(Uri.parse("tel:055501234"));
            	startActivity(intent);
            	break;
        }
    }
}
