/*
 * Runs the app from Start under Robolectric with native graphics. It advances the main looper
 * three seconds, then builds whatever activity Start asked for, passing that intent along. The
 * decor view is laid out at 480 by 800 and drawn into a bitmap that is written as PNG.
 * collectTexts then walks the tree for the printed text list.
 */
package ly.bms.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not part of the test suite: the README's start command. Launches Start as Android would, lets
 * the splash pass, opens the screen it leads to and reports that screen's visible texts and a
 * screenshot, target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Activity start = Robolectric.buildActivity(Start.class).setup().get();
		// Three seconds of looper time let a delayed start fire. If nothing was started, next is
		// null and the following line throws.
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		Intent next = shadowOf(start).getNextStartedActivity();
		// The component name is loaded as a class and narrowed with asSubclass, which fails if it
		// is not an Activity.
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		// Measuring and laying out at a fixed 480 by 800 gives the view tree the same size as the
		// bitmap it is drawn into.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/launch.png");
		// Creates the target folder if it is missing. Quality 100 has no effect for PNG, which is
		// lossless.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("Reached screen: " + screen.getName());
		System.out.println("Visible texts:" + texts);
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// A view that is not VISIBLE is skipped with its whole subtree. Views that are VISIBLE but
		// off screen still count.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty TextViews are left out. Each text is appended in brackets, in tree order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
