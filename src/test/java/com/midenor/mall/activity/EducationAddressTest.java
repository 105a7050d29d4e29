/*
 * Drives the address screens end to end against the stub server. It logs in through
 * EducationMyOrderTest helpers and opens the manager, add, edit and province/city/district chooser
 * activities. Each started activity's result is handed back to its caller by hand. Helpers read
 * server state through the app's own api, using the token the server holds for the account, so
 * checks see what the screens really saved. Every test begins with a fresh install and ends by
 * deleting the account's addresses.
 */
package com.midenor.mall.activity;

import static com.midenor.mall.Screens.call;
import static com.midenor.mall.Screens.click;
import static com.midenor.mall.activity.EducationMyOrderTest.login;
import static com.midenor.mall.activity.EducationMyOrderTest.start;
import static com.midenor.mall.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.api.ApiServices;
import com.hj.education.model.AddressModel;
import com.hj.education.model.DataModel;
import com.hj.education.util.DataEncryptionUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationPcdFragmentPagerAdapter;
import com.selvevex.pay.PayOrderFromBookActivity;
import com.selvevex.pay.PayOrderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Addresses: the list, adding (province, city and district chosen page by page), editing, the default, deleting, choosing one for an order. */
@RunWith(RobolectricTestRunner.class)
public class EducationAddressTest {

	/** The second account has no address; each test leaves it so. */
	private static final String ACCOUNT = "13800000002";

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Before
	public void freshInstall() throws Exception {
		Screens.freshInstall();
	}

	@After
	public void deleteAddressesMade() throws Exception {
		// When the server holds no token for the account, as in the chooser test, the list is not
		// fetched and nothing is deleted.
		String token = MallServer.api.tokenOf(ACCOUNT);
		for (AddressModel.AddressInfo address : token == null ? java.util.Collections.<AddressModel.AddressInfo>emptyList() : addresses()) {
			// Each delete must succeed; otherwise the next test would find addresses left over.
			DataModel done = call(cb -> ApiServices.baseApi.deleteAddress(token, DataEncryptionUtil.encryption(token, ""), "10002", address.id + "", cb));
			assertTrue(done.isSuccess());
		}
	}

	static List<AddressModel.AddressInfo> addresses() throws Exception {
		String token = MallServer.api.tokenOf(ACCOUNT);
		// Reads the server's list directly, bypassing the screens, so checks made after UI steps
		// see the stored data.
		return Screens.<AddressModel>call(cb -> ApiServices.baseApi.getAddressList(token, cb)).addressInfoList;
	}

	static void newAddress(String contact, String isDefault) throws Exception {
		String token = MallServer.api.tokenOf(ACCOUNT);
		// isDefault is passed as a string; editSetTheDefaultAndDelete sends "1" and then "0", and
		// expects only the first to be marked.
		Screens.<AddressModel>call(cb -> ApiServices.baseApi.addAddress(token, DataEncryptionUtil.encryption(token, ""), "10002",
				contact, "13912345678", "安徽省", "合肥市", "庐阳区", "长江中路1号", "230001", isDefault, cb));
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * A lambda target that may throw checked exceptions, which Consumer cannot.
	 */
	interface Use<T> {
		void use(T screen) throws Exception;
	}

	/** Opens the screen {@code from} started for a result, lets {@code user} work on it, then hands its result back. */
	static <T extends Activity> void forResult(Activity from, Class<T> cls, Use<T> user) throws Exception {
		// Requires that from started cls last; Robolectric's getNextStartedActivity also removes
		// that intent from the queue.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(cls, intent).setup().get();
		user.use(screen);
		// The screen must have finished itself inside user, or its result code and data are not
		// final.
		assertTrue(screen.isFinishing());
		// Robolectric does not deliver the result by itself; this call runs from's
		// onActivityResult with the code and intent the screen set.
		shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	static void waitLoaded(BaseActivity screen) throws Exception {
		// Polls the looper until the BaseActivity loading dialog hides, failing after 15 s.
		Screens.waitFor(() -> !screen.mLoadingDialog.isShowing());
	}

	static ListView list(Activity manager) {
		return manager.findViewById(R.id.content_view);
	}

	static View item(ListView list, int position, int id) {
		// Builds a fresh row from the adapter for the position instead of reading a laid-out
		// child, so rows off screen can be checked too.
		return list.getAdapter().getView(position, null, list).findViewById(id);
	}

	static ListView names(EducationAddressChoosePcdActivity pcd, int page) {
		// Page 0, 1 or 2 is the province, city or district fragment, and that fragment must
		// already have its view.
		return ((EducationPcdFragmentPagerAdapter) ((ViewPager) pcd.findViewById(R.id.view_pager)).getAdapter())
				.getItem(page).getView().findViewById(R.id.listview);
	}

	/** Taps a name on the province, city or district page. */
	static void pick(EducationAddressChoosePcdActivity pcd, int page, String name) throws Exception {
		ListView names = names(pcd, page);
		// Names fill in after the server answers, so the row is polled for; after the tap, 700 ms
		// of clock lets the follow-up work run before the next page is read.
		Screens.waitFor(() -> row(names, name) != null);
		row(names, name).performClick();
		Screens.idle(700);
	}

	static View row(ListView names, String name) {
		// Only children currently laid out are searched, and the match returned is the name
		// TextView, not its row.
		for (int i = 0; i < names.getChildCount(); i++) {
			TextView text = names.getChildAt(i).findViewById(R.id.item_name);
			if (name.equals(text.getText().toString())) {
				return text;
			}
		}
		return null;
	}

	static EducationAddressManagerActivity manager() throws Exception {
		EducationAddressManagerActivity manager = start(EducationAddressManagerActivity.class, new Intent().putExtra("type", 2));
		// Waits for the manager's first list load to end before any count is read.
		waitLoaded(manager);
		return manager;
	}

	@Test
	public void addAnAddressWithItsProvinceCityAndDistrict() throws Exception {
		login(ACCOUNT, "edu2026");
		EducationAddressManagerActivity manager = manager();
		assertEquals(0, list(manager).getAdapter().getCount());
		assertEquals(View.VISIBLE, manager.findViewById(R.id.ll_empty).getVisibility());
		click(manager, R.id.submit);
		forResult(manager, EducationAddressAddActivity.class, add -> {
			type(add, R.id.consignee, "李雷");
			type(add, R.id.mobile, "13912345678");
			type(add, R.id.code, "230001");
			type(add, R.id.address_detail, "黄山路1号");
			click(add, R.id.province);
			// The chooser is started by the add screen, so its result returns to add first, and
			// add's result later returns to the manager.
			forResult(add, EducationAddressChoosePcdActivity.class, pcd -> {
				pick(pcd, 0, "江苏省");
				pick(pcd, 1, "苏州市");
				pick(pcd, 2, "姑苏区");
			});
			// The three choices are joined with spaces in this field.
			assertEquals("江苏省 苏州市 姑苏区", text(add, R.id.province));
			click(add, R.id.save);
			Screens.waitFor(() -> add.isFinishing());
		});
		waitLoaded(manager);
		assertEquals(1, list(manager).getAdapter().getCount());
		// The form never sets a default, yet the only address is expected with "[默认]" in front;
		// the row joins province, city, district and detail without spaces.
		assertEquals("[默认]江苏省苏州市姑苏区黄山路1号", ((TextView) item(list(manager), 0, R.id.item_address)).getText().toString());
		// The zip code does not appear in the row, so it is checked on the server.
		assertEquals("230001", addresses().get(0).zipcode);
	}

	@Test
	public void aRowChosenBesideItsNameAndACityWithoutDistricts() throws Exception {
		EducationAddressChoosePcdActivity pcd = start(EducationAddressChoosePcdActivity.class, new Intent());
		ListView provinces = names(pcd, 0);
		Screens.waitFor(() -> row(provinces, "广东省") != null);
		View name = row(provinces, "广东省");
		// Taps the row, which is the parent of the name view, at its position, instead of tapping
		// the name itself.
		provinces.performItemClick((View) name.getParent(), provinces.getPositionForView(name), 0);
		Screens.idle(700);
		pick(pcd, 1, "东莞市");
		// Choosing 东莞市 is expected to leave the district page empty.
		assertEquals(0, names(pcd, 2).getAdapter().getCount());
		// the pages may be dropped and built again
		EducationPcdFragmentPagerAdapter pages = (EducationPcdFragmentPagerAdapter) ((ViewPager) pcd.findViewById(R.id.view_pager)).getAdapter();
		// This only checks that dropping and rebuilding the fragments raises nothing.
		pages.removeAllFragment();
		pages.notifyDataSetChanged();
	}

	@Test
	public void pullingUpAddsNoAddressTwiceAndAnOfflinePullEnds() throws Exception {
		login(ACCOUNT, "edu2026");
		for (int i = 0; i < 10; i++) {
			// Ten non-default addresses, so the whole list is loaded before any pull.
			newAddress("张三", "0");
		}
		EducationAddressManagerActivity manager = manager();
		PullToRefreshLayout refresh = manager.findViewById(R.id.refresh_view);
		// Scrolls to the last row so that a pull up reaches the layout's load-more path.
		list(manager).setSelection(9);
		Screens.idle(100);
		Screens.pull(refresh, -300);
		// The sleep lets the HTTP thread answer before the looper runs; a count still at 10 means
		// loading more added no duplicates.
		Thread.sleep(500);
		Screens.idle(1500);
		assertEquals(10, list(manager).getAdapter().getCount());
		list(manager).setSelection(0);
		Screens.idle(100);
		// Back at the top, a pull down with no network is expected to end, not stay refreshing.
		assertFalse(Screens.busyAfterOfflinePull(refresh));
	}

	@Test
	public void editSetTheDefaultAndDelete() throws Exception {
		login(ACCOUNT, "edu2026");
		newAddress("张三", "1");
		newAddress("李四丰", "0");
		EducationAddressManagerActivity manager = manager();
		ListView list = list(manager);
		assertEquals(2, list.getAdapter().getCount());
		// Only the default address, at position 0, shows item_select.
		assertEquals(View.VISIBLE, item(list, 0, R.id.item_select).getVisibility());
		assertEquals(View.GONE, item(list, 1, R.id.item_select).getVisibility());

		// performItemClick skips Screens.click, so the one-second click guard is waited out here.
		Thread.sleep(1001);
		list.performItemClick(null, 1, 0);
		forResult(manager, EducationAddressEditActivity.class, edit -> {
			assertEquals("李四丰", text(edit, R.id.consignee));
			type(edit, R.id.consignee, "李四");
			// Toggling common_address makes this address the default; the marker is then expected
			// to move from row 0 to row 1.
			click(edit, R.id.common_address);
			click(edit, R.id.save);
			Screens.waitFor(() -> edit.isFinishing());
		});
		waitLoaded(manager);
		assertEquals("李四", ((TextView) item(list, 1, R.id.item_name)).getText().toString());
		assertEquals(View.GONE, item(list, 0, R.id.item_select).getVisibility());
		assertEquals(View.VISIBLE, item(list, 1, R.id.item_select).getVisibility());

		Thread.sleep(1001);
		list.performItemClick(null, 0, 0);
		forResult(manager, EducationAddressEditActivity.class, edit -> {
			click(edit, R.id.delete);
			// Deleting asks for confirmation in a dialog, and btn_ok on the latest dialog confirms
			// it.
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
			Screens.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
			// the screen stays half a second for the message
			Screens.idle(500);
		});
		waitLoaded(manager);
		assertEquals(1, list.getAdapter().getCount());
		// Row 0 (张三) was deleted, so the renamed address is the one left.
		assertEquals("李四", addresses().get(0).contact);
	}

	@Test
	public void emptyFieldsAndABadPhoneAreRefused() throws Exception {
		login(ACCOUNT, "edu2026");
		Activity add = Robolectric.buildActivity(EducationAddressAddActivity.class).setup().get();
		click(add, R.id.save);
		// Checks run in order: an empty consignee, then a phone starting with 129, then a missing
		// region shown as a toast; none of them saves anything.
		assertEquals("不能为空", ((EditText) add.findViewById(R.id.consignee)).getError().toString());
		type(add, R.id.consignee, "李雷");
		type(add, R.id.mobile, "12912345678");
		click(add, R.id.save);
		assertEquals("手机号码格式不正确", ((EditText) add.findViewById(R.id.mobile)).getError().toString());
		type(add, R.id.mobile, "13912345678");
		type(add, R.id.address_detail, "黄山路1号");
		click(add, R.id.save);
		assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		// The login earlier in this test left the server a token, which addresses() uses to
		// confirm nothing was saved.
		assertTrue(addresses().isEmpty());
	}

	@Test
	public void chooseTheAddressOfAnOrder() throws Exception {
		// Uses the first account, which is expected to already hold two addresses; @After cleans
		// only ACCOUNT, so this account's addresses are left as they are.
		login("13800000001", "123456");
		PayOrderFromBookActivity form = start(PayOrderFromBookActivity.class,
				new Intent().putExtra("products", PayOrderTest.products(1, "小学数学同步练习（一年级上册）", "19.80", 1)));
		waitLoaded(form);
		click(form, R.id.ll_address);
		// Opened from the order form, the manager shows the title "选择收货地址", and tapping a row
		// hands that address back instead of opening the edit screen.
		forResult(form, EducationAddressManagerActivity.class, manager -> {
			waitLoaded(manager);
			assertEquals("选择收货地址", text(manager, R.id.tv_top_title));
			assertEquals(2, list(manager).getAdapter().getCount());
			list(manager).performItemClick(null, 1, 0);
		});
		// The expected name and address are those of the second stored row, now shown on the form.
		assertEquals("收件人姓名：王建国", text(form, R.id.tv_people));
		assertEquals("安徽省合肥市包河区徽州大道66号", text(form, R.id.tv_address));
	}
}
