/*
 * Callback with a single argument-free click() that returns nothing.
 */
package com.nordafen.gywmBanShouL_library.listen;

public interface ClickListener {
	void click();
}
