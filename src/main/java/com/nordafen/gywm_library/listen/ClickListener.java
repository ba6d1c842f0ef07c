/*
 * Callback with no arguments, run when a click is reported.
 */
package com.nordafen.gywm_library.listen;

/**
 * 点击监听接口
 *
 */
public interface ClickListener {
	public void click();
}
