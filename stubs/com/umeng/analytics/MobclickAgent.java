// Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves: a plain
// analytics stand-in that counts the sessions it is told about and sends nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	private static int resumed;

	public static void onResume(Context context) {
		resumed++;
	}

	public static void onPause(Context context) {
		resumed--;
	}
}
