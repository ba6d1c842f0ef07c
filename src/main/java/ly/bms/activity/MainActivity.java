/*
 * Start screen of the guide: on the first launch it copies the database parts into the app
 * database. It then shows a grid of image buttons that open the other screens, toggle the
 * narration language or open the share dialog. The chosen language is held both in the language
 * field and in the "main" preferences under "language", which SpotIntroduceActivity reads to pick
 * its player. onCreate must keep its order: preferences and database helper first, then the
 * layout, the click bindings, and finally initLanguage, which needs main_change to be bound.
 */
package ly.bms.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.nordafen.share.Sharepre_opt;
import com.nordafen.sqlite_library.Sqlite_opt;
import com.nordafen.xl_tx_weibo.Weibo;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener
{
	private ImageView main_gotobms, main_about, main_feedback, main_spotlist,
					  main_msg, main_change, main_share,  main_moreapp, main_strategy,
					  main_map, main_banshouli;
	private Sqlite_opt sqlite;
	private Sharepre_opt sharepre;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
	 * the first press always shows the toast.
	 */
	long firstTime;
	/**
	 * Mirrors the "language" preference; initLanguage sets it to "common" or "ly" and
	 * changeLanguage flips it.
	 */
	String language = "common";
	private Weibo weibo;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		sharepre = new Sharepre_opt(this, "main", Context.MODE_APPEND);
		sqlite = new Sqlite_opt(this, "test", 2, "assets");
		
		//判断是否为第一次登陆，如果为第一次，则创建数据库
		if(sharepre.getDataFromPres("loginNum").toString().equals("get_fail"))
		{
			// "get_fail" is treated as "no value yet", so the database parts are copied only on
			// the first launch. A failed copy ends in an Error from createDataBase before loginNum
			// is written, so the next launch copies again.
			initSqlite();
			sharepre.editPres("loginNum", "1");
		}
		// The layout must be inflated before initViewOnclick looks up views. initLanguage must run
		// after initViewOnclick because it sets main_change's image.
		setContentView(R.layout.main_activity);
		initViewOnclick();
		weibo = new Weibo(this);
		initLanguage();
	}
	
	/**
	 * A back press exits only when it comes within 800 ms of the previous press that showed the
	 * toast. Example: a press at 10000 ms sets firstTime to 10000 and shows the toast; a press at
	 * 10500 ms gives 500, which is not over 800, so the process exits; a press at 11000 ms would
	 * instead give 1000 and show the toast again.
	 */
	public boolean onKeyUp( int keyCode,  KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 800) {
            	Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }
	
	private void initViewOnclick()
	{
		main_strategy = (ImageView)findViewById(R.id.main_strategy);
		main_gotobms = (ImageView)findViewById(R.id.main_gotobms);
		main_spotlist = (ImageView)findViewById(R.id.main_spotlist);
		main_map = (ImageView)findViewById(R.id.main_map);
		main_share = (ImageView)findViewById(R.id.main_share);
		main_msg = (ImageView)findViewById(R.id.main_msg);
		main_moreapp = (ImageView)findViewById(R.id.main_moreapp);
		main_feedback = (ImageView)findViewById(R.id.main_feedback);
		main_about = (ImageView)findViewById(R.id.main_about);
		main_change = (ImageView)findViewById(R.id.main_change);
		main_banshouli = (ImageView)findViewById(R.id.main_banshouli);
		
		// All eleven buttons share this activity as their listener, and onClick tells them apart
		// by view identity.
		main_strategy.setOnClickListener(this);
		main_gotobms.setOnClickListener(this);
		main_spotlist.setOnClickListener(this);
		main_map.setOnClickListener(this);
		main_share.setOnClickListener(this);
		main_msg.setOnClickListener(this);
		main_moreapp.setOnClickListener(this);
		main_feedback.setOnClickListener(this);
		main_about.setOnClickListener(this);
		main_change.setOnClickListener(this);
		main_banshouli.setOnClickListener(this);
	}
	
	//第一次登陆时，创建数据库
	public void initSqlite()
    {
    	String[] dbcopy = {"lybms.db.001","lybms.db.002","lybms.db.003",};
    	try
		{
			sqlite.createDataBase(dbcopy);
			Log.e("test", "create_success");
		}
		catch (IOException e)
		{
			// The IOException is only logged and the method returns normally, so onCreate still
			// writes loginNum and later launches will not try the copy again.
			e.printStackTrace();
		}
    }
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		System.gc();
	}
	@Override
	public void onClick(View v)
	{
		// language is saved on every click so that screens opened next, such as
		// SpotIntroduceActivity, read the current choice from "language".
		if(language.equals("get_fail"))
		{
			sharepre.editPres("language", "common");
		}
		else
		{
			sharepre.editPres("language", language);
		}
		//点击事件
		Intent intent = new Intent();
		// Buttons are matched by identity against the views bound in initViewOnclick.
		if(v == main_gotobms)
		{
			intent.setClass(MainActivity.this, Goto_bms_Activity.class);
			startActivity(intent);
		}else if(v == main_about)
		{
			intent.setClass(MainActivity.this, AboutUsActivity.class);
			startActivity(intent);
		}else if(v == main_feedback)
		{
			intent.setClass(MainActivity.this, FeedbackActivity.class);
			startActivity(intent);
		}else if(v == main_spotlist)
		{
			intent.setClass(MainActivity.this, ExplainListActivity.class);
			startActivity(intent);
		}else if(v == main_msg){
			//弹出新闻资讯
			intent.setClass(MainActivity.this, InformationActivity.class);
			startActivity(intent);
		}else if(v == main_change)
		{
			// Changing the language starts no screen; changeLanguage saves the new value itself.
			changeLanguage();
		}else if(v == main_share)
		{
			// Sharing needs a connection, so the Weibo dialog is shown only when checkNetworkInfo
			// reports mobile or Wi-Fi as connected or connecting; otherwise a toast is shown.
			if(checkNetworkInfo())
			{
		        weibo.weiboDialog();
			}else
			{
				Toast.makeText(MainActivity.this, "我的网络跑哪儿了？(>_<)!", Toast.LENGTH_SHORT).show();
			}
		}else if(v == main_moreapp)
		{
			//更多应用
			Intent intent1 = new Intent(MainActivity.this, GdzsyActivity.class);
			startActivity(intent1);
		}else if(v == main_strategy)
		{
			Intent intent1 = new Intent(MainActivity.this, GlwzListActivity.class);
			startActivity(intent1);
		}else if(v == main_map)
		{
			Intent intent1 = new Intent(MainActivity.this, MapActivity.class);
			startActivity(intent1);
		}else if(v == main_banshouli)
		{
			//办手礼
			Intent intent1 = new Intent(MainActivity.this, Banshouli.class);
			startActivity(intent1);
		}
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every activity result is handed to the Weibo helper before the default handling.
		weibo.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	//检测网络状况
	public boolean checkNetworkInfo()
    {
            ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            //mobile 3G Data Network, none on a Wi-Fi-only device
            NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            State mobile = mobileInfo != null ? mobileInfo.getState() : null;
            //wifi
            State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            
            // A connecting network counts as available. The result is true when either network is
            // connected or connecting, and false in all other states, including a null mobile
            // state.
            boolean netStatus = false;
            if(mobile == State.CONNECTED||mobile==State.CONNECTING)
            	netStatus = true;
            if(wifi == State.CONNECTED||wifi==State.CONNECTING)
            	netStatus = true;
            return netStatus;
    }
	public void initLanguage()
	{
		// After this, language is only "common" or "ly". A missing value means "common". The icon
		// shows the language a tap will switch to.
		language = sharepre.getDataFromPres("language");
		if( ("common".equals(language))||("get_fail".equals(language)))
		{
			main_change.setImageResource(R.drawable.main_change_ly);
			language = "common";
		}else
		{
			main_change.setImageResource(R.drawable.main_change_mandarin);
			language = "ly";
		}
	}
	public void changeLanguage()
	{
		// Flips between "common" and "ly", writes the preference at once and sets the icon to the
		// language the next tap will choose. Example: with language "common", a tap shows the
		// Luoyang-dialect toast, sets the mandarin icon and stores "ly".
		if("common".equals(language))
		{
			Toast.makeText(getApplicationContext(), "语音讲解当前切换为洛阳话", Toast.LENGTH_SHORT).show();
			main_change.setImageResource(R.drawable.main_change_mandarin);
			sharepre.editPres("language", "ly");
			language = "ly";
		}else
		{
			Toast.makeText(getApplicationContext(), "语音讲解当前切换为普通话", Toast.LENGTH_SHORT).show();
			main_change.setImageResource(R.drawable.main_change_ly);
			sharepre.editPres("language", "common");
			language = "common";
		}
	}
	
    public void onResume() {
       super.onResume();
       // Paired with the onPause call so the analytics library can time each visit to this screen.
       MobclickAgent.onResume(this);
   }
    public void onPause() {
       super.onPause();
       MobclickAgent.onPause(this);
   }
}
