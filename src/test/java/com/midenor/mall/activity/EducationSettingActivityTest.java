/*
 * Drives the settings screen, reached from the fifth tab of the main activity, through its version
 * label and its four actions. It then checks the settings fragment hosted directly in the main
 * activity. Each action is observed through Robolectric's record of started activities or through
 * its latest toast. A local server is started once for the class.
 */
package com.midenor.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.hj.education.fragment.EducationSettingFragment;
import com.midenor.mall.R;
import com.midenor.mall.Screens;
import com.midenor.mall.server.MallServer;
import com.selvevex.main.EducationMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** 设置：版本号、拨打客服电话、关于我们、意见反馈、清除缓存；设置页片段里的意见反馈入口 */
@RunWith(RobolectricTestRunner.class)
public class EducationSettingActivityTest {

	/**
	 * The local server must be up before any screen opens, and one start serves every test in the
	 * class.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		MallServer.start();
	}

	@Test
	public void settingsFromMineTabShowVersionDialAboutFeedbackAndClearCache() throws Exception {
		EducationMainActivity main = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		// Index 4 selects the fifth tab, which holds the settings entry; idling the looper briefly
		// lets the tab's views settle before the click.
		main.selectTab(4);
		Screens.idle(100);
		main.findViewById(R.id.tv_setting).performClick();
		EducationSettingActivity setting = Screens.next(main);
		assertEquals("当前版本：1.0", ((TextView) setting.findViewById(R.id.tv_app_version)).getText().toString());

		setting.findViewById(R.id.tv_contact_us).performClick();
		// The dial action only starts an activity, so the check reads the intent Robolectric
		// recorded rather than anything placed by a phone.
		Intent dial = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getDataString());

		// Each sleep of just over a second waits past the screens' one-second click guard, which
		// runs on real time; a tap sooner after the previous one is dropped and the next assertion
		// would fail.
		Thread.sleep(1100);
		setting.findViewById(R.id.tv_about_us).performClick();
		Intent about = shadowOf(setting).getNextStartedActivity();
		assertEquals(EducationAboutUsActivity.class.getName(), about.getComponent().getClassName());
		assertTrue(about.getStringExtra("url").startsWith("http://"));

		Thread.sleep(1100);
		setting.findViewById(R.id.tv_feedback).performClick();
		assertTrue(Screens.next(setting) instanceof EducationFeedbackActivity);

		// One file goes in the cache directory and one in the files directory, so the check proves
		// clearing reaches both; createNewFile returns false if a file is left from an earlier
		// run, which fails the assertion.
		File cached = new File(setting.getCacheDir(), "old.tmp");
		File saved = new File(setting.getFilesDir(), "old.obj");
		assertTrue(cached.createNewFile() && saved.createNewFile());
		Thread.sleep(1100);
		setting.findViewById(R.id.tv_cache_clear).performClick();
		// Both files are checked right after the click with no idling, so the clearing has to
		// finish within the click itself.
		assertFalse(cached.exists());
		assertFalse(saved.exists());
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingFragmentOpensFeedback() throws Exception {
		EducationMainActivity host = Robolectric.buildActivity(EducationMainActivity.class).setup().get();
		EducationSettingFragment fragment = new EducationSettingFragment();
		// commitNow attaches the fragment at once, so its view exists for the next line without
		// idling the looper.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		assertEquals("当前版本：1.0", ((TextView) fragment.getView().findViewById(R.id.tv_app_version)).getText().toString());
		fragment.getView().findViewById(R.id.tv_feedback).performClick();
		assertTrue(Screens.next(host) instanceof EducationFeedbackActivity);
	}
}
