package com.nordafen.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 关于SharedPreferences的简易封装
 * 
 */

public class Sharepre_opt {

	private SharedPreferences settings;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param sharePre_name
	 *            要写入或者读取的SharedPreferences名称
	 * @param mode
	 *            SharedPreferences标记模式
	 */
	public Sharepre_opt(Context context, String sharePre_name, int mode) {
		settings = context.getSharedPreferences(sharePre_name, mode);
	}

	/**
	 * 修改SharedPreferences里面指定名称的值
	 * 
	 * @param optName
	 *            指定名称
	 * @param values
	 *            要修改的值
	 */
	public void editPres(String optName, String values) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(optName, values);
		// commit() writes synchronously, so the value is stored when this returns.
		editor.commit();
	}

	/**
	 * 读取SharedPreferences里面指定名称的值
	 * 
	 * @param optName
	 *            指定名称
	 * @return 读取到的值，没有时返回"get_fail"
	 */
	public String getDataFromPres(String optName) {
		return settings.getString(optName, "get_fail");
	}

}
