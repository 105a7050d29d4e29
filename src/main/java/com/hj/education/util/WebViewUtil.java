/*
 * Sets up a WebView in one of two ways. loadUrl loads a full page with JavaScript and DOM storage
 * on, exposes a JavascriptInterfaceTest object to page scripts, and shows or dismisses a loading
 * dialog as pages start and finish. loadSingleData wraps an HTML fragment in a page that shrinks
 * images to the screen width and loads it with the image host as base address. After it loads, a
 * script is injected that reports image clicks to a JavascriptInterface object.
 */
package com.hj.education.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hj.education.widget.EducationLoadingDialog;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;

/**
 * WebView 加载网页或 html 片段
 */
public class WebViewUtil {

	/** 网页里调用 java（支付）的对象名：window.android.HtmlcallJava2(json) **/
	private static final String JS_NAME = "android";
	/** html 片段里点击图片看大图的对象名 **/
	private static final String JS_IMAGE_NAME = "imageListener";

	/** 给每张图片加点击事件：传所有图片地址（逗号分隔）和被点的地址 **/
	private static final String JS_IMAGE_CLICK = "javascript:(function(){"
			+ "var imgs=document.getElementsByTagName('img');var srcs=[];"
			+ "for(var i=0;i<imgs.length;i++){srcs.push(imgs[i].src);}"
			+ "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
			+ "window." + JS_IMAGE_NAME + ".openImage(srcs.join(','),this.src);};}"
			+ "})()";

	/**
	 * 加载网页：开启 js，页面加载时显示 loadingDialog；
	 * 在 EducationAboutUsActivity 里加载完成后用网页标题做标题，能后退时显示关闭按钮
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	public static void loadUrl(final Context context, WebView webView, String url,
			WebChromeClient webChromeClient, final EducationLoadingDialog loadingDialog) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.addJavascriptInterface(new JavascriptInterfaceTest(context), JS_NAME);
		webView.setWebChromeClient(webChromeClient);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Runs for every navigation in this WebView, not only the first load, so the
				// dialog is shown again each time and dismissed in onPageFinished.
				loadingDialog.show(R.string.loading);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				loadingDialog.dismiss();
				// Only this activity gets the title and close-button updates; any other host sees
				// only the dialog.
				if (context instanceof EducationAboutUsActivity) {
					EducationAboutUsActivity activity = (EducationAboutUsActivity) context;
					activity.setTitle(view.getTitle());
					// The close button appears once there is history to go back through, for
					// example after a link is followed from the first page.
					activity.setCloseVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
				}
			}
		});
		webView.loadUrl(url);
	}

	/**
	 * 加载 html 片段（如商品介绍）：图片按屏宽缩放，点击图片看大图
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	public static void loadSingleData(Context context, WebView webView, String data) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JavascriptInterface(context), JS_IMAGE_NAME);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Runs after each load because the img elements must exist before handlers can be
				// attached; images added later get no handler.
				view.loadUrl(JS_IMAGE_CLICK);
			}
		});
		// max-width 100% with auto height shrinks wide images to the viewport and keeps their
		// aspect ratio; narrower images keep their own size.
		String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<style>img{max-width:100%;height:auto;}</style></head><body>"
				+ data + "</body></html>";
		// Using the image host as base address lets relative src values in the fragment resolve
		// against it.
		webView.loadDataWithBaseURL(ImageUtil.getImageHost(), html, "text/html", "utf-8", null);
	}
}
