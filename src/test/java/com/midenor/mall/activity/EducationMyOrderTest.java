package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvevex.pay.PayPaymentChooseBatchActivity;

import com.hj.education.api.ApiServices;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.CreateOrderResultModel;
import com.hj.education.model.OrderModel;
import com.hj.education.util.DataEncryptionUtil;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallApi;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

/** My orders: a page per order status, an order's details, and what the details let the user do. */
@RunWith(RobolectricTestRunner.class)
public class EducationMyOrderTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	/** A fresh order of the first user, made through the app's own api; returns its id. */
	static String newOrder(int product, int num) throws Exception {
		final String token = MallServer.api.tokenOf("13800000001");
		final String[] id = new String[1];
		ApiServices.baseApi.createOrders(token, "10001", DataEncryptionUtil.encryption(token, ""),
				"[{\"productid\":" + product + ",\"num\":" + num + ",\"contact\":\"王芳\",\"tel\":\"13800000001\",\"address\":\"安徽省合肥市蜀山区长江西路188号\"}]",
				new DataCallBack<CreateOrderResultModel>() {
					@Override
					public void success(CreateOrderResultModel model, Response response) {
						id[0] = model.data.ids.get(0);
					}

					@Override
					public void failure(RetrofitError error) {
					}
				});
		Screens.waitFor(() -> id[0] != null);
		return id[0];
	}

	/** The server's own record of an order (as the warehouse would see it). */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> serverOrder(String id) throws Exception {
		Field db = MallApi.class.getDeclaredField("db");
		db.setAccessible(true);
		for (Map<String, Object> order : (List<Map<String, Object>>) ((Map<String, Object>) db.get(MallServer.api)).get("orders")) {
			if (id.equals(String.valueOf(order.get("id")))) {
				return order;
			}
		}
		return null;
	}

	static ListView page(Activity list, int index) {
		ViewPager pager = list.findViewById(R.id.view_pager);
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.content_view);
	}

	static List<String> ids(ListView orders) {
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < orders.getAdapter().getCount() - 1; i++) {
			ids.add(String.valueOf(((OrderModel.Order) orders.getAdapter().getItem(i)).orderInfo.id));
		}
		return ids;
	}

	static void click(Activity activity, int id) throws Exception {
		Thread.sleep(1001);
		activity.findViewById(id).performClick();
	}

	static Activity login() throws Exception {
		Activity login = Screens.login("13800000001", "123456");
		while (shadowOf(login).getNextStartedActivity() != null) {
		}
		return login;
	}

	static Activity orderList(int index) {
		return Robolectric.buildActivity(EducationMyOrderListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EducationMyOrderListActivity.class).putExtra("index", index)).setup().get();
	}

	static String status(Activity info) {
		return ((TextView) info.findViewById(R.id.tv_order_status)).getText().toString();
	}

	@Test
	public void orderListStartsOnTheGivenStatusAndOpensAnOrder() throws Exception {
		login();
		String id = newOrder(3, 2);
		Activity list = orderList(1);
		assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
		final ListView waiting = page(list, 1);
		Screens.waitFor(() -> waiting.getAdapter().getCount() > 2);
		// only orders waiting for payment, newest first (the list ends with a blank footer)
		assertEquals(id, ids(waiting).get(0));
		for (int i = 0; i < waiting.getAdapter().getCount() - 1; i++) {
			assertEquals(1, ((OrderModel.Order) waiting.getAdapter().getItem(i)).orderInfo.status);
		}
		View row = waiting.getAdapter().getView(0, null, waiting);
		assertEquals("共2件商品　合计：￥56.00", ((TextView) row.findViewById(R.id.tv_total_money)).getText().toString());
		Thread.sleep(1001);
		waiting.performItemClick(null, 0, 0);
		Activity info = Screens.next(list);
		assertEquals("订单状态：待付款", status(info));
		assertTrue(Screens.texts(info).contains("初中英语词汇手册"));

		// a status with no orders shows the empty page
		((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(6);
		final ListView refunded = page(list, 6);
		final View empty = ((View) refunded.getParent().getParent()).findViewById(R.id.ll_empty);
		Screens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(1, refunded.getAdapter().getCount());
	}

	@Test
	public void orderDetailsPayAgainCancelAndConfirmReceipt() throws Exception {
		login();
		String unpaid = newOrder(3, 2);
		String sent = newOrder(1, 1);
		serverOrder(sent).put("status", 3);
		Activity list = orderList(1);
		final ListView waiting = page(list, 1);
		Screens.waitFor(() -> waiting.getAdapter().getCount() > 2);
		assertEquals(unpaid, ids(waiting).get(0));
		Thread.sleep(1001);
		waiting.performItemClick(null, 0, 0);
		Activity info = Screens.next(list);

		// pay again: the payment choice for this order and its amount
		click(info, R.id.btn_pay);
		Intent pay = shadowOf(info).getNextStartedActivity();
		assertEquals(PayPaymentChooseBatchActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(Collections.singletonList(unpaid), pay.getStringArrayListExtra("orderIds"));
		assertEquals("56.00", pay.getStringExtra("money"));

		click(info, R.id.btn_cancel);
		Screens.waitFor(() -> status(info).contains("已取消"));
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, info.findViewById(R.id.rl_btn).getVisibility());
		assertEquals(0, serverOrder(unpaid).get("status"));
		// the list hears of it and loads again
		Screens.waitFor(() -> !ids(waiting).contains(unpaid));

		((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(3);
		final ListView receiving = page(list, 3);
		Screens.waitFor(() -> receiving.getAdapter().getCount() > 1);
		Thread.sleep(1001);
		receiving.performItemClick(null, 0, 0);
		Activity shipped = Screens.next(list);
		assertEquals(View.VISIBLE, shipped.findViewById(R.id.btn_receive_good).getVisibility());
		click(shipped, R.id.btn_receive_good);
		Screens.waitFor(() -> status(shipped).contains("已完成"));
		assertEquals(4, serverOrder(sent).get("status"));
	}

	@Test
	public void anOrderCancelledElsewhereIsNotCancelledAgain() throws Exception {
		login();
		String id = newOrder(2, 1);
		Activity list = orderList(1);
		final ListView waiting = page(list, 1);
		Screens.waitFor(() -> waiting.getAdapter().getCount() > 2);
		Thread.sleep(1001);
		waiting.performItemClick(null, 0, 0);
		Activity info = Screens.next(list);
		serverOrder(id).put("status", 0);
		click(info, R.id.btn_cancel);
		Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("订单当前状态不能进行此操作", ShadowToast.getTextOfLatestToast());
		assertEquals("订单状态：待付款", status(info));
	}
}
