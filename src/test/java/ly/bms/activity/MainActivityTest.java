/*
 * Tests the main menu. It checks the database build on first launch and that changes survive a
 * later launch, each button's target screen, and the share dialog. It also checks the language
 * toggle stored in the "main" preferences and the Back warning. The first test reopens the
 * database through Sqlite_opt and reads and writes it with plain SQL.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.nordafen.sqlite_library.Sqlite_opt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu builds the database once, opens every screen, flips the language, guards Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstLaunchBuildsDatabaseLaterLaunchKeepsIt() throws Exception {
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		Sqlite_opt db = new Sqlite_opt(first, "test", 2, "assets");
		// The first build yields fourteen Spot rows. One row is then marked visited.
		assertEquals(14, db.search("select Name from Spot", null, new String[] {"Name"}).size());
		db.opt("UPDATE Spot SET Visited = 'true' WHERE Name = '山门'");

		// A second MainActivity launch must not rebuild the database, so the marked row keeps
		// Visited equal to "true".
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("true", db.search("select Visited from Spot where Name = '山门'", null,
				new String[] {"Visited"}).get(0).get("Visited"));
	}

	@Test
	public void buttonsOpenScreensLanguageFlipsBackWarns() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Buttons and screens are paired by index. Each click's intent is popped and compared in
		// order, so the queue is empty before share is tapped.
		int[] buttons = {R.id.main_gotobms, R.id.main_about, R.id.main_feedback, R.id.main_spotlist,
				R.id.main_msg, R.id.main_moreapp, R.id.main_strategy, R.id.main_map, R.id.main_banshouli};
		Class<?>[] screens = {Goto_bms_Activity.class, AboutUsActivity.class, FeedbackActivity.class,
				ExplainListActivity.class, InformationActivity.class, GdzsyActivity.class,
				GlwzListActivity.class, MapActivity.class, Banshouli.class};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		// Robolectric's default network is mobile CONNECTED: share offers the weibo dialog in place.
		activity.findViewById(R.id.main_share).performClick();
		// Share starts no activity and only shows a dialog.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

		// The feedback screen keeps its draft in a file of its own: the menu still saves to "main".
		Robolectric.buildActivity(FeedbackActivity.class).setup();
		// Preferences start with language "common". Each tap on the toggle flips between "common"
		// and "ly", shows a toast and swaps the icon to the other language's drawable.
		SharedPreferences main = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
		assertEquals("common", main.getString("language", null));
		ImageView change = (ImageView) activity.findViewById(R.id.main_change);
		change.performClick();
		assertEquals("语音讲解当前切换为洛阳话", ShadowToast.getTextOfLatestToast());
		assertEquals("ly", main.getString("language", null));
		assertEquals(R.drawable.main_change_mandarin, shadowOf(change.getDrawable()).getCreatedFromResId());
		change.performClick();
		assertEquals("语音讲解当前切换为普通话", ShadowToast.getTextOfLatestToast());
		assertEquals("common", main.getString("language", null));
		assertEquals(R.drawable.main_change_ly, shadowOf(change.getDrawable()).getCreatedFromResId());

		// onKeyUp for Back returns true and shows the exit toast instead of closing at once.
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
	}
}
