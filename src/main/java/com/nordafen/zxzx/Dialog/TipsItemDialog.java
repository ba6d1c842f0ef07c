/*
 * Shows a single tip in a title-less dialog that spans the screen width. The constructor inflates
 * the layout, then findView looks up the views and applies colors and images by resource name, and
 * initViewVar fills the text from the tip map. Callers then use show, hide or dismiss, which all
 * act on the one Dialog built in the constructor. The close image dismisses the dialog.
 */
package com.nordafen.zxzx.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.zxzx.R;

import java.util.Map;

public class TipsItemDialog {
	/**
	 * 定义变量
	 */
	private Context context;
	/**
	 * The one Dialog built in the constructor; show, hide and dismiss all act on it.
	 */
	private Dialog dialog;
	private Resources resources;
	private RelativeLayout tipcontent_relativelayout_title;
	private LinearLayout tipcontent_linearlayout_body;
	View dialog_linearlayout_main;
	private ImageView tipcontent_imageview_left;
	private TextView titleText;
	private ImageView closeImage;
	private ImageView tipcontent_imageview_body_divider;
	private TextView titletv;
	private TextView tipsdate;
	private TextView tipstype;
	private TextView contenttv;
	/**
	 * dialogcolor needs at least six resource names and dialogimage at least three, or findView
	 * throws ArrayIndexOutOfBoundsException. tipMap must hold the keys Title, Publishdate, TypeID
	 * and Content.
	 */
	public TipsItemDialog(Context context, Map<String, Object> tipMap,String[] dialogcolor,String[] dialogimage) {
		this.context = context;
		// 创建对话框
		dialog = new Dialog(context);
		// 获得该上下文的资源
		resources = context.getResources();
		// 调用该对话框的requestWindowFeature()方法指定扩展对话框的风格,这里指定了FEATURE_NO_TITLE表示不显示标题，
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 在Window中加载了资源文件
		dialog.setContentView(R.layout.newestinfo_tipscontent);
		// 宽度铺满，高度自适应
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// findView must run before initViewVar and before the close listener is set, because
		// both use the views it looks up.
		findView(dialogcolor,dialogimage);
		initViewVar(tipMap);
		
		//关闭
		closeImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	// 查找布局文件
	public void findView(String[] dialogcolor,String[] dialogimage) {
		// Each view is looked up in the dialog's own content view, which is only set by the
		// setContentView call in the constructor.
		tipcontent_relativelayout_title = (RelativeLayout) dialog.findViewById(R.id.tipcontent_relativelayout_title);
		tipcontent_linearlayout_body = (LinearLayout) dialog.findViewById(R.id.tipcontent_linearlayout_body);
		dialog_linearlayout_main = dialog.findViewById(R.id.dialog_linearlayout_main);
		tipcontent_imageview_left = (ImageView) dialog.findViewById(R.id.tipcontent_imageview_left);
		titleText = (TextView) dialog.findViewById(R.id.titleText);
		closeImage = (ImageView) dialog.findViewById(R.id.tipcontent_imageview_close);
		tipcontent_imageview_body_divider = (ImageView) dialog.findViewById(R.id.tipcontent_imageview_body_divider);
		titletv = (TextView) dialog.findViewById(R.id.tipcontent_textview_body_title);
		tipsdate = (TextView) dialog.findViewById(R.id.tipcontent_textview_body_tipsdate);
		tipstype = (TextView) dialog.findViewById(R.id.tipcontent_textview_body_tipstype);
		contenttv = (TextView) dialog.findViewById(R.id.tipcontent_textview_body_content);
		
		
			// 更改颜色
			tipcontent_relativelayout_title
					.setBackgroundColor(resources.getColor(resources.getIdentifier(dialogcolor[0], "color", context.getPackageName())));//标题背景色
			// Each entry is a color resource name, not a color value. getIdentifier resolves it in
			// this app's package, and getColor then reads the value.
			tipcontent_linearlayout_body
					.setBackgroundColor(resources.getColor(resources.getIdentifier(dialogcolor[1], "color", context.getPackageName())));//主体背景色
			titleText.setTextColor(resources.getColor(resources.getIdentifier(dialogcolor[2], "color", context.getPackageName())));//标题
			titletv.setTextColor(resources.getColor(resources.getIdentifier(dialogcolor[3], "color", context.getPackageName())));//内容标题
			tipsdate.setTextColor(resources.getColor(resources.getIdentifier(dialogcolor[4], "color", context.getPackageName())));//日期
			// Date and type share dialogcolor[4], so dialogcolor[5] is the last index read and the
			// array needs six entries.
			tipstype.setTextColor(resources.getColor(resources.getIdentifier(dialogcolor[4], "color", context.getPackageName())));//类型
			contenttv.setTextColor(resources.getColor(resources.getIdentifier(dialogcolor[5], "color", context.getPackageName())));//内容
			
			
			//更换图片
			tipcontent_imageview_left.setImageDrawable(resources.getDrawable(
					resources.getIdentifier(dialogimage[0],"drawable",context.getPackageName())));//左侧图片
			// The close image's drawable comes from the caller's second image name, and the
			// constructor also makes it the close button.
			closeImage.setImageDrawable(resources.getDrawable(
					resources.getIdentifier(dialogimage[1],"drawable", context.getPackageName())));//关闭按钮图片
			
			tipcontent_imageview_body_divider.setImageDrawable(
			resources.getDrawable(
			resources.getIdentifier(dialogimage[2],"drawable", context.getPackageName())));//分隔线
		}

	/**
	 * A missing key makes get return null, and the toString call then throws NullPointerException.
	 */
	public void initViewVar(Map<String, Object> tipMap) {
			//填充提示内容
			titletv.setText(tipMap.get("Title").toString());
			tipsdate.setText("日期："+tipMap.get("Publishdate").toString());
			// TypeID is read as text and turned into a label by getType. For example, a TypeID of
			// 2 shows the second label in the switch.
			tipstype.setText("类型："+getType(tipMap.get("TypeID").toString()));
			contenttv.setText(tipMap.get("Content").toString());
			
		}
	// 显示方法
	public void show() {
		dialog.show();
	}

	// 隐藏对话框
	public void hide() {
		// Hiding keeps the dialog, so a later show displays it again with the same content.
		dialog.hide();
	}

	// 释放方法
	public void dismiss() {
		// Dismissing ends the dialog's window. The close image calls this method.
		dialog.dismiss();
	}
	
	/**
	 * Maps type codes 1 to 4 to labels. Any other number gives an empty string, so the type line
	 * shows only its prefix. Text that is not a number makes parseInt throw NumberFormatException.
	 */
	private String getType(String typeIDStr){
		int typeID = Integer.parseInt(typeIDStr);
		String typeStr = "";
		switch(typeID){
		case 1:
			typeStr = "天气";
			break;
		case 2:
			typeStr = "出行";
			break;
		case 3:
			typeStr = "游玩";
			break;
		case 4:
			typeStr = "购物";
			break;
		}
		return typeStr;
	}
	
}
