/*
 * Passes asset image loading on to Glwz, so the map code gets a Bitmap from a file name under
 * assets.
 */
package com.example.custommaplib;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordafen.glwz.Glwz;

public class FuncationAndConfig {

	// 从assets文件夹中获取图片
	public static Bitmap getImageFromAssetsFile(String fileName, Context context) {
		return Glwz.getImageFromAssetsFile(fileName, context);
	}
}
