/*
 * A Robolectric test commits DynamicsFragement with one row, then hands it a larger list through
 * setData, as a late sync would. The second row's freshly built view must show its own asset
 * image. Native graphics make the bitmaps decode for real, so sameAs compares pixels.
 */
package com.nordafen.zxzx.fragement;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;

import com.nordafen.zxzx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The news screen's trends tab: rows handed over after the view was built show their own images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicsFragementTest {

	@Test
	public void rowsAddedAfterTheViewShowTheirOwnImages() {
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		ArrayList<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row("dynamic/spring.png"));
		DynamicsFragement trends = new DynamicsFragement();
		// The two-argument setData and setStyleData run before the commit, so the view is built
		// from them.
		trends.setData(rows, host);
		trends.setStyleData(new String[][] {{"pink", "white", "white"}, {"ptdt_title", "ptdtlist"}});
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, trends).commit();
		shadowOf(Looper.getMainLooper()).idle();

		// as the tips sync does when the tab was opened before it finished
		rows = new ArrayList<Map<String, Object>>(rows);
		rows.add(row("dynamic/trees.png"));
		trends.setData(rows);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) host.findViewById(R.id.trent_listview);
		// Row 1 is built with no convertView, so its image must come from its own ImagePath, not
		// from the first row.
		ImageView image = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.trent_imageview_slt);
		// The expected bitmap is decoded from the same asset through the fragment's own
		// getImageFromAssetsFile.
		assertTrue(DynamicsFragement.getImageFromAssetsFile("dynamic/trees.png", host)
				.sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
	}

	/**
	 * Title and ImagePath are both the image path.
	 */
	private static Map<String, Object> row(String image) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("Title", image);
		row.put("ImagePath", image);
		row.put("PublishDate", "2014-02-10");
		return row;
	}
}
