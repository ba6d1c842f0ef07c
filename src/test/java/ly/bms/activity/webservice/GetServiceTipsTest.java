package ly.bms.activity.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordafen.sqlite_library.Sqlite_opt;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zsy.ZsyServer;

/** The tips sync of the news screen: new rows are stored and tipsMaxID moves only when all went well. */
@RunWith(RobolectricTestRunner.class)
public class GetServiceTipsTest {

	private ZsyServer server;
	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences config = app.getSharedPreferences("lybms_config", Context.MODE_PRIVATE);
	private Sqlite_opt sqlite;

	@Before
	public void setUp() throws Exception {
		server = ZsyServer.start(0, Paths.get("stubs/server/data"));
		System.setProperty("lybms.server", "http://127.0.0.1:" + server.port());
		sqlite = new Sqlite_opt(app, "test", 2, "assets");
	}

	@After
	public void tearDown() {
		System.clearProperty("lybms.server");
		server.stop();
	}

	private void shippedDatabase() throws Exception {
		sqlite.createDataBase(new String[] {"lybms.db.001", "lybms.db.002", "lybms.db.003"});
	}

	private int tips() {
		return sqlite.search("SELECT Title FROM Tips", null, new String[] {"Title"}).size();
	}

	@Test
	public void storesTheNewerTipsAndMovesTipsMaxID() throws Exception {
		shippedDatabase();
		config.edit().putInt("tipsMaxID", 303).commit();
		assertTrue(new GetServiceTips(app, sqlite).getTips());
		assertEquals(15, tips());
		assertEquals(305, config.getInt("tipsMaxID", 0));
	}

	@Test
	public void nothingNewerStoresNothing() throws Exception {
		shippedDatabase();
		config.edit().putInt("tipsMaxID", 305).commit();
		assertFalse(new GetServiceTips(app, sqlite).getTips());
		assertEquals(13, tips());
		assertEquals(305, config.getInt("tipsMaxID", 0));
	}

	@Test
	public void tipsMaxIDStaysWhenStoringFails() {
		// a database without the Tips table: the server answers but no row can be stored
		assertFalse(new GetServiceTips(app, sqlite).getTips());
		assertFalse(config.contains("tipsMaxID"));
	}

	@Test
	public void tipsMaxIDStaysWhenTheServerIsDown() throws Exception {
		shippedDatabase();
		server.stop();
		assertFalse(new GetServiceTips(app, sqlite).getTips());
		assertEquals(13, tips());
		assertFalse(config.contains("tipsMaxID"));
	}
}
