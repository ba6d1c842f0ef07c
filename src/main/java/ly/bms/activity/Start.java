/*
 * Shows the start layout, then a Handler on the main looper runs the switch 2000 ms later.
 */
package ly.bms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher: shows the start splash, then opens FirstStart and finishes.
 */
public class Start extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		// The no-argument Handler binds to the looper of the calling thread, which is the main
		// thread in onCreate.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(Start.this, FirstStart.class));
				// Finishing the splash means Back from FirstStart does not return to it.
				finish();
			}
		}, 2000);
	}
}
