package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordafen.sqlite_library.Sqlite_opt;
import com.nordafen.yyjj.SpotIntroduceSxTest;
import com.nordafen.yyjj.SpotIntroduce_online_bms;
import com.nordafen.yyjj.model.FunctionClass;

import java.time.Duration;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A spot's text, images and narration; the visited mark goes back into the Spot table. */
@RunWith(RobolectricTestRunner.class)
public class SpotIntroduceActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<SpotIntroduceActivity> screen;

	@Before
	public void setUp() throws Exception {
		// MainActivity's first launch builds the database from the shipped parts.
		Robolectric.buildActivity(MainActivity.class).setup();
		PackageInfo speech = new PackageInfo();
		speech.packageName = FunctionClass.SPEECH_SERVICE;
		speech.applicationInfo = new ApplicationInfo();
		speech.applicationInfo.packageName = FunctionClass.SPEECH_SERVICE;
		shadowOf(app.getPackageManager()).installPackage(speech);
	}

	@Test
	public void showsSpotNarratesLocallyAndSavesVisited() throws Exception {
		Set<Thread> before = SpotIntroduceSxTest.threads();
		SpotIntroduceActivity spot = open("山门");
		assertEquals("山门", text(spot, R.id.title_content));
		String intro = text(spot, R.id.yuyin_introduction);
		assertTrue(intro.startsWith("　　山门是白马寺的正门"));
		assertTrue(intro.contains("\n　　门前左右各有一匹石马"));
		Gallery gallery = (Gallery) spot.findViewById(R.id.yuyin_gallery);
		for (int i = 0; i < 2; i++) {
			ImageView image = (ImageView) gallery.getAdapter().getView(i, null, gallery);
			assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
		}

		// the speech stand-in starts half a second later; the bar follows it, play pauses and resumes
		SeekBar bar = (SeekBar) spot.findViewById(R.id.yuyin_seekbar);
		speak(300);
		int heard = bar.getProgress();
		assertTrue(heard > 0);
		spot.findViewById(R.id.yuyin_play).performClick();
		idle(1000);
		assertEquals(heard, bar.getProgress());
		spot.findViewById(R.id.yuyin_play).performClick();
		idle(300);
		assertTrue(bar.getProgress() > heard);

		ImageView mark = (ImageView) spot.findViewById(R.id.visityorno);
		assertEquals(R.drawable.novisity, shadowOf(mark.getDrawable()).getCreatedFromResId());
		mark.performClick();
		assertEquals(R.drawable.visitied, shadowOf(mark.getDrawable()).getCreatedFromResId());
		spot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(spot.isFinishing());
		assertEquals("true", visited("山门"));
		screen.pause().stop().destroy(); // the gallery loop ends with the screen
		SpotIntroduceSxTest.assertThreadsEnd(before);

		// a new screen shows it visited; unmarked and left by the title arrow it is written back
		spot = open("山门");
		mark = (ImageView) spot.findViewById(R.id.visityorno);
		assertEquals(R.drawable.visitied, shadowOf(mark.getDrawable()).getCreatedFromResId());
		mark.performClick();
		spot.findViewById(R.id.title_back).performClick();
		assertTrue(spot.isFinishing());
		assertEquals("false", visited("山门"));
	}

	@Test
	public void onlineNarrationPagesTheText() throws Exception {
		app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putString("language", "luoyang").commit();
		Set<Thread> before = SpotIntroduceSxTest.threads();
		SpotIntroduceActivity spot = open("大佛殿");
		TextView intro = (TextView) spot.findViewById(R.id.yuyin_introduction);
		String first = intro.getText().toString();
		// seven paragraphs: the first six make 488 characters, the seventh would pass 500
		assertEquals(2, SpotIntroduce_online_bms.pageCount);
		assertEquals(488, first.length());
		assertFalse(first.contains("如果想了解更多"));
		View left = spot.findViewById(R.id.yuyin_imageview_leftPage);
		View right = spot.findViewById(R.id.yuyin_imageview_rightPage);
		right.performClick();
		assertTrue(intro.getText().toString().startsWith("　　如果想了解更多"));
		right.performClick();
		assertEquals("已经是最后一页了，亲！", ShadowToast.getTextOfLatestToast());
		left.performClick();
		assertEquals(first, intro.getText().toString());
		left.performClick();
		assertEquals("已经是第一页了，亲！", ShadowToast.getTextOfLatestToast());

		// -30 before the first page's start stops at 0; +30 past a page's end turns to the next page
		SeekBar bar = (SeekBar) spot.findViewById(R.id.yuyin_seekbar);
		speak(0);
		spot.findViewById(R.id.yuyin_back_ten).performClick();
		assertEquals(0, SpotIntroduce_online_bms.page);
		assertEquals(0, bar.getProgress());
		bar.setProgress(99);
		spot.findViewById(R.id.yuyin_forward_ten).performClick();
		assertEquals(1, SpotIntroduce_online_bms.page);
		bar.setProgress(0);
		spot.findViewById(R.id.yuyin_back_ten).performClick();
		assertEquals(0, SpotIntroduce_online_bms.page);
		assertEquals(first, intro.getText().toString());

		// a page spoken to its end turns to the next one, which is read in turn
		idle(4000);
		speak(25000);
		assertEquals(1, SpotIntroduce_online_bms.page);
		assertTrue(intro.getText().toString().startsWith("　　如果想了解更多"));
		speak(1000);
		assertEquals(View.VISIBLE, intro.getVisibility());
		assertTrue(bar.getProgress() > 0);

		// once the last page has ended, play replays from the first page and paging goes on from there
		idle(30000);
		spot.findViewById(R.id.yuyin_play).performClick();
		assertEquals(first, intro.getText().toString());
		right.performClick();
		assertTrue(intro.getText().toString().startsWith("　　如果想了解更多"));

		// +30 past the last page's end resets it; the next +30 speaks again, and leaving ends the loop
		speak(0);
		bar.setProgress(99);
		spot.findViewById(R.id.yuyin_forward_ten).performClick();
		spot.findViewById(R.id.yuyin_forward_ten).performClick();
		int at = bar.getProgress();
		idle(200);
		assertTrue(bar.getProgress() > at);
		screen.pause().stop().destroy();
		SpotIntroduceSxTest.assertThreadsEnd(before);
	}

	private SpotIntroduceActivity open(String name) {
		Intent intent = new Intent(app, SpotIntroduceActivity.class).putExtra("Name", name);
		screen = Robolectric.buildActivity(SpotIntroduceActivity.class, intent).setup();
		return screen.get();
	}

	/** Broadcast hands the text to the engine from a thread after 500 ms; then the engine's time runs. */
	private static void speak(long ms) throws InterruptedException {
		idle(0);
		Thread.sleep(700);
		idle(ms);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private Object visited(String name) {
		return new Sqlite_opt(app, "test", 2, "assets").search("select Visited from Spot where Name = ?",
				new String[] {name}, new String[] {"Visited"}).get(0).get("Visited");
	}

	private static String text(SpotIntroduceActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
