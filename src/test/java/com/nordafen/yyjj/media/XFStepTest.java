/*
 * Robolectric tests step XFLocal and XFOnline by 30 characters over a 300-character text. Each
 * seek-bar point therefore stands for 3 characters, and progress p maps to character 3p. The local
 * test moves backward and forward in the middle, then at both ends. There a rewind stops at 0 and
 * a fast-forward past the end resets to 0 and releases the engine; the next fast-forward speaks
 * again. The online test steps within the page. The tap test sends a start and stop of tracking
 * with no drag between them and requires speech, and the bar, to keep moving.
 */
package com.nordafen.yyjj.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import ly.bms.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ±30 character steps of both readers, XFLocal's stops at either end, and a tap on the bar. */
@RunWith(RobolectricTestRunner.class)
public class XFStepTest {

	/**
	 * The play ImageView's drawable is checked to switch between pause (speaking) and play
	 * (stopped).
	 */
	private static final String[] ICONS = {"back", "play", "pause", "forward"};
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * 300 characters, so one progress point equals 3 characters.
	 */
	private final String text = new String(new char[300]).replace('\0', '寺');

	@Test
	public void localStepsThirtyCharactersAndStopsAtTheEnds() {
		SeekBar bar = new SeekBar(activity);
		ImageView play = new ImageView(activity);
		XFLocal local = new XFLocal(activity, text, new TextView(activity), bar, play, ICONS);
		bar.setProgress(20); // character 60 of 300
		// Character 60 minus 30 gives 30, which is progress 10; speaking, so the icon shows pause.
		local.Rewind();
		assertStep(local.getIndex(), 30, bar, 10, play, R.drawable.pause);
		// 30 plus 30 gives 60, which is progress 20.
		local.FastForward();
		assertStep(local.getIndex(), 60, bar, 20, play, R.drawable.pause);
		assertEquals("NOSTOPED", local.getState());

		bar.setProgress(5); // 15 - 30 is before the start: stopped at 0
		local.Rewind();
		assertStep(local.getIndex(), 0, bar, 0, play, R.drawable.play);
		assertEquals("STOPED", local.getState());

		bar.setProgress(95); // 285 + 30 is past the end: reset to 0, the engine released
		local.FastForward();
		assertStep(local.getIndex(), 0, bar, 0, play, R.drawable.play);
		assertEquals("STOPED", local.getState());
		local.FastForward(); // a fresh engine speaks from character 30
		assertEquals("NOSTOPED", local.getState());
	}

	@Test
	public void onlineStepsThirtyCharactersWithinThePage() {
		SeekBar bar = new SeekBar(activity);
		ImageView play = new ImageView(activity);
		XFOnline online = new XFOnline(activity, text, new ProgressBar(activity), new TextView(activity), bar, play,
				ICONS, new ImageView(activity), new ImageView(activity), new TextView(activity));
		// Progress 50 is character 150; one step forward gives 180, which is progress 60.
		bar.setProgress(50);
		online.FastForward();
		assertStep(online.getIndex(), 180, bar, 60, play, R.drawable.pause);
		// Two rewinds from 180 give 120, which is progress 40.
		online.Rewind();
		online.Rewind();
		assertStep(online.getIndex(), 120, bar, 40, play, R.drawable.pause);
	}

	@Test
	public void aTapOnTheBarWithoutADragSpeaksOn() throws Exception {
		SeekBar localBar = new SeekBar(activity);
		SeekBar onlineBar = new SeekBar(activity);
		// The buffering indicator has to be GONE once speech has been heard.
		ProgressBar buffer = new ProgressBar(activity);
		XFLocal local = new XFLocal(activity, text, new TextView(activity), localBar, new ImageView(activity), ICONS);
		XFOnline online = new XFOnline(activity, text, buffer, new TextView(activity), onlineBar, new ImageView(activity),
				ICONS, new ImageView(activity), new ImageView(activity), new TextView(activity));
		tap(localBar); // before any progress
		tap(onlineBar);
		local.Broadcast();
		online.Broadcast();
		// The real sleep lets both engines speak; idling the looper then applies the progress they
		// posted.
		Thread.sleep(700);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		int heardLocal = localBar.getProgress();
		int heardOnline = onlineBar.getProgress();
		// A tap in mid-speech must neither stop nor reset speech, so progress keeps rising
		// afterward.
		tap(localBar);
		tap(onlineBar);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(localBar.getProgress() > heardLocal);
		assertTrue(onlineBar.getProgress() > heardOnline);
		assertEquals(View.GONE, buffer.getVisibility());
	}

	/**
	 * Start and stop tracking with no onProgressChanged between them: a touch with no drag.
	 */
	private static void tap(SeekBar bar) {
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		listener.onStopTrackingTouch(bar);
	}

	/**
	 * Checks the index, the bar's progress and the resource the play icon was created from.
	 */
	private static void assertStep(int index, int expectedIndex, SeekBar bar, int progress, ImageView play, int icon) {
		assertEquals(expectedIndex, index);
		assertEquals(progress, bar.getProgress());
		assertEquals(icon, shadowOf(play.getDrawable()).getCreatedFromResId());
	}
}
