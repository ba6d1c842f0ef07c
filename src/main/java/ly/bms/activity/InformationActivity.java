/*
 * Builds the latest-news screen with a Zxzx component and fills it from the bundled database after
 * a background sync. onCreate opens the database, starts TipsSync, then builds Zxzx with three
 * still-empty lists and adds its view. When a mobile or Wi-Fi network is up, TipsSync downloads
 * tips into the database through GetServiceTips. onPostExecute then reads the Tips and Dynamic
 * tables, newest first, and hands the lists to zxzx.setData. moreData is passed along, but nothing
 * here adds to it.
 */
package ly.bms.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordafen.sqlite_library.Sqlite_opt;
import com.nordafen.zxzx.Zxzx;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import ly.bms.activity.webservice.GetServiceTips;

public class InformationActivity extends FragmentActivity implements View.OnClickListener{
	
	private TextView title_content;
	private ImageView title_back;
	private LinearLayout linearlayout;
	private Zxzx zxzx;
	
	//声明数据库对象
	private Sqlite_opt sqlite; 
	
	//tips
	private ArrayList<Map<String, Object>> tipsData=new ArrayList<Map<String, Object>>();
	//dynamic
    private ArrayList<Map<String, Object>> trendData = new ArrayList<Map<String, Object>>();
    //微信微博
    private ArrayList<Map<String, Object>> moreData = new ArrayList<Map<String, Object>>();
    
	/**
	 * One task per activity instance, started in onCreate; an AsyncTask can be executed only once.
	 */
	TipsSync task;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.common);
	    
	    //绑定控件
	    title_content=(TextView) findViewById(R.id.title_content);
	    title_content.setText("最新资讯");
        
	    linearlayout=(LinearLayout) findViewById(R.id.linearlayout);
	    title_back=(ImageView) findViewById(R.id.title_back);
	    //数据库地址
		sqlite = new Sqlite_opt(this, "test", 2, "assets");
		
		//开启异步任务同步小贴士内容
		task = new TipsSync();
		// The task starts before zxzx exists. This works because onPostExecute is posted to the
		// main thread and cannot run until onCreate has returned, and by then zxzx is set.
		task.execute();
		
		//样式
	    String[] color={"gray","white"};
	    String[] image={"title_bg","bg_line","bottom_select"};
	    //小贴士
		String[] tipcolor={"pink","white","coffee"};
		String[] tipimage={"tipsbg","tipslist_bg","list_line"};
		String[] trendcolor={"pink","white","white"};
		String[] trendimage={"ptdt_title","ptdtlist"};
		String[] morecolor={"pink","white"};
	    //微信微博
		String[] moreimage={"more_info_bg","wx","wb"};
	    String[] dialogcolor={"coffee","white","white","coffee","gray","orange"};
	    String[] dialogimage={"tipcontent","tipsclose","list_line"};
	    // Each section gets a two-element array: its colour names first, then its image names.
	    String[][] tip={tipcolor, tipimage};
	    String[][] trend={trendcolor, trendimage};
	    String[][] moreinfo={morecolor, moreimage};
	    String[][] dialog={dialogcolor, dialogimage};
	    //资讯信息
	    zxzx=new Zxzx(this,tipsData,trendData,moreData);
        
	    View view=zxzx.initStyle(color, image, tip, trend, moreinfo, dialog);
	    // Clears whatever the common layout already holds, so only the Zxzx view remains.
	    linearlayout.removeAllViews();
	    LinearLayout.LayoutParams linearParams=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	    linearlayout.addView(view,linearParams);
	    title_back.setOnClickListener(this);
	    
	}
	public void onClick(View v) {
		if(v==title_back){
			finish();
		}
	}
	
	/**
	 * CONNECTING counts as connected, so a sync may be tried before the link is usable.
	 */
	public boolean checkNetworkInfo(Context cxt) {
	    // The result is true if the mobile or the Wi-Fi network is connected or connecting; a
	    // device that has neither type gives false.
	    boolean flag = false;
	    ConnectivityManager conMan = (ConnectivityManager) cxt
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
	    // 没有移动网络或WiFi的设备上对应的NetworkInfo为null
	    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
	    NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
	    if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
	        flag = true;
	    }
	    if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
	        flag = true;
	    }
	    return flag;
	}
	
	class TipsSync extends AsyncTask<Void, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {
			boolean syncFlag=false;
			// Runs on the worker thread, so both the network check and the download happen off the
			// main thread, using the database helper created in onCreate.
			boolean isconnect = checkNetworkInfo(InformationActivity.this);
			if (isconnect) {
				// getTips reports whether the sync succeeded; that value is passed to
				// onPostExecute but is not read there.
				syncFlag = new GetServiceTips(InformationActivity.this, sqlite).getTips();
			} else {
				System.out.println("网络连接失败："+syncFlag);
			}
			return syncFlag;
		}
		@Override
		protected void onCancelled() {
			System.out.println("TipsSync--onCancelled");
			super.onCancelled();
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			//数据库地址
			sqlite = new Sqlite_opt(InformationActivity.this, "test", 2, "assets");
			String tipSql = "SELECT Title, Content ,TypeID, PublishDate FROM Tips order by PublishDate DESC";
			String[] tipColumn = { "Title", "Content", "TypeID" ,"Publishdate"};
			// Tips rows come back ordered by PublishDate, newest first.
			tipsData = sqlite.search(tipSql,null,tipColumn);

			String trendSql = "SELECT Title, ImagePath ,PublishDate FROM Dynamic order by PublishDate DESC";
			String[] trendColumn = { "Title", "ImagePath", "PublishDate" };
			trendData =sqlite.search(trendSql,null,trendColumn);
			// moreData is the same list created with the activity and passed to the Zxzx
			// constructor.
			zxzx.setData(tipsData,trendData,moreData);
		}
		
		@Override
		protected void onPreExecute() {
			System.out.println("TipsSync--SyncStart-->");
		}
		@Override
		protected void onProgressUpdate(Integer... values) {
			System.out.println("TipsSync--onProgressUpdate-->"+values[0]);
			super.onProgressUpdate(values);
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
