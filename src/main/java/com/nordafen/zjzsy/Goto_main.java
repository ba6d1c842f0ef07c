/*
 * Builds a content screen with a title, a scrolling text body and a row of bottom buttons, and
 * changes the shown text when a button is tapped. The constructor stores parallel arrays: button i
 * shows bottom_button_name[i], and tapping it puts content_text[i] in the body and its name in the
 * title. initStyle must be called before any tap, because it inflates the layout, fills the view
 * fields and calls addBottom, which creates the button views that onClick reads. Colors and images
 * arrive as resource names and are resolved with getIdentifier against the app's package.
 */
package com.nordafen.zjzsy;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Goto_main implements View.OnClickListener {
	/**
	 * Body text for each button, indexed like bottom_button_name; it needs at least as many
	 * entries as there are buttons, or a tap throws.
	 */
	private String[] content_text;

	/**
	 * Number of buttons, set by addBottom; onClick loops over exactly this many entries.
	 */
	private int size;
	private String[] bottom_button_name;
	private TextView[] content;
	private ImageView[] select_image;
	private ImageView[] Split_line;
	private Resources resources;
	private View contentview;
	private RelativeLayout relativelayout;
	private LinearLayout linearlayout_content;
	private LinearLayout linearlayout_bottom;
	private LinearLayout linearlayout_content_content;
	private ImageView imageView_contentTitle;
	private TextView textView_contentTitle;
	private TextView textView_content_content;
	private ScrollView scrollview;
	/**
	 * Color resource names: [0] content background, [1] title text, [2] body text, [3] unselected
	 * button text, [4] selected button text.
	 */
	private String[] color;
	
	private Context context;
	public Goto_main(Context context, String[] content_text,
			String[] bottom_button_name, String[] color){
		this.context=context;
		this.resources=context.getResources();
		this.content_text=content_text;
		this.bottom_button_name=bottom_button_name;
		this.color=color;
	}
	/**
	 * image[0] is the title image, image[1] the body background and image[2] the bottom bar
	 * background. Each name must exist as a resource, since getIdentifier returns 0 for an unknown
	 * name and getDrawable(0) throws.
	 */
	public View initStyle(String[] image,String[] bottom_button_image){
		contentview = View.inflate(context, R.layout.goto_main, null);
		linearlayout_content = (LinearLayout) contentview
				.findViewById(R.id.linearlayout_content);
		linearlayout_bottom = (LinearLayout) contentview
				.findViewById(R.id.linearlayout_bottom);
		linearlayout_content_content = (LinearLayout) contentview
				.findViewById(R.id.linearlayout_content_content);
		imageView_contentTitle = (ImageView) contentview
				.findViewById(R.id.imageView_contentTitle);
		textView_contentTitle = (TextView) contentview
				.findViewById(R.id.textView_contentTitle);
		textView_content_content = (TextView) contentview
				.findViewById(R.id.textView_content_content);
		scrollview=(ScrollView) contentview
				.findViewById(R.id.scrollview);
		
		linearlayout_content.setBackgroundColor(resources
				.getColor(resources.getIdentifier(color[0], "color", context.getPackageName())));
		linearlayout_bottom
				.setBackgroundDrawable(resources.getDrawable(resources
						.getIdentifier(image[2], "drawable", context.getPackageName())));

		imageView_contentTitle.setBackgroundDrawable(resources
				.getDrawable(resources.getIdentifier(image[0], "drawable", context.getPackageName())));
		linearlayout_content_content.setBackgroundDrawable(resources
				.getDrawable(resources.getIdentifier(image[1], "drawable", context.getPackageName())));
		// Starts on the first button, matching the highlight that addBottom gives index 0.
		textView_contentTitle.setText(bottom_button_name[0]);
		textView_content_content.setText(content_text[0]);
		textView_contentTitle.setTextColor(resources.getColor(resources
				.getIdentifier(color[1], "color", context.getPackageName())));
		textView_content_content.setTextColor(resources.getColor(resources
				.getIdentifier(color[2], "color", context.getPackageName())));
		addBottom(bottom_button_image);
		
		return contentview;
	}
	/**
	 * bottom_button_image[0] is the selection marker and [1] the divider. At least one button name
	 * is needed, because the divider array gets size - 1 slots. Views are appended to
	 * linearlayout_bottom, so each call adds another set of buttons.
	 */
	public void addBottom(String[] bottom_button_image) {

		size = bottom_button_name.length;// 根据数据的长度设定底部的数量
		Log.e("test", size + "");
		Log.e("test", bottom_button_image.length + "");
		content = new TextView[size];
		select_image = new ImageView[size];
		Split_line = new ImageView[size - 1];
		// 创建布局
		LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT, 10);// 每个按钮布局所占大小比例为10
		// Weights share the bar's width: with 3 buttons the total is 3*10 + 2*1 = 32, so each
		// button gets 10/32 and each divider 1/32.
		LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT, 1);// 分割线布局所占大小比例为1
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The marker is 10 by 8 pixels, pinned to the top centre of its button cell.
		RelativeLayout.LayoutParams selectedParams = new RelativeLayout.LayoutParams(
				10, 8);
		selectedParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		selectedParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		for (int i = 0; i < size; i++) {
			Log.e("test", i + "");
			relativelayout = new RelativeLayout(context);
			content[i] = new TextView(context);
			select_image[i] = new ImageView(context);
			// textview
			content[i].setText(bottom_button_name[i]);
			content[i].setTextColor(resources.getColor(resources
					.getIdentifier(color[3], "color", context.getPackageName())));
			// Only the first button starts highlighted; the marker below is likewise hidden for
			// every other index.
			if (i == 0) {
				content[0].setTextColor(resources.getColor(resources
						.getIdentifier(color[4], "color", context.getPackageName())));
			}
			// setTextSize with a bare float is in scaled pixels.
			content[i].setTextSize(14);// 布局内按钮字体大小
			content[i].setGravity(Gravity.CENTER);
			// Only the text views get this listener, which is why onClick finds the tapped button
			// by comparing the view with content[i].
			content[i].setOnClickListener(this);
			// select imageview
			select_image[i].setImageDrawable(resources.getDrawable(resources
					.getIdentifier(bottom_button_image[0], "drawable", context.getPackageName())));
			select_image[i].setScaleType(ScaleType.FIT_XY);
			
			if (i != 0) {
				select_image[i].setVisibility(View.GONE);
			}
			
			// 将按钮文字添加到布局上
			relativelayout.addView(content[i], textParams);
			// 将选中的标志加到布局
			relativelayout.addView(select_image[i], selectedParams);
			linearlayout_bottom.addView(relativelayout, relativeParams);
			// 添加分割线
			if (i != (size - 1)) {
				Split_line[i] = new ImageView(context);
				Split_line[i].setImageDrawable(resources.getDrawable(resources
						.getIdentifier(bottom_button_image[1], "drawable", context.getPackageName())));
				Split_line[i].setScaleType(ScaleType.CENTER);
				linearlayout_bottom.addView(Split_line[i], imageLayout);
			}

		}
		


	}

	/**
	 * Scrolls the body back to the top, clears every marker and highlight, then finds the tapped
	 * text view by identity and shows its marker, selected color, name and body text. A view that
	 * is not in content leaves every button unselected.
	 */
	@Override
	public void onClick(View view) {
		// 点击内容滚动到顶部
		scrollview.scrollTo(0, 0);
		// 设置所有选中标志隐藏
		for (int i = 0; i < size; i++) {
			select_image[i].setVisibility(View.GONE);
			content[i].setTextColor(resources.getColor(resources
					.getIdentifier(color[3], "color", context.getPackageName())));
		}
		// 对点击的按钮做出反应
		for (int i = 0; i < size; i++) {
			if (content[i] == view) {
				select_image[i].setVisibility(View.VISIBLE);
				textView_content_content.setText(content_text[i]);
				textView_contentTitle.setText(bottom_button_name[i]);
				content[i].setTextColor(resources.getColor(resources
						.getIdentifier(color[4], "color", context.getPackageName())));
			}
		}
	}
	
	

}
