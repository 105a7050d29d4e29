package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.api.ApiServices;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.AddressModel;
import com.hj.education.model.DataModel;
import com.hj.education.util.DataEncryptionUtil;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.activity.base.BaseActivity;
import com.selvevex.pay.PayOrderFromBookActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/** Addresses: the list, adding (province, city and district chosen page by page), editing, the default, deleting, choosing one for an order. */
@RunWith(RobolectricTestRunner.class)
public class EducationAddressTest {

	/** The second account starts with no address; each test leaves it so. */
	private static final String ACCOUNT = "13800000002";

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@After
	public void deleteAddressesMade() throws Exception {
		String token = MallServer.api.tokenOf(ACCOUNT);
		if (token == null) {
			return;
		}
		for (AddressModel.AddressInfo address : addresses(token)) {
			final boolean[] done = new boolean[1];
			ApiServices.baseApi.deleteAddress(token, DataEncryptionUtil.encryption(token, ""), "10002", address.id + "", new DataCallBack<DataModel>() {
				@Override
				public void success(DataModel model, Response response) {
					done[0] = true;
				}

				@Override
				public void failure(RetrofitError error) {
				}
			});
			Screens.waitFor(() -> done[0]);
		}
	}

	static List<AddressModel.AddressInfo> addresses(String token) throws Exception {
		final List<AddressModel.AddressInfo> list = new ArrayList<>();
		final boolean[] done = new boolean[1];
		ApiServices.baseApi.getAddressList(token, new DataCallBack<AddressModel>() {
			@Override
			public void success(AddressModel model, Response response) {
				list.addAll(model.addressInfoList);
				done[0] = true;
			}

			@Override
			public void failure(RetrofitError error) {
			}
		});
		Screens.waitFor(() -> done[0]);
		return list;
	}

	static void login(String account, String password) throws Exception {
		Activity login = Screens.login(account, password);
		while (shadowOf(login).getNextStartedActivity() != null) {
		}
	}

	static void click(View view) throws Exception {
		Thread.sleep(1001);
		view.performClick();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Opens the screen {@code from} started for a result, lets {@code user} work on it, then hands its result back. */
	static <T extends Activity> T forResult(Activity from, Class<T> cls, Use<T> user) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(cls, intent).setup().get();
		user.use(screen);
		assertTrue(screen.isFinishing());
		shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		return screen;
	}

	interface Use<T> {
		void use(T screen) throws Exception;
	}

	static ListView list(Activity manager) {
		return manager.findViewById(R.id.content_view);
	}

	static void waitLoaded(final BaseActivity screen) throws Exception {
		Screens.waitFor(() -> !screen.mLoadingDialog.isShowing());
	}

	/** Taps the name on the province, city or district page that is showing. */
	static void pick(final EducationAddressChoosePcdActivity pcd, final int page, final String name) throws Exception {
		final Fragment fragment = ((com.selvevex.adapter.EducationPcdFragmentPagerAdapter)
				((android.support.v4.view.ViewPager) pcd.findViewById(R.id.view_pager)).getAdapter()).getItem(page);
		final ListView names = fragment.getView().findViewById(R.id.listview);
		Screens.waitFor(() -> row(names, name) != null);
		row(names, name).performClick();
		Screens.idle(700);
	}

	static View row(ListView names, String name) {
		for (int i = 0; i < names.getChildCount(); i++) {
			TextView text = names.getChildAt(i).findViewById(R.id.item_name);
			if (name.equals(text.getText().toString())) {
				return text;
			}
		}
		return null;
	}

	static EducationAddressManagerActivity manager() throws Exception {
		EducationAddressManagerActivity manager = Robolectric.buildActivity(EducationAddressManagerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EducationAddressManagerActivity.class).putExtra("type", 2)).setup().get();
		waitLoaded(manager);
		return manager;
	}

	@Test
	public void addAnAddressWithItsProvinceCityAndDistrict() throws Exception {
		login(ACCOUNT, "edu2026");
		final EducationAddressManagerActivity manager = manager();
		assertEquals(0, list(manager).getAdapter().getCount());
		assertEquals(View.VISIBLE, manager.findViewById(R.id.ll_empty).getVisibility());
		click(manager.findViewById(R.id.submit));
		forResult(manager, EducationAddressAddActivity.class, add -> {
			type(add, R.id.consignee, "李雷");
			type(add, R.id.mobile, "13912345678");
			type(add, R.id.code, "230001");
			type(add, R.id.address_detail, "黄山路1号");
			click(add.findViewById(R.id.province));
			forResult(add, EducationAddressChoosePcdActivity.class, pcd -> {
				pick(pcd, 0, "江苏省");
				pick(pcd, 1, "苏州市");
				pick(pcd, 2, "姑苏区");
			});
			assertEquals("江苏省 苏州市 姑苏区", ((TextView) add.findViewById(R.id.province)).getText().toString());
			click(add.findViewById(R.id.save));
			Screens.waitFor(() -> add.isFinishing());
		});
		waitLoaded(manager);
		assertEquals(1, list(manager).getAdapter().getCount());
		String shown = Screens.texts(manager);
		assertTrue(shown, shown.contains("李雷") && shown.contains("江苏省苏州市姑苏区黄山路1号"));
		AddressModel.AddressInfo kept = addresses(MallServer.api.tokenOf(ACCOUNT)).get(0);
		assertEquals("230001", kept.zipcode);
		assertTrue(kept.isDefault());
	}

	static void newAddress(String contact, String isDefault) throws Exception {
		String token = MallServer.api.tokenOf(ACCOUNT);
		final boolean[] done = new boolean[1];
		ApiServices.baseApi.addAddress(token, DataEncryptionUtil.encryption(token, ""), "10002", contact, "13912345678",
				"安徽省", "合肥市", "庐阳区", "长江中路" + contact.length() + "号", "230001", isDefault, new DataCallBack<AddressModel>() {
					@Override
					public void success(AddressModel model, Response response) {
						done[0] = true;
					}

					@Override
					public void failure(RetrofitError error) {
					}
				});
		Screens.waitFor(() -> done[0]);
	}

	static View item(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void editSetTheDefaultAndDelete() throws Exception {
		login(ACCOUNT, "edu2026");
		newAddress("张三", "1");
		newAddress("李四丰", "0");
		final EducationAddressManagerActivity manager = manager();
		ListView list = list(manager);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.item_select).getVisibility());
		assertEquals(View.GONE, item(list, 1).findViewById(R.id.item_select).getVisibility());

		Thread.sleep(1001);
		list.performItemClick(null, 1, 0);
		forResult(manager, EducationAddressEditActivity.class, edit -> {
			assertEquals("李四丰", ((EditText) edit.findViewById(R.id.consignee)).getText().toString());
			type(edit, R.id.consignee, "李四");
			click(edit.findViewById(R.id.common_address));
			click(edit.findViewById(R.id.save));
			Screens.waitFor(() -> edit.isFinishing());
		});
		waitLoaded(manager);
		assertEquals("李四", ((TextView) item(list, 1).findViewById(R.id.item_name)).getText().toString());
		assertEquals(View.GONE, item(list, 0).findViewById(R.id.item_select).getVisibility());
		assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.item_select).getVisibility());

		Thread.sleep(1001);
		list.performItemClick(null, 0, 0);
		forResult(manager, EducationAddressEditActivity.class, edit -> {
			click(edit.findViewById(R.id.delete));
			((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.btn_ok).performClick();
			Screens.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
			// the screen stays half a second for the message
			Screens.idle(500);
		});
		waitLoaded(manager);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("李四", addresses(MallServer.api.tokenOf(ACCOUNT)).get(0).contact);
	}

	@Test
	public void emptyFieldsAndABadPhoneAreRefused() throws Exception {
		login(ACCOUNT, "edu2026");
		Activity add = Robolectric.buildActivity(EducationAddressAddActivity.class).setup().get();
		EditText consignee = add.findViewById(R.id.consignee);
		EditText mobile = add.findViewById(R.id.mobile);
		click(add.findViewById(R.id.save));
		assertEquals("不能为空", consignee.getError().toString());
		type(add, R.id.consignee, "李雷");
		type(add, R.id.mobile, "12912345678");
		click(add.findViewById(R.id.save));
		assertEquals("手机号码格式不正确", mobile.getError().toString());
		type(add, R.id.mobile, "13912345678");
		type(add, R.id.address_detail, "黄山路1号");
		click(add.findViewById(R.id.save));
		assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertTrue(addresses(MallServer.api.tokenOf(ACCOUNT)).isEmpty());
	}

	@Test
	public void chooseTheAddressOfAnOrder() throws Exception {
		login("13800000001", "123456");
		ArrayList<com.hj.education.model.ProductInfo> products = new ArrayList<>();
		products.add(new com.hj.education.model.ProductInfo());
		products.get(0).name = "小学数学同步练习（一年级上册）";
		products.get(0).salePrice = "19.80";
		products.get(0).marketPrice = "25.00";
		final PayOrderFromBookActivity form = Robolectric.buildActivity(PayOrderFromBookActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PayOrderFromBookActivity.class).putExtra("products", products)).setup().get();
		waitLoaded(form);
		click(form.findViewById(R.id.ll_address));
		forResult(form, EducationAddressManagerActivity.class, manager -> {
			waitLoaded(manager);
			assertEquals("选择收货地址", ((TextView) manager.findViewById(R.id.tv_top_title)).getText().toString());
			assertEquals(2, list(manager).getAdapter().getCount());
			list(manager).performItemClick(null, 1, 0);
		});
		assertEquals("收件人姓名：王建国", ((TextView) form.findViewById(R.id.tv_people)).getText().toString());
		assertEquals("安徽省合肥市包河区徽州大道66号", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
	}
}
