/*
 * Shows a four-section introduction. Each of four fixed titles is looked up in the Article table,
 * and initSqlite indents the text and breaks it into paragraphs. The four strings, with button
 * names and colours, go to a Goto_main component whose view fills the layout. content and
 * bottom_button_name list the same four titles in the same order.
 */
package ly.bms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordafen.sqlite_library.Sqlite_opt;
import com.nordafen.zjzsy.Goto_main;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

/**
* 走进白马寺介绍界面
*/
public class Goto_bms_Activity extends Activity implements View.OnClickListener{

	private TextView title_content;
	private Goto_main goto_main;
	private ImageView title_back;
	private LinearLayout linearLayout;
	//声明数据库对象
	private Sqlite_opt sqlite; 
	/**
	 * Every initSqlite call reassigns this field, so after onCreate it holds only the result of
	 * the last query.
	 */
	private ArrayList<Map<String, Object>> contentArray;
	
	private String[] image;
	private String[] bottom_button_image;
	private String[] color;
	private String[] content;
	private String[] bottom_button_name;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.common);
	    
	    //绑定控件
	    title_content=(TextView) findViewById(R.id.title_content);
	    title_content.setText("走进白马寺");
	   
	    linearLayout=(LinearLayout) findViewById(R.id.linearlayout);
	    title_back=(ImageView) findViewById(R.id.title_back);
	    //颜色资源
	    color=new String[]{"pink","white","coffee","fleshcolor","white"};
	    //四个页面的文字内容
	    content=new String[4];
	  //返回查询数据游标数组
        String[] column={"Content"};
	    content[0]=new String(); 
	    //白马寺简介
	    content[0]=initSqlite("select Content from Article where Title='白马寺简介'",column);
	    
	    content[1]=new String(); 
        //游客需知
	    content[1]=initSqlite("select Content from Article where Title='游客需知'",column);
        
        content[2]=new String(); 
        //风俗习惯
        content[2]=initSqlite("select Content from Article where Title='风俗习惯'",column);
        
        content[3]=new String(); 
        //烧香拜佛
        content[3]=initSqlite("select Content from Article where Title='烧香拜佛'",column);
        
	    image=new String[]{"go_title_bg","content_bg","title_bg"};
	    
	    //4个按钮的名字
	    bottom_button_name=new String[]{"白马寺简介","游客需知","风俗习惯","烧香拜佛"};
	   //按钮滑块图片资源
	    bottom_button_image=new String[]{"bottom_select","bg_line"};
	    
	    // Goto_main receives the texts, button names and colours here, and the image names only
	    // later in initStyle.
	    goto_main=new Goto_main(this, content,bottom_button_name,color);
	    View view=goto_main.initStyle(image,bottom_button_image);
	    // FILL_PARENT is the older name for MATCH_PARENT; both make the view fill the layout.
	    linearLayout.addView(view, new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	    
	    title_back.setOnClickListener(this);
	    
	}
	/**
	 * 查询数据通用方法
	 * @param sql
	 * @param column
	 * @return
	 */
	public String initSqlite(String sql,String[] column){
		    // A new Sqlite_opt is created on every call, so onCreate creates four of them.
		    contentArray=new ArrayList<Map<String, Object>>();
			//数据库地址
			sqlite = new Sqlite_opt(this, "test", 2, "assets");
			contentArray=sqlite.search(sql, null, column);
			
        return ("　　"+contentArray.get(0).get(column[0])).replace("\\n", "\n　　");
	}
	
	public void onClick(View v) {
		if (v == title_back) {//返回
			finish();
		}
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
