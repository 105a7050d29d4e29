/*
 * Logs in through the app's Retrofit api with 3DES-encrypted credentials, then cancels a like on
 * item 7 using the returned access token. Both calls go to the stub server.
 */
package com.hj.education.api;

import static org.junit.Assert.assertEquals;

import com.hj.education.model.DataModel;
import com.hj.education.model.LoginModel;
import com.hj.education.util.DataEncryptionUtil;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests that the app's api sends and the server reads. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void cancelsALike() throws Exception {
		String username = DataEncryptionUtil.encrypt3DES("13800000001"), password = DataEncryptionUtil.encrypt3DES("123456");
		LoginModel login = Screens.<LoginModel>call(cb -> ApiServices.baseApi.loginNormal("", username, password, "3", cb));
		Object answer = Screens.<DataModel>call(cb -> ApiServices.baseApi.cancelPraiseDynamic(login.data.AccessToken, 7, cb));
		// Screens.call returns a RetrofitError on failure, so a failed call shows up as its text
		// in the assertion message instead of a ClassCastException; on success the data is
		// expected to be "7".
		assertEquals("7", answer instanceof DataModel ? ((DataModel) answer).data : answer.toString());
	}
}
