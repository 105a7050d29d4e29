/*
 * Exercises the shop tab's paths to a product: the search screen, the details screen with its
 * auto-advancing picture pager and full-screen viewer, and the cart and buy buttons. A logged-out
 * user pressing either button is sent to the login screen. Login state lives in UserService and is
 * set by Screens.login or cleared with setUserDetail(null), so the order of those calls inside a
 * test decides what each click does. The last part switches the server offline to check that a
 * details screen whose product never loaded starts nothing.
 */
package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.model.ProductInfo;
import com.hj.education.service.UserService;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.login.EducationLoginActivity;
import com.selvevex.main.EducationMainActivity;
import com.selvevex.pay.PayOrderFromBookActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Search, goods details with its pictures (saved by a long press), and the two buttons behind the log-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/**
	 * Builds a fresh main activity with the third tab (index 2), the shop, selected; each test
	 * gets its own activity.
	 */
	private static EducationMainActivity shopTab() throws Exception {
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.selectTab(2);
		return main;
	}

	@Test
	public void searchFindsGoodsByKeyword() throws Exception {
		Screens.login("13800000001", "123456");
		EducationMainActivity main = shopTab();
		main.findViewById(R.id.edt_account).performClick();
		final Activity search = Screens.next(main);
		final ListView result = search.findViewById(R.id.lv_result);
		((EditText) search.findViewById(R.id.search)).setText("小学");
		search.findViewById(R.id.tv_search).performClick();
		// The search answers asynchronously, so the test polls until two results arrive; the
		// second row (position 1) must carry product id 2.
		Screens.waitFor(() -> result.getAdapter().getCount() == 2);
		shadowOf(result).performItemClick(1);
		assertEquals(2, shadowOf(search).getNextStartedActivity().getIntExtra("productId", 0));
	}

	@Test
	public void detailsShowTheProductAndItsPicturesFullScreen() throws Exception {
		EducationMainActivity main = shopTab();
		final GridView grid = main.findViewById(R.id.gv_gridview);
		// Waits for the grid to fill from the server before tapping its first item.
		Screens.waitFor(() -> grid.getAdapter().getCount() > 0);
		shadowOf(grid).performItemClick(0);
		final Activity details = Screens.next(main);
		Screens.waitFor(() -> Screens.texts(details).contains("小学数学同步练习（一年级上册）"));
		String texts = Screens.texts(details);
		// Price, original price and the count are asserted against the joined text of the screen's
		// views; that whole text is the failure message.
		assertTrue(texts, texts.contains("￥19.80") && texts.contains("￥25.00") && texts.contains("326"));
		ViewPager pictures = details.findViewById(R.id.view_pager);
		assertEquals(2, pictures.getAdapter().getCount());
		// A little over three seconds of looper time advances the picture pager once, from item 0
		// to item 1.
		Screens.idle(3100);
		assertEquals(1, pictures.getCurrentItem());
		// The description is checked through the HTML last handed to the WebView with
		// loadDataWithBaseURL.
		assertTrue(shadowOf(details.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("紧扣课本的同步练习"));

		details.findViewById(R.id.iv_banner).performClick();
		Activity viewer = Screens.next(details);
		ViewPager pages = viewer.findViewById(R.id.view_pager);
		assertEquals(2, pages.getAdapter().getCount());
		assertTrue(Screens.texts(viewer).contains("1/2"));
		// long press, then 保存: the picture goes to the album
		final ImageView photo = pages.getChildAt(0).findViewById(R.id.image_view);
		// The long press is only tried once the first page's picture has become a decoded
		// BitmapDrawable.
		Screens.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
		photo.performLongClick();
		// Item 0 of the dialog opened by the long press is the save choice.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
		// The right-hand title view stays invisible on the picture viewer.
		assertEquals(View.INVISIBLE, viewer.findViewById(R.id.tv_right).getVisibility());
		pages.setCurrentItem(1);
		Screens.idle(100);
		assertTrue(Screens.texts(viewer).contains("2/2"));
	}

	@Test
	public void cartAndBuyAskForTheLogInFirst() throws Exception {
		EducationMainActivity main = shopTab();
		// Clearing the user detail logs the shared service out, so both buttons must redirect to
		// the login screen.
		UserService.getInstance(main).setUserDetail(null);
		GoodsDetailsActivity.setData(main, 4);
		final GoodsDetailsActivity details = Screens.next(main);
		Screens.waitFor(() -> Screens.texts(details).contains("学生文具礼盒套装"));
		details.findViewById(R.id.btn_shop_cart).performClick();
		// The login screen is started for a result; the badge stays at 0 because nothing was
		// added.
		assertEquals(EducationLoginActivity.class.getName(), shadowOf(details).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertEquals("0", ((TextView) details.findViewById(R.id.tv_badge)).getText().toString());
		Thread.sleep(1100);
		details.findViewById(R.id.btn_buy).performClick();
		assertEquals(EducationLoginActivity.class.getName(), shadowOf(details).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// Screens.login stores a session in the same UserService, so the existing details screen
		// sees a logged-in user without being rebuilt.
		Screens.login("13800000001", "123456");
		Thread.sleep(1100);
		details.findViewById(R.id.btn_shop_cart).performClick();
		assertEquals("已成功加入购物车", ShadowToast.getTextOfLatestToast());
		assertEquals("1", ((TextView) details.findViewById(R.id.tv_badge)).getText().toString());
		// After a successful add the badge reads 1 and the cart button is disabled.
		assertFalse(details.findViewById(R.id.btn_shop_cart).isEnabled());
		Thread.sleep(1100);
		details.findViewById(R.id.btn_buy).performClick();
		Intent buy = shadowOf(details).getNextStartedActivity();
		assertEquals(PayOrderFromBookActivity.class.getName(), buy.getComponent().getClassName());
		// The buy intent carries the products as a serializable list extra; its first entry is the
		// product shown, id 4.
		assertEquals(4, ((List<ProductInfo>) buy.getSerializableExtra("products")).get(0).id);

		// offline the product never loads: buy and cart take nothing
		Screens.offline();
		// With the server offline this details screen cannot load product 5.
		GoodsDetailsActivity.setData(main, 5);
		GoodsDetailsActivity unloaded = Screens.next(main);
		// Empties the queue of started activities so the null check sees only what the buy click
		// starts.
		shadowOf(unloaded).clearNextStartedActivities();
		unloaded.findViewById(R.id.btn_buy).performClick();
		assertNull(shadowOf(unloaded).getNextStartedActivity());
		Thread.sleep(1100);
		unloaded.findViewById(R.id.btn_shop_cart).performClick();
		// The badge still shows the one item added earlier, so the unloaded product was not added.
		assertEquals("1", ((TextView) unloaded.findViewById(R.id.tv_badge)).getText().toString());
	}
}
