/*
 * Tests the four-tab intro screen against the articles in the shipped database. After setup the
 * first tab's article is shown. Tapping each tab must replace the title and text, and only the
 * tapped tab gets the highlight colour and its marker. The helpers find views by id and by
 * position in the bottom bar, so a change to that bar's child order breaks them.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Four tabs show the four articles from the Article table; a tap switches title and text. */
@RunWith(RobolectricTestRunner.class)
public class Goto_bms_ActivityTest {

	/**
	 * Tab labels in bottom-bar order. Index i also selects the expected article opening in STARTS.
	 */
	private static final String[] TABS = {"白马寺简介", "游客需知", "风俗习惯", "烧香拜佛"};
	/** How each of the four articles in the shipped database begins. */
	private static final String[] STARTS = {"白马寺位于洛阳城东", "开放时间为早上七点半", "进入殿堂时请从侧门进出", "寺内免费提供三支清香"};

	@Before
	public void buildDatabase() throws Exception {
		// MainActivity's first launch builds the database from the shipped parts.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void fourTabsShowTheirArticles() {
		Goto_bms_Activity activity = Robolectric.buildActivity(Goto_bms_Activity.class).setup().get();
		assertEquals("走进白马寺", text(activity, R.id.title_content));
		assertEquals(TABS[0], text(activity, R.id.textView_contentTitle));
		// Article text begins with a full-width double-space indent before the expected opening.
		assertTrue(text(activity, R.id.textView_content_content).startsWith("　　" + STARTS[0]));
		// Tabs are visited from last to first, so tab 0 is tapped after the others and its text
		// must be restored by the tap, not left over from setup.
		for (int i = TABS.length - 1; i >= 0; i--) {
			assertEquals(TABS[i], tab(activity, i).getText().toString());
			tab(activity, i).performClick();
			assertEquals(TABS[i], text(activity, R.id.textView_contentTitle));
			String content = text(activity, R.id.textView_content_content);
			assertTrue(content, content.startsWith("　　" + STARTS[i]) && content.contains("。\n　　"));
		}
	}

	@Test
	public void tapHighlightsOnlyThatTabAndScrollsToTop() {
		Goto_bms_Activity activity = Robolectric.buildActivity(Goto_bms_Activity.class).setup().get();
		// Measuring and laying out the window at 320 by 200 gives the ScrollView a real size, so
		// that scrollTo at 50 takes effect before the tap.
		View screen = activity.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 320, 200);
		ScrollView scroll = (ScrollView) activity.findViewById(R.id.scrollview);
		scroll.scrollTo(0, 50);
		assertEquals(50, scroll.getScrollY());
		tab(activity, 2).performClick();
		// White marks the selected tab and fleshcolor the others. Only tab 2 may have the
		// highlight and a visible marker.
		int selected = activity.getResources().getColor(R.color.white);
		int plain = activity.getResources().getColor(R.color.fleshcolor);
		for (int i = 0; i < TABS.length; i++) {
			assertEquals(i == 2 ? selected : plain, tab(activity, i).getCurrentTextColor());
			assertEquals(i == 2 ? View.VISIBLE : View.GONE, marker(activity, i).getVisibility());
		}
		// Tapping a tab also resets the scroll to the top.
		assertEquals(0, scroll.getScrollY());
	}

	private static String text(Goto_bms_Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Tab i sits at child 2*i of the bottom bar (dividers between), its text first, marker second. */
	private static ViewGroup tabCell(Goto_bms_Activity a, int i) {
		// Tab cells are the even children, so tab 2 is child 4.
		return (ViewGroup) ((ViewGroup) a.findViewById(R.id.linearlayout_bottom)).getChildAt(2 * i);
	}

	private static TextView tab(Goto_bms_Activity a, int i) {
		return (TextView) tabCell(a, i).getChildAt(0);
	}

	private static View marker(Goto_bms_Activity a, int i) {
		return tabCell(a, i).getChildAt(1);
	}
}
