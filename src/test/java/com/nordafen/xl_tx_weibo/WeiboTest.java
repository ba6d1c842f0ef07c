/*
 * Drives the share flow from MainActivity's button, or from a bare activity, through the chooser
 * and the share dialog. The tests read dialogs, toasts and WeiboClient.posts after idling the main
 * looper. Network state is set through the shadow ConnectivityManager before the button is
 * pressed.
 */
package com.nordafen.xl_tx_weibo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import ly.bms.activity.MainActivity;
import ly.bms.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import weibo.WeiboClient;

/** MainActivity's share button, Weibo's dialogs and the weibo stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeiboTest {

	/**
	 * The chooser's two item titles, used both as service names and as dialog headings.
	 */
	private static final String SINA = "分享到新浪微博", TENCENT = "分享到腾讯微博";

	/** Picks service {@code which} in the latest chooser and returns the share dialog. */
	private static Dialog pick(int which) {
		// Runs the main-looper tasks first so the chooser is showing before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(chooser.isShowing());
		shadowOf(chooser).clickOnItem(which);
		// Idles again so the share dialog opened by the click is the latest dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static void send(Dialog d) {
		d.findViewById(R.id.weibosdk_btnSend).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A later launch (database already built), as Android starts MainActivity. */
	private static MainActivity main() {
		// A stored loginNum of "1" makes MainActivity start as a later launch, and it is committed
		// before the activity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE).edit().putString("loginNum", "1").commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void network(Context c, NetworkInfo.State mobile, NetworkInfo.State wifi) {
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null mobile entry leaves that network type out entirely, rather than reporting it as
		// disconnected.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile == null ? null : ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
	}

	@Test
	public void shareButtonSendsToSinaWithNetwork() {
		MainActivity main = main();
		// Wi-Fi alone has to count as being online.
		network(main, null, NetworkInfo.State.CONNECTED); // a Wi-Fi-only device has no mobile network
		main.findViewById(R.id.main_share).performClick();
		Dialog share = pick(0);
		assertEquals(SINA, text(share, R.id.weibo_tt));
		((EditText) share.findViewById(R.id.weibosdk_etEdit)).setText("白马寺，中国第一古刹");
		send(share);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		// A successful send records the text under the chosen service and closes the dialog.
		assertTrue(WeiboClient.posts(SINA).contains("白马寺，中国第一古刹"));
		assertFalse(share.isShowing());
	}

	@Test
	public void shareButtonWithoutNetworkOnlyToasts() {
		MainActivity main = main();
		// With both networks down, the button only toasts and opens no chooser.
		network(main, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
		main.findViewById(R.id.main_share).performClick();
		assertEquals("我的网络跑哪儿了？(>_<)!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void emptyTextToastsAndCountLimitsTo140() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		new Weibo(host).weiboDialog();
		Dialog share = pick(1);
		assertEquals(TENCENT, text(share, R.id.weibo_tt));
		// An empty box shows 140 left.
		assertEquals("140", text(share, R.id.weibosdk_tv_text_limit));
		EditText edit = (EditText) share.findViewById(R.id.weibosdk_etEdit);
		edit.setText("   ");
		// Spaces count toward the limit, so three of them leave 137.
		assertEquals("137", text(share, R.id.weibosdk_tv_text_limit));
		// The same text trims to empty on send, which gives the prompt toast.
		send(share);
		assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());

		// Builds 141 copies of one character, one past the limit.
		edit.setText(new String(new char[141]).replace('\0', '寺'));
		// The counter goes negative rather than blocking input.
		assertEquals("-1", text(share, R.id.weibosdk_tv_text_limit));
		send(share);
		// The failed send leaves the dialog open and records nothing for Tencent.
		assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isShowing());
		assertTrue(WeiboClient.posts(TENCENT).isEmpty());
	}
}
