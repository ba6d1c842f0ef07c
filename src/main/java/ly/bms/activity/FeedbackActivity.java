/*
 * Hosts the Yjfk feedback form. The app name and the web-service namespace, endpoint and method
 * name go to its constructor. initStyle then builds the view from colour, label, hint and image
 * arrays before the view fills the layout container. The back icon finishes the activity, and
 * resume and pause report to MobclickAgent analytics.
 */
package ly.bms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordafen.yjfk.Yjfk;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends Activity implements View.OnClickListener{

	private TextView title_content;
	private ImageView title_back;
	private LinearLayout linearlayout;
	private final String NAMESPACE = "http://feedback.example/";
	/**
	 * The server base comes from the lybms.server system property, falling back to a fixed
	 * default, with the service path appended.
	 */
	private final String URL = System.getProperty("lybms.server", "http://203.0.113.10:9440") + "/UserFeedback.asmx";
	private final String METHOD_NAME = "Feedback_lybms";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		title_back = (ImageView) findViewById(R.id.title_back);
		title_content = (TextView) findViewById(R.id.title_content);
		title_content.setText("意见反馈");
		linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
		//应用名称
		String appname = this.getString(R.string.app_name);
		Yjfk yjfk = new Yjfk(FeedbackActivity.this, appname, NAMESPACE, URL, METHOD_NAME);
		String[]color={"pink","coffee"};
		// The first entries describe the suggestion field and the second the contact field; hint
		// follows the same order.
		String[] tv_content = {"如果您对本应用有更好的建议，请您留下您宝贵的建议，我们会认真对待，及时处理！"
			        ,"请您填写您的手机号码或电子邮件，方便在问题解决后我们及时与您取得联系！"};
		
		String[] hint = {"非常感谢您能留下宝贵意见"
				,"非常感谢您能留下手机号码或电子邮件"};
		
		String[]image={"userfeedback_save","userfeedback_upload"};
		View view =yjfk.initStyle(color, tv_content, hint, image);
		linearlayout.removeAllViews();
		linearlayout.addView(view);
		title_back.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the main menu; returning true shows it.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == title_back) {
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
