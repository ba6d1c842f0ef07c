/*
 * Callback interface whose one method receives an int fragment index.
 */
package com.nordafen.zxzx.listener;

public interface onFragementChangeListener {
	public void onFragementChange(int fragementIndex);
}
