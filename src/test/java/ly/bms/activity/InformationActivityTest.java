/*
 * Tests the news screen against a local ZsyServer that serves files from stubs/server/data,
 * reached through the lybms.server system property. setUp first builds the database via
 * MainActivity, then starts the server and points the property at it. tearDown clears the property
 * and stops the server, so each test gets its own server. open() builds the activity and spins the
 * main looper until its sync task ends, so every assertion sees synced data. Tabs are switched
 * with click, which idles the looper after each tap.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zsy.ZsyServer;

/** The news screen syncs the tips from the stand-in server and shows tips, trends and more info. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

	private ZsyServer server;

	@Before
	public void setUp() throws Exception {
		// MainActivity's first launch builds the database from the shipped parts.
		Robolectric.buildActivity(MainActivity.class).setup();
		// Port 0 is passed and the real port is read back through port() to build the server URL.
		server = ZsyServer.start(0, Paths.get("stubs/server/data"));
		System.setProperty("lybms.server", "http://127.0.0.1:" + server.port());
	}

	@After
	public void tearDown() {
		// Clearing the property keeps this server's address out of later tests in the same JVM.
		System.clearProperty("lybms.server");
		server.stop();
	}

	@Test
	public void syncsTipsThenShowsTipsTrendsAndMoreInfo() {
		InformationActivity activity = open();
		// After the sync, the highest tip id, 305, is stored under tipsMaxID in lybms_config.
		assertEquals(305, activity.getSharedPreferences("lybms_config", Context.MODE_PRIVATE).getInt("tipsMaxID", 0));

		ListView tips = (ListView) activity.findViewById(R.id.tips_listview);
		// The list's adapter also counts footer views, so the footer count is subtracted. Ten tips
		// show on the first page.
		assertEquals(10, tips.getAdapter().getCount() - tips.getFooterViewsCount());
		// Each row reads as date, bracketed type and title, with the newest tip first.
		assertEquals("2014-05-18 【购物】 特产商店搬迁", rowText(tips, 0));
		// Tapping row 1 opens a dialog with that tip's title, date, type and body. Its close icon
		// dismisses it.
		tips.performItemClick(tips.getAdapter().getView(1, null, tips), 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("夜游活动开放", text(dialog.findViewById(R.id.tipcontent_textview_body_title)));
		assertEquals("日期：2014-05-15", text(dialog.findViewById(R.id.tipcontent_textview_body_tipsdate)));
		assertEquals("类型：游玩", text(dialog.findViewById(R.id.tipcontent_textview_body_tipstype)));
		assertEquals("每周六晚开放夜游线路，请在游客中心领取手电和地图。",
				text(dialog.findViewById(R.id.tipcontent_textview_body_content)));
		dialog.findViewById(R.id.tipcontent_imageview_close).performClick();
		assertFalse(dialog.isShowing());

		// The trends tab lists five items, newest first, each with a bracketed date and a
		// thumbnail bitmap.
		click(activity, R.id.zxzx_trends);
		ListView trends = (ListView) activity.findViewById(R.id.trent_listview);
		assertEquals(5, trends.getAdapter().getCount() - trends.getFooterViewsCount());
		View newest = trends.getAdapter().getView(0, null, trends);
		assertEquals("【2014-05-01】", text(newest.findViewById(R.id.trent_textview_date)));
		View spring = trends.getAdapter().getView(4, null, trends);
		assertTrue(text(spring.findViewById(R.id.trent_textview_introduction)).endsWith("寺院春节祈福活动圆满结束"));
		assertNotNull(((BitmapDrawable) ((ImageView) spring.findViewById(R.id.trent_imageview_slt)).getDrawable()).getBitmap());

		click(activity, R.id.zxzx_more_information);
		// Switching to more info removes the trends list from the view tree rather than hiding it.
		assertNull(activity.findViewById(R.id.trent_listview));
		// When no app is resolvable for the first icon, a toast is shown. The second icon starts a
		// VIEW intent with a fixed URI.
		activity.findViewById(R.id.moreinfo_image_wx).performClick();
		assertEquals("未安装微信，请安装后关注示例资讯号", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.moreinfo_image_sina).performClick();
		Intent weibo = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, weibo.getAction());
		assertEquals(Uri.parse("http://weibo.example/qr/userinfo?uid=1000000000 "), weibo.getData());

		// Back on the tips tab, the more-info views are gone and the tips list is shown again.
		click(activity, R.id.zxzx_tips);
		assertNull(activity.findViewById(R.id.moreinfo_image_wx));
		assertTrue(((ListView) activity.findViewById(R.id.tips_listview)).isShown());
	}

	@Test
	public void weChatOpensWhereInstalledAndOnlyOnTheMoreInfoTab() {
		// Registers a launcher activity for the package, so the package manager can resolve a
		// launch intent for it.
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = "com.tencent.mm";
		launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
		InformationActivity activity = open();
		click(activity, R.id.zxzx_more_information);
		// The icon is kept across a switch to trends. Clicking it once it is detached must start
		// nothing, so the icon acts only while its tab is current.
		View wx = activity.findViewById(R.id.moreinfo_image_wx);
		click(activity, R.id.zxzx_trends);
		wx.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		click(activity, R.id.zxzx_more_information);
		// On the more-info tab the same icon starts an activity in that package.
		activity.findViewById(R.id.moreinfo_image_wx).performClick();
		assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getPackage());
	}

	@Test
	public void tipsLoadTenMoreOnlyWhenScrollingStopsAtTheBottom() throws Exception {
		InformationActivity activity = open();
		ListView tips = (ListView) activity.findViewById(R.id.tips_listview);
		// The list's scroll listener is read by reflection from AbsListView's private
		// mOnScrollListener, so its callbacks can be driven with chosen numbers.
		Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
		field.setAccessible(true);
		AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field.get(tips);

		// With first visible 0, 6 visible and 11 in total, the list is not at the bottom, so
		// nothing loads even when idle.
		scroll.onScroll(tips, 0, 6, 11);
		scroll.onScrollStateChanged(tips, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertEquals(11, tips.getAdapter().getCount());

		// First 5 plus 6 visible reaches the total of 11, which is the bottom. A touch-scroll
		// state still does not trigger loading.
		scroll.onScroll(tips, 5, 6, 11);
		scroll.onScrollStateChanged(tips, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertEquals(11, tips.getAdapter().getCount());

		// At the bottom and idle, loading happens after a delay: 999 ms of looper time is not
		// enough, and the next 1 ms is.
		scroll.onScroll(tips, 5, 6, 11);
		scroll.onScrollStateChanged(tips, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS);
		assertEquals(11, tips.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
		// 13 shipped + 4 synced tips: all shown, the loading footer gone
		assertEquals(17, tips.getAdapter().getCount());
		assertEquals(0, tips.getFooterViewsCount());
		// Row 16 is the oldest tip.
		assertEquals("2014-03-15 【出行】 春季公交线路调整", rowText(tips, 16));
	}

	/** Starts the screen as Android does and waits for its tips sync to finish. */
	private static InformationActivity open() {
		InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
		// Ten-second wall-clock limit. The loop idles the main looper so results posted by the
		// background task get run, and yields so the task's thread can progress.
		long end = System.currentTimeMillis() + 10000;
		while (activity.task.getStatus() != AsyncTask.Status.FINISHED) {
			assertTrue("sync timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		// A final idle runs anything the task posted as it finished.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void click(InformationActivity activity, int tab) {
		activity.findViewById(tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String rowText(ListView list, int position) {
		// Builds a fresh row view for the position and reads its one text field.
		return text(list.getAdapter().getView(position, null, list).findViewById(R.id.tips_textView_item));
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
