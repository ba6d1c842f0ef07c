/*
 * Looks the speech package up through the PackageManager. If it is found, the method returns with
 * no UI. If it is not found, NameNotFoundException drops through to build and show the install
 * dialog.
 */
package com.nordafen.yyjj.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.nordafen.yyjj.R;
import com.nordafen.yyjj.media.XFOnline;

/**
 * Checks that the speech service the narration needs is on the device. When it is not, the
 * superman_alertdialog asks to install it: ok opens its store page, cancel closes.
 */
public class FunctionClass {
	/**
	 * Package name used both for the installed check and as the id in the store link.
	 */
	public static final String SPEECH_SERVICE = "com.iflytek.speechcloud";

	public void checkXf(final Context context, XFOnline xfOnline) {
		try {
			// Flags 0 asks for no extra package details. Only whether the call throws matters.
			context.getPackageManager().getPackageInfo(SPEECH_SERVICE, 0);
			return;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Inflated with no parent because the AlertDialog hosts it through setView.
		View view = LayoutInflater.from(context).inflate(R.layout.superman_alertdialog, null);
		final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
		view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + SPEECH_SERVICE)));
			}
		});
		view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
