/*
 * Builds an about-us screen from the library's aboutus layout and styles it with drawable and
 * color names resolved in the host application's package. initStyle is the entry point: it finds
 * all views, attaches this object as click listener to three button-like text views, then applies
 * images, texts and colors. Clicks are dispatched by comparing the clicked view to the stored
 * fields. One button calls back into the host through ClickListener, one opens a download address
 * in a viewer app, and one starts JoinUs with the recruitment image name, package name and title
 * style array.
 */
package com.nordafen.gywmBanShouL_library;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordafen.gywmBanShouL_library.listen.ClickListener;
import com.nordafen.gywm_library.R;

public class AboutUs implements View.OnClickListener {
	private TextView aboutus_zy_content, aboutus_zsy_content,
			aboutus_bdt_content, aboutus_wangzhi, aboutus_email, aboutus_tel,
			aboutus_zsy_bottom, aboutus_bdt_bottom, aboutus_joinus,
			aboutus_zsy_title, aboutus_bdt_title;
	private LayoutInflater inflate;
	private ImageView aboutus_zy_image, aboutus_division1, aboutus_division2,
			aboutus_division3, aboutus_address;
	private ScrollView scrollView;
	private LinearLayout aboutus_zy_linearlayout, aboutus_zsy_linearlayout,
			aboutus_bdt_linearlayout, linearlayout;
	/**
	 * Static so JoinUs can use it without a reference to this object. The constructor's
	 * this.resources assignment writes this shared field, so each new AboutUs replaces it.
	 */
	public static Resources resources;
	private Context context;
	private String image_zhaopin, appname;
	private String[] title;

	/** 构造方法 */
	public AboutUs(Context context, String image_zhaopin, String[] title) {
		this.context = context;
		this.resources = context.getResources();
		this.image_zhaopin = image_zhaopin;
		// The package name is forwarded to JoinUs, which looks up the recruitment image and title
		// styles in it.
		this.appname = context.getPackageName();
		this.title = title;
	}

	/** 绑定布局 */
	public void initialView() {
		// Must run before listen and before any styling, since both use the fields filled here;
		// each call inflates a fresh layout and replaces every field.
		inflate = LayoutInflater.from(context);
		linearlayout = (LinearLayout) inflate.inflate(R.layout.aboutus, null);
		aboutus_zy_linearlayout = (LinearLayout) linearlayout
				.findViewById(R.id.aboutus_zy_linearlayout);
		aboutus_zsy_linearlayout = (LinearLayout) linearlayout
				.findViewById(R.id.aboutus_zsy_linearlayout);
		aboutus_bdt_linearlayout = (LinearLayout) linearlayout
				.findViewById(R.id.aboutus_bdt_linearlayout);
		aboutus_division1 = (ImageView) linearlayout
				.findViewById(R.id.aboutus_division1);
		aboutus_division2 = (ImageView) linearlayout
				.findViewById(R.id.aboutus_division2);
		aboutus_division3 = (ImageView) linearlayout
				.findViewById(R.id.aboutus_division3);
		scrollView = (ScrollView) linearlayout
				.findViewById(R.id.aboutus_scrollView);
		aboutus_zy_content = (TextView) linearlayout
				.findViewById(R.id.aboutus_zy_content);
		aboutus_zy_image = (ImageView) linearlayout
				.findViewById(R.id.aboutus_zy_image);
		aboutus_zsy_title = (TextView) linearlayout
				.findViewById(R.id.aboutus_zsy_title);
		aboutus_zsy_content = (TextView) linearlayout
				.findViewById(R.id.aboutus_zsy_content);
		aboutus_zsy_bottom = (TextView) linearlayout
				.findViewById(R.id.aboutus_zsy_bottom);
		aboutus_bdt_title = (TextView) linearlayout
				.findViewById(R.id.aboutus_bdt_title);
		aboutus_bdt_content = (TextView) linearlayout
				.findViewById(R.id.aboutus_bdt_content);
		aboutus_bdt_bottom = (TextView) linearlayout
				.findViewById(R.id.aboutus_bdt_bottom);
		aboutus_joinus = (TextView) linearlayout
				.findViewById(R.id.aboutus_joinus);
		aboutus_address = (ImageView) linearlayout
				.findViewById(R.id.aboutus_address);
		aboutus_wangzhi = (TextView) linearlayout
				.findViewById(R.id.aboutus_wangzhi);
		aboutus_email = (TextView) linearlayout
				.findViewById(R.id.aboutus_email);
		aboutus_tel = (TextView) linearlayout.findViewById(R.id.aboutus_tel);
	}

	/** 监听 */
	public void listen() {
		// Only these three views get this object as listener, and onClick matches only these
		// three.
		aboutus_zsy_bottom.setOnClickListener(this);
		aboutus_bdt_bottom.setOnClickListener(this);
		aboutus_joinus.setOnClickListener(this);
	}

	/**
	 * color *********** { "标题文字颜色", "正文文字颜色", "按钮文字颜色", "滚动区背景颜色", "栏目背景颜色" }
	 */
	/** image *********** { "简介1"，"简介2", "分割线背景", "下载", "联系我们", } */
	public View initStyle(String[] image, String[] content, String[] color) {
		// Every call inflates a new tree, and the fields then point into it, so clicks on a tree
		// returned earlier match no branch in onClick.
		initialView();
		listen();
		// Each name goes through getIdentifier in the context's package; an unknown name yields id
		// 0, for which getDrawable and getColor throw Resources.NotFoundException.
		aboutus_zy_image.setImageDrawable(resources
				.getDrawable(resources.getIdentifier(image[0], "drawable",
						context.getPackageName())));
		aboutus_address.setImageDrawable(resources
				.getDrawable(resources.getIdentifier(image[1], "drawable",
						context.getPackageName())));
		aboutus_zy_content.setText(content[0]);
		aboutus_zsy_content.setText(content[1]);
		aboutus_bdt_content.setText(content[2]);
		// color[0] colors both section titles, color[1] the section bodies and the three contact
		// texts, and color[2] the text of the three buttons.
		aboutus_zsy_title.setTextColor(resources.getColor(resources
				.getIdentifier(color[0], "color", context.getPackageName())));
		aboutus_bdt_title.setTextColor(resources.getColor(resources
				.getIdentifier(color[0], "color", context.getPackageName())));
		aboutus_zy_content.setTextColor(resources.getColor(resources
				.getIdentifier(color[1], "color", context.getPackageName())));
		aboutus_zsy_content.setTextColor(resources.getColor(resources
				.getIdentifier(color[1], "color", context.getPackageName())));
		aboutus_bdt_content.setTextColor(resources.getColor(resources
				.getIdentifier(color[1], "color", context.getPackageName())));
		aboutus_zsy_content.setTextColor(resources.getColor(resources
				.getIdentifier(color[1], "color", context.getPackageName())));
		aboutus_wangzhi.setTextColor(resources.getColor(resources
				.getIdentifier(color[1], "color", context.getPackageName())));
		aboutus_email.setTextColor(resources.getColor(resources.getIdentifier(
				color[1], "color", context.getPackageName())));
		aboutus_tel.setTextColor(resources.getColor(resources.getIdentifier(
				color[1], "color", context.getPackageName())));
		aboutus_zsy_bottom.setTextColor(resources.getColor(resources
				.getIdentifier(color[2], "color", context.getPackageName())));
		aboutus_bdt_bottom.setTextColor(resources.getColor(resources
				.getIdentifier(color[2], "color", context.getPackageName())));
		aboutus_joinus.setTextColor(resources.getColor(resources.getIdentifier(
				color[2], "color", context.getPackageName())));
		// The zsy and bdt buttons share image[3] as background, while joinus uses image[4];
		// image[2] is set on all three dividers.
		aboutus_zsy_bottom.setBackgroundDrawable(resources.getDrawable(resources
				.getIdentifier(image[3], "drawable", context.getPackageName())));
		aboutus_bdt_bottom.setBackgroundDrawable(resources.getDrawable(resources
				.getIdentifier(image[3], "drawable", context.getPackageName())));
		aboutus_joinus.setBackgroundDrawable(resources.getDrawable(resources
				.getIdentifier(image[4], "drawable", context.getPackageName())));
		// color[4] fills the three section blocks, and color[3] fills the scroll view behind them.
		aboutus_zy_linearlayout.setBackgroundColor(resources
				.getColor(resources.getIdentifier(color[4], "color",
						context.getPackageName())));
		aboutus_zsy_linearlayout.setBackgroundColor(resources
				.getColor(resources.getIdentifier(color[4], "color",
						context.getPackageName())));
		aboutus_bdt_linearlayout.setBackgroundColor(resources
				.getColor(resources.getIdentifier(color[4], "color",
						context.getPackageName())));
		aboutus_division1.setImageDrawable(resources.getDrawable(resources
				.getIdentifier(image[2], "drawable", context.getPackageName())));
		aboutus_division2.setImageDrawable(resources.getDrawable(resources
				.getIdentifier(image[2], "drawable", context.getPackageName())));
		aboutus_division3.setImageDrawable(resources.getDrawable(resources
				.getIdentifier(image[2], "drawable", context.getPackageName())));
		scrollView.setBackgroundColor(resources.getColor(resources
				.getIdentifier(color[3], "color", context.getPackageName())));
		return linearlayout;
	}

	/**
	 * Views are compared by reference with the fields set in initialView.
	 */
	@Override
	public void onClick(View view) {
		if (view == aboutus_zsy_bottom) {
			// The context is cast to ClickListener only when this button is clicked, so a context
			// that does not implement it fails with ClassCastException at that moment, not at
			// construction.
			ClickListener clicklistener = (ClickListener) context;
			clicklistener.click();
		} else if (view == aboutus_bdt_bottom) {
			Uri uri = Uri
					.parse("https://downloads.example/app/apk/app_release.apk");
			// ACTION_VIEW with a web Uri lets the system choose an app to handle the address; if
			// none can, startActivity throws ActivityNotFoundException.
			Intent bdt = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(bdt);
		} else if (view == aboutus_joinus) {
			// JoinUs reads these three extras by exactly these keys; title needs at least three
			// entries, because JoinUs indexes 0 to 2.
			Intent join = new Intent(context, JoinUs.class);
			join.putExtra("image_zhaopin", image_zhaopin);
			join.putExtra("appname", appname);
			join.putExtra("title", title);
			context.startActivity(join);
		}

	}

}
