/*
 * Starts MoreApp from an intent carrying a title array and an app name, then reads its WebView
 * through the Robolectric shadow. The first test pushes a two-entry history so one Back goes back
 * a page and a second Back finishes the activity. The second test clears AboutUs.resources and
 * starts both screens from one intent.
 */
package com.nordafen.gywm_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** MoreApp started with title[] and appname styles its title bar, loads the page, Back steps back, else closes. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {

	private static final String PAGE = "https://www.appvendor.example/formobile/?type=bms";

	@Test
	public void styledTitleLoadsPageBackStepsBackThenCloses() {
		Context app = RuntimeEnvironment.getApplication();
		// The caller's about screen has built its AboutUs, whose resources MoreApp styles with.
		new AboutUs(app, "aboutus_zhaopin", new String[] {"title_bg", "title_back", "white"});
		Intent start = new Intent(app, MoreApp.class)
				.putExtra("title", new String[] {"title_bg", "title_back", "white"})
				.putExtra("appname", app.getPackageName());
		Activity activity = Robolectric.buildActivity(MoreApp.class, start).setup().get();
		// The title array holds the background drawable, the back drawable and the title text
		// colour, applied in that order.
		assertNotNull(activity.findViewById(R.id.title_relativelayout).getBackground());
		assertEquals(app.getResources().getColor(ly.bms.activity.R.color.white),
				((TextView) activity.findViewById(R.id.title_content)).getCurrentTextColor());
		WebView web = (WebView) activity.findViewById(R.id.view);
		ShadowWebView page = shadowOf(web);
		assertEquals(PAGE, page.getLastLoadedUrl());

		String link = "https://www.appvendor.example/formobile/app.html";
		// The client must claim the link and load it in the same view, so getLastLoadedUrl moves
		// to it.
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, page.getLastLoadedUrl());
		// The shadow keeps no history of its own, so two entries are pushed to give canGoBack
		// something to go back to.
		page.pushEntryToHistory(PAGE);
		page.pushEntryToHistory(link);
		// The first Back goes back to PAGE and the activity stays open.
		pressBack(activity);
		assertEquals(PAGE, web.getUrl());
		assertFalse(activity.isFinishing());

		// With no history left, Back finishes the activity.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppAndJoinUsRestoredWithoutAnAboutUs() {
		Context app = RuntimeEnvironment.getApplication();
		AboutUs.resources = null; // a process recreated on one of these screens has built no AboutUs
		Intent start = new Intent(app, MoreApp.class)
				.putExtra("image_zhaopin", "aboutus_zhaopin")
				.putExtra("title", new String[] {"title_bg", "title_back", "white"})
				.putExtra("appname", app.getPackageName());
		Activity more = Robolectric.buildActivity(MoreApp.class, start).setup().get();
		assertNotNull(more.findViewById(R.id.title_relativelayout).getBackground());
		AboutUs.resources = null;
		// The same extras, including image_zhaopin, are reused for JoinUs by changing only the
		// target class.
		Activity joinUs = Robolectric.buildActivity(JoinUs.class, start.setClass(app, JoinUs.class)).setup().get();
		assertNotNull(joinUs.findViewById(R.id.imageView_zhaopin).getBackground());
	}

	/**
	 * Sends a real key down and up, so the activity's own Back handling runs.
	 */
	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
