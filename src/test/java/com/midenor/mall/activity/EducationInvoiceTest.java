/*
 * Robolectric tests of the invoice choice screen, opened from the book order form or on its own.
 * addTitle taps the last list row, which is the add-title entry, fills the dialog and confirms.
 * titles reads every row's text into one list string for comparison. The first test adds a company
 * title, picks it, submits the order and checks the stored invoice on the server. It then shows
 * that the title stays for later screens and can be deleted by long press, while the given entries
 * cannot. The second test shows the choice falling back to no invoice when a title is added or the
 * chosen title is deleted.
 */
package com.midenor.mall.activity;

import static com.midenor.mall.activity.EducationAddressTest.forResult;
import static com.midenor.mall.activity.EducationAddressTest.waitLoaded;
import static com.midenor.mall.Screens.click;
import static com.midenor.mall.activity.EducationMyOrderTest.login;
import static com.midenor.mall.activity.EducationMyOrderTest.serverOrder;
import static com.midenor.mall.activity.EducationMyOrderTest.start;
import static com.midenor.mall.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.pay.PayOrderFromBookActivity;
import com.selvevex.pay.PayOrderTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The invoice of an order: no invoice, personal, or a company title the user adds and keeps. */
@RunWith(RobolectricTestRunner.class)
public class EducationInvoiceTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	static void addTitle(EducationInvoiceActivity invoice, String title) {
		ListView list = invoice.findViewById(R.id.content_view);
		// The add-title entry is always the last row, so its position is the count minus one.
		list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.tv_view)).setText(title);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the list show the new title before the caller reads it.
		Screens.idle(100);
	}

	static String titles(EducationInvoiceActivity invoice) {
		ListView list = invoice.findViewById(R.id.content_view);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text)).getText().toString());
		}
		// The list's toString form, such as "[不开发票, 个人, 新增发票抬头]", is what the asserts compare
		// against.
		return titles.toString();
	}

	@Test
	public void aCompanyTitleIsChosenForTheOrderAndKept() throws Exception {
		login("13800000001", "123456");
		PayOrderFromBookActivity form = start(PayOrderFromBookActivity.class,
				new Intent().putExtra("products", PayOrderTest.products(9, "高中物理知识清单", "31.00", 1)));
		waitLoaded(form);
		assertEquals("不开发票", text(form, R.id.invoice_type));
		click(form, R.id.invoice);
		// forResult runs the block on the invoice screen the form opened and then returns its
		// result to the form.
		forResult(form, EducationInvoiceActivity.class, invoice -> {
			assertEquals("[不开发票, 个人, 新增发票抬头]", titles(invoice));
			// an empty title adds nothing
			addTitle(invoice, "");
			addTitle(invoice, "星光文具公司");
			assertEquals("[不开发票, 个人, 星光文具公司, 新增发票抬头]", titles(invoice));
			((ListView) invoice.findViewById(R.id.content_view)).performItemClick(null, 2, 0);
			// The tv_right button confirms the marked entry and sends it back as the result.
			click(invoice, R.id.tv_right);
		});
		assertEquals("星光文具公司", text(form, R.id.invoice_type));
		click(form, R.id.btn_submit);
		Screens.waitFor(() -> form.isFinishing());
		// On submit the form starts its next screen with the new order's id in orderIds, which is
		// how the test finds the order on the server.
		String id = shadowOf(form).getNextStartedActivity().getStringArrayListExtra("orderIds").get(0);
		assertEquals("test 公司 星光文具公司", serverOrder(id).get("_invoice"));

		// the title is kept for the next order; the user may take it away again, but not the given ones
		EducationInvoiceActivity again = start(EducationInvoiceActivity.class, new Intent());
		assertEquals("[不开发票, 个人, 星光文具公司, 新增发票抬头]", titles(again));
		ListView list = again.findViewById(R.id.content_view);
		// A long press on "个人" returns false, so no delete dialog opens for the given entries.
		assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0));
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
		// The first item of the long-press dialog deletes the title.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// A fresh screen shows the deletion was stored and not only shown.
		assertEquals("[不开发票, 个人, 新增发票抬头]", titles(start(EducationInvoiceActivity.class, new Intent())));
	}

	@Test
	public void theMarkedEntryIsTheOneSavedAndAPullEnds() throws Exception {
		// personal, then a title added: the mark goes back to no invoice, and so does the choice
		EducationInvoiceActivity invoice = start(EducationInvoiceActivity.class, new Intent());
		((ListView) invoice.findViewById(R.id.content_view)).performItemClick(null, 1, 0);
		addTitle(invoice, "晨曦书店");
		click(invoice, R.id.tv_right);
		// The result's "title" extra carries the text of the entry that is marked when the screen
		// is confirmed.
		assertEquals("不开发票", shadowOf(invoice).getResultIntent().getStringExtra("title"));
		// the chosen title deleted: the same
		EducationInvoiceActivity again = start(EducationInvoiceActivity.class, new Intent());
		ListView list = again.findViewById(R.id.content_view);
		list.performItemClick(null, 2, 0);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		click(again, R.id.tv_right);
		assertEquals("不开发票", shadowOf(again).getResultIntent().getStringExtra("title"));
		PullToRefreshLayout refresh = again.findViewById(R.id.refresh_view);
		// A pull down of 300 followed by a 1.5 second idle gives the refresh time to end; busy
		// then tells whether the layout is still refreshing.
		Screens.pull(refresh, 300);
		Screens.idle(1500);
		assertFalse(Screens.busy(refresh));
	}
}
