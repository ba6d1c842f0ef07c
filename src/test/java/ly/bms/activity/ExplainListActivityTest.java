/*
 * A Robolectric test builds the database through MainActivity, then opens ExplainListActivity. The
 * first page shows 10 of 14 spots, with the first row's name, summary, image and arrow checked. A
 * scroll to the bottom loads the last 4 and removes the footer. The three bottom filters then show
 * 7, 3 and 4 rows. A tap on the first row of the last filter opens SpotIntroduceActivity with that
 * spot's Name.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every spot listed in pages of 10, the bottom filters by TravelID, a tap opens the spot. */
@RunWith(RobolectricTestRunner.class)
public class ExplainListActivityTest {

	@Before
	public void buildDatabase() throws Exception {
		// MainActivity's first launch builds the database from the shipped parts.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void listsPagesFiltersAndOpensSpot() {
		ExplainListActivity activity = Robolectric.buildActivity(ExplainListActivity.class).setup().get();
		// Runs the posted load of the first page.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.spot_listView);
		assertEquals(10, rows(list));

		// The first row is 山门; its summary is the stored text, ending in an ellipsis.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("山门", text(row, R.id.spot_textView1));
		assertEquals("山门是白马寺的正门，由三个门洞组成，象征空、无相、无作三解脱……", text(row, R.id.spot_textView2));
		// The thumbnail only has to exist; the arrow has to be list_arrows.
		assertNotNull(((ImageView) row.findViewById(R.id.spot_imageView2)).getDrawable());
		assertEquals(R.drawable.list_arrows, shadowOf(((ImageView) row.findViewById(R.id.spot_imageView3))
				.getDrawable()).getCreatedFromResId());

		// Scrolled to the bottom and idle: one second later the next 10 (here the last 4) load.
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// 10 rows plus the footer give 11, all reported visible, which counts as the bottom.
		scroll.onScroll(list, 0, 11, 11);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		// All 14 spots are shown, so the footer is removed.
		assertEquals(14, rows(list));
		assertEquals(0, list.getFooterViewsCount());

		ViewGroup bottom = (ViewGroup) activity.findViewById(R.id.linearlayout_bottom);
		int[] shown = {7, 3, 4}; // 建筑 TravelID 1, 历史人物事迹 3, 陈列品 2
		for (int i = 1; i <= 3; i++) {
			// Filter buttons sit at the even children 2, 4 and 6 of the bottom bar, each inside
			// its own group.
			TextView button = (TextView) ((ViewGroup) bottom.getChildAt(2 * i)).getChildAt(0);
			button.performClick();
			// Every filter has fewer than 10 rows, so each shows in full without paging.
			assertEquals(shown[i - 1], rows(list));
		}
		// After the last filter, TravelID 2, 石马 is first.
		assertEquals("石马", text(list.getAdapter().getView(0, null, list), R.id.spot_textView1));
		// Clicking position 0 needs no view; the activity reads the spot from its data.
		list.performItemClick(null, 0, 0);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(SpotIntroduceActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("石马", open.getStringExtra("Name"));
	}

	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
