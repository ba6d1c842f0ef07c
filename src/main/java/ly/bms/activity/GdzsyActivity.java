/*
 * Hosts a Gdzsy component under the shared title bar. onCreate builds Gdzsy for this activity and
 * adds the view returned by its initStyle() to the content layout. Both the hardware back key and
 * the title's back icon are routed to gdzsy.back().
 */
package ly.bms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.gdzsy.Gdzsy;
import com.umeng.analytics.MobclickAgent;

public class GdzsyActivity extends Activity implements View.OnClickListener{
	
	private TextView title_content;
	private ImageView title_back;
	private LinearLayout linearlayout;
	private Gdzsy gdzsy;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.common);
	    
	    //绑定控件
	    title_content=(TextView) findViewById(R.id.title_content);
	    title_content.setText("更多掌上游");
	   
	    title_back=(ImageView) findViewById(R.id.title_back);
	    
	    gdzsy=new Gdzsy(this);
	    
	    linearlayout=(LinearLayout) findViewById(R.id.linearlayout);
	    
	    // The component's view fills the layout from R.layout.common below the title bar.
	    View view=gdzsy.initStyle();
	    RelativeLayout.LayoutParams relativeParams=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		linearlayout.addView(view,relativeParams);
		
	    title_back.setOnClickListener(this);
	    
	}
	
	
	/**
	 * Back is consumed and sent to gdzsy.back(); other keys keep their default handling. This
	 * method never calls finish().
	 */
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {     
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		gdzsy.back();
       
    return true;
    }

	
	
	public void onClick(View v) {
		if(v==title_back){
			// Like the back key, this hands the decision to gdzsy.back() and does not finish the
			// activity itself.
			gdzsy.back();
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
		// Every MobclickAgent.onResume call here is paired with MobclickAgent.onPause in onPause
		// so that analytics can time the session.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
