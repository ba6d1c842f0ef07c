/*
 * Robolectric tests drive FeedbackActivity against a local ZsyServer started fresh for each test,
 * whose address is handed over through the lybms.server system property. Save writes the
 * suggestion and contact to the app's preferences, and a new screen reads the draft back. Submit
 * sends the form on a worker thread; on reply 1 it thanks the user, empties the draft and
 * finishes. The tests also cover blank input, no network, an unreachable server and a reply other
 * than 1, each leaving the screen open. waitFor pumps the main looper until the worker's reply has
 * been handled.
 */
package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import zsy.ZsyServer;

/** The feedback form saves its draft, and submits it to the stand-in UserFeedback service. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	private ZsyServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server pick a free port, read back by port(); it serves data from
		// stubs/server/data.
		server = ZsyServer.start(0, Paths.get("stubs/server/data"));
		System.setProperty("lybms.server", "http://127.0.0.1:" + server.port());
	}

	@After
	public void stopServer() {
		// Cleared so later tests do not reach a stopped server.
		System.clearProperty("lybms.server");
		server.stop();
	}

	@Test
	public void submitSendsFeedbackThanksClearsDraftAndCloses() {
		FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
		type(activity, "讲解很好，希望多些景点", "13800000000");
		// Saves the draft before submitting.
		activity.findViewById(R.id.save_image).performClick();
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.submit_image).performClick();
		// Submit runs on a worker thread; only after its reply is the activity finishing.
		waitFor(activity::isFinishing);

		assertEquals("我们已经收到您的意见，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
		// feedback() lists the requests the server received; the last one is this submit.
		List<Map<String, String>> got = ZsyServer.feedback();
		Map<String, String> last = got.get(got.size() - 1);
		assertEquals("讲解很好，希望多些景点", last.get("strContent"));
		// The contact field is sent as strTitle.
		assertEquals("13800000000", last.get("strTitle"));
		assertEquals("白马寺掌上游", last.get("strApplicationName"));
		// A successful submit leaves both keys as empty strings, not removed.
		assertEquals("", prefs().getString("suggestion", null));
		assertEquals("", prefs().getString("tel", null));
	}

	@Test
	public void saveWritesBothKeysAndANewScreenShowsTheDraft() {
		FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
		// Whitespace-only input counts as blank: it toasts and writes nothing.
		type(activity, "  ", " ");
		activity.findViewById(R.id.save_image).performClick();
		assertEquals("亲，请给一些意见吧!", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().contains("suggestion"));

		// An empty suggestion with a contact still saves both keys.
		type(activity, "", "abc@example.com");
		activity.findViewById(R.id.save_image).performClick();
		assertEquals("", prefs().getString("suggestion", null));
		assertEquals("abc@example.com", prefs().getString("tel", null));

		type(activity, "只有建议", "");
		activity.findViewById(R.id.save_image).performClick();
		assertEquals("只有建议", prefs().getString("suggestion", null));
		assertEquals("", prefs().getString("tel", null));

		// A new screen fills both fields from the saved draft.
		FeedbackActivity again = Robolectric.setupActivity(FeedbackActivity.class);
		assertEquals("只有建议", text(again, R.id.suggestion_edit));
		assertEquals("", text(again, R.id.contact_edit));
	}

	@Test
	public void offlineAndUnreachableServerEachToast() {
		FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
		type(activity, "建议", "");
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both mobile and Wi-Fi are reported DISCONNECTED, so submit toasts without sending.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		activity.findViewById(R.id.submit_image).performClick();
		assertEquals("无网络连接,请检查下网络状态", ShadowToast.getTextOfLatestToast());

		// Mobile info is null, so the network check has to cope with a missing mobile entry.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a Wi-Fi-only device
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The server is stopped while the network is up, so the request itself fails.
		server.stop();
		int before = ZsyServer.feedback().size();
		activity.findViewById(R.id.submit_image).performClick();
		waitFor(() -> "服务器离家出走了(>_<)！".equals(ShadowToast.getTextOfLatestToast()));
		// A toast made on the worker's Looper, which never runs, would never show.
		Handler shown = ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mHandler");
		assertEquals(Looper.getMainLooper(), shown.getLooper());
		assertFalse(activity.isFinishing());
		// Nothing reached the server, and the screen stayed open.
		assertEquals(before, ZsyServer.feedback().size());
	}

	@Test
	public void aReplyOtherThan1KeepsTheDraftAndTheScreen() throws Exception {
		FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
		type(activity, "建议", "");
		activity.findViewById(R.id.save_image).performClick();
		// The submit listener owns the handler that receives the worker's reply; the test sends it
		// a reply directly, with no network.
		Object yjfk = shadowOf((android.view.View) activity.findViewById(R.id.submit_image)).getOnClickListener();
		Field field = yjfk.getClass().getDeclaredField("handler");
		field.setAccessible(true);
		Message msg = new Message();
		Bundle bun = new Bundle();
		// A return_data value other than "1" is treated as not accepted.
		bun.putString("return_data", "0");
		msg.setData(bun);
		((Handler) field.get(yjfk)).sendMessage(msg);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("亲，请给点意见吧！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The saved draft stays.
		assertEquals("建议", prefs().getString("suggestion", null));
	}

	private static void type(FeedbackActivity activity, String suggestion, String tel) {
		((EditText) activity.findViewById(R.id.suggestion_edit)).setText(suggestion);
		((EditText) activity.findViewById(R.id.contact_edit)).setText(tel);
	}

	private static String text(FeedbackActivity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	private static SharedPreferences prefs() {
		// The preferences file is named after the app.
		return RuntimeEnvironment.getApplication().getSharedPreferences("白马寺掌上游", Context.MODE_PRIVATE);
	}

	/** Lets the worker thread's reply reach the main looper. */
	private static void waitFor(BooleanSupplier done) {
		// Ten-second limit; each 20 ms sleep gives the worker time to post its reply.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
