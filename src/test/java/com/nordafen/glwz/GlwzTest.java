/*
 * Builds a Glwz article and counts the children of its content container. In the content, each
 * mark becomes an image view and the text between marks becomes a text view. Empty stretches give
 * no view at all.
 */
package com.nordafen.glwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Glwz splits an article at its marks: empty pieces give no text, every mark an image, a last one too. */
@RunWith(RobolectricTestRunner.class)
public class GlwzTest {

	@Test
	public void splitsAtMarks() {
		// Uses the class's own mark, so the test follows it if it changes.
		String m = Glwz.IMAGE_MARK;
		// This splits into "", 甲, "", 乙\n丙 and "". The four marks give four images, and only the
		// two non-empty pieces give text.
		String[] content = {"标题", m + "甲" + m + m + "乙\\n丙" + m};
		// One image name for each mark, used in order.
		String[] image = {"glwz/route_1.png", "glwz/route_2.png", "glwz/photo_1.png", "glwz/photo_2.png"};
		// The three style names are the colours for the title and the article.
		View view = new Glwz(RuntimeEnvironment.getApplication())
				.initStyle(new String[] {"glwz_title_color", "black", "pink"}, content, image);
		ViewGroup article = (ViewGroup) view.findViewById(R.id.glwz_article_content);
		// Six children: image, 甲, image, image, 乙丙 and image.
		assertEquals(6, article.getChildCount());
		assertTrue(article.getChildAt(0) instanceof ImageView);
		assertEquals("　　甲", ((TextView) article.getChildAt(1)).getText().toString());
		assertTrue(article.getChildAt(2) instanceof ImageView);
		assertTrue(article.getChildAt(3) instanceof ImageView);
		// The literal backslash-n in the content becomes a real line break, and each line gets the
		// two full-width spaces of indent.
		assertEquals("　　乙\n　　丙", ((TextView) article.getChildAt(4)).getText().toString());
		assertTrue(article.getChildAt(5) instanceof ImageView);
	}
}
