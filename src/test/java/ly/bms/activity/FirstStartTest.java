/*
 * Robolectric tests of the FirstStart intro screen. They build the activity, drive its image with
 * synthetic swipe gestures, tap its start button and answer the shortcut dialog, then read the
 * outcome from Robolectric shadows. The helpers swipe, shown and nextActivity turn touches and
 * shadow state into plain values for the assertions. Two tests build the activity twice and expect
 * the second build to see state left by the first, so the order of builds within those tests
 * matters.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

	/**
	 * Sends one down, move and up sequence at a fixed y of 400, 20 ms apart, with the move halfway
	 * between the two x values. A call from 300 to 100 is a 200 px leftward drag, which these
	 * tests treat as going to the next page.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 400, 0));
	}

	/**
	 * Returns the drawable resource id that Robolectric's shadow recorded for the image, so the
	 * current page can be compared with R.drawable ids.
	 */
	private static int shown(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * getNextStartedActivity pops the queue of started intents, so each call consumes one. If
	 * nothing was started it returns null, and getComponent then throws.
	 */
	private static String nextActivity(FirstStart activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void swipesStopAtBothEndsAndTheLastPageShowsTheStart() {
		FirstStart activity = Robolectric.buildActivity(FirstStart.class).setup().get();
		ImageView image = (ImageView) activity.findViewById(R.id.imageView);
		View start = activity.findViewById(R.id.firstStart_btn);
		assertEquals(R.drawable.first_show1, shown(image));
		// A rightward swipe on the first page must leave first_show1 showing, so paging stops at
		// the start.
		swipe(image, 100, 300);
		assertEquals(R.drawable.first_show1, shown(image));
		assertEquals(View.GONE, start.getVisibility());

		// Four forward swipes from page 1 try to go one past page 4, which tests the upper stop.
		// Only on the last page are the start button and the checkbox shown.
		for (int i = 0; i < 4; i++) {
			swipe(image, 300, 100);
		}
		assertEquals(R.drawable.first_show4, shown(image));
		assertEquals(View.VISIBLE, start.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.not_check).getVisibility());

		// Stepping back from page 4 to page 3 hides the start button again.
		swipe(image, 100, 300);
		assertEquals(R.drawable.first_show3, shown(image));
		assertEquals(View.GONE, start.getVisibility());
	}

	@Test
	public void firstTapOffersTheShortcutAndLaterTapsOpenTheMenu() {
		FirstStart activity = Robolectric.buildActivity(FirstStart.class).setup().get();
		// The first tap raises a dialog. Idling the main looper after the positive click runs any
		// posted work before the broadcasts are read.
		activity.findViewById(R.id.firstStart_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The install broadcast carries an intent for Start, not FirstStart. The activity then
		// opens MainActivity and finishes.
		Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Start.class.getName(), target.getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), nextActivity(activity));
		assertTrue(activity.isFinishing());

		// A second build in the same test sees the state left by the first, so a tap starts
		// MainActivity directly.
		FirstStart again = Robolectric.buildActivity(FirstStart.class).setup().get();
		again.findViewById(R.id.firstStart_btn).performClick();
		assertEquals(MainActivity.class.getName(), nextActivity(again));
	}

	@Test
	public void declinedShortcutStillOpensTheMenu() {
		FirstStart activity = Robolectric.buildActivity(FirstStart.class).setup().get();
		activity.findViewById(R.id.firstStart_btn).performClick();
		// Declining must send no broadcast but still lead on to MainActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
		assertEquals(MainActivity.class.getName(), nextActivity(activity));
	}

	@Test
	public void checkedBoxSkipsTheIntroOnTheNextLaunch() {
		FirstStart activity = Robolectric.buildActivity(FirstStart.class).setup().get();
		((CheckBox) activity.findViewById(R.id.not_check)).setChecked(true);

		// Ticking the box is enough on its own: the next launch forwards to MainActivity and
		// finishes without any tap.
		FirstStart next = Robolectric.buildActivity(FirstStart.class).setup().get();
		assertEquals(MainActivity.class.getName(), nextActivity(next));
		assertTrue(next.isFinishing());
	}
}
