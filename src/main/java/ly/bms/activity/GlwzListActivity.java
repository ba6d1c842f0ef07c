/*
 * Lists guide articles of type 1 from the bundled database through a SpotList component and opens
 * GlwzActivity for a chosen title. onCreate runs the query and passes the rows, together with
 * image and colour resource names, to SpotList. It then adds the resulting view below the title
 * bar. onItemClick forwards the title it receives in the "Title" extra.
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

/**
* 攻略问答介绍界面
*/
public class GlwzListActivity extends Activity implements View.OnClickListener,ItemClick{
	
	private ArrayList<Map<String, Object>> content;
	private TextView title_content;
	private ImageView title_back;
	private LinearLayout linearlayout;
	private LinearLayout.LayoutParams relativeParams;
	private SpotList jjlb;
	private View view;
	
	//声明数据库对象
	private Sqlite_opt sqlite; 
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.common);
	    
	    //绑定控件
	    title_content=(TextView) findViewById(R.id.title_content);
	    title_content.setText("白马寺攻略");
	    linearlayout=(LinearLayout) findViewById(R.id.linearlayout);
	    title_back=(ImageView) findViewById(R.id.title_back);

		content =new ArrayList<Map<String, Object>>();
		//数据库地址
		sqlite = new Sqlite_opt(this, "test", 2, "assets");
		
		//景区问答
		String sql = "select Title,Content,ImagesURL from Article where TypeID = '1'";
	    //返回查询数据游标数组
        String[] column={"Name","Introduction","imagesURL"};
		
        // Each row map uses the keys in column, listed in the same order as the selected columns
        // Title, Content and ImagesURL.
        content = searchSqlite(sql, column);
		//图片资源
		String[] image={"listitem_image_bg1","list_arrows","list_line"};
		//颜色资源
    	String[] color={"pink","black","fleshcolor","white","spot_list_item_jianjie"};
    	
    	//景区资讯
        jjlb = new SpotList(this, content, image, color, null);
	    // The list is built once from this query result, so rows added to the database later
	    // appear only when the activity is created again.
	    view=jjlb.initView(null,null);
	    
	    relativeParams=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		linearlayout.addView(view,relativeParams);
		
		title_back.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		if (v == title_back) {//返回
			finish();
		}
	}
	
	
	/**
	 * 监听景区简介单击事件
	 */
	public void onItemClick(String title) {       //实现接口方法
		// GlwzActivity finds the article by an exact Title match and reads the first row. title has
		// to equal a stored Title, or that screen fails.
		Intent intent = new Intent(this, GlwzActivity.class);
	    // This key must match the "Title" extra that GlwzActivity reads.
	    intent.putExtra("Title", title);
	    startActivity(intent);
	}
	/**
	 * 数据库查询1
	 * @param sql
	 * @param column
	 * @return
	 */
	public ArrayList<Map<String, Object>> searchSqlite(String sql , String[] column){
		// Same helper as in GlwzActivity: it passes null as the second argument and returns the
		// result list as given.
		return sqlite.search(sql, null, column);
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
