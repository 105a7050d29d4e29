/*
 * Robolectric tests of the recommend code screen, against the shared MallServer. The first test
 * logs in as a user with no codes, opens the screen from the fifth main tab and adds codes through
 * the dialog helper add. It then deletes them with each row's button until the empty view returns.
 * The second test adds ten codes straight through the API, waits for every success, and checks
 * paging over two full pages and an empty third. It deletes the ten codes again at the end. The
 * third test checks that an offline pull ends.
 */
package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.api.ApiServices;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.DataModel;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.main.EducationMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;
import retrofit.client.Response;

/** 推荐码：列出、添加、删除用户的推荐码，分页加载 */
@RunWith(RobolectricTestRunner.class)
public class EducationRecommendCodeActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void listAddAndDeleteCodes() throws Exception {
		Screens.login("13800000002", "edu2026");
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		main.selectTab(4);
		Screens.idle(100);
		main.findViewById(R.id.tv_recommend_code).performClick();
		final EducationRecommendCodeActivity codes = Screens.next(main);
		final ListView list = codes.findViewById(R.id.content_view);
		Screens.waitFor(() -> !codes.mLoadingDialog.isShowing());
		// The empty view shows, so the second user starts with no codes.
		assertEquals(View.VISIBLE, codes.findViewById(R.id.ll_empty).getVisibility());

		add(codes, "");
		assertEquals("填入的内容不能为空", ShadowToast.getTextOfLatestToast());
		add(codes, "DW340104001");
		add(codes, "DW340104002");
		Screens.waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals(View.GONE, codes.findViewById(R.id.ll_empty).getVisibility());
		assertEquals("DW340104002", ((TextView) row(list, 1).findViewById(R.id.tv_school_name)).getText().toString());

		// Each delete goes through the button of the row built fresh by row(), so the click
		// reaches the listener its getView sets.
		row(list, 0).findViewById(R.id.btn_unbundling).performClick();
		Screens.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		row(list, 0).findViewById(R.id.btn_unbundling).performClick();
		Screens.waitFor(() -> codes.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void elevenCodesComeInTwoPages() throws Exception {
		Screens.login("13800000001", "123456");
		String token = MallServer.api.tokenOf("13800000001");
		final AtomicInteger answered = new AtomicInteger();
		for (int i = 1; i <= 10; i++) {
			// The calls are asynchronous; count adds one only on success, so the wait below ends
			// only when all ten have succeeded.
			ApiServices.baseApi.addUserRelateCode(token, "P" + i, count(answered));
		}
		Screens.waitFor(() -> answered.get() == 10);
		final EducationRecommendCodeActivity codes = Robolectric.buildActivity(EducationRecommendCodeActivity.class).setup().get();
		final ListView list = codes.findViewById(R.id.content_view);
		// The first load stops at ten rows, one full page.
		Screens.waitFor(() -> list.getAdapter().getCount() == 10);
		codes.onLoadMore(null);
		// The second page adds one row, so with the ten added here the server holds one more code
		// for this user.
		Screens.waitFor(() -> list.getAdapter().getCount() == 11);
		// 第三页是空的：列表不变，仍记为有推荐码
		final AtomicInteger shown = new AtomicInteger();
		// The observer is added only now, so it counts changes from the third load alone; its
		// first change is how the test knows the empty page was answered.
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				shown.incrementAndGet();
			}
		});
		codes.onLoadMore(null);
		Screens.waitFor(() -> shown.get() > 0);
		assertEquals(11, list.getAdapter().getCount());
		// An empty page does not reset the flag that the user has codes.
		assertTrue(codes.mUserService.getHasRelateCode());

		for (int i = 1; i <= 10; i++) {
			ApiServices.baseApi.deleteUserRelateCode(token, "P" + i, count(answered));
		}
		// The ten deletions take the total answered from 10 to 20 and restore the server's codes
		// for later tests.
		Screens.waitFor(() -> answered.get() == 20);
	}

	@Test
	public void offlinePullIsCompleted() throws Exception {
		Screens.login("13800000001", "123456");
		final EducationRecommendCodeActivity codes = Robolectric.buildActivity(EducationRecommendCodeActivity.class).setup().get();
		Screens.waitFor(() -> !codes.mLoadingDialog.isShowing());
		assertFalse(Screens.busyAfterOfflinePull((PullToRefreshLayout) codes.findViewById(R.id.refresh_view)));
	}

	/** 点“添加推荐码”，在对话框里填入 code 后确定 */
	private static void add(EducationRecommendCodeActivity codes, String code) throws Exception {
		Thread.sleep(1100);
		codes.findViewById(R.id.btn_code).performClick();
		// The latest alert dialog is the one btn_code just opened.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.tv_view)).setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle(100);
		// The loading dialog closing marks the add request as answered; for empty input the toast
		// is what shows instead.
		Screens.waitFor(() -> !codes.mLoadingDialog.isShowing());
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static DataCallBack<DataModel> count(final AtomicInteger answered) {
		return new DataCallBack<DataModel>() {
			@Override
			public void success(DataModel data, Response response) {
				// Failures are not counted, so a wait on the counter lasts until every call has
				// succeeded.
				answered.incrementAndGet();
			}

			@Override
			public void failure(RetrofitError error) {
			}
		};
	}
}
