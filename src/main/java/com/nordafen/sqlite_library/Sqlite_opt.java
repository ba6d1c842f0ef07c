/*
 * Wraps a SQLite database whose file is built by joining asset files, then runs queries and
 * statements on it. When the data comes from assets, createDataBase must run before search or opt:
 * it discards any existing file, creates a fresh one, and copyBigDataBase streams each listed
 * asset into it in array order. search and opt each open the database through the helper and close
 * it before returning normally, so the shared db field is reassigned on every call.
 */
package com.nordafen.sqlite_library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 关于创建和操作sqlite的简易封装
 * 
 */

public class Sqlite_opt extends SQLiteOpenHelper {
	private final String DATABASE_NAME; // 要操作的SQLite数据库名称
	private final String DB_PATH; // 数据库存放地址
	private SQLiteDatabase db; // 数据库实例对象
	private Context mContext;
	private Resources res;
	private String source = "asset";

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            运行环境上下文
	 * @param databaseName
	 *            数据库名称
	 * @param version
	 *            版本号
	 * @param source
	 *            标记数据库创建时所需的文件所在位置，"assets" 表示 Assets
	 */
	public Sqlite_opt(Context context, String databaseName, int version,
			String source) {
		super(context, databaseName, null, version);
		mContext = context;
		this.source = source;
		this.DATABASE_NAME = databaseName;
		// Parent directory of the path getDatabasePath returns, plus a slash, so DB_PATH +
		// DATABASE_NAME names that same file; e.g. name "a.db" gives that directory followed by
		// "/a.db".
		this.DB_PATH = context.getDatabasePath(databaseName).getParent() + "/";// 获得数据存储地址
	}

	/**
	 * Creates no schema; tables come from the copied asset files or from statements run through
	 * opt.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Does nothing when the version changes, so raising version leaves the existing file as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 创建数据库文件
	 * 
	 * @param create_src
	 *            要复制的文件名列表
	 * @throws IOException
	 */
	public void createDataBase(String[] create_src) throws IOException {
		File dir_file;

		try {
			dir_file = new File(DB_PATH); // 数据库存放目录
			// The directory must exist before the database file can be created inside it.
			if (!dir_file.exists()) { // 不存在文件夹则执行下面的内容
				dir_file.mkdirs(); // 创建新文件夹
			}
			File dbFile = new File(DB_PATH + DATABASE_NAME); // 数据库文件
			// Every call discards the existing database, so rows written through opt since the
			// last build are lost.
			if (dbFile.exists()) {
				dbFile.delete(); // 存在就删除再重新创建
			}

			// 打开或者创建一个数据库文件
			db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);

			// 复制Assets下的文件到数据库文件
			copyBigDataBase(create_src);

			// Later calls reopen the file through getWritableDatabase rather than using this
			// handle.
			db.close();
		} catch (IOException e) {
			// An IOException from any step becomes an unchecked Error with a fixed message, so
			// callers never see the IOException itself.
			throw new Error("数据库创建失败"); // 数据库创建失败
		}
	}

	/**
	 * 将文件依次拼接写入数据库文件
	 * 
	 * @param create_src
	 * @throws IOException
	 */
	private void copyBigDataBase(String[] create_src) throws IOException {
		InputStream myInput = null;

		// Same path as dbFile in createDataBase; the stream replaces the contents of the file just
		// created.
		String outFileName = DB_PATH + DATABASE_NAME;

		OutputStream myOutput = new FileOutputStream(outFileName);

		// Assets are appended in array order; e.g. {"p1","p2"} gives p1's bytes followed by p2's
		// bytes in one file.
		for (int i = 0; i < create_src.length; i++) {
			if (source.equals("assets")) {
				myInput = mContext.getAssets().open(create_src[i]);
			}

			byte[] buffer = new byte[1024]; // 定义缓存大小

			int length;
			// Copies in 1024-byte chunks until read returns -1 at the end of this asset.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			// Each asset stream is closed after it is copied, while the single output stays open
			// for the next asset.
			myInput.close();
		}

		myOutput.close();
	}

	/**
	 * 执行查询sql语句并且返回查询的结果
	 * 
	 * @param sql
	 *            sql查询语句
	 * @param selectionArgs
	 *            语句参数
	 * @param column
	 *            返回数据列表的列名
	 * @return 二维列表
	 */
	public ArrayList<Map<String, Object>> search(String sql,
			String[] selectionArgs, String[] column) {
		db = getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, selectionArgs);

		ArrayList<Map<String, Object>> tempList = new ArrayList<Map<String, Object>>();

		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst(); // 指向第一个位置
		while (!cursor.isAfterLast()) {
			Map<String, Object> map = new HashMap<String, Object>();
			for (int i = 0; i < column.length; i++) {
				// Result column i is stored under column[i], so the names must follow the select
				// order; every value is read as a string.
				map.put(column[i], cursor.getString(i));
			}
			tempList.add(map);
			cursor.moveToNext();
		}

		cursor.close();
		// Closing here means the next search or opt opens a new connection.
		db.close();
		return tempList;
	}

	/**
	 * 执行sql语句，参数直接写在sql语句中
	 * 
	 * @param sql
	 *            sql语句
	 * @throws PackageManager.NameNotFoundException
	 */
	public void opt(String sql) throws PackageManager.NameNotFoundException {
		// No arguments are bound, so every value must already be written into the sql text.
		db = getWritableDatabase();
		db.execSQL(sql);
		db.close();
	}

}
