/*
 * A Robolectric test shows one TipsItemDialog for each TypeID from 0 to 5. Each time it reads the
 * type label from the latest dialog, which must be 类型： followed by the type's name for 1 to 4 and
 * by nothing for 0 and 5.
 */
package com.nordafen.zxzx.Dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.nordafen.zxzx.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The tip dialog of the news screen names the tip types 1 to 4 and leaves any other type blank. */
@RunWith(RobolectricTestRunner.class)
public class TipsItemDialogTest {

	@Test
	public void namesTypes1To4AndLeavesOthersBlank() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Indexed by TypeID: 0 and 5 are blank, which covers both sides of the named range.
		String[] names = {"", "天气", "出行", "游玩", "购物", ""};
		for (int type = 0; type < names.length; type++) {
			Map<String, Object> tip = new HashMap<String, Object>();
			tip.put("Title", "t");
			tip.put("Content", "c");
			tip.put("Publishdate", "2014-05-01");
			tip.put("TypeID", String.valueOf(type));
			// A new dialog for each type; getLatestDialog then reads the one just shown.
			new TipsItemDialog(activity, tip, new String[] {"coffee", "white", "white", "coffee", "gray", "orange"},
					new String[] {"tipcontent", "tipsclose", "list_line"}).show();
			TextView shown = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipcontent_textview_body_tipstype);
			// An unnamed type still shows the 类型： prefix, followed by nothing.
			assertEquals("类型：" + names[type], shown.getText().toString());
		}
	}
}
