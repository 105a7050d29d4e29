/*
 * First registration screen, where the user enters a verification code for the account passed in
 * by setData. onCreate binds the views, wires the Validator and calls initView, which reads the
 * account and starts a countdown on the code button. The code button goes through clickCodeBtn to
 * getVerifyCode. The submit button runs validation, and onSuccess then calls getValidateUserCode.
 * Both requests send the account encrypted with DataEncryptionUtil.encrypt3DES and share the
 * inherited mLoadingDialog and mHandler. A confirmed code opens EducationRegister02Activity with
 * the plain account.
 */
package com.selvevex.register;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.mobsandgeeks.saripaar.annotation.Required;
import com.midenor.mall.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 
 * @Description 输入验证码
 */
public class EducationRegister01Activity extends BaseActivity implements Validator.ValidationListener {

    /**
     * Checked when mValidator.validate() runs. An empty code puts the validate_empty_value message
     * on this field through onFailure, and onSuccess is not called.
     */
    @Required(order=3, messageResId = R.string.validate_empty_value)
    @InjectView(R.id.edt_code)
    EditText edtCode;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.btn_code)
    Button btnCode;
    @InjectView(R.id.tv_code_tip)
    TextView tvCodeTip;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    
    /**
     * Created in onCreate with this activity as both target and listener. Its results arrive in
     * preValidation, onSuccess or onFailure.
     */
    private Validator mValidator;
    
    /**
     * The what value of the only message the countdown handler acts on.
     */
    private final static int COUNTDOWN = 1;
    /**
     * Seconds left on the code button. The handler lowers it on each tick and sets it back to 60
     * when the countdown ends, so the next countdown starts full.
     */
    private int mCountdownTime = 60;
    
    /**
     * Read from the "mAccount" extra in initView. It is null if the screen was started without
     * that extra.
     */
    String mAccount;
    
    /**
     * Puts the account under "mAccount", the same key initView reads back; the two strings must
     * match.
     */
    public static void setData(Context context,String account){
        Intent intent = new Intent(context, EducationRegister01Activity.class);
        intent.putExtra("mAccount", account);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_register01);
        // Views must be bound before initView, because initView writes to tvTopTitle, tvCodeTip
        // and btnCode.
        ButterKnife.inject(this);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        initView();
    }
    
    /**
     * The button is disabled before the request so a second tap cannot send another one, and
     * getVerifyCode enables it again on success or failure. If encryption throws, the exception is
     * caught first, so the button stays enabled and no dialog appears.
     */
    public void clickCodeBtn(final View view){
    	try {
    		String encryptUsername = DataEncryptionUtil.encrypt3DES(mAccount);
    		view.setEnabled(false);
    		mLoadingDialog.show(R.string.getting_code);
    		getVerifyCode(view, encryptUsername);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * The server gets code as typed plus encryptUsername, while the plain account is kept only to
     * hand to the next screen.
     */
    private void getValidateUserCode(String code,final String account,String encryptUsername){
    	mLoadingDialog.show(R.string.uploading);
    	mBaseApi.getValidateUserCode(code, encryptUsername, new DataCallBack<DataModel>() {

    		@Override
    		public void success(DataModel data, Response arg1) {
    			mLoadingDialog.dismiss();
    			if(data!=null){
    				// The next screen opens only when the server reports success and data.data is
    				// non-null. Success with null data just closes the dialog.
    				if(data.isSuccess()){
    					if(data.data!=null){
    						Log.e(data.data, data.data);
    						EducationRegister02Activity.setData(EducationRegister01Activity.this, account);
    					}
    				}else{
    					ToastUtil.showToast(data.responseMessage);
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
    
    /**
     * view is the button disabled in clickCodeBtn. Both callbacks enable it again before doing
     * anything else.
     */
    private void getVerifyCode(final View view, String encryptUsername){
    	mBaseApi.getVerifyCode(encryptUsername, new DataCallBack<DataModel>() {

    		@Override
    		public void success(DataModel data, Response arg1) {
    			view.setEnabled(true);
    			mLoadingDialog.dismiss();
    			if(data!=null){
    				// A refusal from the server shows its message, and the countdown is not
    				// started.
    				if(!data.isSuccess()){
    					ToastUtil.showToast(data.responseMessage);
    					return;
    				}
    				AlertDialog.Builder builder = new AlertDialog.Builder(EducationRegister01Activity.this);
    				builder.setTitle(R.string.delete_title);
    				builder.setMessage(R.string.forgot_code_tip);
    				builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener(){
    					@Override
    					public void onClick(DialogInterface dialog, int which) {
    						dialog.dismiss();
    					}
    				});
    				builder.show();
    				// Pending ticks are removed first so a countdown already running does not
    				// become two ticks per second. The new tick reads the current mCountdownTime,
    				// so a running countdown carries on from where it is instead of restarting at
    				// 60.
    				mHandler.removeMessages(COUNTDOWN);
    				mHandler.sendEmptyMessage(COUNTDOWN);
    			}
    		}
    		
    		@Override
    		public void failure(RetrofitError error) {
    			view.setEnabled(true);
    			mLoadingDialog.dismiss();
    			ToastUtil.showToast(R.string.request_failed);
    		}
    	});
    }
    
    @Override
    protected void initView() {
    	tvTopTitle.setText(R.string.title_register_code);
        mAccount = getIntent().getStringExtra("mAccount");
        tvCodeTip.setText(getString(R.string.reg_code_tip,mAccount));
        
        // Counts the code button down once per second, then re-enables it
        mHandler = new Handler(new Handler.Callback() {
            
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case COUNTDOWN:
                        // Starting at 60, the button shows "60s" and the value drops to 59, down
                        // to "2s", after which it drops to 1. The next tick finds 1, not greater
                        // than 1, so it enables the button, restores the get_code label and sets
                        // the value back to 60. That is 59 labelled ticks one second apart.
                        if(mCountdownTime>1){
                            btnCode.setEnabled(false);
                            btnCode.setText(new StringBuilder().append(mCountdownTime).append("s").toString());
                            mCountdownTime--;
                            mHandler.sendEmptyMessageDelayed(COUNTDOWN, 1000);
                        }else{
                            btnCode.setEnabled(true);
                            btnCode.setText(R.string.get_code);
                            mCountdownTime=60;
                        }
                        break;
        
                }
                // Returning false also lets the Handler's own handleMessage run, and for a plain
                // Handler that does nothing.
                return false;
            }
        });
        // The countdown starts as soon as the screen opens, so the code button is disabled at
        // first and shows "60s".
        mHandler.removeMessages(COUNTDOWN);
        mHandler.sendEmptyMessage(COUNTDOWN);
    }
    
    
    
    @Override
    public void preValidation() {
        
    }

    @Override
    public void onSuccess() {
    	// Validation has passed, so the code is not empty here.
    	String code = edtCode.getText().toString();
    	try {
			String encryptUsername = DataEncryptionUtil.encrypt3DES(mAccount);
			getValidateUserCode(code,mAccount,encryptUsername);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onFailure(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        // Text fields get focus and an inline error. Any other view's message goes to a toast.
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
    
    @Override
    public void onNoDoubleClick(View v) {
        // Dispatches by view id. iv_back and iv_phone are not bound in this class. ACTION_DIAL
        // only opens the dialer with the number filled in; it does not place the call.
        switch(v.getId()){
            case R.id.btn_code:
                clickCodeBtn(v);
                break;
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
