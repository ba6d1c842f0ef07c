/*
 * Shows a ShangPinDetails view, built for a fixed shop page address, under a titled header. Both
 * the back icon and key presses are routed to that view's back method, and resume and pause report
 * to MobclickAgent analytics.
 */
package ly.bms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.shangpindetails.ShangPinDetails;
import com.nordafen.sqlite_library.Sqlite_opt;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class Banshouli extends Activity implements View.OnClickListener{

	private String[] content;
	private TextView title_content;
	private ImageView title_back;
	private LinearLayout linearlayout;
	private ShangPinDetails shangpindetail;
	private Sqlite_opt sqlite;
	private ArrayList<Map<String,Object>> contentArray;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.common);
		title_content = (TextView) findViewById(R.id.title_content);
		title_content.setText("洛阳伴手礼");
		title_back = (ImageView) findViewById(R.id.title_back);
		getIntent().getStringExtra("Name");
		// Created before initStyle and kept in a field so that both back handlers reach the same
		// details view.
		shangpindetail = new ShangPinDetails(this, "https://shop.m.taobao.com/shop/shop_index.htm?shop_id=000000000&sid=YOUR_SID");
		linearlayout = (LinearLayout)findViewById(R.id.linearlayout);
		View view = shangpindetail.initStyle();
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		linearlayout.addView(view,relativeParams);
		title_back.setOnClickListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode,  KeyEvent event) {
		shangpindetail.back();
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v==title_back) {
			shangpindetail.back();
		}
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
