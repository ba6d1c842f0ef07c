/*
 * Shows one spot's narration page. The spot name comes from the "Name" extra; its introduction,
 * images, audio and visited flag are read from the Spot table, and a player view is built and
 * placed in the layout. The "language" preference picks the player: "common" or no value gives
 * SpotIntroduce_local_bms, anything else gives SpotIntroduce_online_bms. Pause, resume and destroy
 * are forwarded to whichever player was built. The visited mark is toggled in memory and written
 * back to the table only when the page is left through the title back image or the back key.
 */
package ly.bms.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordafen.share.Sharepre_opt;
import com.nordafen.sqlite_library.Sqlite_opt;
import com.nordafen.yyjj.SpotIntroduce_local_bms;
import com.nordafen.yyjj.SpotIntroduce_online_bms;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpotIntroduceActivity extends Activity implements View.OnClickListener{

	private SpotIntroduce_local_bms yyjj_bms;
	private SpotIntroduce_online_bms spotIntroduce_bms;
    private ImageView title_back,visit;
    private String language;
	private Map<String,Object> spotData = new HashMap<String, Object>();
	private LinearLayout linearlayout;
	private View view;
	private LinearLayout.LayoutParams relativeParams;
	private String name;//传过来的景点名称
	private String visited;//景点是否已访问
	private int screenWidth;
	private Sqlite_opt sqlite;
	private TextView title_content;
	
	private Sharepre_opt sharepre;
	/**
	 * Toggled by the visit image and saved by backto; it starts from the row's Visited value.
	 */
	boolean already;//当前是否标记为已访问
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//不暗屏
		setContentView(R.layout.common);
		visit=(ImageView)findViewById(R.id.visityorno);
		getScreenWidth();
		visit.setVisibility(View.VISIBLE);
		visit.setOnClickListener(this);
		sharepre = new Sharepre_opt(this, "main", Context.MODE_APPEND);
		
			name = getIntent().getExtras().get("Name")
					.toString();
		 title_content = (TextView)findViewById(R.id.title_content);
		 // Title size shrinks for longer names and scales with screen width over 540, in integer
		 // math. Example: width 720 and a 4-character name give 25*720/540 = 18000/540 = 33.
		 if(name.length()<=5)
		 {
			 title_content.setText(name);
			 title_content.setTextSize(25*screenWidth/540);
		 }else if(5<name.length()&&name.length()<=8){
			 title_content.setText(name);
			 title_content.setTextSize(18*screenWidth/540);
		 }else{
			 title_content.setText(name);
			 title_content.setTextSize(14*screenWidth/540);
		 }
		 
		 linearlayout = (LinearLayout)findViewById(R.id.linearlayout);
		 title_back = (ImageView)findViewById(R.id.title_back);	    
		 title_back.setOnClickListener(this);
		// initVar needs name and linearlayout set above, and it fills spotData, which the next
		// step reads.
		initVar();
		  
		visited=spotData.get("Visited").toString();
		//判断该景点是否访问
		if(visited.equals("false"))
		{
			visit.setImageResource(R.drawable.novisity);
			already = false;
		}else
		{
			visit.setImageResource(R.drawable.visitied);
			already = true;
		}
	}
	
	/**
	 * 查询数据库
	 */
	public ArrayList<Map<String, Object>> searchSqlite(String sql, String[] column)
	{
		return sqlite.search(sql, null, column);//调用查询方法
	}
	public void initVar()
	{
		//得到点击的景点的name,并查询得到相应的数据
		sqlite = new Sqlite_opt(SpotIntroduceActivity.this, "test", 2, "assets");
		// Single quotes in the name are doubled so they stay inside the SQL literal; for example,
		// O'x becomes 'O''x'.
		String sql = "select Introduction,ImagesURL,Mp3,Visited from Spot where Name = '"+name.replace("'", "''")+"'";
		String[] column = new String[] {"Introduction", "imagesURL", "Mp3","Visited"};
		// Only the first matching row is used; a name with no row makes get(0) throw.
		spotData = searchSqlite(sql, column).get(0);
		Map<String,String> map = new HashMap<String, String>();
		map.put("Introduction", spotData.get("Introduction").toString());
		map.put("imagesURL", spotData.get("imagesURL").toString());
		map.put("Mp3", spotData.get("Mp3").toString());
		String[] tu_image = new String[]{"lb","yuy_bj_03","yuyin_left","yuyin_right"};
		String[] image = new String[]{"back","play","pause","forward"};
		String[] color = new String[]{"pink","coffee","black","orange"};
		
		language = sharepre.getDataFromPres("language");
		// language is read only here, so the later lifecycle methods repeat this test and reach
		// the same player; the other player field stays null.
		if((language.equals("get_fail"))||language.equals("common"))
		{
			yyjj_bms = new SpotIntroduce_local_bms(SpotIntroduceActivity.this, map);
			view= yyjj_bms.initStyle(color, tu_image, image);
		}else
		{
			spotIntroduce_bms = new SpotIntroduce_online_bms(SpotIntroduceActivity.this, map);
			view = spotIntroduce_bms.initStyle(color, tu_image, image);
			spotIntroduce_bms.setData(spotIntroduce_bms);  
		}
		
		relativeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
		linearlayout.removeAllViews();//在执行addView方法之前，先执行removeAllViews方法
		linearlayout.addView(view, relativeParams);
	}
	
	@Override
	public void onClick(View v) {
		if(v == title_back)
		{
			backto();
		}else if(v == visit)
		{
			// Only the icon and already change here; the table is updated in backto.
			if(already)
			{
				visit.setImageDrawable(getResources().getDrawable(R.drawable.novisity));
				already = false;
			}else
			{
				visit.setImageDrawable(getResources().getDrawable(R.drawable.visitied));
				already = true;
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);   
		if((language.equals("get_fail"))||language.equals("common"))
		{
			yyjj_bms.onPause();
		}else
		{
			spotIntroduce_bms.onPause();
		}
	}
	
	private void getScreenWidth() {
		screenWidth = getResources().getDisplayMetrics().widthPixels;
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if((language.equals("get_fail"))||language.equals("common"))
		{
			yyjj_bms.onResume();
		}else
		{
			spotIntroduce_bms.onResume();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if((language.equals("get_fail"))||language.equals("common"))
		{
			yyjj_bms.onDestroy();
		}else
		{
			spotIntroduce_bms.onDestroy();
		}
		System.gc();
	}
	private void backto()
	{
		// already is concatenated as "true" or "false", the same text onCreate compares with
		// "false" when this row is read again.
		String sql = "UPDATE Spot SET Visited = '"+already+"' WHERE Name = '"+name.replace("'", "''")+"'";
		try {
			sqlite.opt(sql);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		finish();
	}
	public boolean dispatchKeyEvent(android.view.KeyEvent event)
	{
		// On a back key down, the visited state is saved and the activity is finished, and the
		// event still goes on to the default handling.
		if( (event.getAction() == KeyEvent.ACTION_DOWN)&&(event.getKeyCode() ==KeyEvent.KEYCODE_BACK))
		{
			backto();
		}
		return super.dispatchKeyEvent(event);
		}
}
