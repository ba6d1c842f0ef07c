/*
 * Lists every spot from the local SQLite database through the SpotList library view and opens
 * SpotIntroduceActivity for a chosen spot. onCreate queries the Spot table, hands the rows to
 * SpotList with a filter list and resource names, and puts the view it builds into the layout
 * container. The back icon finishes the activity, and resume and pause report to MobclickAgent
 * analytics.
 */
package ly.bms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordafen.sqlite_library.Sqlite_opt;
import com.nordafen.yyjjlb_library.SpotList;
import com.nordafen.yyjjlb_library.listener.ItemClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class ExplainListActivity extends Activity implements View.OnClickListener, ItemClick{
	private TextView title_content;
	private ImageView title_back;
	private ArrayList<Map<String,Object>> content;
	private Sqlite_opt sqlite;
	private SpotList jjlb;
	private LinearLayout linearlayout;
	private View view;
	private LinearLayout.LayoutParams relativeParams;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common);
		title_content = (TextView) findViewById(R.id.title_content);
		title_content.setText("全部讲解点");
		linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
		title_back = (ImageView) findViewById(R.id.title_back);
		content =new ArrayList<Map<String,Object>>();
		sqlite= new Sqlite_opt(ExplainListActivity.this,"test", 2, "assets");
		String sql="select Name,Introduction,ImagesURL,TravelID from Spot";
		// Keys asked of search for each row, in the order of the SELECT columns.
		String[] column={"Name","Introduction","imagesURL","TravelID"};
		content=searchSqlite(sql, column);
		// Four filter values with all first; bottom_button_name also has four entries, in the same
		// positions.
		String[] TravelID={"all","1","3","2"};
		String[]image={"listitem_image_bg1","list_arrows","list_line"};
		String[]color={"pink","black","fleshcolor","white","spot_list_item_jianjie"};
		jjlb=new SpotList(ExplainListActivity.this, content, image, color,
				TravelID);
		String[]bottom_button_name={"全部","建筑","历史人物事迹","陈列品"};
		String[]bottom_button_image={"bottom_select","bg_line","title_bg"};
		// The four button names and three image names go to initView, which returns the view added
		// below.
		view =jjlb.initView(bottom_button_name, bottom_button_image);
		relativeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		linearlayout.removeAllViews();
		linearlayout.addView(view, relativeParams);
		title_back.setOnClickListener(this);
	}

	// UI控件监听事件
	@Override
	public void onClick(View v) {
		if (v == title_back) {
			finish();
		}
	}
	
	/*实现ItemClick接口*/
	@Override
	public void onItemClick(String name) {
			Intent in = new Intent(ExplainListActivity.this,
					SpotIntroduceActivity.class);
			in.putExtra("Name", name);
			startActivity(in);
	}

	// 查询数据库
	public ArrayList<Map<String, Object>> searchSqlite(String sql,
			String[] columns) {
		return sqlite.search(sql, null, columns);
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
