/*
 * Runs the first registration step: the user enters a numeric mobile account and must keep the
 * agreement ticked before submitting. Submit runs the saripaar validator on the account field; on
 * success the account is 3DES-encrypted and sent to a username check. The server's answer picks
 * between two dialogs: an already-registered account only gets a notice, while a new one is
 * offered a verification code. When the code request reports it was sent, the plain account is
 * passed on to the next registration screen. Both network calls share the loading dialog, which
 * each callback dismisses.
 */
package com.selvevex.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationRegister00Activity extends BaseActivity implements Validator.ValidationListener {
    @InjectView(R.id.iv_agreement) ImageView ivAgreement;
    @InjectView(R.id.tv_agreement) TextView tvAgreement;
    @InjectView(R.id.tv_top_title) TextView tvTopTitle;
    @InjectView(R.id.btn_submit) Button btnSubmit;
    /**
     * Rules run by order: Required first rejects an empty field, then the Regex allows digits
     * only. The pattern alone would also accept an empty string, so the order matters.
     */
    @Required(order = 1, messageResId = R.string.validate_empty_value) @Regex(order = 2, pattern = "^[0-9]*$", messageResId = R.string.validate_mobile_format) @InjectView(R.id.edt_account) EditText edtAccount;

    /**
     * Created in onCreate with this activity as listener; validate() reports back through
     * preValidation, onSuccess or onFailure.
     */
    private Validator mValidator;

    public static void setData(Activity context) {
        Intent intent = new Intent(context, EducationRegister00Activity.class);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the screens below; the caller is
     * finished either way.
     */
    public static void setDataTop(Activity context) {
        Intent intent = new Intent(context, EducationRegister00Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_register00);
        ButterKnife.inject(this);

        // Validation needs the injected fields, so the validator is built only after
        // ButterKnife.inject.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);

        initView();
    }

    @Override protected void initView() {
        tvTopTitle.setText(R.string.title_register);
        // The agreement starts ticked, so submit starts enabled; both stay in step through the
        // iv_agreement click case.
        ivAgreement.setSelected(true);
        btnSubmit.setEnabled(ivAgreement.isSelected());
    }

    @Override public void preValidation() {
    }

    /**
     * Called only after every rule on edtAccount passes. The loading dialog shown here is
     * dismissed in the username check's callbacks.
     */
    @Override public void onSuccess() {
        mLoadingDialog.show(R.string.uploading);
        final String username = edtAccount.getText().toString();
        try {
            final String encryptUsername = DataEncryptionUtil.encrypt3DES(username);

            // The plain account is passed along for the dialog text and the next screen; the
            // server only ever receives the encrypted form.
            getVerifyUserName(username, encryptUsername);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server to send a code to the encrypted account. The plain account is what the next
     * registration screen receives.
     */
    private void getVerifyCode(final String account, String encryptUsername) {
        // 填写的手机账号未注册时发送验证码，在跳到下一步
        mBaseApi.getVerifyCode(encryptUsername, new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel data, Response response) {
                mLoadingDialog.dismiss();
                if (data != null) {
                    if (data.isSuccess()) {
                        if (data.data != null) {
                            // Boolean.parseBoolean returns true only for "true", ignoring case.
                            // For any other value, the loading dialog is just dismissed and the
                            // user stays on this screen.
                            boolean isSent = Boolean.parseBoolean(data.data);
                            if (isSent){
                                EducationRegister01Activity.setData(EducationRegister00Activity.this, account);
                            }
                        }
                    } else {
                        // A server-side rejection shows the server's message; a null body shows
                        // nothing.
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
     * Checks whether the account already exists; the server's data field carries the answer as a
     * boolean string.
     */
    private void getVerifyUserName(final String username, final String encryptUsername) {
        mBaseApi.getVerifyUserName(encryptUsername, new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel data, Response response) {
                mLoadingDialog.dismiss();
                if (data != null) {
                    if (data.isSuccess()) {
                        if (data.data != null) {
                            // Only a data value of "true" counts as registered; any other string
                            // takes the new-account branch.
                            boolean isRegistered = Boolean.parseBoolean(data.data);
                            // For an existing account, both dialog buttons simply close the
                            // dialog, so the user stays here to change the number.
                            if (isRegistered){
                                //弹出对话框,询问是否继续操作
                                new AlertDialog.Builder(EducationRegister00Activity.this)
                                    .setTitle(R.string.alert_tip)
                                    .setMessage(getString(R.string.alert_tip1, username))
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
                            } else {
                                //弹出对话框,询问是否继续操作
                                new AlertDialog.Builder(EducationRegister00Activity.this)
                                    .setTitle(R.string.alert_tip)
                                    .setMessage(getString(R.string.alert_tip0, username))
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The loading dialog is shown again because the
                                            // previous request's callback already dismissed it
                                            // before this dialog appeared.
                                            mLoadingDialog.show(R.string.uploading);
                                            getVerifyCode(username, encryptUsername);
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
                        ToastUtil.showToast(data.responseMessage);
                    }
                }
            }

            // A network failure only hides the loading dialog, with no message to the user.
            @Override
            public void failure(RetrofitError error) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * For an EditText, the message is shown as the field's error and the field gets focus; any
     * other failed view gets a toast instead.
     */
    @Override public void onFailure(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override public void onValidationCancelled() {
    }

    @Override public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Starts the validation rules on edtAccount; the result arrives in onSuccess or
                // onFailure.
                mValidator.validate();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_phone:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:012345678"));
                startActivity(intent);
                break;
            case R.id.iv_agreement:
                // Toggles the agreement, and submit is enabled only while it is ticked.
                ivAgreement.setSelected(!ivAgreement.isSelected());
                btnSubmit.setEnabled(ivAgreement.isSelected());
                break;
            case R.id.tv_agreement: //注册协议
                // Opens the registration agreement page in a web-showing screen, passing its
                // address as the argument.
                EducationAboutUsActivity.setData(this, "http://www.study-portal.example/app/reg.php");
                break;
        }
    }
}
