/*
 * Robolectric tests of the feedback screen, run against the local MallServer that is started once
 * for the class. The first test logs in, taps the add tile in the photo grid and opens the gallery
 * picker for a result. It fills the media store through photo(), chooses one of two pictures in
 * the picker, and feeds the picker's result back to the feedback screen by hand. It then submits
 * text and checks the new record in MallServer.api.feedbacks. The second test checks that empty
 * content is refused with a toast and leaves the server untouched.
 */
package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.mitalio.pick.CustomGalleryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** 意见反馈：写内容、从相册选图（最多一张）、上传图片后提交；内容为空时不提交 */
@RunWith(RobolectricTestRunner.class)
public class EducationFeedbackActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void feedbackWithPickedPhotoUploadsItThenSends() throws Exception {
		Screens.login("13800000001", "123456");
		final EducationFeedbackActivity feedback = Robolectric.buildActivity(EducationFeedbackActivity.class).setup().get();
		GridView grid = feedback.findViewById(R.id.gv_photo);
		// The tile comes from a row view the adapter builds anew, so the click reaches whatever
		// listener getView attaches to it.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_add).performClick();
		assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_photo_cover).getVisibility());
		feedback.findViewById(R.id.btn_from_gallery).performClick();
		// The picker is started for a result, so Robolectric records it together with its request
		// intent, which the test reuses to build the picker and to deliver the result.
		ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
		assertEquals(CustomGalleryActivity.class.getName(),
				feedback.getPackageManager().resolveActivity(pick.intent, 0).activityInfo.name);

		// 相册里有两张图，反馈最多带一张
		photo(feedback, "a.jpg");
		photo(feedback, "b.jpg");
		// The picker is built from a copy of the recorded intent, so it gets the same extras the
		// feedback screen sent.
		CustomGalleryActivity picker = Robolectric.buildActivity(CustomGalleryActivity.class, new Intent(pick.intent)).setup().get();
		GridView gallery = picker.findViewById(R.id.gv_gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		// Position 1 is picked first; the click on position 0 that follows would make a second
		// picture and is refused, as the toast shows.
		gallery.performItemClick(null, 1, 1);
		gallery.performItemClick(null, 0, 0);
		assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
		picker.findViewById(R.id.btn_ok).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// Robolectric does not pass results between activities by itself; receiveResult hands the
		// picker's result intent to the feedback screen under the original request.
		shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertEquals(1, grid.getAdapter().getCount());
		// With the one allowed picture chosen, the grid holds a single tile and hides its add
		// label, so there is no further add tile.
		assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_add).getVisibility());

		// The current size is the index the new record will take, so the check reads this test's
		// record even if earlier tests added others.
		int before = MallServer.api.feedbacks.size();
		((EditText) feedback.findViewById(R.id.edt_content)).setText("希望多些练习册");
		Thread.sleep(1100);
		feedback.findViewById(R.id.btn_submit).performClick();
		Screens.waitFor(() -> feedback.isFinishing());
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		Map<String, Object> sent = MallServer.api.feedbacks.get(before);
		assertEquals("希望多些练习册", sent.get("feedback"));
		// Calling start() again yields the server's base address for the pattern, and the match
		// shows the picture was uploaded before the feedback was sent.
		assertTrue(String.valueOf(sent.get("image")).matches(MallServer.start() + "/img/upload\\d+\\.jpg"));
	}

	@Test
	public void emptyTextIsRefused() throws Exception {
		Screens.login("13800000001", "123456");
		EducationFeedbackActivity feedback = Robolectric.buildActivity(EducationFeedbackActivity.class).setup().get();
		int before = MallServer.api.feedbacks.size();
		feedback.findViewById(R.id.btn_submit).performClick();
		// Pending work gets time to run, so the unchanged record count means nothing was sent, not
		// that it was still on its way.
		Screens.idle(500);
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		assertEquals(before, MallServer.api.feedbacks.size());
	}

	/** 往相册（MediaStore）里放一张图片，图片文件写到相册给的路径上 */
	private static void photo(Activity activity, String name) throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		// Only a display name is inserted; querying the DATA column of the returned uri gives the
		// file path the media store assigned, and the picture is written there.
		Cursor cursor = activity.getContentResolver().query(activity.getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		cursor.moveToFirst();
		File file = new File(cursor.getString(0));
		cursor.close();
		// The assigned folder may not exist yet in the test file system.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
		out.close();
	}
}
