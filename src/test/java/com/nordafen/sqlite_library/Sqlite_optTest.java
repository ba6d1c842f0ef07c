/*
 * Builds a database from numbered asset parts and compares the bytes with the parts read straight
 * from assets. It then checks that search and opt read and write it, and that a second build
 * replaces an edited file. A list with a missing part must end in an Error carrying the failure
 * message.
 */
package com.nordafen.sqlite_library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sqlite_opt joins the asset parts in order into the database SQLiteOpenHelper opens, rebuilding over an old one. */
@RunWith(RobolectricTestRunner.class)
public class Sqlite_optTest {
	/**
	 * The order matters, because the file is these parts joined end to end.
	 */
	private static final String[] PARTS = {"lybms.db.001", "lybms.db.002", "lybms.db.003"};
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void joinsPartsAndRebuildsOverOldFile() throws Exception {
		// The database file is named "test" under the app's database path, and the parts are read
		// from assets.
		Sqlite_opt sqlite = new Sqlite_opt(context, "test", 2, "assets");
		sqlite.createDataBase(PARTS);
		ByteArrayOutputStream joined = new ByteArrayOutputStream();
		for (String part : PARTS) {
			try (InputStream in = context.getAssets().open(part)) {
				joined.write(in.readAllBytes());
			}
		}
		// The built file must equal the parts joined in the given order, byte for byte.
		assertArrayEquals(joined.toByteArray(), Files.readAllBytes(context.getDatabasePath("test").toPath()));

		String[] column = {"Visited"};
		String sql = "select Visited from Spot where Name = '大雄殿'";
		// search returns one map per row, keyed by the requested column names.
		assertEquals("true", sqlite.search(sql, null, column).get(0).get("Visited"));
		sqlite.opt("UPDATE Spot SET Visited = 'false' WHERE Name = '大雄殿'");
		assertEquals("false", sqlite.search(sql, null, column).get(0).get("Visited"));
		// Rebuilding copies the parts over the edited file, so the row shows its shipped value
		// "true" again.
		sqlite.createDataBase(PARTS);
		assertEquals("true", sqlite.search(sql, null, column).get(0).get("Visited"));
	}

	@Test
	public void missingPartFailsAsError() {
		// The existing first part is read before the missing second one fails. The failure comes
		// out as an Error, not an IOException.
		Error e = assertThrows(Error.class, () -> new Sqlite_opt(context, "test", 2, "assets")
				.createDataBase(new String[] {"lybms.db.001", "lybms.db.009"}));
		assertEquals("数据库创建失败", e.getMessage());
	}
}
