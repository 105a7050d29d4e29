package com.midenor.mall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.midenor.mall.activity.EducationWelcomePageActivity;
import com.midenor.mall.server.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: {@code mvn -B test -Dtest=AppStart}. Starts the server replacement, runs the
 * manifest's launcher activity and follows a first start, printing what each screen shows and
 * writing a screenshot of it to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@BeforeClass
	public static void startServer() throws Exception {
		System.out.println("server: " + MallServer.start());
	}

	@Test
	public void start() throws Exception {
		Activity welcome = Robolectric.buildActivity(EducationWelcomePageActivity.class).setup().get();
		show(welcome, 1);
		ViewPager pager = welcome.findViewById(R.id.view_pager);
		pager.setCurrentItem(2);
		show(welcome, 2);
		Screens.idle(2500);
		Activity startPage = Screens.next(welcome);
		show(startPage, 3);
		Screens.idle(2500);
		Activity main = Screens.next(startPage);
		// let the main screen's server calls answer
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			Screens.idle(100);
		}
		show(main, 4);
	}

	private static void show(Activity activity, int n) throws Exception {
		String name = n + "-" + activity.getClass().getSimpleName();
		System.out.println("=== " + name + "\n" + Screens.texts(activity));
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
