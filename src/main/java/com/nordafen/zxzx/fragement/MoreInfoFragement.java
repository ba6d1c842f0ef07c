/*
 * Shows the "more" page, with two text views and two logo images styled from resource names.
 * Clicking a logo opens a web profile or the WeChat app. Before onCreateView, callers must set a
 * context through the two-argument setData and the style arrays through setStyleData. Clicks act
 * only while the shared flag Zxzx.clickFlag equals 2. onDestroy recycles any drawing-cache bitmaps
 * of the two logos.
 */
package com.nordafen.zxzx.fragement;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordafen.zxzx.R;
import com.nordafen.zxzx.Zxzx;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

public class MoreInfoFragement extends Fragment {	//更多页面
	private LinearLayout moreinfo_linearlayout_main_body;
	private LinearLayout moreinfo_linearlayout_main;
	private TextView moreinfo_textView1;
	private TextView moreinfo_textView2;
	private ImageView moreinfo_image_wx;
	private ImageView moreinfo_image_sina;
	/**
	 * 定义变量---start
	 */
	
	private Context context;
	private Resources resources;
	private String[] image;
	private String[] color;
	
	private static final String tag="MoreInfoFragement";
	/**
	 * Created in onCreateView and used only by the WeChat branch of the click listener.
	 */
	private IWXAPI api;
	
	private ArrayList<Map<String, Object>> moreData;

	/**
	 * This overload stores only the context. The list is kept only by the single-argument
	 * overload.
	 */
	public void setData(ArrayList<Map<String, Object>> moreData,Context context) {
		this.context = context;
	}
	
	public void setData(ArrayList<Map<String, Object>> moreData) {
		this.moreData = moreData;
	}
	
	/**
	 * data[0] needs at least two color names and data[1] at least three drawable names, because
	 * onCreateView reads those indices.
	 */
	public void setStyleData(String[][] data){
		this.color = data[0];
		this.image = data[1];
	}
	
	
	
	/**
	 * Needs context and the style arrays to be set already: getResources and the index reads fail
	 * when they are null.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//获得资源
		resources = context.getResources();
		
		//微信快捷
		api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", 
				false);
		
		//设置布局文件
		View view = inflater.inflate(R.layout.newestinfo_moreinfo, container,false);
		
		//根据id获得布局文件
		
		//微信图片
		moreinfo_image_wx = (ImageView) view.findViewById(R.id.moreinfo_image_wx);
		//微博图片
		moreinfo_image_sina = (ImageView) view.findViewById(R.id.moreinfo_image_sina);
		
		// 第二层
		moreinfo_linearlayout_main_body = (LinearLayout) view.findViewById(R.id.moreinfo_linearlayout_main_body);
		//主体
		moreinfo_linearlayout_main = (LinearLayout) view.findViewById(R.id.moreinfo_linearlayout_main);
		
		//文本框
		moreinfo_textView1 = (TextView) view.findViewById(R.id.moreinfo_textView1);
		moreinfo_textView2 = (TextView) view.findViewById(R.id.moreinfo_textView2);
		
		// 设置主体背景色
		moreinfo_linearlayout_main.setBackgroundColor(resources.getColor(
				resources.getIdentifier(this.color[0],"color", context.getPackageName())));
		//设置标题文本颜色
		moreinfo_textView1.setTextColor(resources.getColor(
				resources.getIdentifier(this.color[1],"color", context.getPackageName())));//标题
		//设置文本颜色
		moreinfo_textView2.setTextColor(resources.getColor(
				resources.getIdentifier(this.color[1],"color", context.getPackageName())));//内容
		// 背景框
		moreinfo_linearlayout_main_body.setBackgroundDrawable(resources.getDrawable(
				resources.getIdentifier(image[0],"drawable", context.getPackageName())));
		//微信logo
		moreinfo_image_wx.setImageDrawable(resources.getDrawable(
				resources.getIdentifier(image[1],"drawable", context.getPackageName())));
		//微博logo
		moreinfo_image_sina.setImageDrawable(resources.getDrawable(
				resources.getIdentifier(image[2],"drawable", context.getPackageName())));
		
		 // 设置监听器
		moreinfo_image_wx.setOnClickListener(clickListener);
		// Both logos share one listener, which tells them apart by comparing the clicked view.
		moreinfo_image_sina.setOnClickListener(clickListener);
		
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// getDrawingCache can return null when the drawing cache is not enabled, so each bitmap is
		// checked before it is recycled.
		Bitmap weixinCache = moreinfo_image_wx.getDrawingCache();
		Bitmap weiboCache = moreinfo_image_sina.getDrawingCache();
		if (weixinCache != null && !weixinCache.isRecycled()) {
			weixinCache.recycle();
		}
		if (weiboCache != null && !weiboCache.isRecycled()) {
			weiboCache.recycle();
		}
		System.gc();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	

	
	@Override
	public void onPause() {
		Log.i(tag, "onPause");
		super.onPause();
	}


	//对微信和新浪微博的按钮进行监听，进行不同的操作
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Both clicks do nothing unless this shared static flag equals 2.
			if(Zxzx.clickFlag==2){
				if(v==moreinfo_image_sina){//点击了微博图片，打开微博主页
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					//把字符串解析为uri地址
					Uri uri = Uri.parse("http://weibo.example/qr/userinfo?uid=1000000000 ");
					intent.setData(uri);
					//开启活动
					startActivity(intent);
				}else if(v==moreinfo_image_wx){//点击了微信图片，打开微信，未安装时提示
					// openWXApp returns false when the app cannot be opened, and the user is then
					// shown a toast asking them to install it.
					boolean result=api.openWXApp();
					if(!result){
						Toast.makeText(getActivity(), "未安装微信，请安装后关注示例资讯号", Toast.LENGTH_SHORT).show();
					
					}
				}
			}
		}
	};

}
