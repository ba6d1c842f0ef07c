/*
 * Tests the map screen with native graphics. After setup the spot list holds both routes' spots,
 * and the three route tabs swap highlight, marker and route image. After a real draw, a drag and
 * then a tap on a hall's area open that spot. assertTabs checks one tab state through the
 * activity's fields, and touch sends single motion events to the MapView. The tap position is
 * computed from the scale and origin of the map's first draw, so it depends on both.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.custommaplib.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The map with its route, labels and visited outlines; tabs swap the route; a tap opens the spot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapActivityTest {

	@Test
	public void showsRoutesAndOpensTappedSpot() throws Exception {
		// MainActivity's first launch builds the database from the shipped parts.
		Robolectric.buildActivity(MainActivity.class).setup();
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("电子导览游白马寺", ((TextView) map.findViewById(R.id.title_content)).getText().toString());
		assertEquals(11, map.spotList.size()); // TravelID 1 and 2
		// Classic is selected at start, marked by selectIv2, with route colour index 0, where red
		// must dominate. Simple uses 1 (green) and full uses 2 (blue).
		assertTabs(map, map.classic_line, map.selectIv2, 0);
		map.simple_line.performClick();
		assertTabs(map, map.simple_line, map.selectIv1, 1);
		map.full_line.performClick();
		assertTabs(map, map.full_line, map.selectIv3, 2);
		// Classic is selected again before drawing, so the shot shows the classic route.
		map.classic_line.performClick();

		// first draw at 480 wide: scale 1.2 * 480 / 540, the map's point (630, 260) at the top left
		View decor = map.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		// The MapView is the first child of the layout that holds it.
		MapView mapView = (MapView) ((LinearLayout) map.findViewById(R.id.linearlayout)).getChildAt(0);
		// 1.2 * 480 / 540 is about 1.0667 screen pixels per map pixel.
		float scale = 1.2f * 480 / 540;

		// drag 100 px to the right, then tap inside 大雄殿's hall (753..827, 430..492)
		touch(mapView, MotionEvent.ACTION_DOWN, 40, 40);
		touch(mapView, MotionEvent.ACTION_MOVE, 140, 40);
		touch(mapView, MotionEvent.ACTION_UP, 140, 40);
		// A draw follows the drag, so the tap is mapped against the shifted map.
		decor.draw(new Canvas(shot));
		// The hall centre (790, 461) maps to (790 - 630) * 1.0667 + 100 ≈ 270.7 and (461 - 260) *
		// 1.0667 ≈ 214.4.
		float x = (790 - 630) * scale + 100, y = (461 - 260) * scale;
		touch(mapView, MotionEvent.ACTION_DOWN, x, y);
		touch(mapView, MotionEvent.ACTION_UP, x, y);
		Intent open = shadowOf(map).getNextStartedActivity();
		assertEquals(SpotIntroduceActivity.class.getName(), open.getComponent().getClassName());
		// The tap starts SpotIntroduceActivity with the hall's name in the Name extra.
		assertEquals("大雄殿", open.getStringExtra("Name"));
	}

	private static void assertTabs(MapActivity map, TextView tab, View mark, int route) {
		for (TextView t : new TextView[] {map.simple_line, map.classic_line, map.full_line}) {
			// Only the given tab is white, and the others use map.textColor.
			assertEquals(t == tab ? Color.WHITE : map.textColor, t.getCurrentTextColor());
		}
		for (View v : new View[] {map.selectIv1, map.selectIv2, map.selectIv3}) {
			assertEquals(v == mark ? View.VISIBLE : View.GONE, v.getVisibility());
		}
		// the route image: a band on the stone axis at x 790, in the route's own colour
		int c = map.lineBitmap.getPixel(790, 650);
		int[] rgb = {Color.red(c), Color.green(c), Color.blue(c)};
		// The pixel must not be transparent, and the route's own channel must beat both others.
		// For example, route 2 needs blue above both red and green.
		assertTrue(Color.alpha(c) > 0 && rgb[route] > rgb[(route + 1) % 3] && rgb[route] > rgb[(route + 2) % 3]);
	}

	private static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and the event is recycled once dispatched.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
