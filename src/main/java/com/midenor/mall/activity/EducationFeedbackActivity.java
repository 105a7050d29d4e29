/*
 * Sends user feedback text with optional images. submit prepares the picked images, and
 * uploadImage sends them one at a time, collecting the server paths. The last successful upload
 * calls feedback, which joins the paths with commas and posts them together with the text.
 * mImageIndex, mTypedFileList and mServerPathList are shared across these calls, and submit resets
 * them before a new chain starts. The loading dialog stays open across the chain and is dismissed
 * when an upload or the post fails, or when the post replies.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseGralleryActivity;
import com.selvevex.login.EducationLoginActivity;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.DataModel;
import com.hj.education.model.ImageModel;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.netstate.MNetWorkUtil;
import com.midenor.mall.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 意见反馈
 */
public class EducationFeedbackActivity extends BaseGralleryActivity {
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

    public static void setData(Context context) {
        Intent intent = new Intent(context, EducationFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_feedback);
        ButterKnife.inject(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        tvTopTitle.setText(R.string.feedback);
    }

    /**
     * Without images feedback runs at once. Otherwise every local path becomes an upload file up
     * front, so that uploadImage can index the list by mImageIndex.
     */
    private void submit() {
        if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
        } else {
            if (mImageList.isEmpty()) {
                feedback();
            } else {
                mImageIndex = 0;
                mServerPathList.clear();
                mTypedFileList.clear();
                for (ImageModel.Image image : mImageList) {
                    mTypedFileList.add(ImageUtil.getTypedFile(image.localPath));
                }

                uploadImage();
            }
        }
    }

    private void feedback() {
        // Empty content is checked only here, after any images have already been uploaded.
        String content = getEdtContent().getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.hint_content);
            mLoadingDialog.dismiss();
        } else if (!MNetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(R.string.network_unavaliable);
            mLoadingDialog.dismiss();
        } else {
            // Joins the paths with commas and no trailing separator: paths a and b give a,b, and
            // no images give an empty string.
            StringBuffer buffer = new StringBuffer();
            if (!mServerPathList.isEmpty()) {
                for (String path : mServerPathList) {
                    if (buffer.length() != 0) {
                        path = "," + path;
                    }
                    buffer.append(path);
                }
            }

            mLoadingDialog.show(R.string.uploading);
            // The upload files are no longer needed here, since every image was sent before
            // feedback runs.
            mTypedFileList.clear();

            mBaseApi.feedback(mUserService.getToken(mUserService.getAccount()), content, mUserService.getDeviceType(), buffer.toString(), new DataCallBack<DataModel>() {
                @Override
                public void success(DataModel data, Response response) {
                    mLoadingDialog.dismiss();

                    if (data != null) {
                        ToastUtil.showToast(data.responseMessage);
                        // Only a successful post closes the screen, with the slide transition;
                        // other replies leave the form open after showing the message.
                        if (data.isSuccess()) {
                            overridePendingTransition(R.anim.slide_right_out, R.anim.slide_left_in);
                            finish();
                        } else if (data.isNeedLoginAgain()) {
                            EducationLoginActivity.setDataForResult(EducationFeedbackActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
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

    private void uploadImage() {
        if (mLoadingDialog.isShowing()) {
            // The counter is 1-based: with three images the text is formatted with 1, then 2, then
            // 3.
            mLoadingDialog.setText(String.format(getResources().getString(R.string.upload_image_str), mImageIndex + 1));
        } else {
            mLoadingDialog.show(String.format(getResources().getString(R.string.upload_image_str), mImageIndex + 1));
        }

        mBaseApi.uploadImage(mUserService.getToken(mUserService.getAccount()), mImageList.get(mImageIndex).extension, mTypedFileList.get(mImageIndex), new DataCallBack<DataModel>() {
            @Override
            public void success(DataModel data, Response response) {
                if (data != null) {
                    if (data.isSuccess()) {
                        // An upload that returns no path is skipped, so fewer paths than images
                        // can be posted.
                        if (!TextUtils.isEmpty(data.data)) {
                            mServerPathList.add(data.data);
                        }

                        // After the last index, which is the size minus one, the chain moves on to
                        // the post; before that it recurses for the next image.
                        if (mImageIndex < (mTypedFileList.size() - 1)) {
                            mImageIndex++;
                            uploadImage();
                        } else {
                            feedback();
                        }
                    } else {
                        mLoadingDialog.dismiss();
                        ToastUtil.showToast(data.responseMessage);
                        if (data.isNeedLoginAgain()) {
                            EducationLoginActivity.setDataForResult(EducationFeedbackActivity.this, EducationLoginActivity.REQUEST_CODE_SETNICK);
                        }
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
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }

        // After the submit case, the base class handles the click as well.
        super.onNoDoubleClick(v);
    }

    @Override
    public int getMax() {
        return 1;
    }
}
