/*
 * Robolectric tests drive the yyjj detail views through a Host activity that receives submitted
 * comments. The first test builds SpotIntroduce_local_sx from a merchant map and two comments. It
 * then checks the speech-service install dialog, the filled labels, the gallery bitmaps, comment
 * submission, the call intent, the CommentList launch, and that narration moves the seek bar. The
 * second test pages SpotIntroduce_online_sx through a two-line introduction, replays it after it
 * ends, and checks that the static page state restarts for a new view. It also checks that a
 * SpotIntroduce_online_bms built twice runs a single gallery loop. Each test snapshots live
 * threads first and requires every thread the views start to end after onDestroy.
 */
package com.nordafen.yyjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordafen.yyjj.model.CommentList;
import com.nordafen.yyjj.model.FunctionClass;
import com.nordafen.yyjj.model.SubmitComment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant detail view a caller builds from a map, with comments, phone and narration. */
@RunWith(RobolectricTestRunner.class)
public class SpotIntroduceSxTest {

	/** A caller of the yyjj module: its context takes the submitted comments. */
	public static class Host extends Activity implements SubmitComment {
		/**
		 * Starts at -1 so a test can tell that updataComment was never called; the empty-submit
		 * check below depends on it staying -1.
		 */
		int star = -1;
		String text;

		/**
		 * Keeps only the latest submission, which the view delivers to its context when submit is
		 * pressed with text.
		 */
		public void updataComment(int star, String text) {
			this.star = star;
			this.text = text;
		}
	}

	/**
	 * Pairs alternating arguments: row("a", "1", "b", "2") gives {a=1, b=2}. An odd count throws
	 * ArrayIndexOutOfBoundsException on kv[i + 1].
	 */
	static Map<String, String> row(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	/**
	 * Style names are handed to the views as they stand; PLAY lists the player icons in the order
	 * back, play, pause, forward.
	 */
	static final String[] COLORS = {"pink", "white", "pink", "orange"};
	static final String[] PLAY = {"back", "play", "pause", "forward"};
	static final String[][] PINGJIA = {{"pink", "coffee", "black", "orange"}, {"title_back", "seekbar_line_bg", "title_bg"}};

	/**
	 * Every shop has the same fields, a blank Mp3 and three comma-separated asset images; only
	 * Introduction varies between tests.
	 */
	static Map<String, String> shop(String introduction) {
		return row("Name", "白马素斋", "Address", "洛阳市白马寺东侧", "TEl", "0379-63789000",
				"Dishes", "素什锦", "Per", "35元", "Star", "4", "type", "餐厅信息", "Mp3", "",
				"imagesURL", "spot/detail_a.png,spot/detail_b.png,spot/detail_c.png", "Introduction", introduction);
	}

	@Test
	public void detailViewShowsMerchantCommentsAndActs() throws Exception {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// Taken before any view exists, so assertThreadsEnd only looks at threads these views
		// start.
		Set<Thread> before = threads();
		// The "\\n" in the source is a backslash followed by n, not a newline character.
		Map<String, String> shop = shop("百年素斋老店。\\n以豆腐面筋为主料，清淡爽口。");
		ArrayList<Map<String, String>> comments = new ArrayList<Map<String, String>>();
		comments.add(row("PublishDate", "2014-05-01", "Content", "味道很好", "Star", "5"));
		comments.add(row("PublishDate", "2014-04-20", "Content", "环境清幽", "Star", "3"));
		SpotIntroduce_local_sx sx = new SpotIntroduce_local_sx(host, shop, COLORS,
				new String[] {"seekbar_line_bg", "seekbar_line_bg", "seekbar_line_bg", "lb", "play", "forward"});

		// no speech service on the device: the install dialog, whose ok opens the store page
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// On ok the dialog starts a market details intent for FunctionClass.SPEECH_SERVICE.
		dialog.findViewById(R.id.ok).performClick();
		assertEquals("market://details?id=" + FunctionClass.SPEECH_SERVICE,
				shadowOf(host).getNextStartedActivity().getDataString());

		// initStyle returns the root view; it is set as the host's content so host.findViewById
		// can reach the labels.
		host.setContentView(sx.initStyle(PLAY, PINGJIA, comments));
		assertEquals("地址：洛阳市白马寺东侧", text(host, R.id.yuyin_address_shang));
		assertEquals("电话：0379-63789000", text(host, R.id.yuyin_tel_shang));
		assertEquals("推荐菜品：素什锦", text(host, R.id.yuyin_cai_shang));
		assertEquals("人均消费：35元", text(host, R.id.yuyin_jia_shang));
		// The Star value "4" from the shop map becomes the rating.
		assertEquals(4f, ((RatingBar) host.findViewById(R.id.yuyin_star_shang)).getRating(), 0f);
		// The second comment fills the content2 and star2 slots; with only two comments the third
		// star bar is GONE.
		assertEquals("环境清幽", text(host, R.id.yuyin_content2));
		assertEquals(3f, ((RatingBar) host.findViewById(R.id.yuyin_star2)).getRating(), 0f);
		assertEquals(View.GONE, host.findViewById(R.id.yuyin_star3).getVisibility());
		Gallery gallery = (Gallery) host.findViewById(R.id.yunyin_gallery);
		// Three entries, one per imagesURL path, and each must have decoded to a real bitmap.
		for (int i = 0; i < 3; i++) {
			ImageView image = (ImageView) gallery.getAdapter().getView(i, null, gallery);
			assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
		}

		// submit: empty text toasts, a text goes to the caller's SubmitComment
		host.findViewById(R.id.yuyin_submit_ping).performClick();
		assertEquals("亲，写了评论再提交吧", ShadowToast.getTextOfLatestToast());
		// Still -1 shows that the empty submit only toasted and never reached updataComment.
		assertEquals(-1, host.star);
		EditText edit = (EditText) host.findViewById(R.id.yuyin_content_ping);
		edit.setText("斋饭可口");
		((RatingBar) host.findViewById(R.id.yuyin_star_ping)).setRating(4);
		host.findViewById(R.id.yuyin_submit_ping).performClick();
		assertEquals(4, host.star);
		assertEquals("斋饭可口", host.text);
		// A successful submit clears the edit box.
		assertEquals("", edit.getText().toString());

		// The phone button dials the shop's TEl value directly with ACTION_CALL.
		host.findViewById(R.id.yuyin_phone).performClick();
		Intent call = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0379-63789000", call.getDataString());

		// more comments: CommentList with every comment
		host.findViewById(R.id.yuyin_clickmore).performClick();
		Intent more = shadowOf(host).getNextStartedActivity();
		assertEquals(CommentList.class.getName(), more.getComponent().getClassName());
		// Builds CommentList from the same intent to check what it carries: the shop name in the
		// title and the comment list.
		CommentList list = Robolectric.buildActivity(CommentList.class, more).setup().get();
		assertEquals("白马素斋：用户评论", text(list, R.id.pingjia_textview_content));
		assertEquals(list.getResources().getColor(R.color.orange),
				((TextView) list.findViewById(R.id.pingjia_textview_content)).getCurrentTextColor());
		// Both comments appear here, not only the one shown on the detail view.
		assertEquals(2, ((ListView) list.findViewById(R.id.pingjia_listView)).getAdapter().getCount());

		// the narration starts on its own and the seek bar follows the speech
		Thread.sleep(700);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(((SeekBar) host.findViewById(R.id.yuyin_seekbar)).getProgress() > 0);
		// onDestroy has to stop the view's threads, or assertThreadsEnd fails.
		sx.onDestroy();
		assertThreadsEnd(before);
	}

	@Test
	public void onlineNarrationPagesTheLines() throws Exception {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		Set<Thread> before = threads();
		// Three hundred copies of one character form each line; online() joins two of them with a
		// newline, which gives the two pages asserted next.
		String line = new String(new char[300]).replace('\0', '斋');
		SpotIntroduce_online_sx sx = online(host, line);
		// pageCount and page are static on SpotIntroduce_online_sx, so every instance shares them.
		assertEquals(2, SpotIntroduce_online_sx.pageCount);
		// Each page is shown with two ideographic spaces in front; the second page keeps its
		// trailing 。.
		assertEquals("　　" + line, text(host, R.id.yuyin_content_shang));
		host.findViewById(R.id.yuyin_imageview_rightPage).performClick();
		assertEquals("　　" + line + "。", text(host, R.id.yuyin_content_shang));
		// On the last page the next-page button only toasts and stays put.
		host.findViewById(R.id.yuyin_nextPage).performClick();
		assertEquals("已经是最后一页了，亲！", ShadowToast.getTextOfLatestToast());

		// once the last page has ended, play replays the first page and paging goes on from there
		Thread.sleep(700);
		// Twenty seconds of looper time let the last page finish speaking before play is pressed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		host.findViewById(R.id.yuyin_play).performClick();
		assertEquals("　　" + line, text(host, R.id.yuyin_content_shang));
		host.findViewById(R.id.yuyin_imageview_rightPage).performClick();
		assertEquals("　　" + line + "。", text(host, R.id.yuyin_content_shang));
		sx.onDestroy();

		// a view opened later starts on its own first page
		sx = online(host, line);
		// A single step reaches the second page, which shows the new view started on page 0 even
		// though page is static.
		host.findViewById(R.id.yuyin_imageview_rightPage).performClick();
		assertEquals("　　" + line + "。", text(host, R.id.yuyin_content_shang));
		sx.onDestroy();

		// a bms view built twice runs one gallery loop; registered before this view, it takes none of
		// this view's pages
		SpotIntroduce_online_bms bms = new SpotIntroduce_online_bms(host, shop("短"));
		// Snapshot after construction, so only threads started by initStyle are counted.
		Set<Thread> one = threads();
		bms.initStyle(COLORS, new String[] {"lb", "lb", "yuyin_left", "yuyin_right"}, PLAY);
		bms.initStyle(COLORS, new String[] {"lb", "lb", "yuyin_left", "yuyin_right"}, PLAY);
		// Longer than one 2 s gallery tick, so a running loop is sure to appear in stack traces.
		Thread.sleep(2100);
		// Exactly one loop, even though initStyle ran twice.
		assertEquals(1, started(one).size());
		bms.setData(bms);
		bms.onDestroy();
		sx = online(host, line);
		sx.setData(sx);
		((SeekBar) host.findViewById(R.id.yuyin_seekbar)).setProgress(99);
		host.findViewById(R.id.yuyin_forward_ten).performClick();
		// page is zero-based: 1 is the second page, reached by this view and not taken by the
		// earlier bms.
		assertEquals(1, SpotIntroduce_online_sx.page);
		sx.onDestroy();
		assertThreadsEnd(before);
	}

	/**
	 * A mutable copy of the live-thread set, so callers can call removeAll on it.
	 */
	public static Set<Thread> threads() {
		return new HashSet<Thread>(Thread.getAllStackTraces().keySet());
	}

	/** The views' own threads started since {@code before} that still run. */
	static Set<Thread> started(Set<Thread> before) {
		// Keeps only new threads whose stack mentions yyjj.SpotIntroduce, which leaves out the
		// runner's and Robolectric's own threads.
		Set<Thread> started = threads();
		started.removeAll(before);
		started.removeIf(t -> !Arrays.toString(t.getStackTrace()).contains("yyjj.SpotIntroduce"));
		return started;
	}

	/** Once the views are destroyed, their gallery loops end within one 2 s tick. */
	public static void assertThreadsEnd(Set<Thread> before) throws InterruptedException {
		// Each join waits up to 2.5 s, half a second beyond one 2 s tick.
		for (Thread t : started(before)) {
			t.join(2500);
			assertFalse(t.isAlive());
		}
	}

	/**
	 * Builds an online view from a two-line introduction with no comments; the last two style
	 * names are the page arrows.
	 */
	static SpotIntroduce_online_sx online(Host host, String line) {
		SpotIntroduce_online_sx sx = new SpotIntroduce_online_sx(host, shop(line + "\n" + line + "。"), COLORS,
				new String[] {"seekbar_line_bg", "seekbar_line_bg", "seekbar_line_bg", "lb", "play", "forward",
						"yuyin_left", "yuyin_right"});
		host.setContentView(sx.initStyle(PLAY, PINGJIA, new ArrayList<Map<String, String>>()));
		return sx;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
