/*
 * Shows a recruitment image under a title bar whose color, back icon and text color come from the
 * title array passed by AboutUs. Every resource name, including the image name, is looked up in
 * the package given by the appname extra. Tapping the back icon finishes the activity.
 */
package com.nordafen.gywmBanShouL_library;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.gywm_library.R;

/****************************************************************************************************************
 * 需在AndroidManifest中进行配置 注册本活动
 ****************************************************************************************************************/
public class JoinUs extends Activity implements View.OnClickListener {
	private ImageView imageView_zhaopin, title_back;
	private TextView title_content;
	private RelativeLayout title_relativelayout;
	private String appname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		setContentView(R.layout.joinus);
		/* 招聘广告图片 */
		String image_zhaopin = getIntent().getExtras()
				.getString("image_zhaopin");
		String appname = getIntent().getExtras().getString("appname");
		imageView_zhaopin = (ImageView) findViewById(R.id.imageView_zhaopin);
		// This uses the static AboutUs.resources; when the process was recreated without an
		// AboutUs, it is this application's resources.
		if (AboutUs.resources == null) {
			AboutUs.resources = getResources();
		}
		// If the name is not a drawable in package appname, getIdentifier gives 0 and getDrawable
		// throws Resources.NotFoundException.
		imageView_zhaopin.setBackgroundDrawable(AboutUs.resources.getDrawable(AboutUs.resources.getIdentifier(image_zhaopin,"drawable", appname)));
		/* style *********************** { "标题栏颜色"，"返回按钮背景"，"标题文字或者数字颜色" }  */
		String[] title = getIntent().getExtras().getStringArray("title");
		appname = getIntent().getExtras().getString("appname");
		title_back = (ImageView) findViewById(R.id.title_back);
		title_relativelayout = (RelativeLayout) findViewById(R.id.title_relativelayout);
		title_content = (TextView) findViewById(R.id.title_content);
		title_relativelayout.setBackgroundColor(AboutUs.resources.getColor(AboutUs.resources.getIdentifier(title[0],"color", appname)));
		title_back.setBackgroundDrawable(AboutUs.resources.getDrawable(AboutUs.resources.getIdentifier(title[1],"drawable", appname)));
		title_content.setTextColor(AboutUs.resources.getColor(AboutUs.resources.getIdentifier(title[2],"color", appname)));
		title_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// finish closes this activity and returns to the previous one on the back stack.
		if (view == title_back) {
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
