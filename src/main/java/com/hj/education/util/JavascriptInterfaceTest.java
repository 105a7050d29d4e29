/*
 * Test bridge for WebView script: one method returns a fixed string, and the other passes a JSON
 * string to the about-us activity's pay method when that activity is the context.
 */
package com.hj.education.util;

import android.content.Context;
import android.util.Log;

import com.midenor.mall.activity.EducationAboutUsActivity;

public class JavascriptInterfaceTest {
	//Html call Java
	Context context;
	
	public JavascriptInterfaceTest(Context context) {
		this.context = context;
	}
	
	@android.webkit.JavascriptInterface
	public String HtmlcallJava() {
		
		return "Html call Java";
	}
	
	@android.webkit.JavascriptInterface
	public String HtmlcallJava2(String json) {
		Log.e("Object", json.getClass().toString());
		// Other contexts still get the success text back, but pay is not called.
		if (context instanceof EducationAboutUsActivity) {
			EducationAboutUsActivity activity = (EducationAboutUsActivity)context;
			activity.pay(json);
		}
		return "和android通信成功，正在支付 " + json;
	}
}
