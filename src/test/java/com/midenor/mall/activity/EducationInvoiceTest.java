package com.midenor.mall.activity;

import static com.midenor.mall.activity.EducationAddressTest.click;
import static com.midenor.mall.activity.EducationAddressTest.forResult;
import static com.midenor.mall.activity.EducationAddressTest.login;
import static com.midenor.mall.activity.EducationAddressTest.waitLoaded;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.education.model.ProductInfo;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.pay.PayOrderFromBookActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The invoice of an order: no invoice, personal, or a company title the user adds and keeps. */
@RunWith(RobolectricTestRunner.class)
public class EducationInvoiceTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	static void addTitle(EducationInvoiceActivity invoice, String title) {
		ListView list = invoice.findViewById(R.id.content_view);
		list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.tv_view)).setText(title);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle(100);
	}

	static String[] titles(EducationInvoiceActivity invoice) {
		ListView list = invoice.findViewById(R.id.content_view);
		String[] titles = new String[list.getAdapter().getCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text)).getText().toString();
		}
		return titles;
	}

	@Test
	public void aCompanyTitleIsChosenForTheOrderAndKept() throws Exception {
		login("13800000001", "123456");
		ArrayList<ProductInfo> products = new ArrayList<>();
		products.add(new ProductInfo());
		products.get(0).id = 9;
		products.get(0).name = "高中物理知识清单";
		products.get(0).salePrice = "31.00";
		final PayOrderFromBookActivity form = Robolectric.buildActivity(PayOrderFromBookActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PayOrderFromBookActivity.class).putExtra("products", products)).setup().get();
		waitLoaded(form);
		assertEquals("不开发票", ((TextView) form.findViewById(R.id.invoice_type)).getText().toString());
		click(form.findViewById(R.id.invoice));
		forResult(form, EducationInvoiceActivity.class, invoice -> {
			assertEquals("[不开发票, 个人, 新增发票抬头]", java.util.Arrays.toString(titles(invoice)));
			// an empty title adds nothing
			addTitle(invoice, "");
			addTitle(invoice, "星光文具公司");
			assertEquals("[不开发票, 个人, 星光文具公司, 新增发票抬头]", java.util.Arrays.toString(titles(invoice)));
			((ListView) invoice.findViewById(R.id.content_view)).performItemClick(null, 2, 0);
			click(invoice.findViewById(R.id.tv_right));
		});
		assertEquals("星光文具公司", ((TextView) form.findViewById(R.id.invoice_type)).getText().toString());
		click(form.findViewById(R.id.btn_submit));
		Screens.waitFor(() -> form.isFinishing());
		String id = shadowOf(form).getNextStartedActivity().getStringArrayListExtra("orderIds").get(0);
		assertEquals("test 公司 星光文具公司", EducationMyOrderTest.serverOrder(id).get("_invoice"));

		// the title is kept for the next order; the user may take it away again
		EducationInvoiceActivity again = Robolectric.buildActivity(EducationInvoiceActivity.class).setup().get();
		assertEquals("[不开发票, 个人, 星光文具公司, 新增发票抬头]", java.util.Arrays.toString(titles(again)));
		ListView list = again.findViewById(R.id.content_view);
		assertEquals(false, list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0));
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("[不开发票, 个人, 新增发票抬头]", java.util.Arrays.toString(titles(
				Robolectric.buildActivity(EducationInvoiceActivity.class).setup().get())));
	}
}
