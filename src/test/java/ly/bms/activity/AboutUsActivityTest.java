/*
 * A Robolectric test opens AboutUsActivity once the database exists. It checks the title and the
 * three article texts, and the intents started by the more, download and join-us controls. It
 * builds JoinUs from its intent to check its styling, then closes JoinUs and AboutUs with their
 * back buttons.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.nordafen.gywm_library.JoinUs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About us shows the three articles; 更多, 下载 and 加入我们 act; JoinUs is styled and its back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	@Before
	public void buildDatabase() throws Exception {
		// MainActivity's first launch builds the database from the shipped parts.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void showsArticlesAndButtonsAct() {
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		// The title bar's text is set by the activity.
		assertEquals("关于我们", text(activity, R.id.title_content));
		// The first article is compared whole; the other two only by their opening words.
		assertEquals("　　本应用是白马寺的掌上导游，收录寺内主要殿堂和文物的讲解，可以离线使用。\n　　欢迎把使用中的意见通过意见反馈告诉我们。",
				text(activity, R.id.aboutus_zy_content));
		assertTrue(text(activity, R.id.aboutus_zsy_content).startsWith("　　掌上游系列"));
		assertTrue(text(activity, R.id.aboutus_bdt_content).startsWith("　　本地通系列"));

		// The 掌上游 more button opens GdzsyActivity.
		activity.findViewById(R.id.aboutus_zsy_bottom).performClick();
		assertEquals(GdzsyActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The 本地通 button starts ACTION_VIEW on a fixed package download link.
		activity.findViewById(R.id.aboutus_bdt_bottom).performClick();
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://www.appvendor.example/app/apk/appvendor_1_1_09KOJI98KN.apk", download.getDataString());

		activity.findViewById(R.id.aboutus_joinus).performClick();
		Intent join = shadowOf(activity).getNextStartedActivity();
		assertEquals(JoinUs.class.getName(), join.getComponent().getClassName());
		// JoinUs is built from the intent the button started.
		Activity joinUs = Robolectric.buildActivity(JoinUs.class, join).setup().get();
		// Backgrounds are checked by the drawable resource they were created from.
		assertEquals(R.drawable.aboutus_zhaopin,
				shadowOf(joinUs.findViewById(R.id.imageView_zhaopin).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.title_bg,
				shadowOf(joinUs.findViewById(R.id.title_relativelayout).getBackground()).getCreatedFromResId());
		assertEquals(joinUs.getResources().getColor(R.color.white),
				((TextView) joinUs.findViewById(R.id.title_content)).getCurrentTextColor());
		// JoinUs's back button finishes it without affecting AboutUsActivity.
		joinUs.findViewById(R.id.title_back).performClick();
		assertTrue(joinUs.isFinishing());

		activity.findViewById(R.id.title_back).performClick();
		assertTrue(activity.isFinishing());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
