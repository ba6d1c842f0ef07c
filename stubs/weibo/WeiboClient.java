// Stand-in for the Sina and Tencent weibo services (sign-in and posting), which can't be had
// here: sign-in succeeds at once, and posts are kept in memory, per service, instead of being sent.
package weibo;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiboClient {

	public static final int MAX_LENGTH = 140;

	private static final Map<String, List<String>> POSTS = new HashMap<String, List<String>>();

	private final String service;
	private boolean signedIn;

	public WeiboClient(String service) {
		this.service = service;
	}

	/** Where the service's sign-in page would open: the stand-in signs in at once. */
	public void authorize(Activity activity) {
		signedIn = true;
	}

	/** The sign-in result that the host activity hands on. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		signedIn = resultCode == Activity.RESULT_OK;
	}

	/** Posts a status; false when not signed in or over the service's length. */
	public boolean update(String status) {
		if (!signedIn || status.length() > MAX_LENGTH) {
			return false;
		}
		posts(service).add(status);
		return true;
	}

	public static List<String> posts(String service) {
		if (!POSTS.containsKey(service)) {
			POSTS.put(service, new ArrayList<String>());
		}
		return POSTS.get(service);
	}
}
