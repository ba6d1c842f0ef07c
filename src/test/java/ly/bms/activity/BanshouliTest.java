/*
 * A Robolectric test opens Banshouli and reads the shop page its WebView loaded and the title. It
 * checks that the page's client takes over item links. With two history entries pushed, a MENU key
 * press steps back to the shop page and the activity stays open; the title arrow then finishes it.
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

/** The gift shop page loads; any key steps back in its history, the arrow then closes. */
@RunWith(RobolectricTestRunner.class)
public class BanshouliTest {

	@Test
	public void showsShopPageAnyKeyStepsBackArrowCloses() {
		Banshouli activity = Robolectric.buildActivity(Banshouli.class).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.view);
		ShadowWebView page = shadowOf(web);
		// The page's URL is read from the shadow, since the WebView itself loads nothing in
		// Robolectric.
		String shop = page.getLastLoadedUrl();
		assertEquals("洛阳伴手礼", ((TextView) activity.findViewById(R.id.title_content)).getText().toString());
		// The URL is passed as the failure message, so a mismatch shows what was loaded.
		assertTrue(shop, shop.startsWith("https://shop.m.taobao.com/shop/shop_index.htm"));

		String item = "http://shop.m.taobao.com/item.htm?id=1";
		// true means the app's client handles item links instead of the default loading.
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, item));
		// Two history entries, so a single back step lands on the shop page.
		page.pushEntryToHistory(shop);
		page.pushEntryToHistory(item);
		// MENU, not BACK, still steps back, since any key does.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(shop, web.getUrl());
		// History remained, so the key did not close the activity.
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.title_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
