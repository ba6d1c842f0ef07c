/*
 * Builds the timeline view through Time with one text row for each label kind and one colour for
 * each kind, then reads the labels back. The first test checks texts, colours and which taps reach
 * the host. The second shows that null data and null colours leave the layout's own texts and
 * colours untouched.
 */
package com.nordafen.timeline_lib;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nordafen.timeline_lib.model.OnTextViewClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The timeline view as a caller builds it, and its taps. */
@RunWith(RobolectricTestRunner.class)
public class TimeTest {

	/** A caller's activity: Time hands it the text of a tapped rectangle. */
	public static class Host extends Activity implements OnTextViewClick {
		/**
		 * Holds the last text Time passed to TextViewClick.
		 */
		String clicked;

		public void TextViewClick(String text) {
			clicked = text;
		}
	}

	/**
	 * Fills a row with the prefix plus the index, so row("r", 3) is r0, r1, r2 and a label's text
	 * shows which slot it came from.
	 */
	private static String[] row(String prefix, int n) {
		String[] r = new String[n];
		for (int i = 0; i < n; i++) r[i] = prefix + i;
		return r;
	}

	private static TextView label(View v, int id) {
		return (TextView) v.findViewById(id);
	}

	@Test
	public void givenTextsAndColoursShowAndRectangleTapReachesCaller() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// Row 0 has the 15 circle labels, row 1 the 32 rectangles and row 2 the 32 plain labels.
		String[][] data = { row("c", 15), row("r", 32), row("p", 32) };
		// Colour names in order are for circles, rectangles and plain labels.
		View v = new Time(host, data).initStyle(new String[] { "red", "blue", "black" });
		host.setContentView(v);

		TextView circle = label(v, R.id.time_textview_ming_circle);
		TextView rect = label(v, R.id.time_textview_donghan_hanmingdi);
		TextView plain = label(v, R.id.time_textview_ming_chuangwangsj);
		// The Ming circle takes the last of 15 (c14), the Han Mingdi rectangle slot 9 and the Ming
		// event label the last of 32 (p31).
		assertEquals("c14", circle.getText().toString());
		assertEquals("r9", rect.getText().toString());
		assertEquals("p31", plain.getText().toString());
		assertEquals(host.getResources().getColor(ly.bms.activity.R.color.red), circle.getCurrentTextColor());
		assertEquals(host.getResources().getColor(ly.bms.activity.R.color.blue), rect.getCurrentTextColor());
		assertEquals(host.getResources().getColor(ly.bms.activity.R.color.black), plain.getCurrentTextColor());

		// A rectangle tap hands its current text to the host.
		rect.performClick();
		assertEquals("r9", host.clicked);
		// Reset so that the next two taps show they reach nothing.
		host.clicked = null;
		circle.performClick();
		plain.performClick();
		assertNull(host.clicked);
	}

	@Test
	public void nullDataAndColoursKeepTheLayout() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		View v = new Time(host, null).initStyle(null);
		TextView rect = label(v, R.id.time_textview_donghan_hanmingdi);
		// With null data, the layout's own text stays.
		assertEquals("汉明帝", rect.getText().toString());
		assertEquals("东汉", label(v, R.id.time_textview_donghan_circle).getText().toString());
		assertEquals("白马驮经，始建白马寺", label(v, R.id.time_textview_donghan_hanmingdisj).getText().toString());
		// Rectangles keep the layout's white text when no colours are given.
		assertEquals(Color.WHITE, rect.getCurrentTextColor());
		rect.performClick();
		assertEquals("汉明帝", host.clicked);
	}
}
