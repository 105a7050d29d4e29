/*
 * Robolectric tests of the order list and order details, against the shared MallServer, with a
 * fresh install before each test. Orders are made through the real API by newOrder. serverOrder
 * reaches into the server's private store, so a test can read an order or set its status directly.
 * page switches the pager to a status page and waits for rows, and open taps a row and returns the
 * details screen it starts. Status codes these tests rely on: 0 cancelled, 1 waiting for payment,
 * 2 paid, 3 shipped, 4 completed, 5 refunding.
 */
package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.midenor.mall.Screens.call;
import static com.midenor.mall.Screens.click;
import static com.midenor.mall.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.api.ApiServices;
import com.hj.education.model.CreateOrderResultModel;
import com.hj.education.model.OrderModel;
import com.hj.education.util.DataEncryptionUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallApi;
import com.midenor.mall.server.MallServer;
import com.selvevex.pay.PayPaymentChooseBatchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** My orders: a page per order status, an order's details, and what the details let the user do. */
@RunWith(RobolectricTestRunner.class)
public class EducationMyOrderTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Before
	public void freshInstall() throws Exception {
		Screens.freshInstall();
	}

	/** Logs in and drops the screens the login started. */
	public static void login(String account, String password) throws Exception {
		Activity login = Screens.login(account, password);
		// The empty loop pops every activity the login screen started, so none is left queued on
		// it.
		while (shadowOf(login).getNextStartedActivity() != null) {
		}
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setClass fills in the component on the caller's intent, so a bare new Intent() builds
		// the requested class.
		return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
	}

	/** A fresh order of the first user; returns its id. */
	static String newOrder(int product, int num) throws Exception {
		String token = MallServer.api.tokenOf("13800000001");
		// call waits for the callback and returns its result; the order holds one item, so the
		// first id returned is its id.
		CreateOrderResultModel made = call(cb -> ApiServices.baseApi.createOrders(token, "10001", DataEncryptionUtil.encryption(token, ""),
				"[{\"productid\":" + product + ",\"num\":" + num + ",\"contact\":\"王芳\",\"tel\":\"13800000001\",\"address\":\"合肥\"}]", cb));
		return made.data.ids.get(0);
	}

	/** The server's own record of an order (as the warehouse would see it). */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> serverOrder(String id) throws Exception {
		// db is private to MallApi, so it is read by reflection; the returned map is the server's
		// live record, and a put on it changes what the server answers next.
		Field db = MallApi.class.getDeclaredField("db");
		db.setAccessible(true);
		for (Map<String, Object> order : (List<Map<String, Object>>) ((Map<String, Object>) db.get(MallServer.api)).get("orders")) {
			if (id.equals(String.valueOf(order.get("id")))) {
				return order;
			}
		}
		// Returns null when no stored order has the id.
		return null;
	}

	/** The order list on the page of the given status, once it has loaded more than {@code rows} rows (with its blank footer). */
	static ListView page(Activity list, int index, int rows) throws Exception {
		ViewPager pager = list.findViewById(R.id.view_pager);
		pager.setCurrentItem(index);
		ListView orders = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.content_view);
		// The adapter's last entry is a blank footer, so page(list, 1, 2) waits for at least three
		// entries, that is at least two orders.
		Screens.waitFor(() -> orders.getAdapter().getCount() > rows);
		return orders;
	}

	static List<String> ids(ListView orders) {
		List<String> ids = new ArrayList<>();
		// The loop stops one short of the count to leave out the footer.
		for (int i = 0; i < orders.getAdapter().getCount() - 1; i++) {
			ids.add(String.valueOf(((OrderModel.Order) orders.getAdapter().getItem(i)).orderInfo.id));
		}
		return ids;
	}

	static Activity open(Activity list, ListView orders, int position) throws Exception {
		Thread.sleep(1001);
		orders.performItemClick(null, position, 0);
		return Screens.next(list);
	}

	static Activity orderList(int index) {
		return start(EducationMyOrderListActivity.class, new Intent().putExtra("index", index));
	}

	static String status(Activity info) {
		return text(info, R.id.tv_order_status);
	}

	@Test
	public void orderListStartsOnTheGivenStatusAndOpensAnOrder() throws Exception {
		login("13800000001", "123456");
		// Two of product 3 make the 56.00 total checked below, so the unit price is 28.00.
		String id = newOrder(3, 2);
		Activity list = orderList(1);
		assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
		ListView waiting = page(list, 1, 2);
		// only orders waiting for payment, newest first
		assertEquals(id, ids(waiting).get(0));
		for (int i = 0; i < waiting.getAdapter().getCount() - 1; i++) {
			assertEquals(1, ((OrderModel.Order) waiting.getAdapter().getItem(i)).orderInfo.status);
		}
		View row = waiting.getAdapter().getView(0, null, waiting);
		assertEquals("共2件商品　合计：￥56.00", ((TextView) row.findViewById(R.id.tv_total_money)).getText().toString());
		Activity info = open(list, waiting, 0);
		assertEquals("订单状态：待付款", status(info));
		assertTrue(Screens.texts(info).contains("初中英语词汇手册"));

		// a status with no orders shows the empty page
		ListView refunded = page(list, 6, 0);
		// The empty view sits in the list's grandparent, not in the list itself.
		View empty = ((View) refunded.getParent().getParent()).findViewById(R.id.ll_empty);
		Screens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(1, refunded.getAdapter().getCount());
	}

	@Test
	public void orderDetailsPayAgainCancelAndConfirmReceipt() throws Exception {
		login("13800000001", "123456");
		String unpaid = newOrder(3, 2);
		String sent = newOrder(1, 1);
		// Setting status 3 on the server record marks the order shipped without any API call, so
		// it appears on page 3.
		serverOrder(sent).put("status", 3);
		Activity list = orderList(1);
		ListView waiting = page(list, 1, 2);
		assertEquals(unpaid, ids(waiting).get(0));
		Activity info = open(list, waiting, 0);

		// pay again: the payment choice for this order and its amount
		click(info, R.id.btn_pay);
		Intent pay = shadowOf(info).getNextStartedActivity();
		assertEquals(PayPaymentChooseBatchActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(Arrays.asList(unpaid), pay.getStringArrayListExtra("orderIds"));
		assertEquals("56.00", pay.getStringExtra("money"));

		click(info, R.id.btn_cancel);
		Screens.waitFor(() -> status(info).contains("已取消"));
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, info.findViewById(R.id.rl_btn).getVisibility());
		// The server record now holds status 0, so the cancel reached the server.
		assertEquals(0, serverOrder(unpaid).get("status"));
		// the list hears of it and loads again
		Screens.waitFor(() -> !ids(waiting).contains(unpaid));

		// page(list, 3, 1) waits for at least one shipped order.
		Activity shipped = open(list, page(list, 3, 1), 0);
		click(shipped, R.id.btn_receive_good);
		Screens.waitFor(() -> status(shipped).contains("已完成"));
		assertEquals(4, serverOrder(sent).get("status"));
	}

	@Test
	public void aPaidOrderMayBeRefundedExceptAMembership() throws Exception {
		login("13800000001", "123456");
		String goods = newOrder(4, 1);
		String membership = newOrder(8, 1);
		serverOrder(goods).put("status", 2);
		serverOrder(membership).put("status", 2);
		Activity list = orderList(2);
		ListView paid = page(list, 2, 2);
		// The membership order was made second and so lists first, because the newest order comes
		// first.
		assertEquals(Arrays.asList(membership, goods), ids(paid).subList(0, 2));
		assertEquals(View.GONE, open(list, paid, 0).findViewById(R.id.btn_refund).getVisibility());
		Activity info = open(list, paid, 1);
		click(info, R.id.btn_refund);
		// The refund asks for confirmation in a dialog, whose ok button sends the request.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		Screens.waitFor(() -> status(info).contains("退款中"));
		assertEquals(5, serverOrder(goods).get("status"));
	}

	@Test
	public void anOfflinePullEnds() throws Exception {
		login("13800000001", "123456");
		Activity list = orderList(0);
		ListView orders = page(list, 0, 1);
		// The refresh layout is the list's direct parent.
		PullToRefreshLayout refresh = (PullToRefreshLayout) orders.getParent();
		// The list is scrolled to its top so that the pull counts as a pull down.
		orders.setSelection(0);
		Screens.idle(100);
		assertFalse(Screens.busyAfterOfflinePull(refresh));
	}
}
