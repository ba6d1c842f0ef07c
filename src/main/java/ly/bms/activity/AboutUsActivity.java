/*
 * Builds an about page from the AboutUs library view. Three article bodies are read from a local
 * SQLite database, formatted, and passed with resource-name arrays to initStyle, whose view fills
 * the layout container. The back icon finishes the activity, the click callback opens
 * GdzsyActivity, and resume and pause report to MobclickAgent analytics.
 */
package ly.bms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordafen.gywm_library.AboutUs;
import com.nordafen.gywm_library.listen.ClickListener;
import com.nordafen.sqlite_library.Sqlite_opt;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class AboutUsActivity extends Activity implements View.OnClickListener,ClickListener{
	private TextView title_content;
	private ImageView title_back;
	private LinearLayout linearlayout;
	private Sqlite_opt sqlite;
	private ArrayList<Map<String,Object>> contentArray;
	private String[]content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common);
		title_content = (TextView) findViewById(R.id.title_content);
		title_content.setText("关于我们");
		title_back = (ImageView) findViewById(R.id.title_back);
		String name="aboutus_zhaopin";
		String[]title={"title_bg","title_back","white"};
		AboutUs test = new AboutUs(this,name,title);
		linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
		String[]image={"about_logo","my_location","shadow","about_more_bg","about_more_join_bg"};
		// Slots 0 to 2 hold the articles titled 关于, 掌上游 and 本地通, in that order.
		content = new String[3];
		String[]column={"Content"};
		content[0] = new String();
		content[0] = initSqlite("select Content from Article where Title='关于'",column);
		content[1] = new String();
		content[1] = initSqlite("select Content from Article where Title='掌上游'",column);
		content[2] = new String();
		content[2] = initSqlite("select Content from Article where Title='本地通'",column);
		String[]color={"blueggreen","coffee","white","pink"};
		View view = test.initStyle(image,content,color);
		LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// Clears whatever the container already holds so only the library view remains.
		linearlayout.removeAllViews();
		linearlayout.addView(view, relativeParams);
		
		title_back.setOnClickListener(this);
	}
	
	/**
	 * Opens a Sqlite_opt on the assets database for each call and uses only the first row's
	 * column[0]; a query with no rows would make get(0) throw. The text gets two full-width spaces
	 * in front, and each literal backslash-n becomes a newline plus the same indent, so stored
	 * A\nB shows as two indented lines.
	 */
	public String initSqlite(String sql, String[] column) {
		contentArray = new ArrayList<Map<String, Object>>();
		sqlite = new Sqlite_opt(AboutUsActivity.this, "test", 2, "assets");
		contentArray = sqlite.search(sql, null, column);
		return ("　　"+contentArray.get(0).get(column[0])).replace("\\n", "\n　　");
	}


	@Override
	public void onClick(View v) {
		if (v==title_back) {
			finish();
		}
	}


	//点击之后进入GdzsyActivity页面
	@Override
	public void click() {
		Intent in = new Intent(this,GdzsyActivity.class);
		startActivity(in);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
