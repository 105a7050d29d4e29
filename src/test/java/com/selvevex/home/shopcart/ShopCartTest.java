/*
 * Robolectric tests of the shopping cart, run against MallServer. The cart is held in
 * ShopCartModularCacheUtils and shown both in tab 3 of the main screen and in the cart screen that
 * goods details opens. The first test adds goods through addToCart, changes counts and choices and
 * checks the total. It then settles to the pay screen and deletes chosen rows in edit mode. The
 * second test writes the cache directly to check the ten-kind limit and that each user has a
 * separate cart. Clicks on the same screen are spaced by sleeps of over a second.
 */
package com.selvevex.home.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.cache.ShopCartModularCacheUtils;
import com.hj.education.model.ProductInfo;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.activity.GoodsDetailsActivity;
import com.midenor.mall.server.MallServer;
import com.selvevex.main.EducationMainActivity;
import com.selvevex.pay.PayOrderFromBookBatchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The cart: tab 3 of the main screen and the cart screen of goods details, kept per user. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/**
	 * The "￥" text appears once the product has loaded, and only then is the add-to-cart button
	 * tapped. The details screen is returned so later steps can open its cart screen.
	 */
	private static GoodsDetailsActivity addToCart(Activity from, int productId) throws Exception {
		GoodsDetailsActivity.setData(from, productId);
		final GoodsDetailsActivity details = Screens.next(from);
		Screens.waitFor(() -> Screens.texts(details).contains("￥"));
		details.findViewById(R.id.btn_shop_cart).performClick();
		return details;
	}

	/**
	 * The idle lets the list lay out its rows. getChildAt counts laid-out children, so the
	 * position matches the adapter position only while the first row is on screen, as it is in
	 * these short lists.
	 */
	private static View row(ListView list, int position, int id) {
		Screens.idle(100);
		return list.getChildAt(position).findViewById(id);
	}

	@Test
	public void cartTabKeepsCountsChoicesAndTotalAndSettles() throws Exception {
		// The cart belongs to the logged-in user, so the fixed account is logged in before any
		// cart use.
		Screens.login("13800000001", "123456");
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.findViewById(R.id.iv_tab_3).performClick();
		View cart = null;
		// The cart fragment's view is found by type among the main screen's fragments.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			cart = f instanceof ShopCartFragment ? f.getView() : cart;
		}
		// This account's cart is expected to be empty here.
		assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_empty).getVisibility());

		// what goods details add shows in the tab at once
		addToCart(main, 1);
		addToCart(main, 4);
		ListView list = cart.findViewById(R.id.content_view);
		TextView total = cart.findViewById(R.id.tv_total);
		assertEquals(2, list.getAdapter().getCount());
		// Products 1 and 4, one of each, total 78.80. One more of row 0 brings it to 98.60, so row
		// 0 costs 19.80 and row 1 costs 59.00. Unchoosing row 1 then leaves 2 × 19.80 = 39.60.
		assertEquals("合计：￥78.80", total.getText().toString());

		row(list, 0, R.id.tv_add).performClick();
		assertEquals("X2", ((TextView) row(list, 0, R.id.tv_sale_count)).getText().toString());
		assertEquals("合计：￥98.60", total.getText().toString());
		row(list, 1, R.id.tv_sub).performClick();
		// Row 1 is at count 1, so subtracting is refused with a toast.
		assertEquals("当前数量不能再减了", ShadowToast.getTextOfLatestToast());
		row(list, 1, R.id.iv_check).performClick();
		assertEquals("合计：￥39.60", total.getText().toString());

		// settling hands on the chosen goods with their counts
		cart.findViewById(R.id.tv_billing).performClick();
		Intent pay = shadowOf(main).getNextStartedActivity();
		assertEquals(PayOrderFromBookBatchActivity.class.getName(), pay.getComponent().getClassName());
		// Only row 0 is chosen, so the pay screen gets one product with orderCount 2.
		List<ProductInfo> chosen = (List<ProductInfo>) pay.getSerializableExtra("products");
		assertEquals(1, chosen.size());
		assertEquals(2, chosen.get(0).orderCount);

		// in edit mode the chosen goods are deleted, and the cart is kept without them
		Thread.sleep(1100);
		cart.findViewById(R.id.tv_right).performClick();
		Thread.sleep(1100);
		cart.findViewById(R.id.tv_billing).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(4, ShopCartModularCacheUtils.getInstance().readCache().get(0).id);
		assertFalse(row(list, 0, R.id.iv_check).isSelected());

		// the cart screen of goods details shows the same cart; with nothing chosen it does not settle
		GoodsDetailsActivity details = addToCart(main, 9);
		Thread.sleep(1100);
		details.findViewById(R.id.iv_shopcart).performClick();
		Activity screen = Screens.next(details);
		assertEquals(2, ((ListView) screen.findViewById(R.id.content_view)).getAdapter().getCount());
		// After the select-all tap nothing is chosen, so settling only shows the "nothing chosen"
		// toast.
		screen.findViewById(R.id.iv_select_all).performClick();
		Thread.sleep(1100);
		screen.findViewById(R.id.tv_billing).performClick();
		assertEquals("您还未勾选商品", ShadowToast.getTextOfLatestToast());
		// deleting the first row leaves the unchosen one after it unchosen
		ListView rows = screen.findViewById(R.id.content_view);
		// Choosing row 0 and deleting it in edit mode moves the other row into position 0, and it
		// must keep its unchosen state.
		row(rows, 0, R.id.iv_check).performClick();
		Thread.sleep(1100);
		screen.findViewById(R.id.tv_right).performClick();
		Thread.sleep(1100);
		screen.findViewById(R.id.tv_billing).performClick();
		assertFalse(row(rows, 0, R.id.iv_check).isSelected());
	}

	@Test
	public void cartIsEachUsersOwnAndTakesAtMostTenKinds() throws Exception {
		Screens.login("13800000001", "123456");
		// Eleven blank products are built. Writing the first ten is accepted; writing all eleven
		// is refused with the toast, and the stored ten stay.
		List<ProductInfo> eleven = new ArrayList<>();
		for (int i = 0; i < 11; i++) {
			eleven.add(new ProductInfo());
		}
		ShopCartModularCacheUtils.getInstance().writeCache(new ArrayList<>(eleven.subList(0, 10)));
		ShopCartModularCacheUtils.getInstance().writeCache(eleven);
		assertEquals("加入车最多只能放入10种类型的商品", ShadowToast.getTextOfLatestToast());
		assertEquals(10, ShopCartModularCacheUtils.getInstance().readCache().size());

		// each user has a cart of their own
		Screens.login("13800000002", "edu2026");
		assertEquals(0, ShopCartModularCacheUtils.getInstance().readCache().size());
		Screens.login("13800000001", "123456");
		assertEquals(10, ShopCartModularCacheUtils.getInstance().readCache().size());
		// Empties this account's cart at the end.
		ShopCartModularCacheUtils.getInstance().writeCache(new ArrayList<ProductInfo>());
	}
}
