/*
 * Opens the web page activity with a url extra and inspects the Robolectric WebView shadow. It
 * checks the loaded URL with the user parameters appended, and the JavaScript interface registered
 * as "android".
 */
package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hj.education.util.JavascriptInterfaceTest;
import com.midenor.mall.R;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Web pages: the URL it is given, with the user's name and token, and the page's pay call to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class EducationAboutUsActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	private static WebView open(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationAboutUsActivity.class).putExtra("url", url);
		// Only the WebView is returned; the activity itself is already set up through create,
		// start and resume.
		return Robolectric.buildActivity(EducationAboutUsActivity.class, intent).setup().get().findViewById(R.id.webview);
	}

	@Test
	public void pageLoadsAndItsPayCallReachesWeChatWhichAnswersUnpaid() throws Exception {
		String page = MallServer.start() + "/page/activity-A001.html";
		WebView web = open(page);
		String loaded = shadowOf(web).getLastLoadedUrl();
		// The first page.length() + 10 characters must be the page followed by "?username=", which
		// is 10 characters; the value after it is not checked.
		assertEquals(page + "?username=", loaded.substring(0, page.length() + 10));
		// Everything from "&deviceType" to the end is fixed, so these two parameters must come
		// last.
		assertEquals("&deviceType=3&wfappname=baijichengzhang", loaded.substring(loaded.indexOf("&deviceType")));

		JavascriptInterfaceTest bridge = (JavascriptInterfaceTest) shadowOf(web).getJavascriptInterface("android");
		String pay = "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"wx2\",\"noncestr\":\"n\",\"package\":\"Sign=WXPay\",\"timestamp\":\"1\",\"sign\":\"S\"}";
		// The bridge returns its message with the payment JSON appended, and the test expects a
		// toast saying the WeChat version is not supported.
		assertEquals("和android通信成功，正在支付 " + pay, bridge.HtmlcallJava2(pay));
		assertEquals("当前微信版本不支持，请升级你的微信", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void urlWithQueryGetsTheUserAfterAnAmpersand() {
		WebView web = open("http://127.0.0.1/page/a.html?id=1");
		// When the url already has a query, username is joined with "&" instead of "?".
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1/page/a.html?id=1&username="));
	}
}
