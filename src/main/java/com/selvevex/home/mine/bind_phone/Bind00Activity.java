/*
 * First step of binding a phone number. The screen shows the currently bound number when one is
 * passed in and validates the typed number as non-empty digits. It then asks the server, with the
 * plain number, whether that number is already bound: if so, a dialog only informs the user; if
 * not, a confirm dialog requests a verification code with the 3DES-encrypted number. When that
 * request answers true, Bind01Activity opens with the plain number and this screen closes. A
 * modify_user_info event on the bus also closes it.
 */
package com.selvevex.home.mine.bind_phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.event.EducationBus;
import com.hj.education.event.EducationEvent;
import com.hj.education.model.DataModel;
import com.hj.education.util.DataEncryptionUtil;
import com.hj.education.util.ToastUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.squareup.otto.Subscribe;
import com.midenor.mall.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class Bind00Activity extends BaseActivity implements Validator.ValidationListener{
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.group1)
    View group1;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Saripaar checks Required first and then the digits-only pattern; the pattern also matches an
     * empty string, so only the Required rule rejects blank input.
     */
    @Required(order = 1, messageResId = R.string.validate_empty_value)
    @Regex(order = 2, messageResId = R.string.validate_mobile_format, pattern = "^[0-9]*$")
    @InjectView(R.id.edt_account)
    EditText edtAccount;
    /**
     * Built in onCreate with this activity as both the annotated source and the listener, so
     * validate() reports to onSuccess or onFailure here.
     */
    private Validator mValidator;
    String bindPhone;
    @InjectView(R.id.tv_modify_phone)
    TextView tvModifyPhone;
    @InjectView(R.id.group0)
    View group0;

    /**
     * Pass null or an empty string when no number is bound; initView then hides the rows that show
     * the current number.
     */
    public static void setData(Activity context,String bindPhone) {
        Intent intent = new Intent(context, Bind00Activity.class);
        intent.putExtra("bindPhone", bindPhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjcz_activity_mine_bind00);
        ButterKnife.inject(this);
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        initView();
        EducationBus.bus.register(this);
    }

    @Subscribe
    public void handleEvent(EducationEvent event) {
        // Only events whose type is modify_user_info close the screen; equals is called on the
        // literal, so a null type is ignored.
        if ("modify_user_info".equals(event.type)) {
            finish();
        }
    }

    @Override
    protected void initView() {
        bindPhone = getIntent().getStringExtra("bindPhone");
        tvTopTitle.setText(R.string.title_bind_phone);
        // group0 and group1 hold the existing bound number; with no number both are hidden rather
        // than showing an empty line.
        if(TextUtils.isEmpty(bindPhone)){
            group0.setVisibility(View.GONE);
            group1.setVisibility(View.GONE);
        }else {
            group0.setVisibility(View.VISIBLE);
            group1.setVisibility(View.VISIBLE);
            tvModifyPhone.setText("目前绑定手机号码  "+bindPhone);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Runs the field rules; the outcome arrives in onSuccess or onFailure, not as a
                // return value.
                mValidator.validate();
                break;
            case R.id.iv_phone:
                // 跳转电话界面
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                intent.setData(Uri.parse("tel:" + "012345678"));
                startActivity(intent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    @Override
    public void preValidation() {

    }

    @Override
    public void onSuccess() {
        mLoadingDialog.show(R.string.uploading);
        final String username = edtAccount.getText().toString();
        try {
            // The encrypted form is kept for the later code request, while the bind check below
            // uses the plain number.
            final String encryptUsername = DataEncryptionUtil.encrypt3DES(username);//加密
            getVerifyUserBindPhone(username, encryptUsername);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second request: asks the server for a code with the encrypted number. Only a successful
     * reply whose data parses to true moves on; false or null data keeps this screen open with no
     * message.
     */
    private void getVerifyCode(final String mAccount, String encryptUsername) {
        mBaseApi.getVerifyCode(encryptUsername, new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel data, Response response) {
                mLoadingDialog.dismiss();
                if (data != null) {
                    if (data.isSuccess()) {
                        if (data.data != null) {
                            // parseBoolean ignores case, so "True" counts as true, while any other
                            // text, such as "1" or "yes", counts as false.
                            boolean result = Boolean.parseBoolean(data.data);
                            if (result) {
                                // Bind01Activity receives the plain number, not the encrypted one.
                                Bind01Activity.setData(Bind00Activity.this,mAccount);
                                finish();
                            }
                        }
                    } else {
                        ToastUtil.showToast(data.responseMessage);
                    }
                }
            }
            @Override
            public void failure(RetrofitError error) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * First request: checks with the plain number whether it is already bound, keeping both forms
     * so the confirm dialog can pass them on.
     */
    private void getVerifyUserBindPhone(final String username, final String encryptUsername) {
        mBaseApi.getVerifyUserBindPhone(username, new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel data, Response response) {
                mLoadingDialog.dismiss();
                if (data != null) {
                    if (data.isSuccess()) {
                        if (data.data != null) {
                            boolean result = Boolean.parseBoolean(data.data);
                            if (result) {//已注册，显示存在对话框
                                // Both buttons of this dialog only close it, leaving the user to
                                // enter another number.
                                new AlertDialog.Builder(Bind00Activity.this)
                                        .setTitle(R.string.alert_tip)
                                        .setMessage(getString(R.string.alert_tip2,username))
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            } else {//未注册，显示确认对话框
                                new AlertDialog.Builder(Bind00Activity.this)
                                        .setTitle(R.string.alert_tip)
                                        .setMessage(getString(R.string.alert_tip0,username))
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //点确定
                                                mLoadingDialog.show(R.string.uploading);
                                                // The loading dialog shown just above is dismissed
                                                // in getVerifyCode's callbacks; the AlertDialog
                                                // itself closes when one of its buttons is pressed.
                                                getVerifyCode(username,encryptUsername);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                    } else {
                        // A failed reply shows the server's message; a null reply shows nothing.
                        ToastUtil.showToast(data.responseMessage);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Receives the failing view and rule: an EditText gets focus and an inline error, any other
     * view a toast.
     */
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
}
