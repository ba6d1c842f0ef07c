/*
 * Checks the Gdzsy web screen in one pass. After setup it checks the title and the start URL. It
 * then sends a link through the WebViewClient, steps back with the title arrow over a two-entry
 * history, and checks that Back closes the screen. Robolectric's ShadowWebView records the loaded
 * URLs and the history that these steps read.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The Gdzsy page loads, links stay in the view, the arrow and Back step back, else close. */
@RunWith(RobolectricTestRunner.class)
public class GdzsyActivityTest {

	private static final String PAGE = "https://www.appvendor.example/formobile/?type=bms";

	@Test
	public void loadsPageKeepsLinksAndStepsBackThenCloses() {
		GdzsyActivity activity = Robolectric.buildActivity(GdzsyActivity.class).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.view);
		ShadowWebView page = shadowOf(web);
		assertEquals("更多掌上游", ((TextView) activity.findViewById(R.id.title_content)).getText().toString());
		assertEquals(PAGE, page.getLastLoadedUrl());

		String link = "https://www.appvendor.example/formobile/app.html";
		// A true result from shouldOverrideUrlLoading means the client loads the link itself in
		// the same WebView, which the shadow records as the last loaded URL.
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, page.getLastLoadedUrl());

		// The history is filled by hand with two entries, so the arrow has a previous page to
		// return to.
		page.pushEntryToHistory(PAGE);
		page.pushEntryToHistory(link);
		activity.findViewById(R.id.title_back).performClick();
		assertEquals(PAGE, web.getUrl());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(activity.isFinishing()); // keys other than Back keep their default handling
		// With the history back at its first entry, Back closes the activity instead of stepping
		// back.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
