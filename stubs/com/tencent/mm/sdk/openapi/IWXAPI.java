// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	/** Starts the WeChat app; false where the device does not have it. */
	boolean openWXApp();
}
