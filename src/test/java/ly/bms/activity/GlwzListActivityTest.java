/*
 * Tests the strategy article list and one of its articles, using the database that MainActivity
 * builds on first launch. The list adapter is read directly for the row count and row views. A row
 * click yields an intent, which is then used to build GlwzActivity. The test inspects the
 * article's content container child by child.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The strategy list shows the TypeID 1 articles; a tap opens the article with its pictures at the marks. */
@RunWith(RobolectricTestRunner.class)
public class GlwzListActivityTest {

	@Before
	public void buildDatabase() throws Exception {
		// MainActivity's first launch builds the database from the shipped parts.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void listOpensArticleWithImagesAtMarks() {
		GlwzListActivity list = Robolectric.buildActivity(GlwzListActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.spot_listView);
		// Three rows are expected and the bottom bar stays hidden. Row 1 is the one whose title
		// and summary are checked.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals(View.GONE, list.findViewById(R.id.linearlayout_bottom).getVisibility());
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("拍照好去处", ((TextView) row.findViewById(R.id.spot_textView1)).getText().toString());
		// The summary matches the start of the article's first paragraph and ends in an ellipsis.
		assertEquals("山门前的广场适合拍全景，早上光线柔和。齐云塔在绿树中很上镜，……",
				((TextView) row.findViewById(R.id.spot_textView2)).getText().toString());

		// performItemClick with position 1 and id 1 stands for tapping the second row. The intent
		// it starts is passed to the article's build so its extras arrive.
		rows.performItemClick(row, 1, 1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(GlwzActivity.class.getName(), open.getComponent().getClassName());
		GlwzActivity article = Robolectric.buildActivity(GlwzActivity.class, open).setup().get();
		assertEquals("拍照好去处", ((TextView) article.findViewById(R.id.strategy_title)).getText().toString());
		ViewGroup content = (ViewGroup) article.findViewById(R.id.glwz_article_content);
		// Five children alternate text and image: text at 0, 2 and 4, images at 1 and 3, so the
		// loop steps by two. The last text holds two paragraphs joined by a newline, each with a
		// full-width indent.
		assertEquals(5, content.getChildCount());
		assertEquals("　　山门前的广场适合拍全景，早上光线柔和。", ((TextView) content.getChildAt(0)).getText().toString());
		assertEquals("　　秋天银杏变黄时，寺内的古树最好看。\n　　殿内不能拍照，请在殿外取景。",
				((TextView) content.getChildAt(4)).getText().toString());
		for (int i = 1; i < 5; i += 2) {
			BitmapDrawable image = (BitmapDrawable) ((ImageView) content.getChildAt(i)).getDrawable();
			// Each inserted picture's bitmap is 240 px wide.
			assertEquals(240, image.getBitmap().getWidth());
		}
		// The title arrow finishes the article.
		article.findViewById(R.id.title_back).performClick();
		assertTrue(article.isFinishing());
	}
}
