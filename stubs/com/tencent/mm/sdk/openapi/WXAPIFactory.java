// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves: opens
// the WeChat app through the package manager where the device has it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

	static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean openWXApp() {
				Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
				if (launch == null) {
					return false;
				}
				launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(launch);
				return true;
			}
		};
	}
}
