/*
 * Walks the ordering and payment screens against MallServer with a logged-in user, using the
 * login, start and serverOrder helpers from EducationMyOrderTest. Products from products() are
 * either written to the cart cache or passed to a form as the "products" extra. Submitting a form
 * creates server orders, empties the cart and opens a payment screen whose "orderIds" extra lists
 * them. The tests compare the amounts and counts stored on the server with what the screens
 * showed. Further tests cover a form with no address, paying an order the server no longer
 * accepts, and result screens driven by WXAPIFactory.payErrCode.
 */
package com.selvevex.pay;

import static com.midenor.mall.Screens.click;
import static com.midenor.mall.activity.EducationMyOrderTest.login;
import static com.midenor.mall.activity.EducationMyOrderTest.serverOrder;
import static com.midenor.mall.activity.EducationMyOrderTest.start;
import static com.midenor.mall.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.hj.education.cache.ShopCartModularCacheUtils;
import com.hj.education.model.ProductInfo;
import com.hj.education.wxapi.WXPayEntryActivity;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.activity.EducationMyOrderListActivity;
import com.midenor.mall.activity.GoodsDetailsActivity;
import com.midenor.mall.server.MallServer;
import com.selvevex.home.edu_service.ShopCartActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Order forms, the payment choice and the payment results. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/**
	 * Builds products from a flat argument list read in groups of four: id, name, sale price text
	 * and count. For example, (1, "A", "19.80", 2, 6, "B", "680.00", 1) gives two products. A
	 * length that is not a multiple of four throws ArrayIndexOutOfBoundsException on the last
	 * group, and a wrongly typed value throws ClassCastException.
	 */
	public static ArrayList<ProductInfo> products(Object... idNamePriceCount) {
		ArrayList<ProductInfo> products = new ArrayList<>();
		for (int i = 0; i < idNamePriceCount.length; i += 4) {
			ProductInfo product = new ProductInfo();
			product.id = (Integer) idNamePriceCount[i];
			product.name = (String) idNamePriceCount[i + 1];
			product.salePrice = (String) idNamePriceCount[i + 2];
			product.orderCount = (Integer) idNamePriceCount[i + 3];
			products.add(product);
		}
		return products;
	}

	@Test
	public void buyOneProductThenPayLandsOnTheFailedResult() throws Exception {
		login("13800000001", "123456");
		// The cart cache starts with the same product, so the test can check later that placing
		// the order empties it.
		ShopCartModularCacheUtils.getInstance().writeCache(products(1, "小学数学同步练习（一年级上册）", "19.80", 1));
		Activity goods = start(GoodsDetailsActivity.class, new Intent().putExtra("productId", 1));
		Screens.waitFor(() -> text(goods, R.id.tv_name).length() > 0);
		click(goods, R.id.btn_buy);
		Activity form = Screens.next(goods);
		// the default address comes first
		Screens.waitFor(() -> text(form, R.id.tv_people).length() > 0);
		assertEquals("收件人姓名：王芳", text(form, R.id.tv_people));
		assertEquals("安徽省合肥市蜀山区长江西路188号2栋301室", text(form, R.id.tv_address));
		// At this point the total is 19.80 times the starting count of one.
		assertEquals("合计：￥19.80", text(form, R.id.tv_total_money));
		click(form, R.id.btn_add);
		click(form, R.id.btn_add);
		click(form, R.id.btn_add);
		// From a start of 1, three btn_add presses and one btn_plus press must leave 3. That fits
		// btn_add adding one and btn_plus taking one away, giving a total of 3 × 19.80 = 59.40.
		click(form, R.id.btn_plus);
		assertEquals("3", text(form, R.id.edt_count));
		assertEquals("合计：￥59.40", text(form, R.id.tv_total_money));
		click(form, R.id.btn_submit);
		// The form finishes once the order is placed. Only then are the toast and the emptied cart
		// checked.
		Screens.waitFor(() -> form.isFinishing());
		assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
		assertTrue(ShopCartModularCacheUtils.getInstance().readCache().isEmpty());

		Activity pay = Screens.next(form);
		// A single product gives a single order id in the list passed to the payment screen.
		String id = pay.getIntent().getStringArrayListExtra("orderIds").get(0);
		// serverOrder reads the order as MallServer stored it, so the server must hold the same
		// 59.40 the form showed.
		assertEquals("59.40", serverOrder(id).get("amount"));
		assertEquals("订单金额：￥59.40", text(pay, R.id.tv_payment_money));

		// the WeChat stand-in takes no payment: the failed result, then the order list
		click(pay, R.id.btn_pay);
		// The result screen starts asynchronously. peekNextStartedActivity polls without taking
		// the intent, which leaves it for Screens.next.
		Screens.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Activity failed = Screens.next(pay);
		assertTrue(failed instanceof PayPaymentFailedActivity);
		assertEquals("支付失败", text(failed, R.id.tv_message));
		assertEquals("订单金额：￥59.40", text(failed, R.id.tv_payment_money));
		click(failed, R.id.btn_look_order);
		// btn_look_order both finishes the failed screen and starts the order list.
		assertTrue(failed.isFinishing());
		assertTrue(Screens.next(failed) instanceof EducationMyOrderListActivity);
	}

	@Test
	public void aTurnedFormOrdersTheCountItShows() throws Exception {
		login("13800000001", "123456");
		// A controller is used instead of start() so that recreate() can pass the form through a
		// configuration change with the same intent.
		ActivityController<PayOrderFromBookActivity> controller = Robolectric.buildActivity(PayOrderFromBookActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PayOrderFromBookActivity.class).putExtra("products", products(1, "小学数学同步练习（一年级上册）", "19.80", 1))).setup();
		click(controller.get(), R.id.btn_add);
		// the phone is turned: the form starts again at one
		Activity form = controller.recreate().get();
		Screens.waitFor(() -> text(form, R.id.tv_people).length() > 0);
		// After recreation the earlier btn_add press is gone, so the total is back to 1 × 19.80.
		assertEquals("1", text(form, R.id.edt_count));
		assertEquals("合计：￥19.80", text(form, R.id.tv_total_money));
		click(form, R.id.btn_submit);
		Screens.waitFor(() -> form.isFinishing());
		// The server order's num must be 1, the count shown after recreation, not the 2 set before
		// it.
		assertEquals(1, serverOrder(shadowOf(form).getNextStartedActivity().getStringArrayListExtra("orderIds").get(0)).get("num"));
	}

	@Test
	public void settleTheCart() throws Exception {
		login("13800000001", "123456");
		// The two cart lines cost 2 × 19.80 = 39.60 and 1 × 680.00, so the form must total 719.60.
		ShopCartModularCacheUtils.getInstance().writeCache(products(1, "小学数学同步练习（一年级上册）", "19.80", 2, 6, "少儿书法兴趣班（12课时）", "680.00", 1));
		Activity cart = start(ShopCartActivity.class, new Intent());
		click(cart, R.id.tv_billing);
		Activity form = Screens.next(cart);
		assertEquals(2, ((ListView) form.findViewById(R.id.lv_result)).getAdapter().getCount());
		assertEquals("合计：￥719.60", text(form, R.id.tv_total_money));
		// Waiting for tv_people to fill puts the address in place before submitting.
		Screens.waitFor(() -> text(form, R.id.tv_people).length() > 0);
		click(form, R.id.btn_submit);
		Screens.waitFor(() -> form.isFinishing());
		assertTrue(ShopCartModularCacheUtils.getInstance().readCache().isEmpty());

		Activity pay = Screens.next(form);
		ArrayList<String> ids = pay.getIntent().getStringArrayListExtra("orderIds");
		// Each cart line becomes its own server order, in cart order, with its own amount. The
		// payment screen shows their sum.
		assertEquals("39.60", serverOrder(ids.get(0)).get("amount"));
		assertEquals("680.00", serverOrder(ids.get(1)).get("amount"));
		assertEquals("订单金额：￥719.60", text(pay, R.id.tv_payment_money));
	}

	@Test
	public void noAddressNoOrder() throws Exception {
		// This account is expected to have no address, so the batch form shows the add-address
		// prompt in place of a recipient.
		login("13800000002", "edu2026");
		PayOrderFromBookBatchActivity form = start(PayOrderFromBookBatchActivity.class,
				new Intent().putExtra("products", products(1, "小学数学同步练习（一年级上册）", "19.80", 1)));
		// Once mLoadingDialog hides, the address text can be checked.
		Screens.waitFor(() -> !form.mLoadingDialog.isShowing());
		assertEquals("请添加收货地址", text(form, R.id.tv_address));
		click(form, R.id.btn_submit);
		// With no address, submit only shows a toast and starts nothing.
		assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void paymentChoiceForAnOrderNoLongerWaiting() throws Exception {
		login("13800000001", "123456");
		// order 1 is completed: the server refuses, the user stays on the payment choice
		Activity pay = start(PayPaymentChooseBatchActivity.class, new Intent().putStringArrayListExtra("orderIds", new ArrayList<>(Arrays.asList("1")))
				.putExtra("product", products(1, "小学数学同步练习（一年级上册）", "19.80", 2).get(0)).putExtra("money", "39.60"));
		assertEquals("订单金额：￥39.60", text(pay, R.id.tv_payment_money));
		click(pay, R.id.btn_pay);
		// Polling for any toast, then checking its text, waits for the server's refusal without
		// assuming how long it takes.
		Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("订单不是待付款状态", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void paymentResults() throws Exception {
		// WeChat answers paid (only tests can make it so)
		WXAPIFactory.payErrCode = 0;
		try {
			Activity paid = start(WXPayEntryActivity.class, new Intent());
			assertEquals("支付成功", text(paid, R.id.tv_payment_message));
			click(paid, R.id.btn_look_order);
			assertTrue(Screens.next(paid) instanceof EducationMyOrderListActivity);
		} finally {
			// The finally sets payErrCode back to -2 even when an assertion fails, so later
			// payments do not keep answering as paid. The next check relies on that -2.
			WXAPIFactory.payErrCode = -2;
		}
		// With payErrCode at -2, the result screen shows 用户取消.
		assertEquals("用户取消", text(start(WXPayEntryActivity.class, new Intent()), R.id.tv_payment_message));

		// The success screen shows the amount and message passed in as extras.
		Activity success = start(PayPaymentSuccessActivity.class, new Intent().putExtra("amount", "12.00").putExtra("message", "支付成功"));
		assertEquals("订单金额：￥12.00", text(success, R.id.tv_payment_money));
		assertEquals("支付成功", text(success, R.id.tv_payment_message));
		// without an amount there is nothing to show
		assertTrue(start(PayPaymentFailedActivity.class, new Intent().putExtra("message", "支付失败")).isFinishing());
	}
}
