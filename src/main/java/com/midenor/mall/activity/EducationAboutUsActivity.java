/*
 * Shows a web page in a WebView whose address arrives as an intent extra, with the account and
 * token from mUserService appended as query parameters. setData is the entry point; onCreate reads
 * the extra, creates the IWXAPI handle and calls initView. initView wires a WebChromeClient that
 * drives the progress bar and sends page file inputs to a system image picker, whose results
 * onActivityResult hands back to the stored ValueCallback. pay turns a JSON order into a PayReq
 * sent through that handle.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.google.gson.Gson;
import com.hj.education.model.WeiXinPayModel;
import com.hj.education.util.ToastUtil;
import com.hj.education.util.WebViewUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.midenor.mall.R;

public class EducationAboutUsActivity extends BaseActivity {
    /**
     * UI
     */
    @InjectView(R.id.tv_top_title) TextView tvTopTitle;
    @InjectView(R.id.pb_bar) ProgressBar bar;
    @InjectView(R.id.webview) WebView webView;
    @InjectView(R.id.tv_close) TextView tvClose;

    String url;

    /**
     * Starts this screen only when url is non-empty; a null or empty url does nothing, so a screen
     * started here always gives initView an address to extend.
     */
    public static void setData(Context context, String url){
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent(context, EducationAboutUsActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_about_us);
        ButterKnife.inject(this);
        url = getIntent().getStringExtra("url");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initView();
    }

    public void setTitle(String msg){
        tvTopTitle.setText(msg);
    }
    public void setCloseVisibility(int visibility){
        tvClose.setVisibility(visibility);
    }
    /**
     * Hides the bar once loading reaches 100, and otherwise re-shows it if it was hidden so a
     * later page load brings it back; e.g. 40 shows the bar at 40 of the maximum of 100 set in
     * initView.
     */
    public void setBarProgress(int progress){
        if(progress == 100){
            bar.setVisibility(View.GONE);
        } else {
            if(View.GONE == bar.getVisibility()){
                bar.setVisibility(View.VISIBLE);
            }
            bar.setProgress(progress);
        }
    }

    @Override
    protected void initView() {
        // Uses & when the address already has a query string and ? otherwise, e.g. page?id=1
        // becomes page?id=1&username=...; the account is read twice, once as a value and once as
        // the key passed to getToken.
        if(url.contains("?")){
            url += "&username=" + mUserService.getAccount() + "&token=" + mUserService.getToken(mUserService.getAccount()) + "&deviceType=3&wfappname=baijichengzhang";
        } else {
            url += "?username=" + mUserService.getAccount() + "&token=" + mUserService.getToken(mUserService.getAccount())+ "&deviceType=3&wfappname=baijichengzhang";
        }
        bar.setMax(100);
        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg);
            }

            // Returning true tells WebView that the app now owns filePathCallback, so
            // onActivityResult must later call onReceiveValue on it for the page's file input to
            // complete.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                setBarProgress(newProgress);
            }
        };

        WebViewUtil.loadUrl(this, webView, url, webChromeClient, mLoadingDialog);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            // Back walks the WebView history first and leaves the screen only when there is none;
            // the close button leaves at once, whatever the history.
            case R.id.iv_back:
                if(webView.canGoBack()){
                    webView.goBack();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.tv_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webView.loadUrl("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any error thrown by destroy is swallowed so activity teardown carries on.
        try{
            webView.destroy();
        } catch (Throwable throwable){

        }
    }


    //for file upload
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Each pending callback is held from picker launch until onActivityResult answers it; only one
     * of each kind is kept, so a second launch replaces the first.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public final static int FILECHOOSER_RESULTCODE = 1;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each branch ignores results that have no pending callback, treats a cancel or a missing
        // intent as no file, and clears the field afterwards so a callback is answered only once.
        // The newer callback gets an empty array rather than null when nothing was picked.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }

    }

    private IWXAPI api;
    /**
     * Returns after a toast when the installed app's supported API level is below the constant;
     * otherwise Gson parses str into WeiXinPayModel.WeiXinPay, and its fields are copied one to
     * one into the PayReq that api sends.
     */
    public void pay(String str) {
        if(api.getWXAppSupportAPI() >= 0x22000001){

        } else {
            ToastUtil.showToast("当前微信版本不支持，请升级你的微信");
            return;
        }
        Gson gson = new Gson();
        WeiXinPayModel.WeiXinPay weiXinPay = gson.fromJson(str, WeiXinPayModel.WeiXinPay.class);
        PayReq req = new PayReq();
        req.appId = weiXinPay.appid;
        req.partnerId = weiXinPay.partnerid;
        req.prepayId = weiXinPay.prepayid;
        req.nonceStr = weiXinPay.noncestr;
        req.timeStamp = weiXinPay.timestamp;
        req.packageValue = weiXinPay.packageValue;
        req.sign = weiXinPay.sign;
        req.extData = "app data";
        api.sendReq(req);
    }

}
