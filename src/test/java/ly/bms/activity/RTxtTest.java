package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/** aapt's R.txt of the shipped resources agrees with the committed R classes. */
public class RTxtTest {

	private static final String[] R_PACKAGES = { "ly.bms.activity", "com.nordafen.shangpindetails",
			"com.nordafen.glwz", "com.nordafen.timeline_lib", "com.nordafen.zjzsy", "com.nordafen.yjfk",
			"com.nordafen.sqlite_library", "com.nordafen.zxzx", "com.nordafen.gdzsy", "com.nordafen.yyjj",
			"com.nordafen.yyjjlb_library", "com.nordafen.gywm_library", "com.example.qrscran",
			"com.example.sharepre_library" };

	@Test
	public void everyResourceKeepsItsCommittedId() throws Exception {
		Properties config = new Properties();
		try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
			config.load(in);
		}
		File rTxt = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "R.txt");
		Map<String, Integer> built = new HashMap<String, Integer>();
		for (String line : Files.readAllLines(rTxt.toPath())) {
			String[] part = line.split(" ");
			if (part[0].equals("int") && !part[1].equals("styleable")) {
				built.put(part[1] + "/" + part[2], Integer.decode(part[3]));
			}
		}
		assertTrue(built.size() > 0);
		for (Map.Entry<String, Integer> entry : built.entrySet()) {
			String[] key = entry.getKey().split("/");
			Field field = Class.forName("ly.bms.activity.R$" + key[0]).getField(key[1]);
			assertEquals(entry.getKey(), field.getInt(null), entry.getValue().intValue());
		}
		for (String pkg : R_PACKAGES) {
			for (Class<?> type : Class.forName(pkg + ".R").getClasses()) {
				for (Field field : type.getFields()) {
					Integer id = built.get(type.getSimpleName() + "/" + field.getName());
					if (id != null) {
						assertEquals(pkg + " " + field, id.intValue(), field.getInt(null));
					}
				}
			}
		}
	}
}
