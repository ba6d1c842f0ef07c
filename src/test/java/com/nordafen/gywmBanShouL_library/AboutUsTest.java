/*
 * A Host activity builds AboutUs as a caller would. The test then checks where each of the five
 * colours lands, what the three buttons do, and that JoinUs and MoreApp open. The last test clears
 * AboutUs.resources before starting JoinUs and MoreApp. This checks that both screens can still
 * style themselves from their intent extras alone.
 */
package com.nordafen.gywmBanShouL_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.nordafen.gywmBanShouL_library.listen.ClickListener;
import com.nordafen.gywm_library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The variant AboutUs builds with its five colours; 更多, 下载, 加入我们 act; JoinUs and MoreApp open. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	/** A caller's screen hosting the AboutUs view. */
	public static class Host extends Activity implements ClickListener {
		/**
		 * Set by AboutUs through ClickListener when 更多 is pressed.
		 */
		boolean clicked;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Arguments are the recruit image name and the title style: background colour, back
			// drawable and text colour.
			AboutUs about = new AboutUs(this, "aboutus_zhaopin", new String[] {"blueggreen", "title_back", "white"});
			// The arrays are five image names, then the intro and two body texts, then five
			// colours.
			setContentView(about.initStyle(
					new String[] {"about_logo", "my_location", "shadow", "about_more_bg", "about_more_join_bg"},
					new String[] {"简介", "掌上游正文", "本地通正文"},
					new String[] {"blueggreen", "coffee", "white", "pink", "fleshcolor"}));
		}

		@Override
		public void click() {
			clicked = true;
		}
	}

	@Test
	public void buildsWithFiveColoursButtonsActJoinUsOpensAndCloses() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// Colour 0 colours the zsy title, 1 the bdt content, 2 the join-us text, 3 the scroll view
		// background and 4 the zy block background.
		assertEquals(color(host, "blueggreen"), text(host, R.id.aboutus_zsy_title).getCurrentTextColor());
		assertEquals(color(host, "coffee"), text(host, R.id.aboutus_bdt_content).getCurrentTextColor());
		assertEquals(color(host, "white"), text(host, R.id.aboutus_joinus).getCurrentTextColor());
		assertEquals(color(host, "pink"), background(host, R.id.aboutus_scrollView));
		assertEquals(color(host, "fleshcolor"), background(host, R.id.aboutus_zy_linearlayout));
		assertEquals("掌上游正文", text(host, R.id.aboutus_zsy_content).getText().toString());

		// 更多 does not start anything itself. It calls back into the host.
		host.findViewById(R.id.aboutus_zsy_bottom).performClick();
		assertTrue(host.clicked);
		// 下载 starts an ACTION_VIEW on the package download address and leaves the download to
		// another app.
		host.findViewById(R.id.aboutus_bdt_bottom).performClick();
		Intent download = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://downloads.example/app/apk/app_release.apk", download.getDataString());

		// The join-us button starts JoinUs, and this intent is reused to build it, so JoinUs gets
		// exactly the extras AboutUs put in.
		host.findViewById(R.id.aboutus_joinus).performClick();
		Intent join = shadowOf(host).getNextStartedActivity();
		assertEquals(JoinUs.class.getName(), join.getComponent().getClassName());
		Activity joinUs = Robolectric.buildActivity(JoinUs.class, join).setup().get();
		assertNotNull(joinUs.findViewById(R.id.imageView_zhaopin).getBackground());
		// JoinUs colours its title bar with the first title colour passed to AboutUs.
		assertEquals(color(host, "blueggreen"), background(joinUs, R.id.title_relativelayout));
		// The title's back button finishes JoinUs.
		joinUs.findViewById(R.id.title_back).performClick();
		assertTrue(joinUs.isFinishing());
	}

	@Test
	public void moreAppOpensAfterTheVariantAboutUs() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		Intent start = new Intent(host, MoreApp.class)
				.putExtra("title", new String[] {"title_bg", "title_back", "white"})
				.putExtra("appname", host.getPackageName());
		Activity more = Robolectric.buildActivity(MoreApp.class, start).setup().get();
		// The more-apps address is the same one the Gdzsy page uses.
		assertEquals("https://www.appvendor.example/formobile/?type=bms",
				shadowOf((android.webkit.WebView) more.findViewById(R.id.view)).getLastLoadedUrl());
	}

	@Test
	public void joinUsAndMoreAppRestoredWithoutAnAboutUs() {
		// The static resources field is cleared, as in a process restarted on one of these
		// screens.
		AboutUs.resources = null; // a process recreated on one of these screens has built no AboutUs
		Intent start = new Intent(RuntimeEnvironment.getApplication(), JoinUs.class)
				.putExtra("image_zhaopin", "aboutus_zhaopin")
				.putExtra("title", new String[] {"blueggreen", "title_back", "white"})
				.putExtra("appname", RuntimeEnvironment.getApplication().getPackageName());
		// All three extras are given by hand here because no AboutUs exists to fill them in.
		Activity joinUs = Robolectric.buildActivity(JoinUs.class, start).setup().get();
		assertEquals(color(joinUs, "blueggreen"), background(joinUs, R.id.title_relativelayout));
		AboutUs.resources = null;
		// The same intent is reused for MoreApp, with a title background given by drawable name
		// instead of colour name.
		start.setClass(joinUs, MoreApp.class).putExtra("title", new String[] {"title_bg", "title_back", "white"});
		Activity more = Robolectric.buildActivity(MoreApp.class, start).setup().get();
		assertNotNull(more.findViewById(R.id.title_back).getBackground());
	}

	private static TextView text(Activity a, int id) {
		return (TextView) a.findViewById(id);
	}

	private static int background(Activity a, int id) {
		// Assumes a plain colour background. A drawable background fails the cast.
		return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
	}

	private static int color(Activity a, String name) {
		// Looks the colour up by resource name in the host package, the same way the screens
		// resolve the names they are given.
		return a.getResources().getColor(a.getResources().getIdentifier(name, "color", a.getPackageName()));
	}
}
