package ly.bms.activity.webservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zsy.ZsyServer;

/**
 * getDynamic() asks the stand-in service for the dynamics after dynamicMaxID and ParseImageCode
 * saves each image under data/data/ly.bms.activity/image/, relative to the working directory ("/"
 * on a phone). Here the JVM's working directory (the project folder) gets the app's data folder a
 * phone always has, and the test removes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class GetServiceDynamicTest {

	private static final Path APP_DATA = Paths.get("data/data/ly.bms.activity");
	private ZsyServer server;
	private Path created;

	@Before
	public void setUp() throws Exception {
		assertFalse("left over from an earlier run: " + APP_DATA.toAbsolutePath(), Files.exists(APP_DATA.resolve("image")));
		created = Files.exists(Paths.get("data")) ? APP_DATA : Paths.get("data");
		Files.createDirectories(APP_DATA);
		server = ZsyServer.start(0, Paths.get("stubs/server/data"));
		System.setProperty("lybms.server", "http://127.0.0.1:" + server.port());
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("lybms.server");
		server.stop();
		try (Stream<Path> walk = Files.walk(created)) {
			walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	@Test
	public void savesEachImageOfTheDynamicsAfterDynamicMaxID() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		new GetServiceDynamic(app).getDynamic();
		assertSaved("dyn_1.png");
		assertSaved("dyn_2.png");

		Files.delete(APP_DATA.resolve("image/dyn_1.png"));
		Files.delete(APP_DATA.resolve("image/dyn_2.png"));
		app.getSharedPreferences("lybms_config", Context.MODE_PRIVATE).edit().putInt("dynamicMaxID", 1).commit();
		new GetServiceDynamic(app).getDynamic();
		assertFalse(Files.exists(APP_DATA.resolve("image/dyn_1.png")));
		assertSaved("dyn_2.png");
	}

	private static void assertSaved(String name) throws Exception {
		Path saved = APP_DATA.resolve("image").resolve(name);
		assertTrue(name, Files.exists(saved));
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data", name)), Files.readAllBytes(saved));
	}
}
