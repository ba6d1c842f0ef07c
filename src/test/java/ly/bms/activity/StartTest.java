package ly.bms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensFirstStartAndFinishes() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		ViewGroup content = (ViewGroup) start.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		assertFalse(start.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(FirstStart.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
