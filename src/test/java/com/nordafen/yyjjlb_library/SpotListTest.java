/*
 * A Robolectric test gives SpotList 23 spots: 12 with TravelID 1, the rest with 2, and only spot 1
 * rated. It reads the ListView that initView builds. Scrolling to the bottom loads 10 more rows
 * each time, 10 to 20 to 23, and the footer is removed once every row is shown. Picking the "1"
 * filter starts paging again from 10 rows with the footer back, and one more scroll shows all 12.
 */
package com.nordafen.yyjjlb_library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SpotList pages by 10 until all rows show, then drops the footer; a filter of more than 10 rows pages again with it; a rated row shows its stars. */
@RunWith(RobolectricTestRunner.class)
public class SpotListTest {

	@Test
	public void pagesToTheEndAndFilterPagesAgain() {
		ArrayList<Map<String, Object>> spots = new ArrayList<Map<String, Object>>();
		// 23 rows, so the third page is partial (3 rows) and has to remove the footer.
		for (int i = 0; i < 23; i++) {
			Map<String, Object> spot = new HashMap<String, Object>();
			spot.put("Name", "景点" + i);
			spot.put("Introduction", "介绍" + i);
			spot.put("imagesURL", "spot/shanmen.png");
			// Indexes 0 to 11 get TravelID 1 (12 rows); the other 11 get 2.
			spot.put("TravelID", i < 12 ? "1" : "2");
			if (i == 1) {
				spot.put("Star", "4");
			}
			spots.add(spot);
		}
		// The last array holds the filter keys "all", "1" and "2", given in the same order as the
		// bottom labels passed to initView.
		SpotList spotList = new SpotList(RuntimeEnvironment.getApplication(), spots,
				new String[] {"listitem_image_bg1", "list_arrows", "list_line"},
				new String[] {"pink", "black", "fleshcolor", "white", "spot_list_item_jianjie"},
				new String[] {"all", "1", "2"});
		View view = spotList.initView(new String[] {"全部", "一", "二"},
				new String[] {"bottom_select", "bg_line", "title_bg"});
		// Runs the posted load of the first page.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) view.findViewById(R.id.spot_listView);
		assertEquals(10, rows(list));
		View row = list.getAdapter().getView(0, null, list); // unrated: the bar hides
		// Passing the unrated row back as convertView shows that the bar is made visible again for
		// a rated row, not left hidden.
		row = list.getAdapter().getView(1, row, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.store_bar).getVisibility());
		scrollToBottom(list);
		assertEquals(20, rows(list));
		scrollToBottom(list);
		assertEquals(23, rows(list));
		assertEquals(0, list.getFooterViewsCount());

		ViewGroup bottom = (ViewGroup) view.findViewById(R.id.linearlayout_bottom);
		((ViewGroup) bottom.getChildAt(2)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, rows(list));
		assertEquals(1, list.getFooterViewsCount());
		scrollToBottom(list);
		assertEquals(12, rows(list));
	}

	private static void scrollToBottom(ListView list) {
		// Reports the whole adapter as visible and then goes idle, which the list treats as
		// reaching the bottom; the next page loads after a delay, hence the one-second idle.
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		int total = list.getAdapter().getCount();
		scroll.onScroll(list, 0, total, total);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	private static int rows(ListView list) {
		// Counts data rows only, leaving out the loading footer.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}
}
