/*
 * Drives MapView through real touch events on a 400x300 layout and reads its matrixValues. In
 * those values, index 0 is the x scale and indexes 2 and 5 are the x and y translation, following
 * Android's Matrix order. Gestures that would take the scale past 2 or bring a map edge into view
 * must leave the matrix unchanged. The second test calls ItemizedOverlay's draw methods directly
 * on a recording Canvas, so outlines, marker filters and label sizes can be checked as numbers.
 */
package com.example.custommaplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** MapView's tap hit test and gesture bounds; ItemizedOverlay's outline and label rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapViewTest {

	private String tapped;

	/**
	 * Puts the text position on the spot itself, so with scale 2 and translation (10, 20) both the
	 * outline and the label start at (2 * 50 + 10, 2 * 40 + 20) = (110, 100).
	 */
	static Map<String, Object> item(String name, int x, int y, int typeID, String visited) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("name", name);
		m.put("coordinateX", x);
		m.put("coordinateY", y);
		m.put("textCoordinateX", x);
		m.put("textCoordinateY", y);
		m.put("typeID", typeID);
		m.put("visited", visited);
		return m;
	}

	@Test
	public void tapsHitInsideSpotsAndGesturesStayOnTheMap() throws InterruptedException {
		// a 1000x800 map at scale 1 shifted by (-100, -100) in a 400x300 view; 塔 covers 100..174, 50..112
		MapView.mapBitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
		MapView view = new MapView(Robolectric.buildActivity(Activity.class).setup().get());
		// Scale 1 and translation (-100, -100), so the spot at map (200, 150) appears at view
		// (100, 50).
		view.setFirstShowVar(-100, -100, 1f);
		view.getRectOverlay().add(item("塔", 200, 150, 1, "false"));
		// Widths {39, 74} and heights {52, 62}. Odd types take index 1, so the spot with type 1 is
		// 74 by 62 and spans x 100 to 174 and y 50 to 112.
		view.setRect(new float[] {39, 74}, new float[] {52, 62}, 10f);
		view.setOnCustomMapSelectListener(name -> tapped = name);
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 300);
		// The view is drawn once before any touch, and again after every gesture before the matrix
		// is read.
		draw(view);

		// x 100 lies exactly on the left edge, and that does not count as a hit.
		tap(view, 100, 80, 0); // on the edge
		tap(view, 180, 80, 0); // beside it
		// The press lasts 300 ms, longer than the 200 ms a tap allows, so it is ignored even
		// though it lands inside the spot.
		tap(view, 130, 80, 300); // held too long for a tap
		assertNull(tapped);
		// The same point held for 0 ms gives the spot's name to the listener.
		tap(view, 130, 80, 0);
		assertEquals("塔", tapped);

		drag(view, 60, 40);
		// A drag of (60, 40) moves the translation from (-100, -100) to (-40, -60).
		assertEquals(-40f, view.matrixValues[2], 0f);
		assertEquals(-60f, view.matrixValues[5], 0f);
		// A drag of 100 would make the x translation +60. The 1000-wide map would then leave a gap
		// on the left, so the move is refused.
		drag(view, 100, 0); // the left edge would come into view
		// A drag of -700 would give -740, below the -600 that keeps the map's right edge at the
		// view's right edge, so the move is refused.
		drag(view, -700, 0); // the right edge would
		assertEquals(-40f, view.matrixValues[2], 0f);

		view.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN, 100));
		view.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 150));
		draw(view);
		// The fingers start 100 apart and end 150 apart, which scales the map by 1.5.
		assertEquals(1.5f, view.matrixValues[0], 0.001f);
		view.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 300)); // 3x: past the largest scale 2
		view.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 150)); // 0.5x: the map's left edge would show
		view.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP, 150));
		draw(view);
		// Both the step past the largest scale and the step that would expose an edge are refused,
		// so the scale stays 1.5.
		assertEquals(1.5f, view.matrixValues[0], 0.001f);
	}

	@Test
	public void outlinesOnlyVisitedSpotsAndSizesLabelsByType() {
		Recorder canvas = new Recorder();
		ItemizedOverlay overlay = new ItemizedOverlay(null);
		// Scale 2 with translation (10, 20).
		float[] matrix = {2, 0, 10, 0, 2, 20, 0, 0, 1};
		float[] rectX = {39, 74}, rectY = {52, 62};
		// "false" in visited draws no outline.
		overlay.drawRectOverlay(item("山门", 50, 40, 1, "false"), matrix, Color.BLUE, rectX, rectY, 10, canvas);
		assertEquals(0, canvas.rects.size());
		overlay.drawRectOverlay(item("大雄殿", 50, 40, 1, "true"), matrix, Color.BLUE, rectX, rectY, 10, canvas);
		overlay.drawRectOverlay(item("石马", 50, 40, 2, "true"), matrix, Color.BLUE, rectX, rectY, 10, canvas);
		// An odd type uses 74 by 62, which doubles to 148 by 124 starting at (110, 100). An even
		// type uses 39 by 52, which doubles to 78 by 104.
		assertEquals(new RectF(110, 100, 258, 224), canvas.rects.get(0)); // odd type: 74 x 62
		assertEquals(new RectF(110, 100, 188, 204), canvas.rects.get(1)); // even type: 39 x 52
		// A missing visited value draws no outline either.
		overlay.drawRectOverlay(item("钟楼", 50, 40, 1, null), matrix, Color.BLUE, rectX, rectY, 10, canvas);
		assertEquals(2, canvas.rects.size()); // no visited key: no outline, whatever was drawn before

		// A one-bitmap marker table is enough for travelID 1.
		MapView.popViewMarker = new Bitmap[] {Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)};
		Map<String, Object> visited = item("山门", 50, 40, 1, "true"), unknown = item("钟楼", 50, 40, 1, null);
		visited.put("travelID", 1);
		unknown.put("travelID", 1);
		overlay.drawPopOverlay(visited, matrix, canvas);
		overlay.drawPopOverlay(unknown, matrix, canvas);
		// The visited spot's marker is drawn through a non-identity colour matrix and the
		// unvisited one through the identity.
		assertEquals("[true, false]", canvas.grey.toString());

		overlay.drawText(item("大佛殿", 50, 40, 1, null), matrix, canvas);
		overlay.drawText(item("石马", 50, 40, 2, null), matrix, canvas);
		overlay.drawText(item("汉明帝求法之路", 50, 40, 2, null), matrix, canvas);
		overlay.drawText(item("白马寺齐云塔院", 50, 40, 1, null), matrix, canvas);
		assertEquals("[大佛殿 110,100 27.0, 石马 110,100 23.0, 汉明帝 110,100 16.0, 求法之路 110,116 16.0, "
				+ "白马寺齐云塔院 110,100 20.0]", canvas.texts.toString());
	}

	/**
	 * Records what the overlay asks for instead of drawing, so the tests compare numbers, not
	 * pixels.
	 */
	static class Recorder extends Canvas {
		final List<RectF> rects = new ArrayList<RectF>();
		final List<String> texts = new ArrayList<String>();
		final List<Boolean> grey = new ArrayList<Boolean>();

		@Override
		public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
			// Assumes the paint carries a ColorMatrixColorFilter. Any other filter, or none, fails
			// the cast.
			ColorMatrix filter = new ColorMatrix();
			((ColorMatrixColorFilter) paint.getColorFilter()).getColorMatrix(filter);
			// The identity matrix has 1 in its first entry, so any other value marks the marker as
			// filtered.
			grey.add(filter.getArray()[0] != 1f);
		}

		@Override
		public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
			// Outlines must be stroked, not filled, and drawn in the colour the caller passed.
			assertEquals(Paint.Style.STROKE, paint.getStyle());
			assertEquals(Color.BLUE, paint.getColor());
			// Copied because the overlay may reuse one RectF for every spot.
			rects.add(new RectF(rect));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text + " " + (int) x + "," + (int) y + " " + paint.getTextSize());
		}
	}

	private static void draw(MapView view) {
		view.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
	}

	/** MapView times the touch by the wall clock: a tap is under 200 ms. */
	private static void tap(MapView view, float x, float y, long holdMs) throws InterruptedException {
		// Event times are all 0 because MapView reads the wall clock, so the real sleep below is
		// what decides tap or hold.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		Thread.sleep(holdMs);
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Every drag starts from the view centre (200, 150) and is followed by a draw.
	 */
	private static void drag(MapView view, float dx, float dy) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 150, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200 + dx, 150 + dy, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200 + dx, 150 + dy, 0));
		draw(view);
	}

	/**
	 * Places two pointers the given distance apart, symmetric about x 200 on y 150. The pointer
	 * ids are 0 and 1, so the view sees the change in their separation.
	 */
	private static MotionEvent pinch(int action, float distance) {
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		at[0].x = 200 - distance / 2;
		at[1].x = 200 + distance / 2;
		at[0].y = at[1].y = 150;
		return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
