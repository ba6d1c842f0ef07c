/*
 * Shows one guide article. The title arrives in the launching intent, which GlwzListActivity
 * fills. It is used to query the Article table in the bundled database. The first matching row's
 * text and its comma-separated image list are handed to a Glwz component, whose view fills the
 * content area.
 */
package ly.bms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordafen.glwz.Glwz;
import com.nordafen.sqlite_library.Sqlite_opt;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

/**
* 攻略文章详情界面
*/
public class GlwzActivity extends Activity implements View.OnClickListener{
	
	private ArrayList<Map<String, Object>> contentData;
	private TextView title_content;
	private ImageView title_back;
	private LinearLayout linearlayout;
	private LinearLayout.LayoutParams relativeParams;
	private Glwz glwz;
	
	//声明数据库对象
	private Sqlite_opt sqlite; 
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.common);
	    
	    //绑定控件
	    title_content=(TextView) findViewById(R.id.title_content);
	    // getExtras() must not be null here; if the "Title" extra is missing, the query below
	    // compares against the text "null".
	    String Title = getIntent().getExtras().getString("Title");
	    // The bar shows a fixed heading, not the article's own title.
	    title_content.setText("白马寺攻略");
	    linearlayout=(LinearLayout) findViewById(R.id.linearlayout);
	    title_back=(ImageView) findViewById(R.id.title_back);
	    
	    glwz=new Glwz(this);
	    
	    //样式1
	    String[] color={"glwz_title_color","black","pink"};	
	    
	    contentData=new ArrayList<Map<String, Object>>();
		//数据库地址
		sqlite = new Sqlite_opt(this, "test", 2, "assets");
		
		//按标题查询攻略文章，标题中的单引号需转义
		String sql = "select Title,Content,ImagesURL from Article where Title = '"+String.valueOf(Title).replace("'", "''")+"'";
		
		//返回查询数据游标数组
	    String[] column={"Name","Introduction","imagesURL"};
		
		// The maps are read below by the key names in column, which are listed in the same order
		// as the selected columns.
		contentData=searchSqlite(sql, column);
		
		// Only the first row is used. An empty result throws IndexOutOfBoundsException here, and a
		// null field throws NullPointerException on toString().
		String[] content={contentData.get(0).get("Name").toString(),contentData.get(0).get("Introduction").toString()};
		// Image names are separated by commas; for example, "a.jpg,b.jpg" gives two entries.
		String[] image= contentData.get(0).get("imagesURL").toString().split(",");
		
		View view=glwz.initStyle(color,content,image);
		relativeParams=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		linearlayout.addView(view,relativeParams);
		
	    title_back.setOnClickListener(this);
	}
	/**
	 * 数据库查询1
	 * @param sql
	 * @param column
	 * @return
	 */
	public ArrayList<Map<String, Object>> searchSqlite(String sql , String[] column){
		// Passes null as the second argument and returns the list built by the database helper as
		// is.
		return sqlite.search(sql, null, column);
	}
	
	public void onClick(View v) {
		if (v == title_back) {//返回
			finish();
		}
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Glwz gets its own onDestroy call after the activity's.
		glwz.onDestroy();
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
